/*
 * Wraps each array element in its own RealmString and keeps array order. An empty array gives an
 * empty list, and a non-array throws IllegalStateException.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * Reads a JSON array of strings, e.g. ["city", "zip"], into a list of RealmString, since Realm
 * lists cannot hold plain strings.
 */
public class RealmListStringDeserializer implements JsonDeserializer<RealmList<RealmString>> {

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> list = new RealmList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            // getAsString also accepts numbers and booleans, so 5 becomes "5". A JSON null element
            // throws UnsupportedOperationException and fails the whole list.
            list.add(new RealmString(element.getAsString()));
        }
        return list;
    }
}
