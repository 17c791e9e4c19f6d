/*
 * Realm object storing the view mode chosen for each gadget, one row per gadget id through the
 * primary key.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ViewModeControllerSettings extends RealmObject
{
    // Fields
    @PrimaryKey
    private long gadgetId;
    private int viewMode;

    // Constants
    public static final String PRIMARY_KEY = "gadgetId";

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ViewModeControllerSettings() {
    }

    public ViewModeControllerSettings(long gadgetId, int viewMode)
    {
        this.gadgetId = gadgetId;
        this.viewMode = viewMode;
    }

    public long getGadgetId()
    {
        return gadgetId;
    }

    public int getViewMode()
    {
        return viewMode;
    }
}
