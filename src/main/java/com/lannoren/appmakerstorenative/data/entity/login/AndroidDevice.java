/*
 * Gson model of the android_device part of sign-in and sign-up bodies; both values are fixed at
 * construction and have no getters.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * The device a user signs in or up from, so pushes can reach the user there.
 */
public class AndroidDevice {

    @SerializedName("registration_id")
    private String registrationId;
    private String udid;

    public AndroidDevice(String registrationId, String udid) {
        this.registrationId = registrationId;
        this.udid = udid;
    }
}
