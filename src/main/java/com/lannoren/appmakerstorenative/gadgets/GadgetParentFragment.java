/*
 * One method lets a gadget's main fragment tell callers which fragment class to show when the
 * gadget is opened at child level.
 */
package com.lannoren.appmakerstorenative.gadgets;

import android.support.v4.app.Fragment;

/**
 * A gadget main fragment that names the fragment to open instead of itself when the gadget is
 * opened as a child (e.g. one POI item rather than the POI list).
 */
public interface GadgetParentFragment {
    Class<? extends Fragment> getChildFragmentClass();
}
