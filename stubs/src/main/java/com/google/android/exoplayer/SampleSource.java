// Stand-in for ExoPlayer r1's SampleSource, reduced to the loading the stand-in player does: prepare
// opens the media, continueBuffering loads the next part and answers false at the end of the input,
// getBufferedPositionUs is the media time loaded so far (-1 when the source cannot tell).
package com.google.android.exoplayer;

import java.io.IOException;

public interface SampleSource {

    boolean prepare(long positionUs) throws IOException;

    boolean continueBuffering(long positionUs) throws IOException;

    long getBufferedPositionUs();

    void release();
}
