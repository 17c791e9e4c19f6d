/*
 * Drives a horizontal row of tab buttons from a list of menu ids. Each id is mapped to an icon and
 * a title, and the tabs share the screen width equally. The adapter keeps the selected id in
 * currentTab. A click updates it, tells onTabClickListener about the new id and rebinds every row
 * so that only one box stays checked.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity

class PromoTabsAdapter(private val mContext: Context, private val mItems: List<Int>?) : RecyclerView.Adapter<PromoTabsAdapter.ViewHolder>() {

    /**
     * Holds a menu id such as TakeAwayActivity.TAB_SALE, not an adapter position; 0 until set.
     */
    var currentTab: Int = 0
    var onTabClickListener: OnTabClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_promo_tab_item, parent, false)
        // Each tab takes an equal share of the screen width
        val width = mContext.resources.displayMetrics.widthPixels
        // Example: on a 1080px-wide screen with 4 items, each tab is 270px wide. itemCount is
        // above zero here because holders are only created when there are items.
        view.layoutParams = RecyclerView.LayoutParams(width / itemCount, RecyclerView.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here, because a null list gives itemCount 0 and then no row is bound.
        val menuId = mItems!![position]

        val imageResId: Int
        val titleResId: Int
        if (menuId == TakeAwayActivity.TAB_ALL) {
            imageResId = R.drawable.ic_tab_all
            titleResId = R.string.take_away_tab_all
        } else if (menuId == TakeAwayActivity.TAB_SALE) {
            imageResId = R.drawable.ic_tab_sale
            titleResId = R.string.take_away_tab_sale
        } else if (menuId == TakeAwayActivity.TAB_HOT) {
            imageResId = R.drawable.ic_tab_hot
            titleResId = R.string.take_away_tab_hot
        } else if (menuId == TakeAwayActivity.TAB_NEW) {
            imageResId = R.drawable.ic_tab_new
            titleResId = R.string.take_away_tab_new
        } else {
            imageResId = 0
            titleResId = 0
        }

        // A tab is checked when its menu id equals currentTab.
        holder.checkBox.isChecked = currentTab == menuId
        holder.checkBox.text = mContext.getString(titleResId)
        val icon = ContextCompat.getDrawable(mContext, imageResId)
        holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)

        // The click listener is set on the CheckBox itself, so the click toggles the box before
        // this code runs.
        holder.itemView.setOnClickListener {
            // The listener is only notified when the selection actually changes; clicking the
            // current tab does not call it again.
            if (currentTab != menuId) {
                currentTab = menuId

                if (onTabClickListener != null) {
                    onTabClickListener!!.onTabClicked(menuId)
                }
            }
            // This rebinds even when the tab is unchanged, which resets the box that the click
            // toggled, and unchecks the previously selected tab.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mItems?.size ?: 0
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout's root must be a CheckBox, otherwise this cast throws.
         */
        val checkBox: CheckBox = itemView as CheckBox
    }

    interface OnTabClickListener {
        fun onTabClicked(menuId: Int)
    }

}
