// Stand-in for ExoPlayer r1's DataSource: open answers the length (or -1 when unknown), read answers -1
// at the end of the input.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
