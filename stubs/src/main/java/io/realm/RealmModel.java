/*
 * Stand-in for Realm's RealmModel: the marker interface of the model classes a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
