/*
 * Builds view, dial and send intents from plain strings and sends them all through startIntent.
 * There a missing handler becomes an error toast instead of a crash.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lannoren.appmakerstorenative.R;

/**
 * Hands links, phone numbers, e-mail addresses and videos to other apps; when no app can take the
 * intent an error toast is shown instead.
 */
public class IntentUtils {

    public static void startIntent(Activity activity, Intent intent) {
        try {
            // startActivity throws ActivityNotFoundException when no installed app matches.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.showError(activity, R.string.error_activity_not_found);
        }
    }

    /**
     * Any URI the system can view: web pages, but also tel: and mailto: links.
     */
    public static void openLink(Activity activity, String url) {
        startIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the call itself is left to the user.
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL needs no call permission, unlike ACTION_CALL.
        startIntent(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendEmail(Activity activity, String email) {
        // SENDTO with a mailto URI limits the choice to e-mail apps.
        startIntent(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public static void sendSms(Activity activity, String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // "sms_body" is the extra that messaging apps read for the prefilled text.
        intent.putExtra("sms_body", text);
        startIntent(activity, intent);
    }

    /**
     * An intent for the YouTube app; callers handle the case that no app takes it.
     */
    public static Intent youtubeIntent(String videoKey) {
        // Unlike the other methods it only builds the intent and starts nothing.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoKey));
    }
}
