/*
 * Screen built entirely in code: the title comes from label_info and one TextView holding the app
 * name is the whole content view, with no layout file.
 */
package com.lannoren.appRadioTrassa;

import android.app.Activity;
import android.os.Bundle;

/**
 * The information screen opened from the web app's info button; it carries the app name under
 * the info label.
 */
public class AppActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.label_info);
		android.widget.TextView text = new android.widget.TextView(this);
		text.setText(R.string.app_name);
		setContentView(text);
	}
}
