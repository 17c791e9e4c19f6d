/*
 * Builds the intents and notifications shown for push messages and for foreground location work.
 * generateNotification posts each push under a rotating ID kept in Prefs. Both it and
 * prepareForegroundNotification build their Notification through getNotificationWithView.
 */
package com.lannoren.appRadioTrassa.c2dm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lannoren.appRadioTrassa.ContainerActivity;
import com.lannoren.appRadioTrassa.R;

public class LauncherUtils {
	/**
	 * Id for showing an ongoing notification.
	 */
	public static final int ONGOING_NOTIFICATION = 1;


	public static Intent getLaunchIntent(Context context) {
		return new Intent(context, ContainerActivity.class);
	}
	
	public static Intent getLaunchIntent(Context context, String url) {
		Intent launchIntent;
		// Links on the push backend's own host open inside ContainerActivity through the
		// "open_url" extra; any other link goes to whatever app handles ACTION_VIEW. The url must
		// be non-null.
		if(url.startsWith("http://pushhost.example")){
			launchIntent = new Intent(context, ContainerActivity.class);
			launchIntent.putExtra("open_url", url);
		}
		else{
			launchIntent = new Intent(Intent.ACTION_VIEW);
			launchIntent.setData(Uri.parse(url));
		}	
		
		return launchIntent;
	}

	private static Notification getNotificationWithView(Context context, String message, String title, Intent intent) {
		return getNotificationWithView(context, message, title, intent, 0);
	}
	
	private static Notification getNotificationWithView(Context context, String message, String title, Intent intent, int iconResourceId) {
		// Zero means no icon was given and selects the launcher icon.
		if(iconResourceId == 0){
			iconResourceId = R.drawable.ic_launcher;
		}
		RemoteViews notifView = new RemoteViews(context.getPackageName(),
				R.layout.notification_layout);
		notifView.setImageViewResource(R.id.small_icon, iconResourceId);
		notifView.setTextViewText(R.id.title, title);
		notifView.setTextViewText(R.id.text, message);

		Uri soundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(
				context);
		mNotifyBuilder.setTicker(message);
		mNotifyBuilder.setContentText(message);
		mNotifyBuilder.setContentTitle(title);
		mNotifyBuilder.setSmallIcon(iconResourceId);
		mNotifyBuilder.setSound(soundUri);
		mNotifyBuilder.setAutoCancel(true);
		// The request code comes from the clock so that each notification gets its own
		// PendingIntent; with FLAG_UPDATE_CURRENT and a shared code, a newer push would overwrite
		// the extras of an older notification's tap intent.
		mNotifyBuilder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
		return mNotifyBuilder.getNotification();
	}

	public static void generateNotification(Context context, String message, String title, Intent intent) {
		SharedPreferences prefs = Prefs.get(context);
		int notificatonID = prefs.getInt("notificationID", 0);
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); 
		notificationManager.notify(notificatonID, getNotificationWithView(context, message, title, intent));
		SharedPreferences.Editor editor = prefs.edit();
		// IDs cycle from 0 to 31: with 31 stored, the push is posted as 31 and 0 is saved, so the
		// 33rd notification replaces the first if it is still shown.
		editor.putInt("notificationID", (++notificatonID)%32);// cycle through 32 notification ids
		editor.commit();
	}

	public static Notification prepareForegroundNotification(Context context,
			Intent intent) {
		final String title = context.getString(R.string.app_name);
		// Returned without being posted, with the map-tab icon; posting it is left to the caller.
		final String message = context.getString(R.string.location_retrieving_msg);
		return LauncherUtils.getNotificationWithView(context, message, title, intent, R.drawable.ic_tab_map);
	}
}
