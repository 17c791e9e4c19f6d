/*
 * Builds the single audio renderer for a RadioPlayer from the stream URI it was given. Media is
 * fetched over HTTP with OkHttp, parsed by an ExtractorSampleSource into pooled memory and decoded
 * by a MediaCodec audio renderer. The renderer is then handed back through player.onRenderers
 * together with the bandwidth meter. All library callbacks are posted to the player's main handler
 * and delivered to the player itself as the event listener.
 */
package com.lannoren.appmakerstorenative.gadgets.radio.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ExtractorRendererBuilder implements RadioPlayer.RendererBuilder {
    /**
     * Each allocator segment is 64 KiB, and with 256 segments the sample source may buffer up to
     * 256 * 65536 = 16,777,216 bytes (16 MiB).
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private static final int BUFFER_SEGMENT_COUNT = 256;
    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri){
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void buildRenderers(RadioPlayer player) {
        Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        android.os.Handler mainHandler = player.getMainHandler();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, null);

        // Build the audio renderer.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        // The 20-second timeout covers only establishing the connection, and reads keep OkHttp's
        // defaults. The bandwidth meter is passed so that transfers feed its estimate.
        DataSource dataSource = new OkHttpDataSource(okHttpClient, userAgent, null,
                bandwidthMeter);

        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri,
                dataSource,
                allocator,
                BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE,
                mainHandler,
                player,
                0);
        TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource,
                MediaCodecSelector.DEFAULT,
                null,
                true,
                mainHandler,
                player,
                AudioCapabilities.getCapabilities(context),
                AudioManager.STREAM_MUSIC);

        // Invoke the callback.
        TrackRenderer[] trackRenderers = new TrackRenderer[RadioPlayer.RENDERER_COUNT];
        // Only slot 1 is filled; every other slot of the RENDERER_COUNT-sized array stays null.
        trackRenderers[1] = audioRenderer;
        player.onRenderers(trackRenderers, bandwidthMeter);
    }
}
