/*
 * Stores one QR code entry in Realm and shows it as a list row titled by its name. The type string
 * tells which of the value fields carries the code's meaning; the getters return every field as
 * stored, so callers choose by type.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a QR code item: its image and, by type ("url", "email", "text", "phone",
 * "sms"), the value the code stands for.
 */
public class RealmQrcodeItem extends RealmObject implements RealmItem, RealmListItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String name;

    /**
     * Compared as a plain string; nothing here rejects a value outside the five types.
     */
    private String type;

    private Photo image;

    private String link;

    private String email;

    private String text;

    private String phone;

    /**
     * The two sms fields together make up an "sms" code: the number and the message text.
     */
    @SerializedName("sms_phone")
    private String smsPhone;

    @SerializedName("sms_text")
    private String smsText;

    private String description;

    public RealmQrcodeItem() {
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

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Photo getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getEmail() {
        return email;
    }

    public String getText() {
        return text;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public String getSmsText() {
        return smsText;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getListTitle() {
        return name;
    }

    /**
     * The image is the only owned row; the string fields live in this row and go with it.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(image);
    }
}
