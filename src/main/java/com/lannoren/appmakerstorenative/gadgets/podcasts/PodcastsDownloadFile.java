/*
 * Queues a podcast file with the system DownloadManager and saves it in the public Downloads
 * folder under a name made from its title. When it finishes, a notification is posted that opens
 * the file. The constructor does all the work: it enqueues the request, makes sure a click
 * receiver is registered on the application context, and creates a DownloadReceiverEndDownload
 * that waits for this one download to complete. A tap on the system download notification opens
 * the downloads screen through DownloadReceiverClicked.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.lannoren.appmakerstorenative.R;

import java.util.StringTokenizer;

public class PodcastsDownloadFile {

    // One click receiver, on the application context, serves every download.
    private static Context clickReceiverContext;

    public PodcastsDownloadFile(Context context, String url, String title, String downloadType) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final Uri path = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(path);
        // Only Wi-Fi is allowed, so on mobile data the download waits in the queue.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // The first token of the MIME type picks the extension below; for example "audio/mpeg"
        // gives "audio" and so ".mp3".
        StringTokenizer st = new StringTokenizer(downloadType, "/");
        request.setTitle(title);

        // Slashes become underscores, and colons and question marks are dropped: "Ep 1: Why?"
        // becomes "Ep 1 Why".
        String fileName = title.replaceAll("/", "_");
        fileName = fileName.replaceAll(":", "");
        fileName = fileName.replaceAll("\\?", "");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Video is saved as .mpeg; audio and any other type fall back to .mp3.
        switch (st.nextToken()) {
            case PodcastsContentFragment.VIDEO:
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        fileName + ".mpeg");
                break;
            case PodcastsContentFragment.AUDIO:
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        fileName + ".mp3");
                break;
            default:
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        fileName + ".mp3");
                break;
        }
        // The returned id is passed on so the completion listener can tell this download apart
        // from the others.
        final long downloadId = downloadManager.enqueue(request);
        Context appContext = context.getApplicationContext();
        // Comparing against the stored application context registers the click receiver once, not
        // once per download, which would otherwise open the downloads screen several times per
        // tap.
        if (clickReceiverContext != appContext) {
            clickReceiverContext = appContext;
            appContext.registerReceiver(new DownloadReceiverClicked(),
                    new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        }
        // The completion listener is registered on the caller's context rather than the
        // application context, and stays registered until this download completes.
        new DownloadReceiverEndDownload(context, downloadId, downloadManager, fileName, downloadType);
    }

    private class DownloadReceiverEndDownload {
        /**
         * Every finished download uses the same notification id, so a newer completion
         * notification replaces the previous one.
         */
        private static final int NOTIFY_ID = 101;
        /**
         * Local file URI read from the download record; it is set just before receive uses it.
         */
        private String uriDownloadFile;

        public DownloadReceiverEndDownload(final Context context, final long downloadID,
                                           final DownloadManager downloadManager, final String title, final String downloadType) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // The completion broadcast arrives for every download, so only this
                    // download's id is handled.
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)
                            && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadID) {
                        // Unregistering as soon as the matching broadcast arrives stops this
                        // listener from handling any later ones.
                        context.unregisterReceiver(this);

                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadID);
                        Cursor c = downloadManager.query(query);
                        // Only a successful download leads to a notification; a failed one, or a
                        // record no longer present, is ignored.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                                uriDownloadFile = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                receive(context, title, downloadType);
                            }
                        }
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        private void receive(Context context, String title, final String downloadType) {
            try {
                Intent notificationIntent = new Intent();
                notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
                // The notification opens the saved file with the item's MIME type, so the system
                // picks a matching app.
                notificationIntent.setDataAndType(Uri.parse(uriDownloadFile), downloadType);

                PendingIntent intent = PendingIntent.getActivity(context, 0,
                        notificationIntent, 0);

                NotificationCompat.Builder builder;
                String CHANNEL_ID = "com.lannoren.appRadioTrassa" + "notification_channel";

                builder = new NotificationCompat.Builder(context, CHANNEL_ID);

                builder.setContentTitle(title)
                        .setWhen(System.currentTimeMillis()).setContentIntent(intent)
                        .setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                manager.notify(NOTIFY_ID, builder.build());

            } catch (Exception e) {
                // Any failure while building or posting the notification is only logged; the
                // download itself has already completed.
                e.printStackTrace();
            }
        }
    }

    private class DownloadReceiverClicked extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                openDownloadActivity(context);
            }
        }

        private void openDownloadActivity(Context context) {

            Intent myIntent = new Intent();
            myIntent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // The new-task flag is needed because the receiver runs on the application context,
            // not on an activity.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }
    }

}
