/*
 * Hosts four tabs. The info and map tabs both run WebAppActivity with different extras, while taps
 * on the camera and share tabs launch other activities instead of showing content. Location
 * tracking follows the activity's visibility: onResume sends a start action to LocationService and
 * onPause sends a stop action. Each resume also either requests a push-messaging registration or
 * passes the stored registration id to DeviceRegistrar. An intent flagged with
 * EXTRA_DIALOG_LOCATION shows a dialog offering to stop tracking. A new intent's "open_url" extra
 * is forwarded to the map tab's live WebAppActivity.
 */
package com.lannoren.appRadioTrassa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TabHost;

import com.lannoren.android.poi.service.LocationService;
import com.lannoren.appRadioTrassa.c2dm.DeviceRegistrar;
import com.google.android.c2dm.C2DMessaging;

public class ContainerActivity extends TabActivity {

	public static final String INFO_TAG = "info";
	public static final String MAP_TAG = "map";
	public static final String CAPTURE_TAG = "capture";
	public static final String SHARE_TAG = "share";

	private static final int DIALOG_LOCATION = 1;

	/**
	 * Boolean extra read in both onCreate and onNewIntent; when true, the location dialog is
	 * shown.
	 */
	public static final String EXTRA_DIALOG_LOCATION = "dialog_location";

	/**
	 * Store listing address built from WebAppActivity's package name; the share tab sends it as
	 * EXTRA_TEXT.
	 */
	private static final String SHARE_URL = "https://market.android.com/details?id="
			+ WebAppActivity.class.getPackage().getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);

		// The default is false, so a launch without the extra shows no dialog.
		if (getIntent().getBooleanExtra(EXTRA_DIALOG_LOCATION, false)) {
			showDialog(DIALOG_LOCATION);
		}

		setupTabHost();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_container, menu);
		return true;
	}

	private void setupTabHost() {
		setupTabHost(null);
	}

	/**
	 * Tab order matters. The capture and share listeners below find their tabs by child indexes 2
	 * and 3, so adding, removing or reordering tabs means updating those indexes.
	 */
	private void setupTabHost(String url) {
		android.widget.TabHost tabHost = getTabHost();
		Resources res = getResources();

		// create tabs for the tab host
		Intent infoIntent = new Intent(this, WebAppActivity.class);
		infoIntent.putExtra("show_info", true);

		tabHost.addTab(tabHost.newTabSpec(INFO_TAG)
				.setIndicator(res.getString(R.string.tab_info),
						res.getDrawable(R.drawable.ic_tab_info))
				.setContent(infoIntent));

		Intent mapIntent = new Intent(this, WebAppActivity.class);
		// A null or empty url, as passed by setupTabHost(), falls back to show_map; any other
		// value makes the map tab open that url.
		if (!TextUtils.isEmpty(url)) {
			mapIntent.putExtra("open_url", url);
		} else {
			mapIntent.putExtra("show_map", true);
		}

		tabHost.addTab(tabHost.newTabSpec(MAP_TAG)
				.setIndicator(res.getString(R.string.tab_map),
						res.getDrawable(R.drawable.ic_tab_map))
				.setContent(mapIntent));

		tabHost.addTab(tabHost
				.newTabSpec(CAPTURE_TAG)
				.setIndicator(res.getString(R.string.tab_capture),
						res.getDrawable(R.drawable.ic_tab_capture))
				.setContent(new TabHost.TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						View v = new View(getApplicationContext());
						v.setBackgroundColor(Color.BLACK);
						return v;
					}
				}));

		// Built once and captured by the share listener; each tap wraps it in a chooser titled
		// with R.string.share.
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_URL);
		tabHost.addTab(tabHost.newTabSpec(SHARE_TAG)
				.setIndicator(res.getString(R.string.tab_share),
						res.getDrawable(R.drawable.ic_tab_share))
				.setContent(new TabHost.TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						View v = new View(getApplicationContext());
						v.setBackgroundColor(Color.BLACK);
						return v;
					}
				}));

		// set onclick events on tabs
		getTabWidget().getChildAt(2).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent captureIntent = new Intent(
								MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
						captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
						startActivity(captureIntent);
					}
				});

		getTabWidget().getChildAt(3).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(Intent.createChooser(shareIntent,
								getString(R.string.share)));
					}
				});
	}

	private void openUrlInTab(String url) {
		// Looks up the activity hosted under the map tag. If there is none, or it is not a
		// WebAppActivity, the url is dropped.
		Activity currentActivity = getLocalActivityManager().getActivity(
				MAP_TAG);
		if (currentActivity != null
				&& currentActivity instanceof WebAppActivity) {
			((WebAppActivity) currentActivity).onOpenUrl(url);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (intent.getBooleanExtra(EXTRA_DIALOG_LOCATION, false)) {
			showDialog(DIALOG_LOCATION);
		}
		// A missing extra yields null, which is still passed on to openUrlInTab.
		String url = intent.getStringExtra("open_url");
		openUrlInTab(url);

		super.onNewIntent(intent);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		switch (id) {
		// Managed dialog: the framework builds it once per id and reuses it on later showDialog
		// calls.
		case DIALOG_LOCATION:
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setIcon(android.R.drawable.ic_dialog_info);
			alert.setTitle(R.string.dialog_location_title);
			alert.setMessage(R.string.dialog_location_msg);

			alert.setPositiveButton(R.string.dialog_location_btn_ok,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK sends the stop action to LocationService, the same action onPause
							// uses; Continue only cancels and leaves tracking running.
							Intent i = new Intent(getApplicationContext(),
									LocationService.class);
							i.setAction(LocationService.ACTION_STOP_LOCATION);
							startService(i);
							dialog.dismiss();
						}
					});
			alert.setNegativeButton(R.string.dialog_location_btn_continue,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}

					});
			dialog = alert.create();
			break;
		default:
			dialog = super.onCreateDialog(id, args);
			break;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();

		final String REG_EMAIL = "push.sender@example.com";
		String regId = C2DMessaging.getRegistrationId(this);
		// With no stored registration id, a new registration is requested. Otherwise the existing
		// id is passed to DeviceRegistrar.registerWithServer, which happens on every resume.
		if (regId == null || "".equals(regId)) {
			C2DMessaging.register(this, REG_EMAIL);
		} else {
			DeviceRegistrar.registerWithServer(this, regId);
		}

		// start location service
		Intent i = new Intent(ContainerActivity.this, LocationService.class);
		i.setAction(LocationService.ACTION_START_LOCATION);
		startService(i);
	}

	@Override
	protected void onPause() {
		// Pairs with the start action in onResume, so the start and stop requests follow the
		// activity's time in the foreground.
		Intent i = new Intent(ContainerActivity.this, LocationService.class);
		i.setAction(LocationService.ACTION_STOP_LOCATION);
		startService(i);
		super.onPause();
	}

}
