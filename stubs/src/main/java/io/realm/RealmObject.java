/*
 * Stand-in for Realm's RealmObject, the base class of the model classes. The in-memory store keeps
 * the model instances themselves: an object that insertOrUpdate/copyToRealmOrUpdate/a query returns
 * is managed (stored, shared by every thread); one made with `new` or by copyFromRealm is not.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. */
    transient ObjectStore realm$store;
    /** Set once the object is deleted from its store. */
    transient boolean realm$deleted;

    /** False once a managed object is deleted; an unmanaged object is always valid. */
    public final boolean isValid() {
        return !realm$deleted;
    }

    public final boolean isManaged() {
        return realm$store != null;
    }

    /** Deletes this managed object; needs a write transaction. Links to it are dropped on commit. */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.change(() -> realm$store.delete(java.util.Collections.singletonList(this)));
    }
}
