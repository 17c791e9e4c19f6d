/*
 * Realm row for one uploaded video, built with all four values through the full constructor.
 * channelName is not a primary key, so one channel can have many rows.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for one video of a YouTube channel's uploads playlist; uploaded is the publish time
 * in milliseconds, which the list is sorted by.
 */
public class YouTubeChannelVideo extends RealmObject {

    private String channelName;
    private String videoKey;
    private String videoTitle;
    /**
     * Epoch milliseconds, so a descending sort on this value lists the newest videos first.
     */
    private long uploaded;

    public YouTubeChannelVideo() {
    }

    public YouTubeChannelVideo(String channelName, String videoKey, String videoTitle, long uploaded) {
        this.channelName = channelName;
        this.videoKey = videoKey;
        this.videoTitle = videoTitle;
        this.uploaded = uploaded;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public long getUploaded() {
        return uploaded;
    }
}
