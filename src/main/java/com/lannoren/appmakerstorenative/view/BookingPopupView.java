/*
 * Banner that lives inside a SlidingUpPanelLayout, starts hidden and slides open once its content
 * is ready. Callers first call init with the panel, which inflates the banner layout, sets the
 * drag view, registers the state listener and hides the panel. They then call setFromSettings,
 * which fills the image, HTML text and call button and schedules the expansion. Panel state
 * changes redraw the arrow icon, and the main-screen flag picks the background colour, the
 * visibility flag and the light or dark arrow set.
 */
package com.lannoren.appmakerstorenative.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BookingPopupView extends LinearLayout {

	private ImageView imageViewBanner;
	private ImageView ivArrow;
	private CustomWebView htmlTextViewBanner;
	private Button btnCall;
	/**
	 * Set once in init; selects main-screen or booking-screen colours, theme and visibility flag.
	 */
	private boolean mIsOnMainScreen;
	private SlidingUpPanelLayout panelLayout;

	/**
	 * Only state changes matter here: the arrow is redrawn whenever the panel settles in a new
	 * state.
	 */
	private SlidingUpPanelLayout.PanelSlideListener mPanelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
		@Override
		public void onPanelSlide(View panel, float slideOffset) {
		}

		@Override
		public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
			updateSlidingPanelDrawable();
		}
	};

	public BookingPopupView(Context context) {
		super(context);
	}

	public BookingPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must run before setFromSettings, which uses the views found here. Hiding the panel at the
	 * end means nothing shows until openBanner expands it.
	 */
	public void init(SlidingUpPanelLayout panelLayout, boolean isOnMainScreen) {
		mIsOnMainScreen = isOnMainScreen;
		this.panelLayout = panelLayout;
		View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.booking_banner, this, true);
		imageViewBanner = (ImageView) inflatedView.findViewById(R.id.imageViewBanner);
		ivArrow = (ImageView) inflatedView.findViewById(R.id.imageArrow);
		htmlTextViewBanner = (CustomWebView) inflatedView.findViewById(R.id.htmlTextViewBanner);
		btnCall = (Button) inflatedView.findViewById(R.id.button);
		LinearLayout rootContainer = (LinearLayout) inflatedView.findViewById(R.id.llBannerRootContainer);
		this.panelLayout.setDragView(rootContainer);
		panelLayout.addPanelSlideListener(mPanelSlideListener);
		this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		AppContentSettings settings = AppContentSettings.getInstance();
		int bgColor = mIsOnMainScreen ? settings.getMainBackgroundColor() : settings.getBackgroundColor();
		rootContainer.setBackgroundColor(bgColor);
	}

	private void showImage(String url) {
		Glide.with(getContext())
				.load(url)
				.asBitmap()
				.transform(new LogoTransformation(getContext()))
				.listener(new RequestListener<String, Bitmap>() {
					@Override
					public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
						// The banner opens only after the image has arrived. If loading fails,
						// onException returns false so Glide handles the error, and the panel
						// stays hidden.
						openBanner();
						return false;
					}
				})
				.into(imageViewBanner);
	}

	private void openBanner() {
		// The new Handler posts on the calling thread's looper, and the panel expands 2000 ms
		// after this call.
		new android.os.Handler().postDelayed(
				() -> panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED),
				2000);
	}

	public void setFromSettings(GadgetSettings gadgetSettings) {
		String bannerUrl = gadgetSettings.getBannerUrl();
		String bannerText = gadgetSettings.getBannerText();
		String orderConsultationPhoneNumber = gadgetSettings.getBannerPhone();

		// The banner stays hidden when all three values are empty or when the flag for the current
		// screen is off.
		boolean noContent = TextUtils.isEmpty(orderConsultationPhoneNumber) && TextUtils.isEmpty(bannerText) && TextUtils.isEmpty(bannerUrl);

		boolean canShow = false;
		if (mIsOnMainScreen) {
			canShow = gadgetSettings.isBannerIsOnMain();
		} else {
			canShow = gadgetSettings.isBannerIsOnBooking();
		}

		if (noContent || !canShow) {
			return;
		}

		// With an image, opening waits for the image to load; without one, the delayed open is
		// scheduled at once.
		if (!TextUtils.isEmpty(bannerUrl)) {
			showImage(bannerUrl);
		} else {
			openBanner();
		}

		if (!TextUtils.isEmpty(bannerText)) {
			htmlTextViewBanner.setVisibility(View.VISIBLE);
			htmlTextViewBanner.loadData(bannerText);
		} else {
			htmlTextViewBanner.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(orderConsultationPhoneNumber)) {
			btnCall.setVisibility(View.VISIBLE);
			// The label is the localised phone string, a space and the number. The click handler
			// casts the context to an Activity, so this view needs an activity context.
			btnCall.setText(getContext().getString(R.string.phone) + " " + orderConsultationPhoneNumber);
			btnCall.setOnClickListener(view -> IntentUtils.callPhone((Activity) getContext(), orderConsultationPhoneNumber));
		} else {
			btnCall.setVisibility(View.GONE);
		}
	}

	private void updateSlidingPanelDrawable() {
		if (panelLayout == null || ivArrow == null) return;
		boolean isExpanded = (panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
		int drawableId;
		AppContentSettings settings = AppContentSettings.getInstance();
		boolean isLight = mIsOnMainScreen ? settings.isMainLight() : settings.isLight();
		// The arrow points down when expanded and up in any other state; light themes use the dark
		// arrows, others the white ones.
		if (isLight) {
			drawableId = isExpanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up;
		} else {
			drawableId = isExpanded ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_up_white;
		}
		ivArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableId));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (panelLayout != null) {
			panelLayout.removePanelSlideListener(mPanelSlideListener);
		}
	}
}
