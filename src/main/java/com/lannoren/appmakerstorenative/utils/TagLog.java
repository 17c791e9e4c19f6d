/*
 * Thin wrappers over android.util.Log that derive the tag from the object passed in, so callers
 * never declare their own TAG constant.
 */
package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

/**
 * Logs with the caller's simple class name as the tag.
 */
public class TagLog {

    public static void i(Object caller, String message) {
        Log.i(tag(caller), message);
    }

    public static void d(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    public static void e(Object caller, String message) {
        Log.e(tag(caller), message);
    }

    private static String tag(Object caller) {
        // getClass() gives the runtime class, so a subclass logs under its own name, and an
        // anonymous class gives an empty simple name.
        return caller.getClass().getSimpleName();
    }
}
