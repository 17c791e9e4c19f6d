/*
 * Cycles a list of banners through one ImageView. initBanners copies the list and shows the first
 * banner. A main-thread Handler reposts a runnable that advances to the next index every
 * SWITCH_INTERVAL_MS, and the click listener reads the same index to report the banner on screen.
 * mCurrent is the state shared by the runnable, showBanner and the click handler. destroy, or a
 * new initBanners call, removes the pending runnable.
 */
package com.lannoren.appmakerstorenative.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the main-screen banners in one ImageView, switching to the next banner every few seconds,
 * and reports a tap on the banner shown.
 */
public class BannerSwitcher {

    private static final long SWITCH_INTERVAL_MS = 5000;

    private final Activity mActivity;
    private final ImageView mImageView;
    /**
     * Bound to the main looper, so the runnable runs on the thread that may touch the ImageView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Banner> mBanners = new ArrayList<>();
    private BannerClickListener mBannerClickListener;
    /**
     * Index of the banner on screen; only showBanner sets it.
     */
    private int mCurrent;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps around, e.g. with 3 banners the index goes 0, 1, 2, 0. The runnable
            // is only scheduled while the list holds more than one banner.
            showBanner((mCurrent + 1) % mBanners.size());
            mHandler.postDelayed(this, SWITCH_INTERVAL_MS);
        }
    };

    public BannerSwitcher(Activity activity, ImageView imageView) {
        mActivity = activity;
        mImageView = imageView;
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check stops an index left over from an earlier list from reading past
                // the end after initBanners emptied the list.
                if (mBannerClickListener != null && mCurrent < mBanners.size()) {
                    mBannerClickListener.onBannerClick(mBanners.get(mCurrent));
                }
            }
        });
    }

    public void setBannerClickListener(BannerClickListener listener) {
        mBannerClickListener = listener;
    }

    /**
     * Starts over with the given banners; null or an empty list hides the banner view.
     */
    public void initBanners(List<Banner> banners) {
        // Removing first keeps a second runnable from being queued when the list is replaced.
        mHandler.removeCallbacks(mSwitchRunnable);
        mBanners.clear();
        if (banners != null) {
            mBanners.addAll(banners);
        }

        if (mBanners.isEmpty()) {
            mImageView.setVisibility(View.GONE);
            return;
        }

        mImageView.setVisibility(View.VISIBLE);
        showBanner(0);
        if (mBanners.size() > 1) {
            // A single banner stays on screen without a timer.
            mHandler.postDelayed(mSwitchRunnable, SWITCH_INTERVAL_MS);
        }
    }

    private void showBanner(int index) {
        mCurrent = index;
        Banner banner = mBanners.get(index);
        // A banner without an image passes a null URL to Glide.
        String url = banner.getImage() == null ? null : banner.getImage().getOriginal();
        Glide.with(mActivity).load(url).into(mImageView);
    }

    /**
     * Stops switching; call when the owning screen is destroyed.
     */
    public void destroy() {
        mHandler.removeCallbacks(mSwitchRunnable);
    }

    public interface BannerClickListener {
        void onBannerClick(Banner banner);
    }
}
