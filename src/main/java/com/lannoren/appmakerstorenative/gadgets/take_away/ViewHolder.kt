/*
 * Holds the view references of one take-away list row, looking each up once when the holder is
 * built so binding code can reuse them without repeated lookups.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lannoren.appmakerstorenative.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each !! throws a NullPointerException at construction if the inflated row lacks that id, so
     * layouts and this list must change together.
     */
    val imageView = itemView.findViewById<ImageView>(R.id.image)!!
    val tvTitle = itemView.findViewById<TextView>(android.R.id.text1)!!
    val tvPrice = itemView.findViewById<TextView>(R.id.take_away_price)!!
    val tvSubtitle = itemView.findViewById<TextView>(R.id.text_view_subtitle)!!
    val tvBarcode1 = itemView.findViewById<TextView>(R.id.tvBarcode1)!!
    val btnRemoveFromCart = itemView.findViewById<View>(R.id.btnRemoveFromCart)!!
    val btnAddToCart = itemView.findViewById<View>(R.id.btnAddToCart)!!
    /**
     * These two ids come from the appRadioTrassa R class rather than the app's own.
     */
    val tvDiscount = itemView.findViewById<TextView>(com.lannoren.appRadioTrassa.R.id.tvDiscount)!!
    val tvDiscountLabel = itemView.findViewById<TextView>(com.lannoren.appRadioTrassa.R.id.tvDiscountLabel)!!
    val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)!!
    val tvPiecesInPack = itemView.findViewById<TextView>(R.id.tvPiecesInPack)!!
    val tvPiecesInPackLabel = itemView.findViewById<TextView>(R.id.tvPiecesInPackLabel)!!
    /**
     * Fields typed explicitly as non-null also fail at construction on a missing id, since Kotlin
     * checks the platform value on assignment.
     */
    val rootContainer: ViewGroup = itemView.findViewById(R.id.rootContainer)
    val tvQuantity = itemView.findViewById<TextView>(R.id.tvQuantity)!!
    val tvQuantityLabel = itemView.findViewById<TextView>(R.id.tvQuantityLabel)!!
    val tvCountInCart = itemView.findViewById<TextView>(R.id.tvCountInCart)!!
    val tvTotalCountInCart: TextView = itemView.findViewById(R.id.tvTotalCountInCart)
    val tvSaleBadge: TextView = itemView.findViewById(R.id.tvSale)
    val saleBadgeContainer: ViewGroup = itemView.findViewById(R.id.llSaleBadge)
    val tvBaseQty: TextView = itemView.findViewById(R.id.tvBaseQty)


}
