package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/*
 * Оболочка над TextView для отображения текста с разметкой HTML.
 * При помощи Jsoup распарсивает содержимое тега `img`, извлекая
 * ширину того или иного рисунка, объявленную в атрибуте `style`.
 * Загруженные по URL рисунки вписываются по ширине родительского View.
 * */
public class CustomSpannedTextView extends TextView implements Html.ImageGetter {

	private static final String LOG_TAG = "CustomSpannedTextView";

	private String mOriginalText;
	private InvalidateListener mInvalidateListener;
	/**
	 * A null value marks a load that has started but not finished, so each source is requested
	 * only once.
	 */
	private Map<String, GlideDrawable> mImagesMap = new HashMap<>();
	private Map<String, Integer> mSizesMap;

	public CustomSpannedTextView(Context context) {
		super(context);
		init();
	}

	public CustomSpannedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	// Берем ширину содержимого `img` по значению свойства `width`,
	// объявленного в блоке `style`.
	private synchronized void extractUrls(String html) {
		// Widths are parsed only once per view; later calls, including reloads, keep the first
		// map.
		if (mSizesMap != null) return;
		if (!TextUtils.isEmpty(html)) {
			mSizesMap = new HashMap<>();

			Document doc = Jsoup.parse(html);
			Elements elements = doc.select("img");
			for (Element element : elements) {
				String style = element.attr("style");
				if (!TextUtils.isEmpty(style)) {
					String path = element.attr("src");
					// Ищем, находим и парсим значение свойства `width`.
					final String prefix = "width:";
					int elementIndex = style.indexOf(prefix);
					// The search for "px" starts at the "width:" index. When the prefix is missing
					// that index is -1, which indexOf treats as 0, and the check below rejects it.
					int endIndex = style.indexOf("px", elementIndex);
					if (elementIndex >= 0 && endIndex >= 0) {
						String valueString = style.substring(elementIndex + prefix.length(), endIndex);
						try {
							// The value between the prefix and "px" is trimmed and has to be an
							// integer. If parsing fails, the image
							// is then sized as if no width were set.
							int value = Integer.parseInt(valueString.trim());
							Log.d(LOG_TAG, path + ": " + value);
							mSizesMap.put(path, value);
						} catch (NumberFormatException e) {
						}
					}
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A real width is needed to fit the images, so the text is rebuilt once the view has been
		// laid out.
		if (w > 0) {
			reloadSpannedText();
		}
	}

    // Используется классом Html при разборе текста, дающем на выходе Spanned. Класс TextView далее
    // использует возвращаемую этим методом `drawable`.
	@Override
	public Drawable getDrawable(final String source) {
		if (!mImagesMap.containsKey(source)) {
			mImagesMap.put(source, null);
			final WeakReference<Context> contextRef = new WeakReference<>(getContext());
			Glide.with(contextRef.get())
					.load(source)
					.into(new SimpleTarget<GlideDrawable>() {
						@Override
						public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
							if (contextRef.get() != null) {
								mImagesMap.put(source, resource);
								// Re-parsing calls getDrawable again, which now finds the loaded
								// drawable in the map.
								reloadSpannedText();
							}
						}
					});
		}
		Drawable drawable = mImagesMap.get(source);
		if (drawable != null) {
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			// Вместо размер иконки подставим ширину View и уменьшим высоту в пропорции.
			if (width > 0) {
				if (getWidth() > 0) {
					// Предпочтение -- ширина изображения, объявленная в `style`.
					if (mSizesMap != null && mSizesMap.containsKey(source) && mSizesMap.get(source) != null) {
						int sizeWidth = mSizesMap.get(source);
						// The height keeps the aspect ratio. A 400x200 image with a style width of
						// 300 gets bounds of 300x150.
						int sizeHeight = (int) (((float) height * sizeWidth) / width);
						width = sizeWidth;
						height = sizeHeight;
					}

					// Images wider than the view are shrunk to its width, keeping the proportions.
					if (width > getWidth()) {
						height = (int) (((float) height * getWidth()) / width);
						width = getWidth();
					}
				} else {
					// Before layout the screen width is used instead, and the image is scaled both
					// up and down to match it.
					int w = getContext().getResources().getDisplayMetrics().widthPixels;
					int h = (int) (((float) height * w) / width);
					width = w;
					height = h;
				}
			}
			drawable.setBounds(0, 0, width, height);

			if (mInvalidateListener != null) {
				mInvalidateListener.onViewUpdate();
			}

			return drawable;
		}
		return null;
	}


	public void loadSpannedText(final String text) {
		extractUrls(text);

		// Posted so that setText runs on the UI thread, because reloads can come from load
		// callbacks.
		post(new Runnable() {
			@Override
			public void run() {
				// Null or empty text is ignored, so the previous text stays on screen.
				if (!TextUtils.isEmpty(text)) {
					mOriginalText = text;
					setText(Html.fromHtml(mOriginalText, CustomSpannedTextView.this, null));

					if (mInvalidateListener != null) {
						mInvalidateListener.onViewUpdate();
					}
				}
			}
		});
	}

	private void reloadSpannedText() {
		loadSpannedText(mOriginalText);
	}

	public interface InvalidateListener {
		void onViewUpdate();
	}

	public void setInvalidateListener(InvalidateListener invalidateListener) {
		mInvalidateListener = invalidateListener;
	}
}
