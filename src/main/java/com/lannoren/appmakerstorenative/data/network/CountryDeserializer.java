/*
 * Parses a country with a plain Gson and then derives its search field, so no adapter registered
 * elsewhere touches the country itself.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.Country;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a country and fills its upper-cased name, which the country search queries.
 */
public class CountryDeserializer implements JsonDeserializer<Country> {

    private final Gson mGson = new Gson();

    @Override
    public Country deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Country country = mGson.fromJson(json, Country.class);
        // A country without a name keeps nameSearch unset. toUpperCase uses the device's default
        // locale, so "Italy" normally becomes "ITALY".
        if (country.getName() != null) {
            country.setNameSearch(country.getName().toUpperCase());
        }
        return country;
    }
}
