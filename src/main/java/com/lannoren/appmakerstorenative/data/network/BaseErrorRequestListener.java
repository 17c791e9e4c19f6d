/*
 * Default ErrorRequestListener for screens: each outcome first calls the onRequestFinished hook
 * with its success flag, and failures then show an error toast on the activity if it is still
 * reachable.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.app.Activity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.utils.Toaster;

import java.lang.ref.WeakReference;

public abstract class BaseErrorRequestListener<T> implements
        AppSpiceManager.ErrorRequestListener<T> {

    /**
     * Weak, so a pending request does not keep a closed Activity reachable; get() may return null
     * after that.
     */
    private WeakReference<Activity> mActivityRef;

    public BaseErrorRequestListener(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onRequestFailure(int statusCode, ErrorResponse response) {
        onRequestFinished(false);
        Activity activity = mActivityRef.get();
        if (activity != null) {
            Toaster.showError(activity, response.error.message);
        }
    }

    @Override
    public void onNoNetwork() {
        onRequestFinished(false);
        Activity activity = mActivityRef.get();
        if (activity != null) {
            Toaster.showError(activity, R.string.error_no_connection);
        }
    }

    @Override
    public void onRequestSuccess(T result) {
        onRequestFinished(true);
    }


    /**
     * No-op hook for subclasses, called before any toast is shown.
     */
    public void onRequestFinished(boolean success) {

    }

    protected Activity getActivity() {
        return mActivityRef.get();
    }
}
