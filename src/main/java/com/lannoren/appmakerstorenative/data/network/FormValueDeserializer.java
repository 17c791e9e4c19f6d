/*
 * Chooses one of three FormValue fields by the JSON type of "value" and leaves the other two null.
 * Nested objects go through the context, so any adapter registered for Value applies to them.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.entity.program.Value;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads a saved form value, e.g. {"id": 4, "value": "text"}, {"id": 5, "value": {"id": 2}} or
 * {"id": 6, "value": [{"id": 2}, {"id": 3}]}, into the FormValue field that fits the value's JSON
 * type.
 */
public class FormValueDeserializer implements JsonDeserializer<FormValue> {

    @Override
    public FormValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        FormValue formValue = new FormValue();
        // id is required. Without it, get returns null and this line fails before any value is
        // read.
        formValue.id = jsonObject.get("id").getAsLong();
        JsonElement value = jsonObject.get("value");
        // A missing or JSON-null value yields a FormValue that has only its id, with all three
        // value fields null.
        if (value == null || value.isJsonNull()) {
            return formValue;
        }
        if (value.isJsonArray()) {
            formValue.valueList = new ArrayList<>();
            for (JsonElement element : value.getAsJsonArray()) {
                formValue.valueList.add(context.<Value>deserialize(element, Value.class));
            }
        } else if (value.isJsonObject()) {
            formValue.valueObject = context.deserialize(value, Value.class);
        } else {
            // Numbers and booleans also land here as text, so 42 becomes "42".
            formValue.valueString = value.getAsString();
        }
        return formValue;
    }
}
