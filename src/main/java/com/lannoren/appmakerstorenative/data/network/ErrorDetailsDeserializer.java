/*
 * Builds Details by hand. Every key goes into errorsMap, and base is set only when a "base" key
 * exists, so otherwise it stays as Details leaves it.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads error details, an object of field names to messages, e.g. {"base": ["Slot taken"],
 * "email": ["is invalid"]}. The "base" messages are also kept apart in Details.base.
 */
public class ErrorDetailsDeserializer implements JsonDeserializer<ErrorResponse.Details> {

    @Override
    public ErrorResponse.Details deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ErrorResponse.Details details = new ErrorResponse.Details();
        // LinkedHashMap keeps the field keys in the order they arrive in the JSON.
        details.errorsMap = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            ArrayList<String> messages = new ArrayList<>();
            // Each value must be an array. A bare string such as "email": "is invalid" makes
            // getAsJsonArray throw and fails the whole parse.
            for (JsonElement message : entry.getValue().getAsJsonArray()) {
                messages.add(message.getAsString());
            }
            details.errorsMap.put(entry.getKey(), messages);
            if ("base".equals(entry.getKey())) {
                // base is the very same list object as the "base" entry of errorsMap, so a change
                // to one shows in the other.
                details.base = messages;
            }
        }
        return details;
    }
}
