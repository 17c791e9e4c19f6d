/*
 * Read-only Realm row with one value, mapped by Gson from temperature_scale.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for a forecast gadget's setting: its default temperature scale ("celsius" or
 * "fahrenheit").
 */
public class Setting extends RealmObject {

    @SerializedName("temperature_scale")
    private String temperatureScale;

    public Setting() {
    }

    public String getTemperatureScale() {
        return temperatureScale;
    }
}
