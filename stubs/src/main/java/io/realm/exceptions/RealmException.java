/*
 * Stand-in for Realm's RealmException: thrown for a model class outside the configuration's
 * modules or one the store can't instantiate.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
