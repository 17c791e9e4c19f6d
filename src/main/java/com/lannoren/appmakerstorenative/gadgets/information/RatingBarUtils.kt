/*
 * Rating helpers for information items, each reading from a Realm passed in: a gadget's rating
 * image URL, a rounded average rate, and whether the current user has rated an item.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import io.realm.Realm
import kotlin.math.roundToInt

object RatingBarUtils {

    /**
     * Returns null when no gadget has the id.
     */
    fun getImageUrl(realm: Realm, gadgetId: Long) = realm.where(RealmGadget::class.java)
                .equalTo("id", gadgetId)
                .findFirst()?.let { it.ratingImage }

    /**
     * Rounds the mean to the nearest int and never returns less than 1; for example, rates 2, 3, 3
     * give 8/3 = 2.67, which rounds to 3, and all zeros give 1.
     */
    fun getAverageRating(ratings: List<InfoRating>): Int {
        if (ratings.isEmpty()) return 1

        var sum = 0
        ratings.forEach {
            sum += it.rate
        }

        val average = (sum.toFloat() / ratings.size).roundToInt()
        return Math.max(average, 1)
    }


    /**
     * False unless protection is on and the user is authorized; otherwise true when a
     * RatedInfoItem for the user's id lists itemId or the item has a rating by that user.
     */
    fun isItemRated(realm: Realm, itemId: Long): Boolean {
        if (!RealmAppStatus.getInstance().isProtection || !UserToken.isAuthorized()) return false

        RealmUser.getUser()?.let { user ->
            val id = user.id

            return (null != realm.where(RatedInfoItem::class.java)
                    .equalTo("userId", id)
                    .equalTo("ratedItemsIds.value", itemId).findFirst())
                    || (null != realm.where(RealmInformationItem::class.java)
                    .equalTo("id", itemId)
                    .equalTo("ratings.userId", id)
                    .findFirst())
        }

        // Reached when there is no current user.
        return false
    }
}
