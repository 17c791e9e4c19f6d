/*
 * Gives access to a second Realm file limited to the user module's classes, and wraps single
 * transactions on the default Realm. The user configuration is built once on first use and shared
 * afterwards. Every instance opened here must be closed, as Realm counts open instances.
 */
package com.lannoren.appmakerstorenative.managers;

import com.lannoren.appmakerstorenative.data.user_realm.RealmUserModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

/**
 * Realm helpers: the separate user Realm, one-off transactions on the default Realm and deletion
 * of optional child objects.
 */
public class RealmUtils {

    /**
     * File of the user Realm. It holds only the classes of RealmUserModule, so signed-in user data
     * is kept apart from the app content in the default Realm.
     */
    private static final String USER_REALM_NAME = "user.realm";

    /**
     * Built lazily under the class lock taken by getUserRealm.
     */
    private static RealmConfiguration sUserConfiguration;

    /**
     * Opens an instance of the user Realm; the caller must close it.
     */
    public static synchronized Realm getUserRealm() {
        if (sUserConfiguration == null) {
            sUserConfiguration = new RealmConfiguration.Builder()
                    .name(USER_REALM_NAME)
                    .modules(new RealmUserModule())
                    .build();
        }
        // Each call opens another reference that needs its own close.
        return Realm.getInstance(sUserConfiguration);
    }

    /**
     * Runs one transaction on the default Realm and closes the instance again.
     */
    public static void executeSingleTransaction(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // executeTransaction runs synchronously and cancels the transaction if it throws. The
            // exception still reaches the caller after the finally has closed the instance.
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes a managed object that may be absent. Must run inside a write transaction.
     */
    public static void deleteNotNull(RealmObject object) {
        if (object != null) {
            object.deleteFromRealm();
        }
    }
}
