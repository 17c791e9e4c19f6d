/*
 * WebView that shows app-supplied HTML with images fitted to the view and every link opened
 * outside it. Both load methods first run the content through Jsoup. Jsoup rewrites the style of
 * img tags that lack a usable width and height or are wider than the screen, and the resulting
 * document goes to the WebView. A private WebViewClient sends each navigation to
 * IntentUtils.openLink and tells an optional listener when a page finishes loading.
 */
package com.lannoren.appmakerstorenative.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannoren.appmakerstorenative.utils.IntentUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CustomWebView extends WebView {

	private static final String LOG_TAG = "CustomWebView";

	public static final String ENCODING = "utf-8";
	public static final String MIME_TYPE = "text/html; charset="+ENCODING;

	private InvalidateListener mInvalidateListener;

	public CustomWebView(Context context) {
		super(context);
		init();
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Skipped in the layout editor preview. Otherwise JavaScript is off, text defaults to
		// UTF-8, layout is single-column, and the background is transparent so the parent shows
		// through.
		if (!isInEditMode()) {
			WebSettings webSettings = getSettings();
			webSettings.setDefaultTextEncodingName(ENCODING);
			webSettings.setJavaScriptEnabled(false);
			setWebViewClient(new OpenLinkExternalWebViewClient(getContext()));
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			setBackgroundColor(0x00000000);
		}
	}

	/**
	 * Reads the integer between attrName and the next "px" in a style string; for example, "width:
	 * 300px" with "width:" gives 300. A missing name, no "px" or a non-integer value gives 0.
	 */
	private int extractAttrValue(String attrName, String style) {
		try {
			int value = 0;
			int elementIndex = style.indexOf(attrName);
			int endIndex = style.indexOf("px", elementIndex);
			if (elementIndex >= 0 && endIndex >= 0) {
				String valueString = style.substring(elementIndex + attrName.length(), endIndex);
				value = Integer.parseInt(valueString.trim());
				Log.d(LOG_TAG, attrName + " " + value);
			}
			return value;
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			return 0;
		}
	}

    public void loadData(String data) {
        // Without base64, loadData reads the data as URL-encoded: "%" starts an escape and "#" ends
        // the content, so both are escaped.
        loadData(getContentWithFitImages(data).replace("%", "%25").replace("#", "%23"), MIME_TYPE, ENCODING);
    }

	/*
	 * Рисунки (`img`) без заданных в `style` ширины и высоты, а также рисунки
	 * шире экрана (в `dp`), подгоняются под ширину `WebView`.
	 * */
	private String getContentWithFitImages(String originalContent) {
		Document document = Jsoup.parse(originalContent);

		Elements elements = document.select("img");
		for (Element el : elements) {
			boolean needFitContent = true;

			String style = el.attr("style");
			if (!TextUtils.isEmpty(style)) {
				int intWidth = extractAttrValue("width:", style);
				int intHeight = extractAttrValue("height:", style);

				// An image keeps its style only when both sizes are above zero and its width fits
				// within screenWidthDp. For example, a width of 300 against 360 keeps it, while
				// 400 is refitted.
				if (intWidth > 0 && intHeight > 0) {
					int w = getContext().getResources().getConfiguration().screenWidthDp;
					needFitContent = intWidth > w;
				}
			}
			if (needFitContent) setElementMatchParent(el);
		}
		return document.outerHtml();
	}

	// Устанавливаем `style`, подгоняющий рисунок под ширину родительского блока.
	private void setElementMatchParent(Element el) {
		// Replaces the whole style attribute, so any other declarations on the image are dropped.
		el.attr("style", "max-width:100%; height:auto");
	}

	public void loadDataWithBaseUrl(String baseUrl, String data) {
		// This path hands the rewritten HTML over without the percent and hash escaping that
		// loadData applies.
		loadDataWithBaseURL(baseUrl, getContentWithFitImages(data), "text/html", ENCODING, null);
	}

	private class OpenLinkExternalWebViewClient extends WebViewClient {

		private final Context c;

		public OpenLinkExternalWebViewClient(Context c) {
			this.c = c;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL itself; the stored context
			// must be an Activity or the cast throws.
			IntentUtils.openLink((Activity) c, url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (mInvalidateListener != null) {
				mInvalidateListener.onLoadFinished();
			}
		}

	}

	public interface InvalidateListener {
		void onLoadFinished();
	}

	public void setInvalidateListener(InvalidateListener invalidateListener) {
		mInvalidateListener = invalidateListener;
	}
}
