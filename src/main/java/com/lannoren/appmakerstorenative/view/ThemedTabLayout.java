/*
 * TabLayout styled from the app settings: a white bar with black tab text, a selected-tab text
 * colour from AppThemeUtils and an indicator in the secondary background colour. Each new tab's
 * private view is reached by reflection. That view gets its own state-list background, which shows
 * the settings background colour when selected or pressed.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;

import java.lang.reflect.Field;

public class ThemedTabLayout extends TabLayout {

	public ThemedTabLayout(Context context) {
		super(context);
		init();
	}

	public ThemedTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		AppContentSettings settings = AppContentSettings.getInstance();
		setBackgroundColor(Color.WHITE);
		setTabTextColors(Color.BLACK, AppThemeUtils.getInverseColor());
		setSelectedTabIndicatorColor(settings.getSecondaryBackgroundColor());
	}

	@NonNull
	@Override
	public Tab newTab() {
		Tab tab = super.newTab();
		try {
			// The tab's view is private in TabLayout.Tab, so it is reached by reflection.
			Field mView = tab.getClass().getDeclaredField("mView");
			mView.setAccessible(true);
			View view = (View) mView.get(tab);
            view.setBackground(getStateListDrawable());
		} catch (NoSuchFieldException e) {
			// If the field cannot be found or read, the error is only printed and the tab keeps
			// its default background.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return tab;
	}

    private Drawable getStateListDrawable() {
        AppContentSettings settings = AppContentSettings.getInstance();
        StateListDrawable list = new StateListDrawable();
        // StateListDrawable uses the first matching state set, so the white wildcard entry must
        // stay last as the fallback.
        list.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(settings.getBackgroundColor()));
        list.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(settings.getBackgroundColor()));
        list.addState(StateSet.WILD_CARD, new ColorDrawable(Color.WHITE));
        return list;
    }

}
