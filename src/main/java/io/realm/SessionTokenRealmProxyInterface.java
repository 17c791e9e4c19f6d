/*
 * Declares accessors for a session token record, pairing a long userId with a String token, each
 * with a getter and a setter.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.user_realm.SessionToken};
 * a managed proxy implements them against the stored row.
 */
public interface SessionTokenRealmProxyInterface {
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
