/*
 * Built only through newHelper, which takes the app name and the API key from the Activity's
 * resources. It also exposes the raw client and the key, so other code can build its own requests.
 * getChannelIdByName resolves a name in up to two calls, first as a user name and then as a
 * search. getUploadsPlaylistId turns a channel id into its uploads playlist. Every empty answer
 * becomes an IOException, so callers handle a missing result and a network failure the same way.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.app.Activity;

import com.lannoren.appmakerstorenative.R;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.SearchListResponse;

import java.io.IOException;

/**
 * YouTube Data API v3 client with the app's API key. Calls block, so they run on a request
 * thread. The system property "ams.youtube.domain" points it at another host than Google's.
 */
public class YouTubeHelper {

    private final YouTube mYouTube;
    private final String mApiKey;

    private YouTubeHelper(String applicationName, String apiKey) {
        mApiKey = apiKey;
        // No request initializer or credentials are used; each request carries the key through
        // setKey instead. A slash is appended to the root, so the property value should not end
        // with one.
        mYouTube = new YouTube.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), null)
                .setApplicationName(applicationName)
                .setRootUrl(System.getProperty("ams.youtube.domain", "https://www.googleapis.com") + "/")
                .build();
    }

    public static YouTubeHelper newHelper(Activity activity) {
        return new YouTubeHelper(activity.getString(R.string.app_name), activity.getString(R.string.youtube_api_key));
    }

    public YouTube getYouTube() {
        return mYouTube;
    }

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * The id of the channel with this user name, or else of the first channel a search for the
     * name finds.
     */
    public String getChannelIdByName(String channelName) throws IOException {
        // Asks only for the id part, looked up by user name.
        ChannelListResponse channels = mYouTube.channels().list("id")
                .setForUsername(channelName)
                .setKey(mApiKey)
                .execute();
        // Null or empty items mean no user with that name, so it falls back to search.
        if (channels.getItems() != null && !channels.getItems().isEmpty()) {
            return channels.getItems().get(0).getId();
        }
        // Takes the single top channel hit, which need not have exactly this name.
        SearchListResponse found = mYouTube.search().list("id")
                .setQ(channelName)
                .setType("channel")
                .setMaxResults(1L)
                .setKey(mApiKey)
                .execute();
        if (found.getItems() == null || found.getItems().isEmpty()) {
            throw new IOException("No YouTube channel named " + channelName);
        }
        // Search results hold the channel id inside a resource id object, not as a plain id.
        return found.getItems().get(0).getId().getChannelId();
    }

    /**
     * The id of the playlist that holds the channel's uploads.
     */
    public String getUploadsPlaylistId(String channelId) throws IOException {
        // The contentDetails part carries relatedPlaylists, which holds the uploads playlist id.
        ChannelListResponse channels = mYouTube.channels().list("contentDetails")
                .setId(channelId)
                .setKey(mApiKey)
                .execute();
        // An unknown id returns no items and becomes an IOException, not a null result.
        if (channels.getItems() == null || channels.getItems().isEmpty()) {
            throw new IOException("No YouTube channel with id " + channelId);
        }
        Channel channel = channels.getItems().get(0);
        return channel.getContentDetails().getRelatedPlaylists().getUploads();
    }
}
