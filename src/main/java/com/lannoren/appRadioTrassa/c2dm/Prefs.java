/*
 * Gives every C2DM class the same private "CTP_PREFS" store, so the registration ID and
 * notification counter are shared.
 */
package com.lannoren.appRadioTrassa.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Indirection to the preferences object used by the C2DM classes.
 * 
 */
public final class Prefs {

	public static SharedPreferences get(Context context) {
		return context.getSharedPreferences("CTP_PREFS",
				Context.MODE_PRIVATE);
	}
}
