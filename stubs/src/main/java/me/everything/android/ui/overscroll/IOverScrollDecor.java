// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll;

import android.view.View;

/** A bounce effect attached to one scrolling view. */
public interface IOverScrollDecor {
    View getView();

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
