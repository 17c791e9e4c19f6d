/*
 * Gson model of a Graph API "me" answer, read only through getters; any field missing from the
 * answer, such as email, stays null.
 */
package com.lannoren.appmakerstorenative.data.entity.fb;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook Graph "me" fields that prefill the sign-up form.
 */
public class FacebookUser {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    /**
     * Kept as the raw text from the answer.
     */
    private String gender;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }
}
