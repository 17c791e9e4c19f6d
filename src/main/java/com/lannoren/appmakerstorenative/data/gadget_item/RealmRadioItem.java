/*
 * Realm-stored radio entry filled by Gson, with JSON key url_ogg mapped to urlOgg and id as
 * primary key; gadgetId is set through the RealmItem setter, and RealmListItem lists it by title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRadioItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Query field name; it must stay equal to the title field's name for Realm lookups on it to
     * match.
     */
    public static final String FIELD_TITLE = "title";

    @PrimaryKey
    private long id;

    @SerializedName("url_ogg")
    private String urlOgg;

    private String title;
    private String url;
    private int position;
    private long gadgetId;

    @Override
    public long getId() {
        return id;
    }

    public String getUrlOgg(){
        return urlOgg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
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
        return getTitle();
    }

    /**
     * Holds only plain values and no linked Realm objects, so nothing further needs deleting.
     */
    @Override
    public void deleteCascade() {

    }
}
