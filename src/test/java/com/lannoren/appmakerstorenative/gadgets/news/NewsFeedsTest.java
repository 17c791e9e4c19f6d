/*
 * Drives the news and Telegram gadgets over feeds served by the backend replacement and covers
 * RSS, Atom, an empty feed and a missing one. The last two tests change backend.data() before
 * openGadget, because the feed is requested when the gadget opens.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;
import com.lannoren.appmakerstorenative.gadgets.telegram.TelegramMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** News and Telegram feeds (RSS and Atom) read through RssReader; empty and failed feeds. */
public class NewsFeedsTest extends ContentGadgetTestCase {

    @Test
    public void newsFeedItemOpensWithItsContentAndLink() throws Exception {
        openGadget("News", NewsMainFragment.class);
        tap("Town news");
        // The first tap picks the feed; the second picks the item from the feed's list.
        tap("New opening hours");

        assertEquals("New opening hours", gadget.getTitle().toString());
        WebView webView = gadget.findViewById(R.id.webView);
        // The item's content is passed in through loadData, not loadUrl, so it is read from the
        // last data load.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("From Monday we open at 8 am."));
        gadget.findViewById(R.id.button).performClick();
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.getUrl() + "/pages/hours.html", view.getDataString());
    }

    @Test
    public void atomFeedListsItsEntries() throws Exception {
        openGadget("News", NewsMainFragment.class);
        tap("Team blog");
        // Both the entry title and its summary must appear, which shows the Atom fields are mapped
        // into the list.
        waitForText("Behind the counter");
        waitForText("A day in the life of our baristas.");
    }

    @Test
    public void telegramChannelOpensAtOnceWithItsPosts() throws Exception {
        // No tap is needed, because this gadget shows its channel's posts as soon as it opens.
        openGadget("Telegram", TelegramMainFragment.class);
        waitForText("Today: live music");
        assertEquals("demo_channel", gadget.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void emptyFeedShowsTheEmptyText() throws Exception {
        // Replacing the seeded items with an empty array gives a feed that loads but has nothing
        // in it.
        backend.data().getAsJsonObject("feeds").getAsJsonObject("rss").getAsJsonObject("telegram")
                .add("items", new JsonArray());
        openGadget("Telegram", TelegramMainFragment.class);
        waitForText(gadget.getString(R.string.error_no_data));
    }

    @Test
    public void failedFeedRequestShowsAnError() throws Exception {
        // Removing the "news" entry makes the feed request fail, and the failure must surface as
        // the read-error toast.
        backend.data().getAsJsonObject("feeds").getAsJsonObject("rss").remove("news");
        openGadget("News", NewsMainFragment.class);
        tap("Town news");
        waitFor(() -> gadget.getString(R.string.error_read_rss).equals(ShadowToast.getTextOfLatestToast()));
    }
}
