/*
 * Stores a blog gadget item in Realm and shows it as a list row titled by the item's title; url
 * gives the feed to open.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a blog gadget item (a feed link).
 */
public class RealmBlogItem extends RealmObject implements RealmItem, RealmListItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String title;

    /**
     * Stored as given; nothing checks that it is a valid URL.
     */
    private String url;

    public RealmBlogItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same value as getTitle, so a null title gives a null row title.
     */
    @Override
    public String getListTitle() {
        return title;
    }

    /**
     * Left empty because this item owns no child rows.
     */
    @Override
    public void deleteCascade() {
    }
}
