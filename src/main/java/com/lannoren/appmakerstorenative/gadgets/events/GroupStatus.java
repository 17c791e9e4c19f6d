/*
 * Realm model that holds one message string, with the accessor pair that Realm's proxy interface
 * requires. The constructor injects the object context only when the instance is a Realm proxy, so
 * a plain new GroupStatus() stays an unmanaged object.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import io.realm.GroupStatusRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a status message an event sends to its guest groups. The field is public; code
 * outside the model reads it through realmGet$message, which a managed proxy overrides.
 */
public class GroupStatus extends RealmObject implements GroupStatusRealmProxyInterface {

    public String message;

    public GroupStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }
}
