/*
 * Decides from a gadget key alone, through a class lookup, whether the gadget can be opened in
 * this app.
 */
package com.lannoren.appmakerstorenative.utils;

import com.lannoren.appmakerstorenative.gadgets.GadgetLoader;

/**
 * Tells gadgets this app can open from those it does not include: a gadget counts as finished
 * only when its main fragment (found by GadgetLoader's naming rule) is part of the app. Others,
 * such as settings-only gadgets, stay out of the gadget list and the menu.
 */
public class NotIncludedGadget {

    public static boolean isFinished(String key) {
        // A null key has no fragment name, so it counts as not finished.
        if (key == null) {
            return false;
        }
        try {
            // Passing false for initialize only looks the class up without running its static
            // initializers, and the app's own class loader means only classes packaged with the
            // app count.
            Class.forName(GadgetLoader.getFragmentNameByKey(key), false,
                    NotIncludedGadget.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
