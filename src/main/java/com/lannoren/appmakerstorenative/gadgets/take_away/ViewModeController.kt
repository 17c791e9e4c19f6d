/*
 * Keeps one display mode per gadget (auto, list or grid) and stores it in Realm under gadgetId.
 * The constructor loads the stored mode, or picks auto when auto mode is enabled and list
 * otherwise. toggle then steps to the next mode and saves it at once, and setActionBarIcon shows
 * the icon for the mode that follows. Each Realm access opens the default instance and closes it
 * in the same method.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.view.MenuItem
import com.lannoren.appmakerstorenative.R
import io.realm.Realm

class ViewModeController(
        private val gadgetId: Long,
        private val enableAutoMode: Boolean
) {

    var currentMode = VIEW_TYPE_AUTO
        private set(value) {
            field = value
        }

    init {
        initCurrentViewMode()
    }

    private fun initCurrentViewMode() {
        val realm = Realm.getDefaultInstance()
        // Looks up the saved settings row for this gadgetId only; with no row, the enableAutoMode
        // default applies.
        val viewModeControllerSettings = realm.where(ViewModeControllerSettings::class.java).equalTo("gadgetId", gadgetId).findFirst()

        if (viewModeControllerSettings != null){
            currentMode = viewModeControllerSettings.viewMode
        } else {

            if (enableAutoMode) {
                currentMode = VIEW_TYPE_AUTO
            } else {
                currentMode = VIEW_TYPE_LIST
            }
        }
        realm.close()
    }

    /**
     * Cycle is AUTO to LIST to GRID and back to AUTO; with auto disabled it is LIST to GRID to
     * LIST. Any other value also falls into the last branch.
     */
    fun toggle() {
        if (currentMode == VIEW_TYPE_AUTO) {
            currentMode = VIEW_TYPE_LIST
        } else if (currentMode == VIEW_TYPE_LIST) {
            currentMode = VIEW_TYPE_GRID
        } else {
            if (enableAutoMode){
                currentMode = VIEW_TYPE_AUTO
            } else {
                currentMode = VIEW_TYPE_LIST
            }
        }
        // Saving on every toggle means a new controller for the same gadgetId starts in this mode.
        saveViewMode()
    }

    private fun saveViewMode(){
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.insertOrUpdate(ViewModeControllerSettings(gadgetId, currentMode))
        }
        realm.close()
    }

    private fun getIconRes(): Int {
        // The icon shows the mode that the next toggle switches to
        return when (currentMode){
            VIEW_TYPE_AUTO -> R.drawable.ic_list
            VIEW_TYPE_LIST -> R.drawable.ic_grid
            // Matches the last branch of toggle, so the icon stays in step with the next mode.
            VIEW_TYPE_GRID -> if (enableAutoMode) R.drawable.ic_auto else R.drawable.ic_list
            else -> 0
        }
    }

    /**
     * Call again after toggle so the icon reflects the new next mode.
     */
    fun setActionBarIcon(item: MenuItem){
        item.setIcon(getIconRes())
    }

    companion object {
        val VIEW_TYPE_AUTO = 0
        val VIEW_TYPE_LIST = 1
        val VIEW_TYPE_GRID = 2
    }
}
