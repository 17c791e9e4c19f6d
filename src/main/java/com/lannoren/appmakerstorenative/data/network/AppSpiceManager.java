/*
 * SpiceManager that lets callers pass an ErrorRequestListener instead of RoboSpice's
 * RequestListener; each execute overload wraps it in a ProxyRequestListener before delegating. The
 * proxy forwards success unchanged and sorts failures into three outcomes: no network, an HTTP
 * error with its status code and an ErrorResponse, or a generic error with status 0 and the
 * exception's localized message.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.RetrofitError;

public class AppSpiceManager extends SpiceManager {

    public AppSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
    }

    public <T> void execute(SpiceRequest<T> request,
                            ErrorRequestListener<T> requestListener) {
        super.execute(request, new ProxyRequestListener<T>(requestListener));
    }

    public <T> void execute(SpiceRequest<T> request, Object cacheKey,
                            long cacheExpiryDuration,
                            ErrorRequestListener<T> requestListener) {
        super.execute(request, cacheKey, cacheExpiryDuration,
                new ProxyRequestListener<T>(requestListener));
    }

    public <T> void execute(CachedSpiceRequest<T> request,
                            ErrorRequestListener<T> requestListener) {
        super.execute(request, new ProxyRequestListener<T>(requestListener));
    }

    /**
     * A null wrapped listener turns every callback into a no-op.
     */
    private static class ProxyRequestListener<T> implements
            RequestListener<T> {

        private ErrorRequestListener<T> mListener;

        private ProxyRequestListener(ErrorRequestListener<T> listener) {
            this.mListener = listener;
        }

        @Override
        public void onRequestSuccess(T result) {
            if (mListener != null) {
                mListener.onRequestSuccess(result);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            if (mListener != null) {
                try {
                    if (spiceException instanceof NoNetworkException) {
                        mListener.onNoNetwork();

                    } else if (spiceException.getCause() instanceof RetrofitError) {
                        RetrofitError error = (RetrofitError) spiceException.getCause();
                        ErrorResponse errorResponse = ErrorResponse.getFromRetrofitError(error);
                        mListener.onRequestFailure(error.getResponse().getStatus(), errorResponse);
                    } else {
                        mListener.onRequestFailure(0, new ErrorResponse(spiceException.getLocalizedMessage()));
                    }
                } catch (NullPointerException ex){
                    mListener.onRequestFailure(0, new ErrorResponse(spiceException.getLocalizedMessage()));
                }
            }
        }

    }

    /**
     * Callback contract for callers: statusCode is the HTTP status, or 0 when none is available,
     * and onNoNetwork replaces onRequestFailure when RoboSpice reports no connectivity.
     */
    public interface ErrorRequestListener<T> {
        public void onRequestFailure(int statusCode, ErrorResponse response);

        public void onRequestSuccess(T result);

        public void onNoNetwork();
    }

}
