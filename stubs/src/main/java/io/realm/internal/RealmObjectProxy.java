/*
 * Stand-in for Realm's generated-proxy interface. The in-memory store keeps instances of the model
 * classes themselves, so no stored object implements it; model constructors only test for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
