/*
 * Keeps one boolean in a private SharedPreferences file. lockApp and unlockApp write it, and
 * checkIfAppLockedAndGetLockFragment reads it so the caller can put the returned fragment in place
 * of its content. The flag survives restarts until unlockApp clears it.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

/**
 * Remembers across starts that the server reported this app as blocked, and supplies the screen
 * shown instead of the app's content while it is.
 */
public class AppLocker {

    /**
     * Name of the preferences file that holds the flag.
     */
    private static final String PREFS_NAME = "app_locker";
    private static final String KEY_LOCKED = "locked";

    /**
     * The lock fragment when the app is locked, otherwise null.
     */
    public static Fragment checkIfAppLockedAndGetLockFragment(Activity activity) {
        // A flag never written reads as false, so a fresh install starts unlocked.
        return getPrefs(activity).getBoolean(KEY_LOCKED, false) ? getLockFragment() : null;
    }

    public static void lockApp(Activity activity) {
        setLocked(activity, true);
    }

    public static void unlockApp(Activity activity) {
        setLocked(activity, false);
    }

    public static Fragment getLockFragment() {
        // A new fragment each call, so each host gets its own instance.
        return new LockFragment();
    }

    private static void setLocked(Activity activity, boolean locked) {
        // A request listener can outlive its activity; then there is no context to store into.
        if (activity == null) {
            return;
        }
        // apply writes to disk in the background; a read right afterwards already sees the new
        // value.
        getPrefs(activity).edit().putBoolean(KEY_LOCKED, locked).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only a message that the app is blocked.
     */
    public static class LockFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            // The same default margin pads all four sides of the message.
            int padding = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.default_margin);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.app_is_blocked);
            return textView;
        }
    }
}
