/*
 * Holds the app's third-party keys, parsed from JSON by Gson through the serialized names and
 * stored as one Realm row. A cached copy of that row is shared through a static field. getInstance
 * loads the row lazily on first use, and update replaces both the cache and the stored row.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppCredentials extends RealmObject {

    @PrimaryKey
    private long id;

    @SerializedName("stripe_public_key")
    private String stripePublicKey;

    @SerializedName("fb_app_id")
    private String facebookAppId;

    @SerializedName("domain_facebook_app_id")
    private String domainFbAppId;

    private static AppCredentials sInstance = null;

    static public AppCredentials getInstance() {
        // When no row is stored, sInstance stays null, so every call queries Realm again until
        // update supplies one.
        if (sInstance == null) {
            Realm realm = Realm.getDefaultInstance();
            sInstance = realm.where(AppCredentials.class).findFirst();
            if (sInstance != null) {
                // copyFromRealm gives an unmanaged copy, so the cached object stays readable after
                // the Realm is closed below.
                sInstance = realm.copyFromRealm(sInstance);
            }
            realm.close();
        }
        return sInstance;
    }

    static public void update(final AppCredentials appCredentials) {
        if (appCredentials != null) {
            sInstance = appCredentials;
            RealmUtils.executeSingleTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(appCredentials);
                }
            });
        }
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }

    public String getDomainFbAppId() {
        return domainFbAppId;
    }
}
