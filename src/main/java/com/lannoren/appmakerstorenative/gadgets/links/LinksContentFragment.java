/*
 * Shows one link item inside an embedded WebView. newInstance packs the ids, URL, title and a
 * hide-button flag into the arguments, onCreateView configures the WebView and loads the URL only
 * while a connection is present, and onActivityCreated puts the title on the action bar. Downloads
 * started by the page reach onDownloadStart, which first offers the file to any app that can view
 * it and falls back to the system DownloadManager. The Chrome client drives the progress bar and
 * moves full-screen video into a separate container, storing its callback in a fragment field,
 * while back presses step through the WebView history.
 */
package com.lannoren.appmakerstorenative.gadgets.links;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.OnBackPressedListener;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

public class LinksContentFragment extends BaseRealmGadgetFragment
        implements DownloadListener, OnBackPressedListener {

  public static final String ARG_URL = "arg_url";
  public static final String ARG_TITLE = "arg_title";
  public static final String ARG_HIDE_BTN = "arg_hide_btn";

  private WebView webView;
  private Button button;
  private ProgressBar progressBar;
  private FrameLayout flFullscreenContainer;

  /**
   * The two ids are stored under literal keys rather than constants, so any code that reads them
   * must use exactly "gadget_id" and "param_id".
   */
  public static LinksContentFragment newInstance(long gadgetId, long itemId, String title,
                                                 String url, boolean hideBtn) {
    Bundle args = new Bundle();
    args.putLong("gadget_id", gadgetId);
    args.putLong("param_id", itemId);
    args.putString(ARG_URL, url);
    args.putString(ARG_TITLE, title);
    args.putBoolean(ARG_HIDE_BTN, hideBtn);

    LinksContentFragment fragment = new LinksContentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_gadget_links_content, container, false);

    webView = (WebView) v.findViewById(R.id.webView);
    button = (Button) v.findViewById(R.id.button);
    progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
    flFullscreenContainer = (FrameLayout) v.findViewById(R.id.flFullscreenContainer);

    webView.setWebViewClient(mWebViewClient);
    webView.setWebChromeClient(mWebChromeClient);
    WebSettings webSettings = webView.getSettings();
    // The fragment itself receives every download the page starts; see onDownloadStart.
    webView.setDownloadListener(this);
    webSettings.setJavaScriptEnabled(true);
    // setMixedContentMode exists only from API 21, so older devices keep their default
    // mixed-content handling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    webSettings.setDomStorageEnabled(true);
    // Lets page scripts call window.open without a user gesture.
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    // Without a URL argument the WebView stays blank and the button gets no click listener.
    if (getArguments().containsKey(ARG_URL)) {
      loadLink(getArguments().getString(ARG_URL));
    }
    // getBoolean returns false for a missing key, so the button stays visible by default.
    if (getArguments().getBoolean(ARG_HIDE_BTN)) {
      button.setVisibility(View.GONE);
    }

    // The item can be null, and sub-gadgets are then skipped.
    RealmGadgetItem gadgetItem = getGadgetItem();
    if (gadgetItem != null) {
      initSubgadgets(gadgetItem.getSubGadgetIds());
    }

    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    ActionBarUtils.setTitle(getActivity(), getArguments().getString(ARG_TITLE));
  }

  /**
   * Offers the file to another app first through an ACTION_VIEW intent carrying the URL and MIME
   * type. Only when no app accepts it does the code queue a DownloadManager request, which saves
   * into the public Downloads folder and posts a completion notification.
   */
  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition,
                              String mimetype, long contentLength) {

    Log.d("LinksContent", "download url: " + url);

    // mp4 downloads are skipped for one specific app
    if ("API_KEY_PLACEHOLDER".equals(getString(R.string.api_key)) && url.endsWith("mp4")) {
      return;
    }

    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setDataAndType(Uri.parse(url), mimetype);
    try {
      startActivity(i);
    } catch (ActivityNotFoundException e) {
      // Without the write permission, the code asks for it with request code 0 and returns without
      // downloading anything.
      if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        requestPermissions(permissions, 0);
        return;
      }
      // DownloadManager accepts only http and https links; any other link is not downloaded.
      if (!URLUtil.isNetworkUrl(url)) {
        return;
      }
      // The name comes from the Content-Disposition header, the URL path and the MIME type. For
      // example, a URL ending in "/files/report.pdf" with no header gives "report.pdf".
      String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      request.allowScanningByMediaScanner();
      request.setNotificationVisibility(
              DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

      DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
      dm.enqueue(request);
      // The toast confirms only that the request was queued, not that it finished.
      Toaster.showShort(getActivity(), R.string.downloading_file);
    }
  }

  private WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      progressBar.setProgress(newProgress);

      // Only exactly 100 hides the bar. Any lower value shows it again, so the bar reappears on
      // each new navigation.
      if (newProgress == 100) {
        progressBar.setVisibility(View.GONE);
      } else {
        progressBar.setVisibility(View.VISIBLE);
      }
    }

    // Non-null only while a full-screen view sits in flFullscreenContainer.
    private View customView;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      // A second show request while one is already displayed is refused at once by reporting it
      // hidden through its own callback.
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }
      customView = view;
      mCustomViewCallback = callback;
      flFullscreenContainer.addView(customView);
      flFullscreenContainer.setVisibility(View.VISIBLE);
      // Hides the action bar so the full-screen view covers the whole screen.
      ActionBarUtils.show(getActivity(), false);
    }

    @Override
    public void onHideCustomView() {
      super.onHideCustomView();
      // Ignores hide calls when nothing is shown, which also keeps mCustomViewCallback from being
      // used while unset.
      if (customView == null)
        return;

      flFullscreenContainer.setVisibility(View.GONE);
      flFullscreenContainer.removeAllViews();
      mCustomViewCallback.onCustomViewHidden();
      customView = null;
      ActionBarUtils.show(getActivity(), true);
    }
  };

  /**
   * Set in onShowCustomView and used in onHideCustomView; it is meaningful only while customView
   * is non-null.
   */
  private WebChromeClient.CustomViewCallback mCustomViewCallback;

  private WebViewClient mWebViewClient = new WebViewClient() {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Log.d("LinksContent", "shouldOverrideUrlLoading: " + url);
      // tel: and mailto: links go to another app, and returning true stops the WebView from trying
      // to load them. Every other URL gets the default handling.
      if (url.startsWith("tel:") || url.startsWith("mailto:")) {
        IntentUtils.openLink(getActivity(), url);
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }
  };

  /**
   * Does nothing when offline, so neither the page nor the button's click listener is set.
   */
  private void loadLink(final String url) {
    if (CheckInternetConnection.isConnected(getActivity())) {
      webView.loadUrl(url);
      // The button opens the same URL outside the app.
      button.setOnClickListener(v -> IntentUtils.openLink(getActivity(), url));
    }
  }

  /**
   * Returns true when the press was used to go back in page history, and false to let the caller
   * handle it.
   */
  @Override
  public boolean onBackPressed() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Nulling the field makes the null checks in onBackPressed, onResume and onPause skip the
    // destroyed view.
    if (webView != null) {
      webView.destroy();
      webView = null;
    }
  }

}
