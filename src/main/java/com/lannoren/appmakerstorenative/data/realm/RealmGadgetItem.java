/*
 * Holds the shared fields of one gadget item, read by Gson from JSON and stored by Realm, with the
 * sub-gadget ids wrapped as RealmLong rows. It meets the RealmItem contract, so generic item code
 * can read the ids, attach the owning gadget and delete the children without knowing the item's
 * type.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the generic part of a gadget's item (its "items" JSON array): the id, the type
 * ("category" or "item" in a shop) and the ids of the sub-gadgets shown with it. The typed content
 * of the same items is stored in the gadget's Realm{Key}Item class.
 */
public class RealmGadgetItem extends RealmObject implements RealmItem {

    private long id;

    private long gadgetId;

    private String type;

    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;

    public RealmGadgetItem() {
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

    public String getType() {
        return type;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    @Override
    public void deleteCascade() {
        if (subGadgetIds != null) {
            subGadgetIds.deleteAllFromRealm();
        }
    }
}
