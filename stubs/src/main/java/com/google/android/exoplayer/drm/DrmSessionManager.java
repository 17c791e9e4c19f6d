// Stand-in for ExoPlayer r1's DrmSessionManager: the type of the renderer argument (the code passes
// null, for clear content).
package com.google.android.exoplayer.drm;

public interface DrmSessionManager {
}
