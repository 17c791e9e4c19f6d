/*
 * AppCompat button whose background comes from AppThemeUtils, rounded or plain according to the
 * button_themeRounded attribute, while its earlier padding is kept.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

/**
 * For custom button choose want rounded or not rounded by param button_themeRounded
 *        <com.lannoren.appmakerstorenative.view.ThemedButton
 *            android:id="@+id/btnToBasket"
 *            style="@style/AppTheme.Button"
 *            android:text="@string/to_basket"
 *            app:button_themeRounded="false" />
 */

public class ThemedButton extends AppCompatButton {

    /**
     * Read from XML with true as the default. The code-only constructor never sets it, so those
     * buttons get the plain state-list background.
     */
    private boolean isRounded;

	public ThemedButton(Context context) {
		super(context);
		init();
	}

	public ThemedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
        // Attributes must be read before init, since init picks the background from isRounded.
        initAttrs(context, attrs);
		init();
	}

	private void init() {
		// A new background can replace the view's padding with the drawable's own, so the current
		// padding is captured first and restored afterwards.
		int previousPaddingLeft = getPaddingLeft();
		int previousPaddingRight = getPaddingRight();
		int previousPaddingBottom = getPaddingBottom();
		int previousPaddingTop = getPaddingTop();
        if (isRounded) {
            ViewCompat.setBackground(this, AppThemeUtils.getRoundedButtonDrawable(getContext()));
        } else {
            ViewCompat.setBackground(this, AppThemeUtils.getStateListDrawable());
        }
		setPadding(previousPaddingLeft, previousPaddingTop, previousPaddingRight, previousPaddingBottom);
	}

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThemedButton);
        isRounded = typedArray.getBoolean(R.styleable.ThemedButton_button_themeRounded, true);
        typedArray.recycle();
    }

}
