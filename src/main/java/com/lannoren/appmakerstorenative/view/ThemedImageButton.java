/*
 * AppCompat image button that always takes the rounded themed background from AppThemeUtils while
 * keeping the padding it had before.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

public class ThemedImageButton extends AppCompatImageButton {

	public ThemedImageButton(Context context) {
		super(context);
		init();
	}

	public ThemedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Padding is saved because setting the background can overwrite it with the drawable's
		// padding; it is reapplied after the background is set.
		int previousPaddingLeft = getPaddingLeft();
		int previousPaddingRight = getPaddingRight();
		int previousPaddingBottom = getPaddingBottom();
		int previousPaddingTop = getPaddingTop();
		Drawable d = AppThemeUtils.getRoundedButtonDrawable(getContext());
		ViewCompat.setBackground(this, d);
		setPadding(previousPaddingLeft, previousPaddingTop, previousPaddingRight, previousPaddingBottom);
	}

}
