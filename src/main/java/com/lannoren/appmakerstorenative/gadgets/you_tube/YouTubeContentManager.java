/*
 * Reads and writes the cache through a Realm passed in by the caller; this class never closes it.
 * Lookups query mRealm directly and return null when nothing is cached. Writes go through
 * executeTransaction, which runs on the calling thread and hands the lambda the transaction's
 * realm. A channel row keyed by channelName is created on first save. Videos are deduplicated per
 * channel name and video key.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import com.lannoren.appmakerstorenative.data.realm.YouTubeChannel;
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import io.realm.Realm;

/**
 * Realm cache of what the YouTube Data API answered for a channel name: its channel id, its
 * uploads playlist id and the videos of the pages loaded so far.
 */
public class YouTubeContentManager {

    private final Realm mRealm;

    public YouTubeContentManager(Realm realm) {
        mRealm = realm;
    }

    public String getChannelIdByChannelName(String channelName) {
        YouTubeChannel channel = findChannel(channelName);
        // Null when nothing is cached for the name; the caller can then ask the API and save the
        // result.
        return channel != null ? channel.getChannelId() : null;
    }

    public String getUploadsPlaylistIdByChannelName(String channelName) {
        YouTubeChannel channel = findChannel(channelName);
        return channel != null ? channel.getUploadsPlaylistId() : null;
    }

    public void saveChannelIdForChannelName(String channelName, String channelId) {
        // If the channel row is missing, it is created and the id set in the same transaction; an
        // exception cancels the whole transaction.
        mRealm.executeTransaction(realm -> getOrCreateChannel(realm, channelName).setChannelId(channelId));
    }

    public void saveUploadsPlaylistIdForChannelName(String channelName, String uploadsPlaylistId) {
        mRealm.executeTransaction(realm -> getOrCreateChannel(realm, channelName).setUploadsPlaylistId(uploadsPlaylistId));
    }

    /**
     * Adds the page's videos that are not stored yet; uploaded is the video's publish time.
     */
    public void savePlaylistVideosForChannelName(String channelName, PlaylistItemListResponse response) {
        mRealm.executeTransaction(realm -> {
            for (PlaylistItem item : response.getItems()) {
                String videoKey = item.getContentDetails().getVideoId();
                // A video already stored under this channel name and key is left as it is, so
                // later title changes on YouTube are not picked up.
                boolean stored = realm.where(YouTubeChannelVideo.class)
                        .equalTo("channelName", channelName)
                        .equalTo("videoKey", videoKey)
                        .count() > 0;
                if (!stored) {
                    // Uses the video's own publish time when it is present. Otherwise it falls
                    // back to the snippet's publishedAt, and it stores 0 when neither exists.
                    DateTime published = item.getContentDetails().getVideoPublishedAt() != null
                            ? item.getContentDetails().getVideoPublishedAt() : item.getSnippet().getPublishedAt();
                    // DateTime.getValue is milliseconds since the epoch.
                    realm.insertOrUpdate(new YouTubeChannelVideo(channelName, videoKey, item.getSnippet().getTitle(),
                            published != null ? published.getValue() : 0));
                }
            }
        });
    }

    private YouTubeChannel findChannel(String channelName) {
        return mRealm.where(YouTubeChannel.class).equalTo("channelName", channelName).findFirst();
    }

    private static YouTubeChannel getOrCreateChannel(Realm realm, String channelName) {
        // The lookup runs on the transaction's realm. copyToRealmOrUpdate needs YouTubeChannel to
        // have a primary key, and it returns the managed row, so the caller's setter writes into
        // the database.
        YouTubeChannel channel = realm.where(YouTubeChannel.class).equalTo("channelName", channelName).findFirst();
        return channel != null ? channel : realm.copyToRealmOrUpdate(new YouTubeChannel(channelName));
    }
}
