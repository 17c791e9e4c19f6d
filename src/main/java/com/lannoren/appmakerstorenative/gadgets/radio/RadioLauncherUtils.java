/*
 * Builds and posts the radio foreground notification for a playback state, or removes it on stop.
 * The notification's custom view and action buttons send the service's pause-toggle and stop
 * intents back to MediaStreamingService, and tapping the notification opens the app's launch
 * intent. MediaStreamingService calls this on each state change, and every call replaces the
 * single notification under one fixed id.
 */
package com.lannoren.appmakerstorenative.gadgets.radio;

import android.app.PendingIntent;
import android.app.Service;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;

public class RadioLauncherUtils extends LauncherUtils {
    /**
     * State codes passed by MediaStreamingService; STATE_STOP removes the notification, and the
     * others rebuild it.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_STOP = 4;

    /**
     * A fixed id, so every startForeground call replaces the same notification.
     */
    private static final int PLAY_NOTIFICATION_ID = 10;

    public static void generatePlayNotification(Service service, int state, String title)
    {
        if(state == STATE_STOP) {
            // Passing true removes the notification together with the foreground state.
            service.stopForeground(true);
            // close notification
            return;
        }

        int stringId = R.string.notification_playing;
        int iconId = android.R.drawable.ic_media_play;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service,
                "com.lannoren.appRadioTrassamuted_notification_channel");
        // Request codes 0 and 1 keep the two PendingIntents apart, because Android compares their
        // intents without extras; FLAG_CANCEL_CURRENT replaces earlier ones.
        PendingIntent pauseIntent = PendingIntent.getService(service, 0,
                MediaStreamingService.getPausePlayingIntent(service), PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent stopIntent = PendingIntent.getService(service, 1,
                MediaStreamingService.getStopPlayingIntent(service), PendingIntent.FLAG_CANCEL_CURRENT);

        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.notification_radio_gadget);
        rv.setOnClickPendingIntent(R.id.play, pauseIntent);
        rv.setOnClickPendingIntent(R.id.stop, stopIntent);

        // LOADING shows an indeterminate bar and adds no actions; PAUSE and PLAY each add a
        // play-or-pause action and a stop action, and the play-or-pause one sends the same toggle
        // intent with a state-dependent icon.
        switch (state) {
            case STATE_LOADING:
                builder.setProgress(0, 0, true);
                stringId = R.string.notification_loading;
                iconId = android.R.drawable.stat_sys_download;
                break;
            case STATE_PAUSE:
                rv.setImageViewResource(R.id.play, R.drawable.ic_media_play);

                // build action buttons
                // add continue playing button
                builder.addAction(R.drawable.ic_media_play, service.getText(R.string.notification_radio_button_play),
                        pauseIntent);

                // add stop streaming button
                builder.addAction(R.drawable.ic_media_stop, service.getText(R.string.notification_radio_button_stop),
                        stopIntent);

                stringId = R.string.notification_paused;
                iconId = R.drawable.ic_media_pause;
                break;
            case STATE_PLAY:
                rv.setImageViewResource(R.id.play, R.drawable.ic_media_pause);

                // build action buttons
                // add pause button
                builder.addAction(R.drawable.ic_media_pause, service.getText(R.string.notification_radio_button_pause),
                        pauseIntent);

                // add stop streaming button
                builder.addAction(R.drawable.ic_media_stop, service.getText(R.string.notification_radio_button_stop),
                        stopIntent);

                stringId = R.string.notification_playing;
                iconId = R.drawable.ic_media_play;
                break;
        }

        rv.setTextViewText(R.id.tvTitle, title);
        rv.setTextViewText(R.id.tvDescription, service.getString(stringId));

        String text = service.getString(stringId);
        builder.setTicker(text)
                .setContentText(text)
                .setContentTitle(title)
                .setSmallIcon(iconId)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(service, 0, LauncherUtils.getLaunchIntent(service),
                        PendingIntent.FLAG_UPDATE_CURRENT));

        // The custom view is left out while loading, so the standard layout with its progress bar
        // is shown.
        if (state != STATE_LOADING) {
            builder.setContent(rv);
        }

        // Posting in the foreground on every state except stop keeps the service in the foreground
        // while loading, playing or paused.
        service.startForeground(PLAY_NOTIFICATION_ID, builder.build());
    }
}
