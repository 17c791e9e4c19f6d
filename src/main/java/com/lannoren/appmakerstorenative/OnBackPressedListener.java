package com.lannoren.appmakerstorenative;

/**
 * Implemented by fragments that want to handle the back key before their gadget activity does.
 */
public interface OnBackPressedListener {

    /**
     * Returns true when the fragment consumed the back press.
     */
    boolean onBackPressed();
}
