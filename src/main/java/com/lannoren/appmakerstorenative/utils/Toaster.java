/*
 * Thin wrappers over Toast.makeText that only choose the duration: short for plain messages, long
 * for errors and multi-line text, and long at a chosen position in showLongAndGravity. Every call
 * builds and shows a new toast at once, so it has to run on a thread with a Looper, normally the
 * main thread.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Short and long toasts for messages and errors, from a string or a string resource.
 */
public class Toaster {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the view's context, so it can be called where only a view is at hand, such as inside a
     * click handler.
     */
    public static void showShort(View view, int messageResId) {
        showShort(view.getContext(), messageResId);
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Errors differ from other messages only in being shown long; there is no separate styling.
     */
    public static void showError(Context context, String message) {
        showLong(context, message);
    }

    public static void showError(Context context, int messageResId) {
        showLong(context, messageResId);
    }

    /**
     * A long toast placed by the given gravity, e.g. Gravity.TOP.
     */
    public static void showLongAndGravity(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // Zero x and y offsets place the toast exactly at the edge or centre the gravity names.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * A long error toast; the message may hold several lines (e.g. one per invalid field).
     */
    public static void showMultilineError(Context context, String message) {
        // Same long toast as showError; nothing here splits or formats the lines.
        showLong(context, message);
    }
}
