// Stand-in for andexert's ExpandableLayout library (com.andexert.expandablelayout, not served
// here): a small working replacement of the members the app calls. The layouts give it two
// children: child 0 is the header, child 1 the content; the content starts hidden, show()/hide()
// open and close it, and a tap on the header toggles it.
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Whether the layout is open is read from the content's visibility, so show() and hide() take
 * effect at once without animation, and both children must exist when inflation finishes.
 */
public class ExpandableLayout extends LinearLayout {

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getContentLayout().setVisibility(GONE);
        getHeaderLayout().setOnClickListener(v -> {
            if (isOpened()) {
                hide();
            } else {
                show();
            }
        });
    }

    public View getHeaderLayout() {
        return getChildAt(0);
    }

    public View getContentLayout() {
        return getChildAt(1);
    }

    public boolean isOpened() {
        return getContentLayout().getVisibility() == VISIBLE;
    }

    public void show() {
        getContentLayout().setVisibility(VISIBLE);
    }

    public void hide() {
        getContentLayout().setVisibility(GONE);
    }
}
