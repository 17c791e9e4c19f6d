/*
 * Realm-stored forecast settings, one row per gadget, keyed by gadgetId. getInstance loads the row
 * or creates and saves a default. The location fields are copied to and from a RealmForecastItem.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ForecastSettings extends RealmObject {

    /**
     * Not the key: it is copied from a forecast item, while gadgetId identifies the row.
     */
    private long id;
    @PrimaryKey
    private long gadgetId;
    private String city;
    private String latitude;
    private String longitude;
    private String title;
    private boolean isCelsius;
    public static final String CELSIUS = "celsius";

    /**
     * Looks the row up by gadgetId. If none is found, it saves one with Celsius on inside its own
     * transaction and returns the managed copy. Because of that transaction, the caller must not
     * already have a write transaction open on this Realm.
     */
    public static ForecastSettings getInstance(Realm realm, long gadgetId) {
        ForecastSettings result = realm.where(ForecastSettings.class).equalTo("gadgetId", gadgetId).findFirst();

        if (result == null) {
            ForecastSettings settings = new ForecastSettings();
            settings.setGadgetId(gadgetId);
            settings.setCelsius(true);

            realm.beginTransaction();
            result = realm.copyToRealmOrUpdate(settings);
            realm.commitTransaction();
        }

        return result;
    }

    /**
     * Returns true when no gadget with this id exists. Otherwise it returns true only when the
     * gadget's temperature scale setting equals "celsius".
     */
    private static boolean isDefaultGadgetScaleCelsius(Realm realm, long gadgetId) {
        boolean result = true;
        RealmGadget realmGadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();

        if (realmGadget != null) {
            result = CELSIUS.equals(realmGadget.getSetting().getTemperatureScale());
        }

        return result;
    }

    public ForecastSettings(){}

    /**
     * Builds a new item from the city, title and coordinates; this row's id is not passed to it.
     */
    public RealmForecastItem getForecastItemFromFields() {
        return new RealmForecastItem(getCity(), getTitle(), getLatitude(), getLongitude());
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public boolean isCelsius() {
        return isCelsius;
    }

    public void setCelsius(boolean celsius) {
        isCelsius = celsius;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public long getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies id, city, title and coordinates but leaves gadgetId and the Celsius flag as they are.
     * On a managed object this must run inside a write transaction.
     */
    public void setFieldsFromForecastItem(RealmForecastItem realmForecastItem) {
        id = realmForecastItem.getId();
        city = realmForecastItem.getCity();
        title = realmForecastItem.getTitle();
        latitude = realmForecastItem.getLatitude();
        longitude = realmForecastItem.getLongitude();
    }
}
