/*
 * Gives screens access to the host's bottom bar and lets them open a fragment by id.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

interface BottomBarInteractionListener {
    fun getBottomBarController(): BottomBarController?

    fun openFragmentById(resId: Int)
}
