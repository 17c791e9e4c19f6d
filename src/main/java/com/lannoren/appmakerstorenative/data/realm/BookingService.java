/*
 * A Realm model of a bookable service, holding its id, name and slot length, mapped from JSON by
 * Gson.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for a service that can be booked, with its length in minutes.
 */
public class BookingService extends RealmObject {

    private long id;
    private String name;

    /**
     * Mapped from interval_minutes; a missing key leaves the value at 0.
     */
    @SerializedName("interval_minutes")
    private int intervalMinutes;

    public BookingService() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }
}
