/*
 * Plays a podcast episode in an outside player and downloads one through DownloadManager. The
 * download test plays the system's part itself: it finds the queued request, marks it successful,
 * and sends the completion and click broadcasts that the real service would send, idling the main
 * looper after each one so the app's receivers run.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** A podcast's episodes play in an outside player or download with notifications. */
public class PodcastsTest extends ContentGadgetTestCase {

    @Test
    public void episodeOpensInAnAudioPlayer() throws Exception {
        openGadget("Podcasts", PodcastsMainFragment.class);
        waitForText("Episode 2: Coffee beans");

        ListView list = gadget.findViewById(android.R.id.list);
        // Position 1 is the second episode, whose title was waited for above.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent play = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(backend.getUrl() + "/streams/episode2.mp3", play.getDataString());
        // The stream is handed over with an audio MIME type so an audio player is picked.
        assertEquals("audio/*", play.getType());
    }

    @Test
    public void downloadNotifiesWhenCompleteAndItsNotificationOpensDownloads() throws Exception {
        // The permission is granted first, because the download button only queues a request when
        // the app may write to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openGadget("Podcasts", PodcastsMainFragment.class);
        waitForText("Episode 2: Coffee beans");
        ListView list = gadget.findViewById(android.R.id.list);
        list.getChildAt(1).findViewById(R.id.button).performClick();

        // The host's part: the download manager fetches the file and reports it done.
        DownloadManager downloads = (DownloadManager) gadget.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // Only one request has been queued, so the first row of an unfiltered query is the
        // episode's download.
        Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDownloads.getRequest(id));
        assertEquals(backend.getUrl() + "/streams/episode2.mp3", request.getUri().toString());
        // The request is limited to Wi-Fi.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        // The shadow never finishes a download on its own, so its status is set and the completion
        // broadcast is sent by hand.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        gadget.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) gadget.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The notification title has no colon, unlike the list's "Episode 2: Coffee beans".
        assertEquals("Episode 2 Coffee beans", done.extras.getString(Notification.EXTRA_TITLE));
        // A notification posted to a channel that was never created would not be shown on newer
        // Android, so the channel must exist.
        assertNotNull(notifications.getNotificationChannel(done.getChannelId()));
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        // Tapping the notification opens the downloaded file at the request's destination as
        // audio/mpeg.
        assertEquals(request.getDestination(), open.getData());
        assertEquals("audio/mpeg", open.getType());

        gadget.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A click on the download in the system's list leads to the Downloads screen.
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, nextStartedActivity().getAction());
    }
}
