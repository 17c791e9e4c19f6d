// Stand-in for ExoPlayer r1's MediaCodecSelector: DEFAULT names the platform's decoder choice.
package com.google.android.exoplayer;

public interface MediaCodecSelector {

    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
