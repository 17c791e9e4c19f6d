// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

/** Tells a decorator whether its view is scrolled to either end. */
public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
