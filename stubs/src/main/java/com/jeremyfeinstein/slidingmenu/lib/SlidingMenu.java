// Stand-in for jfeinstein10's SlidingMenu library (never published to a Maven repository): a small
// working replacement of the members the app calls. The activity's content slides aside to uncover
// a menu lying behind it; the menu opens with toggle() or a swipe that starts in the touch margin
// at the menu's side, and closes with toggle() or a touch on the uncovered content.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout mBehind;
    private final int mTouchSlop;
    private View mMenu;
    private View mContent;
    private Drawable mShadow;
    private int mShadowWidth;
    private int mMode = LEFT;
    private int mTouchMode = TOUCHMODE_MARGIN;
    private int mMarginThreshold;
    private int mBehindOffset;
    private boolean mShowing;
    private boolean mTracking;
    private float mDownX;

    public SlidingMenu(Activity activity) {
        super(activity);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mBehind = new FrameLayout(activity);
        mBehind.setVisibility(INVISIBLE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        // Any mode other than RIGHT acts as LEFT here; the real library also has LEFT_RIGHT, with
        // a second menu on the right.
        mMode = mode;
        updateBehindPadding();
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchMode = touchMode;
    }

    public void setTouchmodeMarginThreshold(int pixels) {
        mMarginThreshold = pixels;
    }

    /** The width of content that stays visible beside the open menu. */
    public void setBehindOffset(int pixels) {
        mBehindOffset = pixels;
        updateBehindPadding();
    }

    private void updateBehindPadding() {
        mBehind.setPadding(mMode == RIGHT ? mBehindOffset : 0, 0, mMode == RIGHT ? 0 : mBehindOffset, 0);
    }

    /**
     * Moves the activity's content view into this menu and this menu into the activity. Only the
     * SLIDING_CONTENT style is supported: the action bar stays in place.
     */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        // Both slideStyle and actionbarOverlay are ignored, whereas the real library throws
        // IllegalArgumentException for a style that is neither SLIDING_WINDOW nor SLIDING_CONTENT.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        mBehind.removeAllViews();
        mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, false);
        mBehind.addView(mMenu);
    }

    public View getMenu() {
        return mMenu;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        mShadow = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public boolean isMenuShowing() {
        return mShowing;
    }

    public void toggle(boolean animate) {
        setShowing(!mShowing, animate);
    }

    private void setShowing(boolean showing, boolean animate) {
        mShowing = showing;
        if (showing) {
            // The menu does not move here, whereas the real library scrolls it in at its behind
            // scroll scale.
            mBehind.setVisibility(VISIBLE);
        }
        if (mContent == null) {
            return;
        }
        float x = showing ? (mMode == RIGHT ? -1 : 1) * (getWidth() - mBehindOffset) : 0;
        Runnable end = () -> {
            if (!mShowing) {
                mBehind.setVisibility(INVISIBLE);
            }
            invalidate();
        };
        if (animate) {
            mContent.animate().translationX(x).withEndAction(end);
        } else {
            mContent.setTranslationX(x);
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mTracking = mShowing ? isOverContent(mDownX) : canOpenFrom(mDownX);
            // While the menu is open the uncovered content takes no touches of its own.
            return mShowing && mTracking;
        }
        // Opening starts once a swipe passes the touch slop and then animates on its own, whereas
        // in the real library the content follows the finger during the drag.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTracking && isSwipeToOpen(ev.getX() - mDownX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking) {
            return false;
        }
        int action = ev.getActionMasked();
        if (mShowing && action == MotionEvent.ACTION_UP) {
            mTracking = false;
            setShowing(false, true);
        } else if (!mShowing && action == MotionEvent.ACTION_MOVE && isSwipeToOpen(ev.getX() - mDownX)) {
            mTracking = false;
            setShowing(true, true);
        }
        return true;
    }

    private boolean canOpenFrom(float x) {
        if (mTouchMode == TOUCHMODE_NONE) {
            return false;
        }
        if (mTouchMode == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        return mMode == RIGHT ? x >= getWidth() - mMarginThreshold : x <= mMarginThreshold;
    }

    private boolean isSwipeToOpen(float dx) {
        return (mMode == RIGHT ? -dx : dx) > mTouchSlop;
    }

    private boolean isOverContent(float x) {
        float left = mContent.getLeft() + mContent.getTranslationX();
        return x >= left && x < left + mContent.getWidth();
    }

    /** Draws the shadow along the content edge next to the menu while the content is moved aside. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadow == null || mContent == null || mContent.getTranslationX() == 0) {
            return;
        }
        int edge = (int) mContent.getTranslationX()
                + (mMode == RIGHT ? mContent.getRight() : mContent.getLeft() - mShadowWidth);
        mShadow.setBounds(edge, mContent.getTop(), edge + mShadowWidth, mContent.getBottom());
        mShadow.draw(canvas);
    }
}
