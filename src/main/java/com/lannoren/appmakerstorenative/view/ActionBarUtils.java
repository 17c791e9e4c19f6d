/*
 * Static helpers that colour an action bar from the app settings, set its title and show or hide
 * it. Each helper does nothing when its argument is null; the title and show helpers act only on
 * an AppCompatActivity that has a support action bar.
 */
package com.lannoren.appmakerstorenative.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;

public class ActionBarUtils {

	public static void setColor(ActionBar actionBar) {
		if (actionBar != null) {
			AppContentSettings settings = AppContentSettings.getInstance();
			int color;
			// A light theme paints the bar with the secondary background colour, any other theme
			// with the plain background colour.
			if (settings.isLight()) {
				color = settings.getSecondaryBackgroundColor();
			} else {
				color = settings.getBackgroundColor();
			}
			actionBar.setBackgroundDrawable(new ColorDrawable(color));
		}
	}

	public static void setTitle(Activity activity, String title) {
		if (activity != null) {
			if (activity instanceof AppCompatActivity) {
				// An empty or null title leaves the current title as it is; otherwise the title is
				// shown and any earlier subtitle is cleared.
				if (!TextUtils.isEmpty(title)) {
					android.support.v7.app.ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
					if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(true);
						actionBar.setTitle(title);
						actionBar.setSubtitle(null);
					}
				}
			}
		}
	}

	public static void show(Activity activity, boolean show) {
		if (activity != null) {
			if (activity instanceof AppCompatActivity) {
				android.support.v7.app.ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
				if (actionBar != null) {
					if (show) {
						actionBar.show();
					} else {
						actionBar.hide();
					}
				}
			}
		}
	}

}
