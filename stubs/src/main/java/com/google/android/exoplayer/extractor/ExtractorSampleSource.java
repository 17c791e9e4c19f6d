// Stand-in for ExoPlayer r1's ExtractorSampleSource: reads the media at a URI through a DataSource, one
// allocation-sized part at a time, up to its end. The stand-in player drives it; nothing is extracted
// but the bitrate of an MPEG-1 Layer III stream, from its first frame header, which gives the media time
// loaded (a constant bitrate assumed, as ExoPlayer's ConstantBitrateSeeker does).
package com.google.android.exoplayer.extractor;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;

import java.io.IOException;

public final class ExtractorSampleSource implements SampleSource {

    public interface EventListener {
    }

    private final Uri uri;
    private final DataSource dataSource;
    private final byte[] buffer;
    private boolean opened;
    private long bytesLoaded;
    private int bitrate = -1;

    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize,
                                 Handler eventHandler, EventListener eventListener, int eventSourceId) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.buffer = new byte[Math.min(allocator.getIndividualAllocationLength(), requestedBufferSize)];
    }

    @Override
    public boolean prepare(long positionUs) throws IOException {
        if (!opened) {
            dataSource.open(new DataSpec(uri));
            opened = true;
        }
        return true;
    }

    @Override
    public boolean continueBuffering(long positionUs) throws IOException {
        int read = dataSource.read(buffer, 0, buffer.length);
        if (read < 0) return false;
        if (bytesLoaded == 0 && read >= 3) bitrate = mp3Bitrate(buffer);
        bytesLoaded += read;
        return true;
    }

    private static final int[] MPEG1_LAYER3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};

    private static int mp3Bitrate(byte[] header) {
        boolean mpeg1Layer3 = (header[0] & 0xFF) == 0xFF && (header[1] & 0xFE) == 0xFA;
        return mpeg1Layer3 ? MPEG1_LAYER3_KBPS[(header[2] & 0xFF) >> 4] * 1000 : -1;
    }

    /**
     * Estimated from the bytes read at the first frame's bitrate, and -1 for any other format;
     * ExoPlayer r1 takes it from the samples its extractors parse.
     */
    @Override
    public long getBufferedPositionUs() {
        return bitrate > 0 ? bytesLoaded * 8000000L / bitrate : -1;
    }

    @Override
    public void release() {
        if (!opened) return;
        opened = false;
        try {
            dataSource.close();
        } catch (IOException ignored) {
            // closing a finished stream
        }
    }
}
