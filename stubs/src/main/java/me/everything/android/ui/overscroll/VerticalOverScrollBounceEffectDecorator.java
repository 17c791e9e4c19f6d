// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served here): a small
// working replacement of the members the app calls.
package me.everything.android.ui.overscroll;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Becomes the touch listener of the adapter's view. A vertical drag that starts where the view
 * cannot scroll any further moves the view by a third of the drag (STATE_DRAG_START_SIDE at the top,
 * STATE_DRAG_END_SIDE at the bottom); on release it animates back to 0 (STATE_BOUNCE_BACK) and
 * becomes idle again. Touches it does not take go on to the view's own scrolling.
 */
public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {

    private static final float DRAG_RATIO_FORWARD = 3f;
    private static final float DRAG_RATIO_BACKWARD = 1f;
    /**
     * Every release uses this same duration here, whereas the library scales its bounce-back
     * duration with the size of the offset being undone, between a minimum and a maximum.
     */
    private static final long BOUNCE_BACK_DURATION_MS = 300;

    private final IOverScrollDecoratorAdapter mViewAdapter;
    private IOverScrollUpdateListener mUpdateListener = (decor, state, offset) -> { };
    private int mState = IOverScrollState.STATE_IDLE;
    private float mOffset;
    private float mLastY;
    private boolean mHasLastY;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        View view = viewAdapter.getView();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return mViewAdapter.getView();
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        mUpdateListener = listener != null ? listener : (decor, state, offset) -> { };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mHasLastY = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                return onMove(event.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHasLastY = false;
                return onRelease();
            default:
                return mState != IOverScrollState.STATE_IDLE;
        }
    }

    private boolean onMove(float y) {
        float dy = mHasLastY ? y - mLastY : 0;
        mLastY = y;
        mHasLastY = true;
        switch (mState) {
            case IOverScrollState.STATE_BOUNCE_BACK:
                return true;
            case IOverScrollState.STATE_IDLE:
                if (dy > 0 && mViewAdapter.isInAbsoluteStart()) {
                    mState = IOverScrollState.STATE_DRAG_START_SIDE;
                } else if (dy < 0 && mViewAdapter.isInAbsoluteEnd()) {
                    mState = IOverScrollState.STATE_DRAG_END_SIDE;
                } else {
                    return false;
                }
                mOffset = 0;
                // fall through: the first move already drags
            default:
                boolean startSide = mState == IOverScrollState.STATE_DRAG_START_SIDE;
                boolean forward = startSide == (dy > 0);
                float newOffset = mOffset + dy / (forward ? DRAG_RATIO_FORWARD : DRAG_RATIO_BACKWARD);
                if (startSide ? newOffset <= 0 : newOffset >= 0) {
                    setOffset(mState, 0);
                    mState = IOverScrollState.STATE_IDLE;
                } else {
                    setOffset(mState, newOffset);
                }
                return true;
        }
    }

    private boolean onRelease() {
        if (mState == IOverScrollState.STATE_IDLE) {
            return false;
        }
        if (mState == IOverScrollState.STATE_BOUNCE_BACK) {
            return true;
        }
        mState = IOverScrollState.STATE_BOUNCE_BACK;
        mUpdateListener.onOverScrollUpdate(this, mState, mOffset);
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, 0f);
        animator.setDuration(BOUNCE_BACK_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            setOffset(IOverScrollState.STATE_BOUNCE_BACK, value);
            if (animation.getAnimatedFraction() >= 1f) {
                mState = IOverScrollState.STATE_IDLE;
            }
        });
        animator.start();
        return true;
    }

    private void setOffset(int state, float offset) {
        mOffset = offset;
        getView().setTranslationY(offset);
        mUpdateListener.onOverScrollUpdate(this, state, offset);
    }
}
