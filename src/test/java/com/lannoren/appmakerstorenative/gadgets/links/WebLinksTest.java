/*
 * Checks both ways a link leaves the app's list: the links gadget loads the page into its own
 * WebView, with a button to reopen it outside, while the gotoweb gadget sends its item straight to
 * the browser.
 */
package com.lannoren.appmakerstorenative.gadgets.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;
import com.lannoren.appmakerstorenative.gadgets.gotoweb.GotowebMainFragment;

import org.junit.Test;

/** A web page inside the app, and a link handed to the browser. */
public class WebLinksTest extends ContentGadgetTestCase {

    @Test
    public void linkOpensItsPageInTheWebViewAndGoOpensItOutside() throws Exception {
        openGadget("Links", LinksMainFragment.class);
        tap("About us");

        WebView webView = gadget.findViewById(R.id.webView);
        // The shadow records the URL passed to loadUrl, which shows the page was loaded inside the
        // app.
        assertEquals(backend.getUrl() + "/pages/about.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("About us", gadget.getSupportActionBar().getTitle().toString());
        // The button reopens the same URL through ACTION_VIEW.
        gadget.findViewById(R.id.button).performClick();
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.getUrl() + "/pages/about.html", view.getDataString());
    }

    @Test
    public void gotowebItemOpensItsSiteInTheBrowser() throws Exception {
        openGadget("Our web site", GotowebMainFragment.class);
        // No in-app page opens here: one tap must start the browser intent right away.
        tap("Shop site");

        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.getUrl() + "/pages/shop.html", view.getDataString());
    }
}
