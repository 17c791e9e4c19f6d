/*
 * Turns one keyed JSON object into a single container of logic entries. Each entry is parsed by a
 * plain Gson, not by the context, so adapters registered elsewhere do not apply to the entries.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reads a form's conditional logic, an object keyed by the id of the form item it applies to,
 * e.g. {"12": {"logic_type": "any", "action_type": "show", "rules": [...]}}. Each entry gets that
 * key as its id, and all of them are wrapped in one container.
 */
public class ConditionalLogicDeserializer implements JsonDeserializer<ConditionalLogicContainer> {

    private final Gson mGson = new Gson();

    @Override
    public ConditionalLogicContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<ConditionalLogicFormEditor> list = new RealmList<>();
        // Entries keep the object's iteration order. An empty object gives a container with an
        // empty list, and a non-object input throws IllegalStateException.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            ConditionalLogicFormEditor logic = mGson.fromJson(entry.getValue(), ConditionalLogicFormEditor.class);
            // The key must be a decimal number: "12" gives id 12, but a key such as "a" throws
            // NumberFormatException and fails the whole parse.
            logic.setId(Long.parseLong(entry.getKey()));
            list.add(logic);
        }
        ConditionalLogicContainer container = new ConditionalLogicContainer();
        container.setConditionalLogicFormEditorArrayList(list);
        return container;
    }
}
