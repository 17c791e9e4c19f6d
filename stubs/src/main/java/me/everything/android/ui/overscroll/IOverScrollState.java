// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll;

/** The states an over-scroll decorator reports to its listener. */
public interface IOverScrollState {
    int STATE_IDLE = 0;
    /** Dragged past the start (top) edge; offsets are positive. */
    int STATE_DRAG_START_SIDE = 1;
    /** Dragged past the end (bottom) edge; offsets are negative. */
    int STATE_DRAG_END_SIDE = 2;
    /** Released; the view is animating back to offset 0. */
    int STATE_BOUNCE_BACK = 3;
}
