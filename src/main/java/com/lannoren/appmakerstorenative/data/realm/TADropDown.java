/*
 * Read-only Realm row for one drop-down of the order form, with its choices held as
 * TADropDownOption rows. Gson maps the two flags from is_obligatory and is_delivery_related.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for a drop-down of the take-away order form; a delivery-related one applies only to
 * delivery orders.
 */
public class TADropDown extends RealmObject {

    private long id;
    private String name;

    @SerializedName("is_obligatory")
    private boolean isObligatory;

    @SerializedName("is_delivery_related")
    private boolean isDeliveryRelated;

    /**
     * Choices in the order the server listed them; null when the JSON had no options.
     */
    private RealmList<TADropDownOption> options;

    public TADropDown() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public boolean isDeliveryRelated() {
        return isDeliveryRelated;
    }

    public RealmList<TADropDownOption> getOptions() {
        return options;
    }
}
