/*
 * Builds its three children in code, keeps the current value in mQuantity and takes its limits
 * from setters called by the hosting screen. A tap goes through onStep, which checks the lower
 * bound, then the upper bound, then asks the listener, and only then stores and shows the new
 * value. setQuantity writes the value directly with none of those checks or callbacks, so callers
 * use it to set the starting quantity.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "−  quantity  +" row. Each tap proposes one unit more or less; the listener may correct the
 * proposal in onValidate, and hears onCountChanged when the shown quantity changes. Going below the
 * base quantity (1 when there is none) calls onMinReached instead, and going above the maximum
 * quantity is ignored unless the quantity is not limited.
 */
public class QuantityPicker extends LinearLayout {

    private TextView tvQuantity;
    private int mQuantity = 1;
    private int mMaxQuantity = Integer.MAX_VALUE;
    /**
     * True by default, so mMaxQuantity has no effect until setQuantityNotLimited(false) is called.
     */
    private boolean mQuantityNotLimited = true;
    private int mBaseQuantity = 1;
    private QuantityPickerListener mListener;

    public QuantityPicker(Context context) {
        super(context);
        init();
    }

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button btnMinus = new Button(getContext());
        btnMinus.setText("\u2212");
        btnMinus.setOnClickListener(v -> onStep(-1));
        tvQuantity = new TextView(getContext());
        tvQuantity.setGravity(Gravity.CENTER);
        tvQuantity.setMinEms(2);
        Button btnPlus = new Button(getContext());
        btnPlus.setText("+");
        btnPlus.setOnClickListener(v -> onStep(1));
        addView(btnMinus);
        addView(tvQuantity);
        addView(btnPlus);
        showQuantity();
    }

    private void onStep(int step) {
        int proposed = mQuantity + step;
        // Only a minus tap can hit the base; e.g. with base 3 and quantity 3, the proposed 2 calls
        // onMinReached and the quantity stays 3.
        if (step < 0 && proposed < mBaseQuantity) {
            if (mListener != null) {
                mListener.onMinReached();
            }
            return;
        }
        // With limits on and a maximum of 5, a plus tap at 5 proposes 6 and is dropped with no
        // callback at all.
        if (step > 0 && !mQuantityNotLimited && proposed > mMaxQuantity) {
            return;
        }
        // The listener's answer is not checked against the base or maximum again, so it may set
        // any value.
        int quantity = mListener != null ? mListener.onValidate(proposed) : proposed;
        // onCountChanged fires only on a real change; if onValidate returns the current value,
        // nothing happens.
        if (quantity != mQuantity) {
            setQuantity(quantity);
            if (mListener != null) {
                mListener.onCountChanged(quantity);
            }
        }
    }

    private void showQuantity() {
        tvQuantity.setText(String.valueOf(mQuantity));
    }

    public int getQuantity() {
        return mQuantity;
    }

    /**
     * Updates the value and the text only; onCountChanged is not called, so changes made from code
     * do not echo back to the listener.
     */
    public void setQuantity(int quantity) {
        mQuantity = quantity;
        showQuantity();
    }

    public void setMaxQuantity(int maxQuantity) {
        mMaxQuantity = maxQuantity;
    }

    public void setQuantityNotLimited(boolean quantityNotLimited) {
        mQuantityNotLimited = quantityNotLimited;
    }

    /**
     * Null or less than 1 means the smallest quantity is 1.
     */
    public void setBaseQuantity(Integer baseQuantity) {
        mBaseQuantity = baseQuantity == null || baseQuantity < 1 ? 1 : baseQuantity;
    }

    public void setQuantityPickerListener(QuantityPickerListener listener) {
        mListener = listener;
    }

    public interface QuantityPickerListener {
        void onCountChanged(int quantity);

        void onMinReached();

        /**
         * Returns the quantity to show for the proposed one.
         */
        int onValidate(int quantity);
    }
}
