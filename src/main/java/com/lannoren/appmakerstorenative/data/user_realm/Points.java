/*
 * Holds a user's points as PointDetails rows in the user Realm. Its cascade delete leaves no
 * detail row behind once the owning row is gone.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for a user's points, one PointDetails row per shop gadget (gadget id 0 holds the
 * totals when points are shared between shops).
 */
public class Points extends RealmObject {

    private RealmList<PointDetails> details;

    public Points() {
    }

    public RealmList<PointDetails> getDetails() {
        return details;
    }

    /**
     * Deletes the details and then this object. Must run inside a write transaction.
     */
    public void deleteCascade() {
        // A null list, as when the JSON had no details, is skipped.
        if (details != null) {
            details.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
