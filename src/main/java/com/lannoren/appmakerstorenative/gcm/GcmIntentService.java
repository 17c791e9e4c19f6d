/*
 * Receives Firebase Cloud Messaging messages and posts one notification for each message that
 * carries a data payload. The notification's tap target depends on the payload keys. With
 * "calendar_data_id" it opens a program-step screen. With "data" holding JSON with an event_id, it
 * opens an events detail screen above the events list. Otherwise, or when parsing fails, it opens
 * MainActivity. The notification manager is fetched once in onCreate and reused for every message.
 */
package com.lannoren.appmakerstorenative.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.events.EventsDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class GcmIntentService extends FirebaseMessagingService {

    public static final String BUNDLE_KEY = "gcmintentservice_bundle";

    public static final int NOTIFICATION_ID = 100;
    public static final String TAG = "GCM Service";

    private NotificationManager mNotificationManager;


    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Only data payloads produce a notification; a notification-only message is just logged.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(Map<String, String> dataMap) {

        // msg is null when the payload has no "message" key, and it is passed on to the builder as
        // it is.
        String msg = dataMap.get("message");
        PendingIntent pendingIntent = getPendingIntent(dataMap);

        NotificationCompat.Builder mBuilder = LauncherUtils.getNotificationWithView(this, msg, getString(R.string.app_name), pendingIntent);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        // A fresh random id per message keeps each notification separate instead of replacing the
        // previous one; NOTIFICATION_ID is not used here.
        Random random = new Random();
        int id = random.nextInt();
        mNotificationManager.notify(id, mBuilder.build());
    }

    private PendingIntent getPendingIntent(Map<String, String> dataMap) {
        PendingIntent pendingIntent = null;
        try {
            if (dataMap.containsKey("calendar_data_id")) {

                // A missing or non-numeric added_widget_id or calendar_data_id makes parseLong
                // throw; the catch below then leaves pendingIntent null, so the notification falls
                // back to MainActivity.
                long nextGadgetId = Long.parseLong(dataMap.get("added_widget_id"));
                long eventId = Long.parseLong(dataMap.get("calendar_data_id"));

                GadgetParamBundle nextGadgetParamBundle = new GadgetParamBundle();
                nextGadgetParamBundle.setGadgetId(nextGadgetId);

                // An event id of zero or less produces no deep link, which also leads to the
                // MainActivity fallback.
                if (eventId > 0) {
                    nextGadgetParamBundle.getBundle().putLong("calendar_data_arg", eventId);

                    Intent nextIntent = GadgetActivity.getStartIntent(this, ProgramStepFragment.class.getName(),
                            nextGadgetParamBundle.getBundle());

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(nextIntent);
                    // The event id doubles as the request code, so different events keep distinct
                    // PendingIntents while FLAG_UPDATE_CURRENT refreshes the extras for a repeated
                    // event. The cast keeps only the low 32 bits of large ids.
                    pendingIntent = stackBuilder.getPendingIntent((int)eventId, PendingIntent.FLAG_UPDATE_CURRENT);
                }

            } else if (dataMap.containsKey("data")) {
                // Invalid JSON throws here and ends up in the fallback. optLong returns 0 for
                // missing or non-numeric keys, so a payload without event_id also falls back.
                JSONObject jsonObject = new JSONObject(dataMap.get("data"));
                long nextGadgetId = jsonObject.optLong("added_widget_id");

                GadgetParamBundle nextGadgetParamBundle = new GadgetParamBundle();
                nextGadgetParamBundle.setGadgetId(nextGadgetId);

                long eventId = jsonObject.optLong("event_id");
                if (eventId > 0) {
                    nextGadgetParamBundle.setParentId(eventId);
                    Intent nextIntent = GadgetActivity.getStartIntent(this, EventsDetailFragment.class.getName(),
                            nextGadgetParamBundle.getBundle());
                    Intent backIntent = GadgetActivity.getStartIntent(this, EventsMainFragment.class.getName(),
                            nextGadgetParamBundle.getBundle());

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    // The events list and its declared parents go below the detail screen, so Back
                    // from the detail screen returns to the list.
                    stackBuilder.addNextIntentWithParentStack(backIntent);
                    stackBuilder.addNextIntent(nextIntent);
                    pendingIntent = stackBuilder.getPendingIntent((int)eventId, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }
        } catch (Exception e) {
            // Every parse or build failure is only printed; the fallback below still guarantees a
            // non-null intent.
            e.printStackTrace();
        }
        if (pendingIntent == null) {
            // All fallback notifications share request code 0, so they share one PendingIntent to
            // MainActivity.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

}
