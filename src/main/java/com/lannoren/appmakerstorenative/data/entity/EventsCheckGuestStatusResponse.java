/*
 * Gson model of one guest in the check status answer, read through getters only; "is_i" maps to
 * isI, and the photo comes as the Realm Photo type.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One guest of an event request with the guest's status, e.g. "approved" or "refused".
 */
public class EventsCheckGuestStatusResponse {

    /**
     * Gson list type of the check status call.
     */
    public static class EventsCheckGuestStatusResponseList extends ArrayList<EventsCheckGuestStatusResponse> {
    }

    private String email;
    /**
     * Plain text as the backend sends it; no enum limits its values.
     */
    private String status;
    private String message;
    /**
     * True for the guest entry of this device.
     */
    @SerializedName("is_i")
    private boolean isI;
    /**
     * Null when the JSON has no photo.
     */
    private Photo photo;

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isI() {
        return isI;
    }

    public Photo getPhoto() {
        return photo;
    }
}
