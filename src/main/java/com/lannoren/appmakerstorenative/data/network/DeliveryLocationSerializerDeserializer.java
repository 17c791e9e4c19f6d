/*
 * Reading is plain Gson. Writing first lets Gson build the full location, then swaps its
 * custom_fields list for an object from field id to value. CreateDeliveryLocationRequest calls
 * serialize directly with a null context, which works because the context is never read.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The server sends a location's custom fields as a list of fields with their titles and values,
 * but takes them back as values by field id, e.g. "custom_fields": {"5": "2nd floor"}, as it does
 * for the cart's and the user's custom fields.
 */
public class DeliveryLocationSerializerDeserializer implements JsonSerializer<DeliveryLocation>,
        JsonDeserializer<DeliveryLocation> {

    private final Gson mGson = new Gson();

    @Override
    public DeliveryLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return mGson.fromJson(json, DeliveryLocation.class);
    }

    @Override
    public JsonElement serialize(DeliveryLocation src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = mGson.toJsonTree(src).getAsJsonObject();
        // Dropped even when there are no custom fields, so a null list leaves no custom_fields key
        // at all in the output.
        json.remove("custom_fields");
        if (src.getCustomFields() != null) {
            JsonObject customFields = new JsonObject();
            for (DeliveryCustomField field : src.getCustomFields()) {
                // Two fields with the same id keep only the last value. A field with id 5 and
                // value "2nd floor" becomes the property "5": "2nd floor".
                customFields.addProperty(String.valueOf(field.getId()), field.getValue());
            }
            json.add("custom_fields", customFields);
        }
        return json;
    }
}
