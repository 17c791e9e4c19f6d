/*
 * Boots the app against the backend replacement and waits until the gadget title News is on
 * screen. It then prints every visible text and renders the window into a PNG. The tall screen
 * qualifier gives the window room for a long list, and native graphics mode makes draw produce
 * real pixels.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the backend replacement on a free port, MainActivity launched by Robolectric as the
 * host, the content loaded; prints the screen's texts and saves it as target/start.png.
 */
@Config(qualifiers = "w360dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestCase {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> visibleTexts(screen).contains("News"));

        System.out.println("Screen texts: " + visibleTexts(screen));
        // The bitmap matches the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws before anything is
        // written.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertFalse(visibleTexts(screen).isEmpty());
    }
}
