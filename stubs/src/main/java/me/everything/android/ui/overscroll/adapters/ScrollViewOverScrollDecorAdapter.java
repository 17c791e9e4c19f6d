// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;
import android.widget.ScrollView;

/** A ScrollView. */
public class ScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {

    protected final ScrollView mView;

    public ScrollViewOverScrollDecorAdapter(ScrollView view) {
        mView = view;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !mView.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !mView.canScrollVertically(1);
    }
}
