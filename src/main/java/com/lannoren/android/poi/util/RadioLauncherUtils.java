/*
 * Builds, posts and cancels the single ongoing notification that shows radio playback state, and
 * supplies it for foreground use. Both public entry points share generatePlayNotificationInternal,
 * which maps a state to an icon and text. One entry point posts the result and the other only
 * returns it. All calls use one notification id kept in shared preferences, so each new state
 * replaces the previous notification.
 */
package com.lannoren.android.poi.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.lannoren.appRadioTrassa.R;
import com.lannoren.appRadioTrassa.c2dm.LauncherUtils;

import java.util.Random;

public class RadioLauncherUtils {

    private static final String PLAY_NOTIFICATION_ID = "playNotificationID";

    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_STOP = 4;

    public static void generatePlayNotification(Context context, int state) {
        generatePlayNotificationInternal(context, state, true);
    }

    /**
     * Builds without posting, for startForeground; STATE_STOP cancels the notification and returns
     * null.
     */
    public static Notification getPlayNotification(Context context, int state) {
        return generatePlayNotificationInternal(context, state, false);
    }

    public static int getNotificationId(Context c) {
        SharedPreferences settings = c.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        // 0 means no id is stored yet, so a random id is created and saved with an asynchronous
        // apply. If the random value is itself 0, a new one is drawn on the next call.
        int id = settings.getInt(PLAY_NOTIFICATION_ID, 0);
        if (id == 0) {
             id = new Random().nextInt();
             SharedPreferences.Editor editor = settings.edit();
             editor.putInt(PLAY_NOTIFICATION_ID, id);
             editor.apply();
        }
        return id;
    }


    private static Notification generatePlayNotificationInternal(Context context, int state, boolean generate) {
        int notificationID = getNotificationId(context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        int iconResource = android.R.drawable.ic_media_play;
        // Unknown states keep these defaults, showing the platform play icon with the playing
        // text.
        int stateMessageResourceId = R.string.notification_playing;

        switch (state) {
            case STATE_LOADING:
                iconResource = android.R.drawable.stat_sys_download;
                stateMessageResourceId = R.string.notification_loading;
                break;
            case STATE_PLAY:
                iconResource = R.drawable.ic_media_play;
                stateMessageResourceId = R.string.notification_playing;
                break;
            case STATE_PAUSE:
                iconResource = R.drawable.ic_media_pause;
                stateMessageResourceId = R.string.notification_paused;
                break;
            case STATE_STOP:
                // Stop builds nothing: it cancels the posted notification and returns null, even
                // when generate is false.
                nm.cancel(notificationID);
                return null;
            default:
                break;
        }

        String title = context.getString(R.string.notification_radio_info);
        String message= context.getString(stateMessageResourceId);
        // The state message is the ticker and title, and the radio info string is the body text.
        // The notification is ongoing and not auto-cancelled. Tapping it opens the launch intent,
        // with request code 0 and FLAG_UPDATE_CURRENT so the existing pending intent is updated in
        // place.
        builder.setTicker(message)
                .setContentText(title)
                .setContentTitle(message)
                .setSmallIcon(iconResource)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, LauncherUtils.getLaunchIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.getNotification();
        if (generate) {
            nm.notify(notificationID, notification);
        }
        return notification;
    }
}
