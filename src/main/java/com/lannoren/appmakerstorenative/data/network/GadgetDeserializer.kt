/*
 * Turns a gadget JSON object into a RealmGadget. A shared Gson instance with custom adapters first
 * parses the gadget fields. The "items" array is then parsed a second time into the Realm item
 * class resolved from the gadget key. Each parsed content item and each entry of gadget.items gets
 * the gadget's id written into it, recursing through nested child items, and searchable items have
 * their search fields upper-cased. The finished flag is set from the key and the blocked state
 * before any items are handled.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.gadget_item.ItemClassGenerator
import com.lannoren.appmakerstorenative.data.gadget_item.RealmChildItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmSearchableItem
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.data.realm.RealmString
import com.lannoren.appmakerstorenative.utils.NotIncludedGadget
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.realm.RealmList
import io.realm.RealmObject
import java.lang.reflect.Type

class GadgetDeserializer : JsonDeserializer<RealmGadget> {

    /**
     * Built once and shared across calls. It registers no adapter for RealmGadget, so parsing
     * through it does not re-enter this deserializer the way the passed context might.
     */
    object GsonInstance {
        val gson = GsonBuilder()
                .registerTypeAdapter(ConditionalLogicContainer::class.java, ConditionalLogicDeserializer())
                .registerTypeAdapter(DeliveryLocation::class.java, DeliveryLocationSerializerDeserializer())
                .registerTypeAdapter(object : TypeToken<RealmList<RealmLong>>() {}.type, RealmListLongDeserializer())
                .registerTypeAdapter(object : TypeToken<RealmList<RealmString>>() {}.type, RealmListStringDeserializer())
                .create()!!
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmGadget {
        val jsonObject = json.asJsonObject
        val treeInstance = GsonInstance.gson
        val gadget = treeInstance.fromJson<RealmGadget>(json, RealmGadget::class.java)
        // A gadget counts as finished only when NotIncludedGadget reports its key as finished and
        // it is not blocked.
        gadget.isFinished = NotIncludedGadget.isFinished(gadget.key) && !gadget.isBlocked

        // A missing or JSON-null "items" yields null, and an empty array skips all item handling.
        // A value that is not an array makes asJsonArray throw.
        val jsonElement = jsonObject.get("items")?.takeUnless { it.isJsonNull }?.asJsonArray
        if (jsonElement != null && !jsonElement.isJsonNull && jsonElement.size() > 0) {

            // With no class for the key, contentItems is left unchanged and only gadget.items
            // receive ids.
            val clazz = ItemClassGenerator.getRealmItemClassForGadgetKey<RealmObject>(gadget.key)
            if (clazz != null) {
                val realmItems = RealmList<RealmObject>()
                for (itemJsonElement: JsonElement in jsonElement) {
                    val realmItem = treeInstance.fromJson<RealmObject>(itemJsonElement, clazz)
                    realmItems.add(realmItem)
                    addGadgetIdToItem(realmItem, gadget.id)
                }
                gadget.contentItems = realmItems
            }

            // Ids are set on gadget.items only when the "items" array was present and non-empty.
            if (gadget.items != null) {
                for (item: RealmGadgetItem in gadget.items) {
                    addGadgetIdToItem(item as RealmObject, gadget.id)
                }
            }
        }
        return gadget
    }

    /**
     * Only RealmItem and RealmChildItem are touched; other objects pass through unchanged. An
     * object that is both gets its own id first and then its children's ids.
     */
    private fun addGadgetIdToItem(realmObject: RealmObject, gadgetId: Long) {
        if (realmObject is RealmItem) {
            realmObject.gadgetId = gadgetId
            updateSearchable(realmObject)
        }
        if (realmObject is RealmChildItem) {
            setChildItemsGadgetId(realmObject, gadgetId)
        }
    }

    private fun updateSearchable(realmObject: RealmItem) {
        if (realmObject is RealmSearchableItem) {
            realmObject.updateSearchFieldsToUpperCase()
        }
    }

    /**
     * Walks depth-first: each child gets the id, then its own descendants, then search
     * upper-casing.
     */
    private fun setChildItemsGadgetId(realmObject: RealmChildItem, gadgetId: Long) {
        if (realmObject.items != null) {
            for (item: RealmItem in realmObject.items) {
                item.gadgetId = gadgetId
                if (item is RealmChildItem) {
                    setChildItemsGadgetId(item, gadgetId)
                }
                updateSearchable(item)
            }
        }
    }

}
