/*
 * Stores one point of interest in Realm, filled by Gson from snake_case keys, and shows it as a
 * list row titled by its name. Each contact action comes as a pair of an on/off flag and the value
 * it uses, such as sms_is_active with sms_phone; the getters return both without checking one
 * against the other. The logo and the QR image are Photo rows that deleteCascade removes.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a point of interest: a place with a logo, description, the contact actions it
 * switches on, a QR code, and the notification (and the page it opens) shown on entering it.
 */
public class RealmPoiItem extends RealmObject implements RealmItem, RealmListItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String name;

    private String description;

    private String address;

    /**
     * Boxed so that a missing coordinate stays null instead of becoming 0.0, which is a real point
     * on the map.
     */
    private Double latitude;

    private Double longitude;

    private Photo logo;

    /**
     * Each flag below goes with the value field after it; that value may still be set while the
     * flag is false.
     */
    @SerializedName("facebook_is_active")
    private boolean facebookIsActive;

    @SerializedName("facebook_url")
    private String facebookUrl;

    @SerializedName("sms_is_active")
    private boolean smsIsActive;

    @SerializedName("sms_phone")
    private String smsPhone;

    @SerializedName("youtube_is_active")
    private boolean youtubeIsActive;

    @SerializedName("youtube_url")
    private String youtubeUrl;

    @SerializedName("contact_is_active")
    private boolean contactIsActive;

    /**
     * The address used by the contact action that contactIsActive switches on.
     */
    private String email;

    @SerializedName("call_is_active")
    private boolean callIsActive;

    @SerializedName("call_phone")
    private String callPhone;

    @SerializedName("qr_is_active")
    private boolean qrIsActive;

    @SerializedName("qr_image")
    private Photo qrImage;

    private String notification;

    @SerializedName("push_page")
    private String pushPage;

    public RealmPoiItem() {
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

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    /**
     * May return null; unboxing the result into a double without a check throws a
     * NullPointerException, and the same holds for getLongitude.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Photo getLogo() {
        return logo;
    }

    /**
     * The getter names keep the field names, hence the doubled "Is" in isFacebookIsActive and the
     * others.
     */
    public boolean isFacebookIsActive() {
        return facebookIsActive;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public boolean isSmsIsActive() {
        return smsIsActive;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public boolean isYoutubeIsActive() {
        return youtubeIsActive;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public boolean isContactIsActive() {
        return contactIsActive;
    }

    public String getEmail() {
        return email;
    }

    public boolean isCallIsActive() {
        return callIsActive;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public boolean isQrIsActive() {
        return qrIsActive;
    }

    public Photo getQrImage() {
        return qrImage;
    }

    public String getNotification() {
        return notification;
    }

    public String getPushPage() {
        return pushPage;
    }

    @Override
    public String getListTitle() {
        return name;
    }

    /**
     * Deletes the logo and QR image. Must run inside a write transaction.
     */
    @Override
    public void deleteCascade() {
        // Both calls are made even when one image is null, and the QR image is deleted whatever
        // qrIsActive holds.
        RealmUtils.deleteNotNull(logo);
        RealmUtils.deleteNotNull(qrImage);
    }

    /**
     * Prints only id, name and coordinates; null values print as null, e.g. RealmPoiItem{id=3,
     * name='null', latitude=null, longitude=null}.
     */
    @Override
    public String toString() {
        return "RealmPoiItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
