/*
 * Holds the state of one slot row, fixed at construction, and decides from it whether the row may
 * open the booking form. BookingTimeListFragment builds one row per slot and calls isFree when a
 * row is tapped.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;

/**
 * One row of the booking time list: the slot start, the booking that starts in it (or null), and
 * whether the slot is blocked (closed or passed) or taken by a booking.
 */
public class BookingTimeListItem {

    private final int hour;
    private final int minutes;
    private final RealmBookingItem bookingItem;
    /**
     * As showDay builds the rows, this flag and availsHash are never both true: blocked needs no
     * booking, and taken needs one.
     */
    private final boolean blocksHash;
    private final boolean availsHash;

    public BookingTimeListItem(int hour, int minutes, RealmBookingItem bookingItem, boolean blocksHash, boolean availsHash) {
        this.hour = hour;
        this.minutes = minutes;
        this.bookingItem = bookingItem;
        this.blocksHash = blocksHash;
        this.availsHash = availsHash;
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public RealmBookingItem getBookingItem() {
        return bookingItem;
    }

    /**
     * True when the slot cannot be booked for a reason other than a booking of its own.
     */
    public boolean isBlocksHash() {
        return blocksHash;
    }

    /**
     * True when a booking takes the slot.
     */
    public boolean isAvailsHash() {
        return availsHash;
    }

    /**
     * A slot the form can be opened for.
     */
    public boolean isFree() {
        // bookingItem is checked as well, so a row given a booking is never free, even when both
        // flags are false.
        return !blocksHash && !availsHash && bookingItem == null;
    }
}
