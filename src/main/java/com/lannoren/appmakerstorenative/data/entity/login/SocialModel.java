/*
 * A social account that goes into sign-in and sign-up bodies as JSON and passes between Android
 * components as a Parcelable. writeToParcel writes provider, uid and token, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lannoren.appmakerstorenative.data.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A social account of the user, e.g. provider "facebook" with the Facebook user id and access
 * token.
 */
public class SocialModel implements Parcelable {

    public String provider;
    public String uid;
    public String token;

    public SocialModel(String provider, String uid, String token) {
        this.provider = provider;
        this.uid = uid;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(uid);
        dest.writeString(token);
    }

    /**
     * Must read in the order writeToParcel writes; because all three fields are strings, swapping
     * two reads would not fail but would silently exchange the uid and the token.
     */
    protected SocialModel(Parcel in) {
        provider = in.readString();
        uid = in.readString();
        token = in.readString();
    }

    public static final Parcelable.Creator<SocialModel> CREATOR = new Parcelable.Creator<SocialModel>() {
        @Override
        public SocialModel createFromParcel(Parcel source) {
            return new SocialModel(source);
        }

        @Override
        public SocialModel[] newArray(int size) {
            return new SocialModel[size];
        }
    };
}
