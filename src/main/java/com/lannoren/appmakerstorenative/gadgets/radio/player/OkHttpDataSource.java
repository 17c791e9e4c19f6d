/*
 * Lets ExoPlayer read a stream over OkHttp. open sends a GET with the configured User-Agent,
 * checks the status and content type, and keeps the body stream; read copies from that stream and
 * close releases the response. open must succeed before read is called.
 */
package com.lannoren.appmakerstorenative.gadgets.radio.player;

import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.util.Predicate;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A DataSource that reads an http(s) stream with OkHttp. A rejected content type or a non-2xx
 * answer fails open(); the transfer listener, if any, hears of every byte read.
 */
public class OkHttpDataSource implements DataSource {

    private final OkHttpClient okHttpClient;
    private final String userAgent;
    private final Predicate<String> contentTypePredicate;
    private final TransferListener listener;

    private Response response;
    private InputStream responseByteStream;

    public OkHttpDataSource(OkHttpClient client, String userAgent, Predicate<String> contentTypePredicate,
                            TransferListener listener) {
        this.okHttpClient = client;
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Request request = new Request.Builder()
                .url(dataSpec.uri.toString())
                .header("User-Agent", userAgent)
                .build();
        // execute is synchronous, so open blocks its thread until the headers arrive.
        response = okHttpClient.newCall(request).execute();
        int responseCode = response.code();
        if (!response.isSuccessful()) {
            // close runs before the throw, so a rejected response does not keep its connection.
            close();
            throw new IOException("Response code: " + responseCode + " for " + dataSpec.uri);
        }
        String contentType = response.header("Content-Type");
        // A null predicate accepts any type; a missing header reaches the predicate as null.
        if (contentTypePredicate != null && !contentTypePredicate.evaluate(contentType)) {
            close();
            throw new IOException("Invalid content type: " + contentType);
        }
        responseByteStream = response.body().byteStream();
        if (listener != null) {
            listener.onTransferStart();
        }
        // OkHttp reports -1 when the body length is unknown.
        return response.body().contentLength();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = responseByteStream.read(buffer, offset, readLength);
        // At the end of the stream read returns -1, which is passed on but not reported to the
        // listener.
        if (read > 0 && listener != null) {
            listener.onBytesTransferred(read);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // Setting response to null makes a second close do nothing.
        if (response != null) {
            response.close();
            response = null;
            // The end is reported only if open got as far as the stream. A rejected open closes
            // before the stream is set and before onTransferStart, so it reports no end.
            if (responseByteStream != null && listener != null) {
                listener.onTransferEnd();
            }
            responseByteStream = null;
        }
    }
}
