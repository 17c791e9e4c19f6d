/*
 * Stand-in for Realm's Kotlin extensions: oneOf, the Kotlin name of RealmQuery.in.
 */
package io.realm.kotlin

import io.realm.RealmModel
import io.realm.RealmQuery

fun <T : RealmModel> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Long>): RealmQuery<T> =
        this.`in`(propertyName, value)
