package com.lannoren.appmakerstorenative.data.user_realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The signed-in user's tokens live in the user Realm and come back after the in-memory cache is gone. */
@RunWith(RobolectricTestRunner.class)
public class UserRealmTest {

    @Test
    public void userTokenComesBackFromTheUserRealm() {
        UserToken.saveUserToken("token-1");
        UserToken.setStaticToken(null);
        assertFalse(UserToken.isAuthorized());

        UserToken.init();

        assertEquals("token-1", UserToken.getStaticToken());
    }

    @Test
    public void anonymousSessionTokenIsKeptAndMovesToTheUserWhoSignsIn() {
        SessionToken.clearSessionToken();
        String anonymous = SessionToken.getSessionToken();
        SessionToken.clearStaticToken();
        assertEquals(anonymous, SessionToken.getSessionToken());

        RealmUser user = new RealmUser();
        user.setId(7);
        SessionToken.assignSessionTokenToUser(user);

        Realm realm = RealmUtils.getUserRealm();
        assertNull(realm.where(SessionToken.class)
                .equalTo(SessionToken.FIELD_USER_ID, SessionToken.NOT_SIGNED_IN_USER).findFirst());
        SessionToken moved = realm.where(SessionToken.class).equalTo(SessionToken.FIELD_USER_ID, 7L).findFirst();
        assertNotNull(moved);
        assertEquals(anonymous, moved.getToken());
        realm.close();
    }
}
