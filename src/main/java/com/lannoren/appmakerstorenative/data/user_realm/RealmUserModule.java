package com.lannoren.appmakerstorenative.data.user_realm;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;

import io.realm.annotations.RealmModule;

/**
 * Schema of the user Realm (RealmUtils.getUserRealm): the signed-in user, its tokens and points.
 */
@RealmModule(classes = {SessionToken.class, RealmUser.class, Photo.class, UserToken.class, Points.class,
        EndUserCustomField.class, BookingFields.class, PointDetails.class})
public class RealmUserModule {
}
