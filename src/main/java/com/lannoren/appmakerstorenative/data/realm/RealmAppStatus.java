/*
 * Realm-stored app-wide status, whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, with a process-wide cached copy. getInstance lazily reads the first
 * stored row into a detached in-memory copy and keeps it in a static field. update swaps that
 * cached copy for another object. cascadeDelete removes the stored row together with the nested
 * objects and lists it owns. The other members are read accessors, plus two that reach into the
 * nested powered-by and publish data and return null when that data is absent.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAppStatus extends RealmObject {

    /**
     * Cached detached copy shared by getInstance and update; it stays null until a stored row is
     * found or update sets it.
     */
    private static RealmAppStatus sAppStatus;

    /**
     * When nothing is stored yet it returns null and leaves the cache empty, so the next call
     * queries Realm again.
     */
    public static RealmAppStatus getInstance() {
        if (sAppStatus == null) {
            Realm realm = Realm.getDefaultInstance();
            RealmAppStatus loginData = realm.where(RealmAppStatus.class).findFirst();

            if (loginData != null) {
                // copyFromRealm makes an unmanaged copy, so the cached object stays readable after
                // the Realm is closed on the next line.
                sAppStatus = realm.copyFromRealm(loginData);
            }
            realm.close();
        }
        return sAppStatus;
    }

    /**
     * Replaces the cached instance without writing anything to Realm; later getInstance calls
     * return this object as it is.
     */
    public static void update(RealmAppStatus status) {
        sAppStatus = status;
    }

    @PrimaryKey
    private long id;

    private String name;

    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("is_cy_domain")
    private boolean isCyDomain;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @SerializedName("renew_password_by_sms")
    private boolean renewPasswordBySms;

    @SerializedName("powered_by_info")
    private PoweredByInfo poweredByInfo;

    @SerializedName("custom_end_user_fields")
    private RealmList<EndUserCustomField> customFieldsList;

    @SerializedName("end_user_fields")
    private RealmList<EndUserField> endUserFields;

    @SerializedName("search_in_app_available")
    private boolean isSearchInAppAvailable;

    @SerializedName("powered_by_ams")
    private boolean poweredByAms;

    @SerializedName("can_register")
    private boolean canRegister;

    @SerializedName(value = "user_id")
    private long userId;
    private String viewuid;
    private boolean protection;
    private AppPublishData appPublishData;

    @SerializedName("added_widgets")
    private RealmList<WidgetUpdates> widgetUpdates;

    /**
     * Must run on a managed object inside a Realm write transaction. Owned children go first
     * because after deleteFromRealm this object is invalid and its fields can no longer be read.
     */
    public void cascadeDelete() {
        widgetUpdates.deleteAllFromRealm();
        RealmUtils.deleteNotNull(poweredByInfo);
        RealmUtils.deleteNotNull(appPublishData);
        customFieldsList.deleteAllFromRealm();
        endUserFields.deleteAllFromRealm();
        deleteFromRealm();
    }

    public RealmAppStatus() {
    }

    public void setAppPublishData(AppPublishData appPublishData) {
        this.appPublishData = appPublishData;
    }

    public String getPoweredByUrl() {
        if (poweredByInfo != null) {
            return poweredByInfo.logoUrl;
        } else {
            return null;
        }
    }

    public RealmList<WidgetUpdates> getWidgetUpdates() {
        return widgetUpdates;
    }

    public long getId() {
        return id;
    }

    public String getViewuid() {
        return viewuid;
    }

    public long getUserId() {
        return userId;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isProtection() {
        return protection;
    }

    public boolean getCanRegister() {
        return canRegister;
    }

    public boolean isCyDomain() {
        return isCyDomain;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFieldsList;
    }

    public RealmList<EndUserField> getEndUserFields() {
        return endUserFields;
    }

    public boolean isSearchInAppAvailable() {
        return isSearchInAppAvailable;
    }

    public boolean isPoweredByAms() {
        return poweredByAms;
    }

    public PoweredByInfo getPoweredByInfo() {
        return poweredByInfo;
    }

    public AppPublishData getAppPublishData() {
        return appPublishData;
    }

    public boolean isRenewPasswordBySms() {
        return renewPasswordBySms;
    }

    public String getSharingText() {
        if (appPublishData != null) {
            return appPublishData.getSharingText();
        } else {
            return null;
        }
    }
}
