// Stand-in for ExoPlayer r1's player: prepare() starts a loader thread that opens the sample source of
// each MediaCodecTrackRenderer and reads it to its end. The state is PREPARING until the source is
// open, then READY, and ENDED once the input is exhausted and the time played covers the media
// loaded (at once when the source cannot tell its media time) while playWhenReady is set. A failure to
// open or read is an ExoPlaybackException. Listeners are called on the thread that made the player
// (setPlayWhenReady calls them at once, as r1 does). The position is the time spent playing.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final int rendererCount;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private final Runnable endCheck = this::maybeEnd;
    private boolean inputEnded;
    private long bufferedMs;
    private long positionMs;
    private long playingSinceMs = -1;
    private volatile Thread loader;

    ExoPlayerImpl(int rendererCount) {
        this.rendererCount = rendererCount;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * The state goes from PREPARING straight to READY once a source opens and never passes through
     * BUFFERING, while ExoPlayer r1 buffers before it is ready.
     */
    @Override
    public void prepare(TrackRenderer... renderers) {
        stop();
        if (renderers.length != rendererCount) {
            throw new IllegalStateException("Expected " + rendererCount + " renderers, got " + renderers.length);
        }
        inputEnded = false;
        bufferedMs = 0;
        setState(STATE_PREPARING);
        final Thread thread = new Thread(() -> load(renderers), "ExoPlayerImpl:Loader");
        loader = thread;
        thread.start();
    }

    private void load(TrackRenderer[] renderers) {
        Thread self = Thread.currentThread();
        try {
            for (TrackRenderer renderer : renderers) {
                if (!(renderer instanceof MediaCodecTrackRenderer)) continue;
                SampleSource source = ((MediaCodecTrackRenderer) renderer).source;
                try {
                    source.prepare(0);
                    handler.post(() -> {
                        if (loader == self) setState(STATE_READY);
                    });
                    while (loader == self && source.continueBuffering(0)) {
                        // reads the stream until its end or until the player stops
                    }
                    long loadedMs = source.getBufferedPositionUs() / 1000;
                    handler.post(() -> bufferedMs = Math.max(bufferedMs, loadedMs));
                } finally {
                    source.release();
                }
            }
            handler.post(() -> {
                if (loader == self) {
                    inputEnded = true;
                    maybeEnd();
                }
            });
        } catch (IOException | RuntimeException e) {
            handler.post(() -> {
                if (loader != self) return;
                loader = null;
                setState(STATE_IDLE);
                ExoPlaybackException error = new ExoPlaybackException(e);
                for (Listener listener : listeners) listener.onPlayerError(error);
            });
        }
    }

    private void maybeEnd() {
        handler.removeCallbacks(endCheck);
        if (!inputEnded || !playWhenReady || state != STATE_READY) return;
        long remainingMs = bufferedMs - getCurrentPosition();
        if (remainingMs > 0) {
            handler.postDelayed(endCheck, remainingMs);
        } else {
            setState(STATE_ENDED);
        }
    }

    private void setState(int newState) {
        updatePosition(newState, playWhenReady);
        state = newState;
        for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    private void updatePosition(int newState, boolean newPlayWhenReady) {
        long now = SystemClock.elapsedRealtime();
        if (playingSinceMs >= 0) positionMs += now - playingSinceMs;
        playingSinceMs = newState == STATE_READY && newPlayWhenReady ? now : -1;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        updatePosition(state, playWhenReady);
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        handler.post(() -> {
            for (Listener listener : listeners) listener.onPlayWhenReadyCommitted();
        });
        maybeEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    /**
     * Only the position counter moves and the source is not read again, whereas ExoPlayer r1 seeks
     * its renderers.
     */
    @Override
    public void seekTo(long positionMs) {
        updatePosition(state, playWhenReady);
        this.positionMs = positionMs;
    }

    /**
     * Real time elapsed while READY with playWhenReady set, not a media clock driven by the
     * renderers as in ExoPlayer r1.
     */
    @Override
    public long getCurrentPosition() {
        return playingSinceMs >= 0 ? positionMs + SystemClock.elapsedRealtime() - playingSinceMs : positionMs;
    }

    @Override
    public void stop() {
        if (state != STATE_IDLE) {
            loader = null;
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        loader = null;
        updatePosition(STATE_IDLE, false);
        state = STATE_IDLE;
        listeners.clear();
    }
}
