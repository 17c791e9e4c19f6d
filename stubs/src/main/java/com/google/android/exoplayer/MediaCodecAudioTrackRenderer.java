// Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer: the audio renderer of a sample source, with
// the constructor the code calls. The stand-in player loads its source; nothing is decoded or played.
package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;

public class MediaCodecAudioTrackRenderer extends MediaCodecTrackRenderer {

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
    }

    /**
     * Every argument but source is ignored; the ExoPlayer r1 renderer decodes through MediaCodec
     * and plays to an AudioTrack.
     */
    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector mediaCodecSelector,
                                        DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                        Handler eventHandler, EventListener eventListener,
                                        AudioCapabilities audioCapabilities, int streamType) {
        super(source);
    }
}
