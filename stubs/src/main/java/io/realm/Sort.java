/*
 * Stand-in for Realm's Sort: the order of a sorted RealmQuery.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
