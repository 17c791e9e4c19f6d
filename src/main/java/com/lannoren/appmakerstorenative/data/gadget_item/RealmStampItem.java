/*
 * Realm-stored stamp record built by Gson from snake_case JSON, holding photos, issuances,
 * locations, a position with radius and interval settings. getLastUpdateSec scans the issuances
 * for the newest update time, which getLastUpdateMillis scales to milliseconds. deleteCascade
 * removes the owned photos, locations and issuances, each issuance cascading first; the stamp row
 * itself is left to the caller.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStampItem extends RealmObject implements RealmItem {

    /**
     * Link-query path: filters stamps by the id of any issuance in their issuances list.
     */
    public static final String FIELD_ISSUANCE_ID = "issuances.id";

    public static final String FIELD_ID = "id";

    public static final String MINUTES = "minutes";
    public static final String DAYS = "days";

    @PrimaryKey
    private long id;

    private long gadgetId;
    private Photo photo;
    private String title;
    private int quantity;
    private String description;
    private RealmList<RealmIssuance> issuances;
    private String address;
    /**
     * Boxed Double so coordinates can be null when absent, unlike the primitive radius.
     */
    private Double latitude;
    private Double longitude;
    private int radius;
    private String code;
    @SerializedName("is_unlimited")
    private boolean isUnlimited;

    @SerializedName("issued_message")
    private String issuedMessage;

    @SerializedName("interval_minutes")
    private int intervalMinutes;

    @SerializedName("time_interval_accuracy")
    private String timeIntervalAccuracy;

    @SerializedName("last_photo")
    private Photo lastPhoto;

    private RealmList<RealmStampLocation> locations;

    @Override
    public long getId() {
        return id;
    }

    public RealmList<RealmStampLocation> getLocations() {
        return locations;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public RealmList<RealmIssuance> getIssuances() {
        return issuances;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public int getRadius() {
        return radius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getIssuedMessage() {
        return issuedMessage;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public long getIntervalMillis(){
        // The 60L makes the product long before multiplying, so large minute counts don't overflow
        // int; 90 minutes gives 5,400,000 ms.
        return getIntervalMinutes() * 60L * 1000;
    }

    public String getAccuracy() {
        return timeIntervalAccuracy;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getLastPhoto() {
        return lastPhoto;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public long getLastUpdateSec(){
        // Keeps the largest updatedAt seen, in seconds; with no issuances the result stays 0.
        long last = 0;

        for(RealmIssuance issuance: getIssuances()){
            if(issuance.getUpdatedAt() > last){
                last = issuance.getUpdatedAt();
            }
        }

        return last;
    }

    public long getLastUpdateMillis(){
        // Seconds to milliseconds in long arithmetic; 0 stays 0 when nothing was issued.
        return getLastUpdateSec() * 1000;
    }

    @Override
    public void deleteCascade() {
        // Either photo link may be null, hence deleteNotNull rather than a direct delete.
        RealmUtils.deleteNotNull(getPhoto());
        RealmUtils.deleteNotNull(getLastPhoto());

        getLocations().deleteAllFromRealm();

        // Each issuance cascades first, while its objects are still valid; once deleteAllFromRealm
        // runs the list's objects can no longer be read.
        for(RealmIssuance issuance: getIssuances()){
            issuance.deleteCascade();
        }
        getIssuances().deleteAllFromRealm();
    }

    @Override
    public String toString() {
        // Shows only id, title, radius, coordinates and interval, not the linked lists or photos.
        return "RealmStampItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", radius=" + radius +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", intervalMinutes=" + intervalMinutes +
                '}';
    }
}
