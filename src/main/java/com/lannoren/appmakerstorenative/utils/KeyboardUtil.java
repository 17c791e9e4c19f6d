/*
 * Gets the InputMethodManager from the view's context and asks it to show or hide the soft
 * keyboard.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view; a null view is ignored.
 */
public class KeyboardUtil {

    public static void show(View view) {
        if (view == null) {
            return;
        }
        // The input method shows the keyboard only for the focused view, hence focus first.
        view.requestFocus();
        getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(View view) {
        if (view == null) {
            return;
        }
        // Hiding goes by window token, so any view in the window will do; flags 0 sets no
        // conditions.
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
