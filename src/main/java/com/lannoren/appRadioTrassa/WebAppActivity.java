/*
 * Hosts one WebView that shows the app's web front end and links it to native features. onCreate
 * builds the start URL from the intent extras and sets up the WebView. Its chrome client handles
 * load progress, geolocation prompts and popup windows shown in dialogs. Its view client keeps
 * same-host links inside and hands all other links to the system. Four JavaScript interfaces are
 * exposed: key-value storage backed by SQLite, audio control through MediaStreamingService,
 * navigation, and an image picker. The picker flow spans several calls: FilePicker stores the
 * JavaScript call id, openChooser starts the system chooser, and onActivityResult reads the file,
 * Base64-encodes it and calls back into the page with that id. The radio receiver is registered
 * only between onResume and onPause, and it tracks the playing id that play requests pass on.
 */
package com.lannoren.appRadioTrassa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.lannoren.android.poi.service.MediaStreamingService;
import com.lannoren.android.poi.util.MediaStorageUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class WebAppActivity extends Activity {

	public static final String EXTRA_OPEN_URL = "open_url";
	public static final String EXTRA_SHOW_MAP = "show_map";
	public static final String EXTRA_SHOW_INFO = "show_info";

	/**
	 * The %s is filled with the map_id string resource in onCreate, and the whole string is
	 * appended to the start URL, so that URL must not already carry a query string.
	 */
	private static final String MAP_PREFIX = "?poi=map#poi-map_%s";
	private static final String INFO_PREFIX = "?poi=info";

	/**
	 * The action name is the package name of this class followed by ".action_open_url".
	 */
	public static final String ACTION_OPEN_URL = WebAppActivity.class
			.getPackage().getName() + ".action_open_url";

	/**
	 * Null or empty URLs are ignored. Same-host URLs load in the WebView and all others go to an
	 * ACTION_VIEW activity. startActivity has no catch here, so a missing handler throws to the
	 * caller.
	 */
	public void onOpenUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (isAppUrl(url)) {
				webview.loadUrl(url);
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		}
	}

	/**
	 * Only host names are compared, so scheme, port and path are ignored. A URL with no host, such
	 * as a relative path, returns false, as does a null host.
	 */
	private boolean isAppUrl(String url) {
		String host = Uri.parse(url).getHost();
		return host != null
				&& host.equals(Uri.parse(getString(R.string.url)).getHost());
	}

	/**
	 * The View argument only gives this method a click-handler signature; the view itself is never
	 * read.
	 */
	public void handleInformation(View v) {
		startActivity(new Intent(this, AppActivity.class));
	}

	/**
	 * This is an instance field that starts true, so the splash is shown on every onCreate of a
	 * new instance.
	 */
	private boolean firstRun = true;
	/**
	 * True while the splash is up. onProgressChanged checks it so that it dismisses the splash
	 * only once.
	 */
	private boolean dialogVisible = false;
	private static final int DIALOG_SPLASH = 1;
	private static final String TAG = "WebAppActivity";

	private WebView webview;

	private ProgressBar progress;
	private ProgressBar mSplashProgress;

	private RadioStatusReceiver mRadioReceiver;
	/**
	 * A value of -1 means nothing is playing. RadioStatusReceiver updates it, and
	 * PlayerJavascriptInterface.play sends it along with each play request.
	 */
	private long mCurrentPlayingId = -1;
	/**
	 * onActivityResult matches on this request code to tell a picker result apart from other
	 * results.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Holds the id from the latest FilePicker call and echoes it in resultForSuccess. A second
	 * pick made before the first one returns overwrites it.
	 */
	private int mNativeBridgeCallId;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		mRadioReceiver = new RadioStatusReceiver(this);

		if (firstRun) {
			showDialog(DIALOG_SPLASH);
			firstRun = false;
			dialogVisible = true;
			// This runnable dismisses the splash after 8000 ms even if load progress has already
			// done so.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					dismissDialog(DIALOG_SPLASH);
					dialogVisible = false;
				}
			}, 8000L);
		}

		// An incoming URL is used only when it is on the app host. Otherwise the url resource is
		// formatted with viewuid as its argument.
		String url = getIntent().getStringExtra(EXTRA_OPEN_URL);
		if (TextUtils.isEmpty(url) || !isAppUrl(url)) {
			url = getString(R.string.url, getString(R.string.viewuid));
		}

		// Map wins when both extras are set. With a map_id of 7, the suffix would be
		// "?poi=map#poi-map_7"; the info extra adds "?poi=info" instead.
		if (getIntent().getBooleanExtra(EXTRA_SHOW_MAP, false)) {
			url += String.format(MAP_PREFIX, getString(R.string.map_id));
		} else if (getIntent().getBooleanExtra(EXTRA_SHOW_INFO, false)) {
			url += INFO_PREFIX;
		}

		Log.d("WebApp", url);
		webview = (WebView) findViewById(R.id.webview);

		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportMultipleWindows(true);
		webview.getSettings().setAllowFileAccess(false);
		webview.getSettings().setSavePassword(true);
		webview.getSettings().setBuiltInZoomControls(true);

		webview.getSettings().setGeolocationEnabled(true);

		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		progress = (ProgressBar) findViewById(R.id.progress);
		// This is a prefix match on the release string, so both "4.1" and "4.1.2" take this branch
		// and pre-grant geolocation to the fixed origin.
		if (Build.VERSION.RELEASE.startsWith("4.1")) {
			Log.d(TAG, "API 16 detected");
			webview.getSettings().setGeolocationEnabled(true);
			GeolocationPermissions.getInstance().allow(
					"http://radioapp.example/");
		}

		webview.addJavascriptInterface(new LocalStorageJavaScriptInterface(
				getApplicationContext()), "LocalStorage");

		// Keeps a named reference to the activity so the anonymous client can call the private
		// changeProgress.
		final WebAppActivity activity = this;

		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				activity.changeProgress(progress);

				// The splash closes once progress passes 95, which can be before the eight-second
				// timer fires.
				if (dialogVisible && progress > 95) {
					dismissDialog(DIALOG_SPLASH);
					dialogVisible = false;
				}
			}

			// The user's choice goes to the callback with retain set to false, so every new
			// request prompts again. The dialog is cancelable, and cancelling it never invokes the
			// callback.
			public void onGeolocationPermissionsShowPrompt(String origin,
					final GeolocationPermissions.Callback permissionCallback) {
				final String originUrl = origin;

				AlertDialog.Builder builder = new AlertDialog.Builder(
						WebAppActivity.this);
				builder.setTitle(R.string.locations);
				builder.setMessage(
						R.string.application_want_to_know_your_location)
						.setCancelable(true)
						.setPositiveButton(R.string.share_location,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										permissionCallback.invoke(originUrl,
												true, false);
									}
								})
						.setNegativeButton(R.string.decline,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										permissionCallback.invoke(originUrl,
												false, false);
									}
								});
				AlertDialog alert = builder.create();
				alert.setOwnerActivity(WebAppActivity.this);
				alert.show();
			}

			// Builds a dialog holding a fresh WebView and places that view in the transport
			// carried by resultMsg. Sending the message lets the calling page's new window render
			// there, and returning true signals that a window was supplied.
			public boolean onCreateWindow(WebView thisWebView,
					boolean isDialog, boolean isUserGesture,
					Message resultMsg) {
				Log.i("webview", "new window");
				final Dialog dialog = new Dialog(WebAppActivity.this);

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = inflater.inflate(R.layout.dialog_popup, null);
				final WebView wv = (WebView) v.findViewById(R.id.webview);
				ImageButton close = (ImageButton) v
						.findViewById(android.R.id.button1);
				close.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();

					}

				});
				// The popup loads every link in place, whatever its host, unlike the main view.
				wv.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}

					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);

					}

					// A load error in the popup also closes the splash and clears its flag.
					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						dismissDialog(DIALOG_SPLASH);
						dialogVisible = false;
						super.onReceivedError(view, errorCode, description,
								failingUrl);
					}

				});

				wv.getSettings().setJavaScriptEnabled(true);
				wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

				// When the page in the popup calls window.close, the dialog is cancelled.
				wv.setWebChromeClient(new WebChromeClient() {

					public void onCloseWindow(WebView window) {
						dialog.cancel();
						super.onCloseWindow(window);
					}

				});

				dialog.setContentView(v);
				// The transport must hold the new WebView before sendToTarget, or the popup would
				// have no view to render into.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(wv);
				resultMsg.sendToTarget();
				dialog.show();
				return true;

			}

			public void onCloseWindow(WebView window) {
				Log.i("webview", "close window");
				super.onCloseWindow(window);
			}

		});

		// Links that share the host of the url resource stay in the main view. Any other link goes
		// to an external activity, and a missing handler is only logged.
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				Uri baseUri = Uri.parse(getString(R.string.url));
				if (baseUri.getHost().equals(uri.getHost())) {
					// Open the (relative or absolute) url within our
					// application.
					return false;
				} else {
					// Launch the url's activity instead.
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						Log.w(TAG, "No activity for url: " + url, e);
					}
					return true;
				}
			}
		});

		webview.loadUrl(url);

		webview.addJavascriptInterface(new PlayerJavascriptInterface(this,
				this), "androidAudio");
		webview.addJavascriptInterface(new NavigationJavascriptInterface(),
				"androidBack");
		webview.addJavascriptInterface(new AndroidNativeBridge(),
				"androidNativeBridge");
	}

	/**
	 * The id string is parsed as an int, so a non-numeric id throws inside the JavaScript call
	 * before the chooser opens. The options argument is not read.
	 */
	private class AndroidNativeBridge {
		@JavascriptInterface
		public void FilePicker(String id, Object options) {
			Log.d(TAG, "::open:");
			mNativeBridgeCallId = Integer.parseInt(id);
			openChooser(null);
		}
	}

	/**
	 * Stores strings in local_storage_table, keyed by _id, and reads the value from column index
	 * 1. Each call opens the database and closes it again. A null key makes getItem return null
	 * and the writing methods do nothing.
	 */
	private class LocalStorageJavaScriptInterface {
		private SQLiteDatabase database;
		private final Context mContext;
		private final LocalStorage localStorageDBHelper;

		LocalStorageJavaScriptInterface(Context c) {
			mContext = c;
			localStorageDBHelper = LocalStorage.getInstance(mContext);
		}

		@JavascriptInterface
		public String getItem(String key) {
			String value = null;
			if (key != null) {
				database = localStorageDBHelper.getReadableDatabase();
				Cursor cursor = database.query("local_storage_table", null,
						"_id = ?", new String[] { key }, null, null, null);
				if (cursor.moveToFirst()) {
					value = cursor.getString(1);
				}
				cursor.close();
				database.close();
			}
			return value;
		}

		@JavascriptInterface
		public void setItem(String key, String value) {
			if (key != null && value != null) {
				String oldValue = getItem(key);
				database = localStorageDBHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("_id", key);
				values.put("value", value);
				if (oldValue != null) {
					database.update("local_storage_table", values, "_id = ?",
							new String[] { key });
				} else {
					database.insert("local_storage_table", null, values);
				}
				database.close();
			}
		}

		@JavascriptInterface
		public void removeItem(String key) {
			if (key != null) {
				database = localStorageDBHelper.getWritableDatabase();
				database.delete("local_storage_table", "_id = ?",
						new String[] { key });
				database.close();
			}
		}

		/**
		 * Deletes every row in the table, with no filter.
		 */
		@JavascriptInterface
		public void clear() {
			database = localStorageDBHelper.getWritableDatabase();
			database.delete("local_storage_table", null, null);
			database.close();
		}
	}

	/**
	 * back only logs; close finishes this activity.
	 */
	private class NavigationJavascriptInterface {
		@JavascriptInterface
		public void back() {
			Log.d(TAG, "::back:");
		}

		@JavascriptInterface
		public void close() {
			Log.d(TAG, "::close:");
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "called onKeyDown: key: " + keyCode + " _ "
				+ event.getCharacters());
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Log.d(TAG, "called onKeyDown: KeyEvent.KEYCODE_BACK");
			webview.loadUrl("javascript:window.appExtControl_goBack()");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each call turns into a MediaStreamingService intent. play passes mCurrentPlayingId, which is
	 * -1 when nothing is playing.
	 */
	private class PlayerJavascriptInterface {
		private final Context context;
		private final WebAppActivity activity;

		public PlayerJavascriptInterface(Context context,
				WebAppActivity activity) {
			this.context = context;
			this.activity = activity;
		}

		@JavascriptInterface
		public void play(String url) {
			Log.d(TAG, "::play:" + url);
			context.startService(MediaStreamingService
					.getStartServiceAndPlayIntent(activity, url,
							mCurrentPlayingId));
		}

		@JavascriptInterface
		public void stop() {
			Log.d(TAG, "::stop:");
			context.startService(MediaStreamingService
					.getStopPlayingIntent(activity));
		}

		@JavascriptInterface
		public void pause() {
			Log.d(TAG, "::pause:");
			context.startService(MediaStreamingService
					.getPausePlayingIntent(activity));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means playback events arrive only while
		// the activity is in the foreground.
		mRadioReceiver.register();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRadioReceiver.unregister();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_SPLASH:
			dialog = new Dialog(this, R.style.Theme_Splash);
			dialog.setContentView(R.layout.splash);
			dialog.setCancelable(true);
			mSplashProgress = (ProgressBar) dialog
					.findViewById(android.R.id.progress);
			break;
		}
		return dialog;
	}

	/**
	 * onPlay stores the id and onStop resets it to -1. onPause keeps the id, so a later play
	 * request still passes it.
	 */
	private class RadioStatusReceiver extends MediaStreamingService.MediaStreamingReceiver {

		public RadioStatusReceiver(Context context) {
			super(context);
		}

		@Override
		public void onPlay(long id) {
			mCurrentPlayingId = id;
		}

		@Override
		public void onPause(long id) {
		}

		@Override
		public void onStop(long id) {
			mCurrentPlayingId = -1;
		}

	}

	/**
	 * At p = 100 the page bar is hidden. Any p below 100, such as 40, shows it again if it is
	 * hidden.
	 */
	private void changeProgress(int p) {
		progress.setProgress(p);
		if (mSplashProgress != null) {
			mSplashProgress.setProgress(p);
		}
		if (p >= 100) {
			progress.setVisibility(View.INVISIBLE);
		} else {
			if (!progress.isShown()) {
				progress.setVisibility(View.VISIBLE);
			}
		}
	}

	private void openChooser(ValueCallback<Uri> uploadMsg) {
		String type = "image/*";
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(type);
		startActivityForResult(
				Intent.createChooser(i, getString(R.string.file_chooser_title)),
				FILECHOOSER_RESULTCODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// A null intent or a result other than RESULT_OK reports "Canceled by user". Otherwise the
		// file path is resolved and the whole file is read into memory in 8192-byte chunks. Any
		// exception on the way reports "Problem getting image".
		if (requestCode == FILECHOOSER_RESULTCODE) {
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			if (result == null) {
				loadWebViewImageError("Canceled by user");
				return;
			}
			try {
				String filePath = MediaStorageUtil.getPath(this, result);
				File file = new File(filePath);
				InputStream inputStream = new FileInputStream(file);
				String filename = file.getName();

				byte[] buffer = new byte[8192];
				int bytesRead;
				ByteArrayOutputStream output = new ByteArrayOutputStream();

				while ((bytesRead = inputStream.read(buffer)) != -1) {
					output.write(buffer, 0, bytesRead);
				}

				byte[] imgBytes = output.toByteArray();
				// Base64.DEFAULT inserts line breaks. JSONObject.quote later escapes them, so the
				// javascript: URL stays on one line.
				String base64 = Base64.encodeToString(imgBytes, Base64.DEFAULT);
				loadWebViewImageSuccess(filename, base64);
			} catch (Exception e) {
				e.printStackTrace();
				loadWebViewImageError("Problem getting image");
			}
		}
	}

	private void loadWebViewImageError(String message) {
		// The message is placed inside double quotes without escaping. The callers here pass only
		// fixed strings.
		webview.loadUrl("javascript:NativeBridge.resultForError(\"" + message
				+ "\")");
	}

	private void loadWebViewImageSuccess(String filename, String base64) {
		// The extension is the text after the last dot, and a name with no dot gives an empty one.
		// For "photo.jpg", ext is "jpg" and the call becomes resultForSuccess(3,{file:"photo.jpg",
		// base64:"data:image/jpg;charset=utf-8;base64,..."}) when the call id is 3. The keys are
		// unquoted, so this is a JavaScript object literal rather than strict JSON.
		String ext = "";
		int i = filename.lastIndexOf('.');
		if (i >= 0) {
			ext = filename.substring(i + 1);
		}

		// Values are quoted so that file names cannot break out of the
		// script literal.
		String json = "{file:" + JSONObject.quote(filename) + ", base64:"
				+ JSONObject.quote("data:image/" + ext
						+ ";charset=utf-8;base64," + base64) + "}";

		webview.loadUrl("javascript:NativeBridge.resultForSuccess("
				+ mNativeBridgeCallId + "," + json + ")");
	}
}
