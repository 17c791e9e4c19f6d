/*
 * Holds the header row's views: the title, the picture and a web view for the description. It
 * finds each one once when the holder is created.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.view.CustomWebView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The description is shown in a CustomWebView instead of a TextView. The layout must declare
     * it under text_view_description, or this cast throws.
     */
    val webViewDescription: CustomWebView = view.findViewById(R.id.text_view_description) as CustomWebView
    val tvTitle: TextView = view.findViewById(R.id.text_view) as TextView
    val ivPicture: ImageView = view.findViewById(R.id.imageView) as ImageView
}
