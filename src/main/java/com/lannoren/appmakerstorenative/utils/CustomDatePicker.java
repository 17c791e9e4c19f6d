/*
 * A DatePicker that, on touch down, asks its parent not to intercept the gesture, so an enclosing
 * scrolling view cannot take over the picker's drags.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // keep the parent from stealing the touch gestures of the picker
        ViewParent parent = this.getParent();
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            if(parent != null){
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false means the picker itself never intercepts, so its child views still
        // receive every event.
        return false;
    }
}
