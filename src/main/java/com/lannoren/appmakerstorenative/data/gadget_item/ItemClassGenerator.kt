/*
 * Resolves a gadget key to a Realm item class by building a fully qualified class name in this
 * package and loading it by reflection, returning null when no such class exists or loading fails.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

import android.util.Log
import io.realm.RealmObject
import org.apache.commons.lang3.text.WordUtils

object ItemClassGenerator {
    private val PACKAGE_NAME = ItemClassGenerator::class.java.getPackage()!!.getName()

    // Maps a gadget key like "some_gadget" to the class "<package>.RealmSomeGadgetItem"
    fun <T : RealmObject> getRealmItemClassForGadgetKey(key: String): Class<T>? {
        val className = "$PACKAGE_NAME.Realm${WordUtils.capitalizeFully(key, '_').replace("_", "")}Item"
        val clazz: Class<T>?
        try {
            clazz = Class.forName(className) as Class<T>
        } catch (e: ClassNotFoundException) {
            // A missing class is an expected case, so it is logged as a warning rather than as a
            // stack trace.
            Log.w("ItemClassGenerator", "Add $className implementation to project if you need it")
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return clazz
    }
}
