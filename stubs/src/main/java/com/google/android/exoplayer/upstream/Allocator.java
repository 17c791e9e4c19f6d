// Stand-in for ExoPlayer r1's Allocator: hands out buffers of one fixed length.
package com.google.android.exoplayer.upstream;

public interface Allocator {

    int getIndividualAllocationLength();
}
