/*
 * Caches a channel lookup under the channel name. The constructor sets the name, and the two ids
 * are filled by setters once they are resolved, so an unresolved row has null ids.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model caching what the YouTube Data API resolved for a channel name: the channel id and
 * the id of its uploads playlist.
 */
public class YouTubeChannel extends RealmObject {

    /**
     * Primary key, so a second lookup of the same name replaces the row under insertOrUpdate
     * instead of duplicating it.
     */
    @PrimaryKey
    private String channelName;

    private String channelId;

    private String uploadsPlaylistId;

    public YouTubeChannel() {
    }

    public YouTubeChannel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUploadsPlaylistId() {
        return uploadsPlaylistId;
    }

    public void setUploadsPlaylistId(String uploadsPlaylistId) {
        this.uploadsPlaylistId = uploadsPlaylistId;
    }
}
