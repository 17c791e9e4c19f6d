// Stand-in for ExoPlayer r1's DefaultBandwidthMeter: estimates the bitrate (bits per second) from the
// bytes and time of the transfers it is told of; -1 until a transfer has ended.
package com.google.android.exoplayer.upstream;

import android.os.Handler;
import android.os.SystemClock;

public class DefaultBandwidthMeter implements TransferListener {

    public interface EventListener {
    }

    private long bytes;
    private long startMs;
    private long bitrateEstimate = -1;

    /**
     * The handler and listener are ignored, so no bandwidth samples are reported as in ExoPlayer
     * r1.
     */
    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
    }

    @Override
    public synchronized void onTransferStart() {
        bytes = 0;
        startMs = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void onBytesTransferred(int bytesTransferred) {
        bytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd() {
        long elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (elapsedMs > 0) bitrateEstimate = bytes * 8000 / elapsedMs;
    }

    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
