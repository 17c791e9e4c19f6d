/*
 * Realm-persisted record of a Telegram channel link, with an id, channel, url and position, tied
 * to a parent gadget by gadgetId. It implements the item and list-item contracts and shows the
 * channel name as its list title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTelegramItem extends RealmObject implements RealmItem, RealmListItem {
    @PrimaryKey
    private long id;
    private String channel;
    private String url;
    private int position;
    private long gadgetId;

    public long getId() {
        return id;
    }

    public String getChannel() {
        return channel;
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
        return channel;
    }

    @Override
    public void deleteCascade() {
    }


    /**
     * Must equal the Java field name channel, because Realm queries address fields by that name;
     * renaming the field alone would break such queries.
     */
    public static final String FIELD_CHANNEL = "channel";
}
