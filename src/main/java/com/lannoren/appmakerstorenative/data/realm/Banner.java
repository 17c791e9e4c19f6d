/*
 * A Realm model filled from JSON by Gson and read through getters. It owns one BannerImage, which
 * deleteCascade removes.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one main-screen banner. A banner of type "url" (or with no type) opens its url;
 * other types open the gadget gadgetKey/gadgetId, and type "item" opens its item itemId.
 */
public class Banner extends RealmObject {

    /**
     * Null when the JSON has no type key.
     */
    private String type;
    private String url;

    /**
     * If the key is missing, the primitive stays 0; the same holds for itemId.
     */
    @SerializedName("gadget_id")
    private int gadgetId;

    @SerializedName("gadget_key")
    private String gadgetKey;

    @SerializedName("item_id")
    private int itemId;

    /**
     * Owned by this banner alone; deleteCascade deletes it, so the same image must not be linked
     * from another object.
     */
    private BannerImage image;

    public Banner() {
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getGadgetId() {
        return gadgetId;
    }

    public String getGadgetKey() {
        return gadgetKey;
    }

    public int getItemId() {
        return itemId;
    }

    public BannerImage getImage() {
        return image;
    }

    /**
     * Deletes the owned image only; the banner itself is removed by its list. Must run inside a
     * write transaction.
     */
    public void deleteCascade() {
        RealmUtils.deleteNotNull(image);
    }
}
