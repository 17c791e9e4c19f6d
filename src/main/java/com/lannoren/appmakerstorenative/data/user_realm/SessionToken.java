/*
 * Keeps a session identifier per user. Each Realm row maps a user id to a token, with id 0 for
 * someone not signed in, and a static field caches the token of the current user. getSessionToken
 * reads or creates the token for whoever RealmUser.getUser reports, assignSessionTokenToUser moves
 * the anonymous row to a user on sign-in, and clearSessionToken deletes the current user's rows
 * and the cache.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.SessionTokenRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class SessionToken extends RealmObject implements SessionTokenRealmProxyInterface {
    public final static int NOT_SIGNED_IN_USER = 0;

    public final static String FIELD_USER_ID = "userId";
    public final static String FIELD_SESSION_TOKEN = "sessionToken";

    @PrimaryKey
    private long userId;

    private String token;
    private static String sessionToken = null;

    public SessionToken() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SessionToken(String token, long userId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$token(token);
        realmSet$userId(userId);
    }

    /**
     * Removes the rows of whichever user getUser resolves at call time, or of 0 when no user row
     * is stored; calling this after the user is deleted therefore clears the anonymous token
     * instead.
     */
    public static void clearSessionToken() {
        sessionToken = null;

        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction((realm1) -> {
            realm1.where(SessionToken.class).equalTo(FIELD_USER_ID, getUserId()).findAll().deleteAllFromRealm();
        });
        realm.close();
    }

    public static void clearStaticToken() {
        sessionToken = null;
    }

    private static long getUserId() {
        RealmUser user = RealmUser.getUser();
        return user != null ? user.getId() : NOT_SIGNED_IN_USER;
    }

    /**
     * Does nothing if no anonymous token exists, and the cache keeps its value. Otherwise the same
     * token string is re-keyed: row (0, T) becomes (42, T) for user 42, and the cache is set to T.
     */
    public static void assignSessionTokenToUser(RealmUser user) {
        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction((realm1) -> {
            SessionToken notSignedUserToken = realm.where(SessionToken.class)
                    .equalTo(FIELD_USER_ID, NOT_SIGNED_IN_USER).findFirst();
            if (notSignedUserToken != null && !TextUtils.isEmpty(notSignedUserToken.getToken())) {
                sessionToken = notSignedUserToken.getToken();
                realm1.insertOrUpdate(new SessionToken(sessionToken, user.getId()));
                notSignedUserToken.deleteFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Resolves in three steps: the cached value, then the stored row for the current user id, then
     * a new random UUID saved under that id. With no signed-in user and no rows, a UUID is stored
     * under 0 and reused until it is cleared.
     */
    public static String getSessionToken() {
        if (TextUtils.isEmpty(sessionToken)) {
            final long userId = getUserId();

            Realm realm = RealmUtils.getUserRealm();

            SessionToken token = realm.where(SessionToken.class).equalTo(FIELD_USER_ID, userId)
                    .findFirst();

            if (token != null) {
                sessionToken = token.getToken();
            }

            if (TextUtils.isEmpty(sessionToken)) {
                sessionToken = UUID.randomUUID().toString();
                realm.executeTransaction((realm1) -> {
                    realm1.insertOrUpdate(new SessionToken(sessionToken, userId));
                });
            }

            realm.close();
        }
        return sessionToken;
    }

    public String getToken() {
        return realmGet$token();
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
