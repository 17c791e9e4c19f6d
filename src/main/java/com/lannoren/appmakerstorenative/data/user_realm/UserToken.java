/*
 * Persists an authorization token in the user Realm and mirrors it in a static field that
 * isAuthorized checks. init copies a stored token into memory, and after a restart it must run
 * before the cache is relied on. saveUserToken updates memory and storage together, while
 * setStaticToken changes only memory.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.UserTokenRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class UserToken extends RealmObject implements UserTokenRealmProxyInterface {
    /**
     * Neither constructor assigns this, so every saved row has id 0 and insertOrUpdate overwrites
     * the previous token instead of adding a row.
     */
    @PrimaryKey
    private long id;

    private static String sToken;
    private String token;

    public UserToken() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public UserToken(String token) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$token(token);
    }

    /**
     * Leaves the cache untouched when no row is stored, so a token set earlier through
     * setStaticToken survives.
     */
    public static void init() {
        Realm realm = RealmUtils.getUserRealm();
        UserToken userToken = realm.where(UserToken.class).findFirst();
        if (userToken != null) {
            setStaticToken(userToken.getToken());
        }
        realm.close();
    }

    public static String getStaticToken() {
        return sToken;
    }

    public static boolean isAuthorized() {
        return !TextUtils.isEmpty(sToken);
    }

    public static void setStaticToken(String token) {
        sToken = token;
    }

    public static void saveUserToken(final String token) {
        sToken = token;

        Realm realm = RealmUtils.getUserRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(new UserToken(token));
            }
        });
        realm.close();
    }

    public String getToken() {
        return realmGet$token();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
