/*
 * prepare cancels any earlier build, marks the renderers as building, reports PREPARING and asks
 * the RendererBuilder to build. The builder calls back onRenderers, which fills the empty slots
 * and prepares the ExoPlayer. After that, ExoPlayer's state callbacks go through
 * maybeReportPlayerState, which tells listeners only when playWhenReady or the combined state
 * differs from the last report. release cancels building and frees the player.
 */
package com.lannoren.appmakerstorenative.gadgets.radio.player;

import android.os.Handler;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an ExoPlayer for audio streams: a RendererBuilder supplies the renderers, and listeners get
 * the combined state, which stays PREPARING while the renderers are being built.
 */
public class RadioPlayer implements ExoPlayer.Listener, ExtractorSampleSource.EventListener,
        MediaCodecAudioTrackRenderer.EventListener {

    /**
     * Builds the renderers for a player and hands them back through onRenderers.
     */
    public interface RendererBuilder {
        void buildRenderers(RadioPlayer player);

        void cancel();
    }

    /**
     * Receives the player's state changes and errors.
     */
    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    /**
     * Renderer slots: ExtractorRendererBuilder fills only the audio one.
     */
    public static final int RENDERER_COUNT = 4;

    /**
     * Tracks the renderer build apart from ExoPlayer's own state: idle, waiting for the builder,
     * or handed to the player.
     */
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    private final Handler mainHandler;
    private final CopyOnWriteArrayList<Listener> listeners;

    private int rendererBuildingState;
    private int lastReportedPlaybackState;
    private boolean lastReportedPlayWhenReady;

    public RadioPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        // Four renderer slots, with 1000 and 5000 ms given as the player's buffering thresholds.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player);
        // Handler() binds to the looper of the constructing thread, so the player must be created
        // on a thread that has a looper, normally the main one.
        mainHandler = new Handler();
        // Copy-on-write lets a listener be added while state is being reported, because iteration
        // sees a snapshot.
        listeners = new CopyOnWriteArrayList<>();
        lastReportedPlaybackState = ExoPlayer.STATE_IDLE;
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        // Only a built player is stopped; preparing again while a build is still running just
        // cancels the builder below.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
            player.stop();
        }
        rendererBuilder.cancel();
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
        // Reported before building starts, so listeners see PREPARING at once; e.g. from IDLE with
        // playWhenReady false they get (false, PREPARING).
        maybeReportPlayerState();
        rendererBuilder.buildRenderers(this);
    }

    /**
     * Called by the RendererBuilder; empty slots get a renderer that plays nothing.
     */
    void onRenderers(TrackRenderer[] renderers, DefaultBandwidthMeter bandwidthMeter) {
        for (int i = 0; i < RENDERER_COUNT; i++) {
            if (renderers[i] == null) {
                renderers[i] = new TrackRenderer() {
                };
            }
        }
        player.prepare(renderers);
        // The state becomes BUILT only after player.prepare, so until then getPlaybackState keeps
        // answering PREPARING.
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        rendererBuilder.cancel();
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        player.release();
    }

    /**
     * Combines the build state and the player state: BUILDING always gives PREPARING, and so does
     * BUILT while the player still reports IDLE. For example, right after onRenderers and before
     * the player moves on, a caller reads PREPARING, not IDLE.
     */
    public int getPlaybackState() {
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            return ExoPlayer.STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT && playerState == ExoPlayer.STATE_IDLE) {
            return ExoPlayer.STATE_PREPARING;
        }
        return playerState;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        maybeReportPlayerState();
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        // After an error the build state drops to IDLE, so getPlaybackState passes the player's
        // own state through and the next prepare does not stop the player first.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(exception);
        }
    }

    private void maybeReportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // Listeners hear nothing when neither value changed, so repeated ExoPlayer callbacks with
        // the same state produce one report.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            for (Listener listener : listeners) {
                listener.onStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }
    }
}
