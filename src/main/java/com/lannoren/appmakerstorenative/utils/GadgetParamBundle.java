/*
 * Wraps a Bundle with fixed keys so gadget screens write and read their arguments the same way.
 * The instance methods build or edit one bundle. The static getters read straight from a screen's
 * arguments.
 */
package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * Typed access to the arguments every gadget screen gets: gadget id, parent (item) id, current
 * item id and whether it was opened from the main screen.
 */
public class GadgetParamBundle {

    public static final String GADGET_ID = "gadget_id";
    public static final String PARENT_ID = "param_id";
    public static final String CURRENT_ITEM_ID = "current_item_id";
    public static final String CALLING_FROM_ROOT = "calling_from_root";
    /**
     * Read only through getOpenStamp; nothing here writes it.
     */
    public static final String OPEN_STAMP = "open_stamp";

    /**
     * The same object getBundle hands out, so setters called later still change it.
     */
    private final Bundle mBundle;

    public GadgetParamBundle() {
        mBundle = new Bundle();
    }

    /**
     * Works on a copy, so the given arguments stay unchanged.
     */
    public GadgetParamBundle(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public long getGadgetId() {
        // Bundle.getLong gives 0 for a missing key, so 0 means no gadget id.
        return mBundle.getLong(GADGET_ID);
    }

    public void setGadgetId(long gadgetId) {
        mBundle.putLong(GADGET_ID, gadgetId);
    }

    public long getParentId() {
        return mBundle.getLong(PARENT_ID);
    }

    public void setParentId(long parentId) {
        mBundle.putLong(PARENT_ID, parentId);
    }

    public void setCurrentItemId(long currentItemId) {
        mBundle.putLong(CURRENT_ITEM_ID, currentItemId);
    }

    public void setCallingFromRoot(boolean callingFromRoot) {
        mBundle.putBoolean(CALLING_FROM_ROOT, callingFromRoot);
    }

    /**
     * 0 when the arguments are missing or have no gadget id.
     */
    public static long getGadgetId(Bundle args) {
        return args == null ? 0 : args.getLong(GADGET_ID);
    }

    public static long getParentId(Bundle args) {
        return args == null ? 0 : args.getLong(PARENT_ID);
    }

    public static boolean getOpenStamp(Bundle args) {
        // False for missing arguments and for a missing key.
        return args != null && args.getBoolean(OPEN_STAMP);
    }
}
