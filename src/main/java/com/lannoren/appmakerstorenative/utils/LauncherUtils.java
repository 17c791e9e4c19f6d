/*
 * Builds the app's launch and link intents and its notifications. getNotificationWithView
 * registers the channel where needed, fills a custom layout with icon, title and message, and
 * returns a builder. generateNotification marks that builder ongoing or not and posts it under the
 * caller's id. Callers supply the PendingIntent that runs when the notification is tapped.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;

/**
 * Launch intents and the app's notifications (pushes, place alerts); the radio's notification
 * builds on it in RadioLauncherUtils.
 */
public class LauncherUtils {

    /**
     * On Android 8 and later a notification shows only in a registered channel.
     */
    private static final String CHANNEL_ID = "com.lannoren.appRadioTrassa" + "notification_channel";

    public static Intent getLaunchIntent(Context context) {
        // An explicit intent for MainActivity.
        return new Intent(context, MainActivity.class);
    }

    /**
     * Opens the url (a web link, tel:, mailto:...) in whatever app handles it.
     */
    public static Intent getLaunchIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * A notification with the app's own layout (icon, title, text) that plays the default sound
     * and goes away when tapped.
     */
    public static NotificationCompat.Builder getNotificationWithView(Context context, String message, String title,
                                                                     PendingIntent intent) {
        // Channels exist only from Android 8. Creating one whose id already exists leaves that
        // channel in place, so calling this for every notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // RemoteViews carry the layout to the system, which inflates it; its views are addressed
        // by id.
        RemoteViews notifView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        notifView.setImageViewResource(R.id.small_icon, R.mipmap.ic_launcher);
        notifView.setTextViewText(R.id.title, title);
        notifView.setTextViewText(R.id.text, message);

        // Below Android 8 the channel id is ignored.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setTicker(message)
                .setContentText(message)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(notifView)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentIntent(intent);
    }

    /**
     * Shows the notification under the given id, replacing an earlier one with that id; an
     * ongoing one stays until the app removes it.
     */
    public static void generateNotification(Context context, String message, String title, PendingIntent intent,
                                            boolean ongoing, int notificationId) {
        // setOngoing keeps the notification from being swiped away.
        NotificationCompat.Builder builder = getNotificationWithView(context, message, title, intent)
                .setOngoing(ongoing);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }
}
