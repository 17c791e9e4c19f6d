/*
 * Holds one day of booking data as Gson reads it from the server's JSON: the bookings, a blocked
 * flag, the slot length and the slots. Each slot carries its start hour and minute, its start and
 * end times and a free flag. There are no setters, so only deserialisation fills the fields, and
 * the booking list screen pairs each slot with the booking that starts inside it.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One booking day as the server returns it: the day's bookings, whether the whole day is blocked,
 * and its time slots from opening to closing hour.
 */
public class BookingDayJson {

    /**
     * Null when the JSON has no items key; findBooking checks for that before looping.
     */
    private List<RealmBookingItem> items;

    private boolean blocked;

    /**
     * Minutes per slot; the list screen hands it to the booking form when a slot is tapped.
     */
    @SerializedName("interval_minutes")
    private int intervalMinutes;

    private List<Slot> slots;

    public List<RealmBookingItem> getItems() {
        return items;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    /**
     * A slot of the day; start and end are in seconds. A slot is not free when the day is closed,
     * the slot has passed, or a booking overlaps it.
     */
    public static class Slot {
        private int hour;
        private int minutes;
        /**
         * startAt and endAt bound the half-open range [startAt, endAt) that a booking's start time
         * is tested against.
         */
        @SerializedName("start_at")
        private long startAt;
        @SerializedName("end_at")
        private long endAt;
        private boolean free;

        public int getHour() {
            return hour;
        }

        public int getMinutes() {
            return minutes;
        }

        public long getStartAt() {
            return startAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public boolean isFree() {
            return free;
        }
    }
}
