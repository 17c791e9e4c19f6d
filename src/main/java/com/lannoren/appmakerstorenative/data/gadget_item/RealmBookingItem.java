/*
 * Stores one booking in Realm with its time span, status code and booked services. Gson fills the
 * snake_case fields, and the booker's device id comes from the response alone.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for one booking of a booking gadget's day: start and end in seconds, the booked
 * services, and a status (0 moderation, 1 approved, 2 discarded).
 */
public class RealmBookingItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    /**
     * start_at and end_at are both in seconds, so a one-hour booking has endAt minus startAt equal
     * to 3600.
     */
    @SerializedName("start_at")
    private long startAt;

    @SerializedName("end_at")
    private long endAt;

    /**
     * Nothing here checks that the value is one of the three codes.
     */
    private int status;

    private RealmList<BookingService> services;

    /**
     * The device that made the booking; only the response carries it, it is not stored.
     */
    @Ignore
    @SerializedName("iphone_user")
    private IphoneUser iphoneUser;

    public RealmBookingItem() {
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

    public long getStartAt() {
        return startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public int getStatus() {
        return status;
    }

    public RealmList<BookingService> getServices() {
        return services;
    }

    /**
     * Null when the response had no iphone_user, and always null on a row read back from Realm,
     * because the field is ignored there.
     */
    public IphoneUser getIphoneUser() {
        return iphoneUser;
    }

    /**
     * Deletes the booked services. Must run inside a write transaction.
     */
    @Override
    public void deleteCascade() {
        if (services != null) {
            services.deleteAllFromRealm();
        }
    }

    /**
     * A plain Gson object, not a Realm model, held only in the ignored field.
     */
    public static class IphoneUser {
        @SerializedName("device_id")
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }
}
