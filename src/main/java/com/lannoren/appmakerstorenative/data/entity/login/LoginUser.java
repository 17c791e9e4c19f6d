/*
 * Gson body of the user's fields. Callers use only the setters for the values they send, and
 * SignUpModel places the object under "end_user". Every field is an object type, so an untouched
 * field stays null and is left out, while a set one is sent, even false or 0.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The user's fields as sent on sign-up and profile update. Only the fields that were set are
 * sent, since Gson leaves out nulls.
 */
public class LoginUser {

    private String login;
    private String password;
    private String email;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String phone;
    /**
     * A Long rather than a long, so no country is sent until setCountryId is called.
     */
    @SerializedName("country_id")
    private Long countryId;
    private String zip;
    private String city;
    private String address;
    /**
     * "yyyy-MM-dd".
     */
    private String birthdate;
    /**
     * Boolean for the same reason: setFemale(false) sends false, while never calling it sends
     * nothing.
     */
    private Boolean female;
    /**
     * JPEG image as Base64 text.
     */
    @SerializedName("profile_image")
    private String profileImage;
    /**
     * Gson writes the Long keys as JSON object keys in text form, e.g. {"12": "blue"}.
     */
    @SerializedName("custom_fields")
    private Map<Long, String> customFields;
    @SerializedName("privacy_policy_accepted")
    private Boolean privacyPolicyAccepted;
    @SerializedName("authentications")
    private List<SocialModel> socialModelsList;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stored as given; the format is not checked here.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setFemale(boolean female) {
        this.female = female;
    }

    /**
     * Expects the Base64 text already encoded; no conversion happens here.
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setCustomFields(Map<Long, String> customFields) {
        this.customFields = customFields;
    }

    public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public void setSocialModelsList(List<SocialModel> socialModelsList) {
        this.socialModelsList = socialModelsList;
    }
}
