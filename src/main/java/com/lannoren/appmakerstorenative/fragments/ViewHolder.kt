/*
 * Holds a sub-gadget cell's title and icon views, looked up once by the platform ids text1 and
 * icon.
 */
package com.lannoren.appmakerstorenative.fragments

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(android.R.id.text1)
    val ivIcon: ImageView = itemView.findViewById(android.R.id.icon)
}
