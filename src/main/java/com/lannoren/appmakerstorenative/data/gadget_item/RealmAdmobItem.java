/*
 * Stores a gadget's AdMob settings as one Realm row. Gson fills the three ids from snake_case
 * keys, and the getters only read them back.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for the AdMob gadget: the AdMob app id, the banner unit shown on gadget screens and
 * the interstitial unit shown on the main screen.
 */
public class RealmAdmobItem extends RealmObject implements RealmItem {

    /**
     * The primary key keeps id unique among the stored rows of this type.
     */
    @PrimaryKey
    private long id;

    private long gadgetId;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("unit_id")
    private String unitId;

    @SerializedName("main_ad_unit_id")
    private String mainAdUnitId;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RealmAdmobItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getMainAdUnitId() {
        return mainAdUnitId;
    }

    /**
     * Left empty because this item owns no child rows.
     */
    @Override
    public void deleteCascade() {
    }
}
