/*
 * Realm-persisted YouTube entry holding a title, url, movie key, url type and channel for one
 * gadget, which Gson can fill from JSON where movie_key and url_type map onto camel-case fields.
 * Unlike the other gadget items it has setters for its content, and its list title is the video
 * title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmYouTubeItem extends RealmObject implements RealmItem, RealmListItem {
    @PrimaryKey
    private long id;
    private String title;
    private String url;
    /**
     * Gson reads the JSON key movie_key into this field, while Realm stores it under the Java name
     * movieKey.
     */
    @SerializedName("movie_key")
    private String movieKey;
    @SerializedName("url_type")
    private String urlType;
    private String channel;
    private long gadgetId;

    /**
     * Holds the Java field name rather than the JSON key url_type, because Realm queries match the
     * stored field name.
     */
    public static final String FIELD_URL_TYPE = "urlType";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMovieKey() {
        return movieKey;
    }

    public void setMovieKey(String movieKey) {
        this.movieKey = movieKey;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public String getListTitle() {
        return title;
    }

    @Override
    public void deleteCascade() {
    }

    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_CHANNEL = "channel";
}
