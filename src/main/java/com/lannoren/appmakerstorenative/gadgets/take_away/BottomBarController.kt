/*
 * Controls the activity's bottom bar with its products, order-history and cart buttons. The
 * controller looks the views up in the activity when it is built and gives each button a
 * background that fills with the app's configured color when the button is selected or pressed. It
 * tracks the selected button by view id, can save and restore that id through a Bundle, and shows
 * or hides a badge count.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.support.v4.content.ContextCompat
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.AppContentSettings

class BottomBarController(activity: Activity, onClickListener: View.OnClickListener) {

    private val ARG_SELECTION = "arg_selection"

    private val btnProducts: ImageButton
    private val btnOrderHistory: ImageButton
    private val btnCart: ImageButton
    private val llBottomBar: View
    private val tvBadgeCount: TextView

    /**
     * Holds the view id of the selected button; 0 means that no button has been chosen yet.
     */
    var selectedId: Int = 0
        private set

    /**
     * The activity's content view must already hold these ids, otherwise findViewById returns null
     * and the casts throw.
     */
    init {
        tvBadgeCount = activity.findViewById(R.id.tvCount) as TextView
        btnProducts = activity.findViewById(R.id.btnProducts) as ImageButton
        btnOrderHistory = activity.findViewById(R.id.btnHistory) as ImageButton
        btnCart = activity.findViewById(R.id.btnCart) as ImageButton
        llBottomBar = activity.findViewById(R.id.llBottomBar)

        btnProducts.setOnClickListener(onClickListener)
        btnCart.setOnClickListener(onClickListener)
        btnOrderHistory.setOnClickListener(onClickListener)

        // Each button gets its own StateListDrawable because a drawable tracks one state at a
        // time, and sharing one would make all three buttons show the same state.
        btnProducts.background = generateStateListDrawable()
        btnOrderHistory.background = generateStateListDrawable()
        btnCart.background = generateStateListDrawable()
    }

    private fun generateStateListDrawable(): StateListDrawable {
        val appContentSettings = AppContentSettings.getInstance()
        val selectedColor = appContentSettings.backgroundColor
        val white = Color.WHITE
        val shape = RectShape()

        val unselectedDrawable = ShapeDrawable(shape)
        unselectedDrawable.paint.color = white

        val selectedDrawable = ShapeDrawable(shape)
        selectedDrawable.paint.color = selectedColor

        val listDrawable = StateListDrawable()
        // States are matched in the order they are added, so the empty catch-all set must come
        // last or it would hide the selected and pressed states.
        listDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        listDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
        listDrawable.addState(intArrayOf(), unselectedDrawable)
        return listDrawable
    }

    fun setVisible(visible: Boolean) {
        llBottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Any other id, 0 included, clears all three buttons and is still stored as selectedId.
     */
    fun setSelection(resId: Int) {
        // Passing the id that is already selected does nothing.
        if (resId != this.selectedId) {
            btnProducts.isSelected = false
            btnOrderHistory.isSelected = false
            btnCart.isSelected = false

            this.selectedId = resId

            when (resId) {
                R.id.btnProducts -> btnProducts.isSelected = true
                R.id.btnHistory -> btnOrderHistory.isSelected = true
                R.id.btnCart -> btnCart.isSelected = true
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(ARG_SELECTION, selectedId)
    }

    fun onRestoreSavedInstanceState(savedInstanceState: Bundle) {
        // getInt returns 0 when the key is missing, and setSelection(0) then leaves a fresh
        // controller unchanged because selectedId already starts at 0.
        setSelection(savedInstanceState.getInt(ARG_SELECTION))
    }

    fun updateBadgeCount(count: Int) {
        if (tvBadgeCount != null) {
            tvBadgeCount.text = count.toString()
            // Example: a count of 3 shows the text "3", while 0 or a negative count hides the
            // badge.
            tvBadgeCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    fun applyFFG(applyFFG: Boolean) {
        // A false argument leaves the cart's current icon unchanged; nothing here switches it
        // back.
        if (applyFFG) {
            btnCart.setImageDrawable(
                    ContextCompat.getDrawable(btnCart.context, R.drawable.ic_cart_selector_label))
        }
    }
}
