/*
 * Opens the YouTube, Twitter, Facebook and Flickr gadgets against the backend replacement and
 * checks what each screen shows and which outside intent or gallery write a tap produces. Every
 * domain property is set before openGadget, because the gadget reads it when it builds its
 * requests; setting it afterwards would send the requests to the real services. The Flickr tests
 * tap a list entry, wait for the grid to fill, then click an item and idle the main looper so the
 * pager can load.
 */
package com.lannoren.appmakerstorenative.gadgets.feeds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;
import com.lannoren.appmakerstorenative.gadgets.facebook.FacebookMainFragment;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrMainFragment;
import com.lannoren.appmakerstorenative.gadgets.twitter.TwitterMainFragment;
import com.lannoren.appmakerstorenative.gadgets.you_tube.YouTubeMainFragment;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * YouTube, Twitter, Facebook and Flickr (a photoset through the REST API, a user's public feed), answered by the backend replacement; the settings
 * point the clients at it as the host would.
 */
public class OutsideFeedsTest extends ContentGadgetTestCase {

    @Test
    public void youTubeVideoAndChannelUploadsOpenInTheYouTubeApp() throws Exception {
        // Both the API host and the thumbnail host point at the replacement, so list data and
        // images come from it.
        System.setProperty("ams.youtube.domain", backend.getUrl());
        System.setProperty("ams.youtube.image.domain", backend.getUrl());
        openGadget("Videos", YouTubeMainFragment.class);
        tap("How we work");
        // The "vnd.youtube:" scheme hands the video id to the YouTube app rather than a browser.
        assertEquals("vnd.youtube:9bZkp7q19f0", nextStartedActivity().getDataString());
        TabLayout tabs = gadget.findViewById(R.id.tabLayout);
        // Tab 1 holds the channel's uploads; its list loads only once the tab is selected, hence
        // the wait.
        tabs.getTabAt(1).select();
        waitForText("Latte art basics");

        GridView grid = gadget.findViewById(R.id.grid);
        assertEquals(3, grid.getCount());
        // The grid's count of 3 shows every upload was listed; clicking position 0 must start the
        // first video.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("vnd.youtube:dQw4w9WgXcQ", nextStartedActivity().getDataString());
    }

    @Test
    public void twitterAccountShowsItsTweetsAndOpensItsPage() throws Exception {
        // No domain property is set here, so the Twitter answers reach the replacement by the test
        // case's own setup.
        openGadget("Twitter", TwitterMainFragment.class);
        tap("Demo News");
        waitForText("We are open on Sunday!");

        gadget.findViewById(R.id.button).performClick();
        assertEquals("https://twitter.com/demo_news", nextStartedActivity().getDataString());
    }

    @Test
    public void facebookPageShowsItsFeed() throws Exception {
        // The "/graph" suffix gives the Graph API paths their own prefix on the replacement.
        System.setProperty("ams.facebook.domain", backend.getUrl() + "/graph");
        openGadget("Facebook", FacebookMainFragment.class);
        waitForText("Fresh croissants every morning!");
        waitForText("Join us on the 1st of July.");

        gadget.findViewById(R.id.button).performClick();
        assertEquals("https://www.facebook.com/demopage", nextStartedActivity().getDataString());
    }

    @Test
    public void flickrPhotosetOpensItsPhotosInThePager() throws Exception {
        System.setProperty("ams.flickr.domain", backend.getUrl());
        // Photo files come from a separate static host, here a path under the replacement, so the
        // expected image URL below starts with that prefix.
        System.setProperty("ams.flickr.static.domain", backend.getUrl() + "/flickr-static");
        openGadget("Photos", FlickrMainFragment.class);
        tap("Summer party");
        GridView grid = gadget.findViewById(R.id.gridViewFlickr);
        // Two photos in the seeded set; clicking before the grid fills would hit a missing child.
        waitFor(() -> grid.getCount() == 2);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Runs the posted work that opens the pager, so the photo's title can appear.
        shadowOf(Looper.getMainLooper()).idle();
        waitForText("Band");
        assertEquals(backend.getUrl() + "/flickr-static/65535/5100000002_f6e5d4c3b2_b.jpg",
                ((FlickrItem) grid.getItemAtPosition(1)).getUrlImage());
    }

    @Test
    public void flickrFeedPhotoOpensLargeAndSavesToTheGallery() throws Exception {
        // Only the API domain is set: the public feed's items carry their own image URLs.
        System.setProperty("ams.flickr.domain", backend.getUrl());
        openGadget("Photos", FlickrMainFragment.class);
        tap("Public photos");
        GridView grid = gadget.findViewById(R.id.gridViewFlickr);
        waitFor(() -> grid.getCount() == 2);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        waitForText("Croissants");
        ImageView photo = (ImageView) ((android.view.ViewGroup) gadget.findViewById(R.id.viewPager)).getChildAt(1);
        // The save is offered only once Glide has put a bitmap into the page's ImageView.
        waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
        // The host's part: the gallery (media store) takes the new image's bytes.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver gallery = shadowOf(gadget.getContentResolver());
        // With the counter at 0, the image's insert gets id 1, which is the URI registered next,
        // so the written bytes land in saved.
        gallery.setNextDatabaseIdForInserts(0);
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        photo.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gadget.getString(R.string.the_image_is_saved), ShadowToast.getTextOfLatestToast());
        assertEquals((byte) 0xFF, saved.toByteArray()[0]); // a JPEG
        // The gallery row takes its title from the photo's title shown in the pager.
        assertEquals("Croissants", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.TITLE));
    }
}
