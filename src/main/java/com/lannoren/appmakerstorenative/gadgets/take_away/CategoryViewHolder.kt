/*
 * Holds the views of a category row. It looks each view up once, when the holder is created, so
 * that binding code does not search the layout again.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    /**
     * The title uses the platform id android.R.id.text1, so the row layout must declare that id.
     * Each cast in this class throws if its view is missing or has another type.
     */
    val tvTitle: TextView = view.findViewById(android.R.id.text1) as TextView
    val tvCount: TextView = view.findViewById(R.id.count) as TextView
    val tvSubtitle: TextView = view.findViewById(R.id.text_view_subtitle) as TextView
    val rootContainer: ViewGroup = view.findViewById(R.id.rootContainer) as ViewGroup
}
