/*
 * Callback for a tapped sub-gadget. SubGadgetAdapter calls it only when its owning fragment
 * implements it.
 */
package com.lannoren.appmakerstorenative.fragments

import com.lannoren.appmakerstorenative.data.realm.RealmGadget

interface OnSubGadgetClickListener {
    fun onSubGadgetClick(gadget: RealmGadget)
}
