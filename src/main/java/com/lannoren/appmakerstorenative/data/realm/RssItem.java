/*
 * Carries one feed entry into Realm and, as a Parcelable, between screens. Every stored field has
 * a setter, and the gadget and parent ids tie each entry to the feed it was read from. The date is
 * kept both as the feed's text and as epoch milliseconds. Parceling writes all thirteen fields in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Realm model for one entry of an RSS or Atom feed (news, telegram, podcasts), stored under the
 * gadget and list item (parentId) whose feed it came from. A podcast's media file is its
 * enclosure.
 */
public class RssItem extends RealmObject implements Parcelable {

    private long gadgetId;
    private long parentId;

    private String title;
    private String description;
    private String link;
    private String urlImage;
    /**
     * Date text as the feed wrote it. pubDateMillis holds the same moment as epoch milliseconds
     * when the text could be parsed.
     */
    private String pubDate;
    private long pubDateMillis;

    private String content;
    private String contentType;
    private String contentUrl;

    /**
     * The enclosure pair is what getType and getUrl return, so code that handles the entry as
     * media reads these two and not contentType or contentUrl.
     */
    private String enclosureType;
    private String enclosureUrl;

    /**
     * No-argument constructor, which Realm needs to create instances.
     */
    public RssItem() {
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    /**
     * 0 when the feed gave no date or it could not be parsed.
     */
    public long getPubDateMillis() {
        return pubDateMillis;
    }

    public void setPubDateMillis(long pubDateMillis) {
        this.pubDateMillis = pubDateMillis;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setEnclosureType(String enclosureType) {
        this.enclosureType = enclosureType;
    }

    public void setEnclosureUrl(String enclosureUrl) {
        this.enclosureUrl = enclosureUrl;
    }

    /**
     * MIME type of the enclosure, e.g. "audio/mpeg"; null when the entry has none.
     */
    public String getType() {
        return enclosureType;
    }

    /**
     * URL of the enclosure (a podcast's media file); null when the entry has none.
     */
    public String getUrl() {
        return enclosureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeLong(this.gadgetId);
        dest.writeLong(this.parentId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.link);
        dest.writeString(this.urlImage);
        dest.writeString(this.pubDate);
        // pubDateMillis is written as a long between two strings. Reading it with readString, or
        // at any other position, would shift every later field.
        dest.writeLong(this.pubDateMillis);
        dest.writeString(this.content);
        dest.writeString(this.contentType);
        dest.writeString(this.contentUrl);
        dest.writeString(this.enclosureType);
        dest.writeString(this.enclosureUrl);
    }

    /**
     * Rebuilds an unmanaged copy in the same order that writeToParcel uses. readString returns
     * null for a string that was written as null, so absent fields stay null.
     */
    protected RssItem(Parcel in) {
        this.gadgetId = in.readLong();
        this.parentId = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.link = in.readString();
        this.urlImage = in.readString();
        this.pubDate = in.readString();
        this.pubDateMillis = in.readLong();
        this.content = in.readString();
        this.contentType = in.readString();
        this.contentUrl = in.readString();
        this.enclosureType = in.readString();
        this.enclosureUrl = in.readString();
    }

    /**
     * Lets Android rebuild RssItem instances from a Parcel, for example when an entry is put into
     * a Bundle or an Intent.
     */
    public static final Creator<RssItem> CREATOR = new Creator<RssItem>() {
        @Override
        public RssItem createFromParcel(Parcel source) {
            return new RssItem(source);
        }

        @Override
        public RssItem[] newArray(int size) {
            return new RssItem[size];
        }
    };
}
