/*
 * Works on a colour int channel by channel with Color's accessors; the derived shades keep alpha
 * unchanged.
 */
package com.lannoren.appmakerstorenative.utils;

import android.graphics.Color;

/**
 * Colour helpers for the theme: brightness of a colour and a darker or lighter shade of it.
 */
public class ColorUtils {

    private static final float SHADE_FACTOR = 0.8f;

    /**
     * Perceived brightness from 0 (black) to 1 (white).
     */
    public static double luminance(int color) {
        // These are the BT.601 luma weights, which sum to 1, so white gives 255 / 255 = 1.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
    }

    public static int darker(int color) {
        // Each channel keeps 80%, e.g. 200 becomes 160; the cast truncates.
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * SHADE_FACTOR),
                (int) (Color.green(color) * SHADE_FACTOR),
                (int) (Color.blue(color) * SHADE_FACTOR));
    }

    /**
     * Moves each channel a fifth of the way towards white.
     */
    public static int lighter(int color) {
        return Color.argb(Color.alpha(color),
                lighterChannel(Color.red(color)),
                lighterChannel(Color.green(color)),
                lighterChannel(Color.blue(color)));
    }

    private static int lighterChannel(int value) {
        // E.g. 100 gives 255 - 155 * 0.8 = 131, while 255 stays 255.
        return (int) (255 - (255 - value) * SHADE_FACTOR);
    }
}
