/*
 * Keeps a text view showing the current date and time. A self-reposting runnable on the main
 * looper sets the text and schedules itself a second later; startClock runs it at once and
 * stopClock cancels the pending run.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the device's date and time in a text view, updated every second while started.
 */
public class Clock {

    private static final long TICK_MILLIS = 1000;

    private final TextView mTextView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTextView.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date()));
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    public Clock(TextView textView) {
        mTextView = textView;
    }

    public void startClock() {
        // Removing first keeps a single tick running when started twice.
        mHandler.removeCallbacks(mTick);
        // Runs the first tick on the calling thread, so startClock must be called from the main
        // thread, like any view update.
        mTick.run();
    }

    public void stopClock() {
        mHandler.removeCallbacks(mTick);
    }
}
