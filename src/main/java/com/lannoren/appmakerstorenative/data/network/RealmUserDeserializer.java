/*
 * After a plain Gson fills the user, two derived fields are set from values it already read. Both
 * are therefore recomputed on every parse and match what the server sent.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads a user and fills the fields the profile screens read but the server does not send as
 * such: the birth date as milliseconds from "birthdate" ("yyyy-MM-dd"), and the country name from the
 * "country" object.
 */
public class RealmUserDeserializer implements JsonDeserializer<RealmUser> {

    private final Gson mGson = new Gson();

    @Override
    public RealmUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmUser user = mGson.fromJson(json, RealmUser.class);
        // An empty or null birthdate string skips parsing. A value in yyyy-MM-dd form gives
        // midnight of that day in the device's default time zone, as epoch milliseconds.
        if (!TextUtils.isEmpty(user.getBirthdateStr())) {
            try {
                // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
                // It is lenient by default, so an out-of-range month rolls over instead of
                // failing.
                user.setBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(user.getBirthdateStr()).getTime());
            } catch (ParseException e) {
                // An unreadable date leaves birth at 0, which the profile treats as no date.
            }
        }
        if (user.getCountry() != null) {
            // Without a country object, countryName is left as Gson set it.
            user.setCountryName(user.getCountry().getName());
        }
        return user;
    }
}
