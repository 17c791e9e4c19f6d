// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll;

/** Called on every offset change of a decorated view, with the state it happened in. */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
