/*
 * Single callback through which gadget rows report a tap, passing the tapped gadget.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Receives taps on gadget rows; the sliding menu passes null for its Home row.
 */
public interface OnGadgetItemClickListener {
    void onGadgetClicked(RealmGadget gadget);
}
