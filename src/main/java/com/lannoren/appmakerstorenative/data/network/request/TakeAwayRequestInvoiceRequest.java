/*
 * Asks the backend for an invoice for the current session's order on a take-away widget. The call
 * returns nothing, so the request yields null and only an exception signals failure.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Asks for an invoice for the session's placed order instead of paying now.
 */
public class TakeAwayRequestInvoiceRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private String apiSessionToken;

	public TakeAwayRequestInvoiceRequest(Context context, long widgetId) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		// Read once at construction, so a later login or logout does not change what this request
		// sends.
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		// A failed call is not retried.
		setRetryPolicy(null);
		getService().takeAwayRequestInvoice(apiVersion, appUid, widgetId, apiSessionToken);
		// Any response body is ignored; failures reach the caller as exceptions.
		return null;
	}
}
