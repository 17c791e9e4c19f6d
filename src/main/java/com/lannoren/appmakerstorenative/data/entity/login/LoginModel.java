/*
 * Gson sign-in body. One constructor sets login and password and the other sets only
 * authentication, so the unset part stays null and is left out. setAndroidDevice adds the device
 * before sending.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in body: either login and password, or a social account as "authentication".
 */
public class LoginModel {

    private String login;
    private String password;
    private SocialModel authentication;
    @SerializedName("android_device")
    private AndroidDevice androidDevice;

    public LoginModel(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public LoginModel(SocialModel authentication) {
        this.authentication = authentication;
    }

    /**
     * Optional; stays null and left out of the JSON when never set.
     */
    public void setAndroidDevice(AndroidDevice androidDevice) {
        this.androidDevice = androidDevice;
    }
}
