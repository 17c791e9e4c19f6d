/*
 * Declares accessors for a user token: a long id and a String token. It has the same shape as the
 * session token, with id instead of userId.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.user_realm.UserToken};
 * a managed proxy implements them against the stored row.
 */
public interface UserTokenRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
