/*
 * AppCompat radio button given the themed state-list background from AppThemeUtils, with its
 * earlier padding restored after the background is set.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

public class ThemedRadioButton extends AppCompatRadioButton {

	public ThemedRadioButton(Context context) {
		super(context);
		init();
	}

	public ThemedRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
        initAttrs(context, attrs);
		init();
	}

	private void init() {
		// The background may reset padding to the drawable's own, so all four sides are captured
		// first and put back after.
		int previousPaddingLeft = getPaddingLeft();
		int previousPaddingRight = getPaddingRight();
		int previousPaddingBottom = getPaddingBottom();
		int previousPaddingTop = getPaddingTop();
        ViewCompat.setBackground(this, AppThemeUtils.getStateListDrawable());
		setPadding(previousPaddingLeft, previousPaddingTop, previousPaddingRight, previousPaddingBottom);
	}

    private void initAttrs(Context context, AttributeSet attrs) {
        //TODO implement if need
    }

}
