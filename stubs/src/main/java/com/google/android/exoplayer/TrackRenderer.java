// Stand-in for ExoPlayer r1's TrackRenderer: the type of what a player is prepared with.
package com.google.android.exoplayer;

public abstract class TrackRenderer {
}
