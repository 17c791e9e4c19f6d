/*
 * Completes a take-away purchase by sending a Stripe card token, the widget id and the session
 * token to the backend. There is no result body, so the listener gets null on success.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Pays for the session's placed order with a card token made by Stripe on this device.
 */
public class TakeAwayStripePurchaseRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	/**
	 * The card token must already exist when the request is built; this class only forwards it.
	 */
	private String stripeToken;
	private String apiSessionToken;

	public TakeAwayStripePurchaseRequest(Context context, long widgetId, String stripeToken) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.stripeToken = stripeToken;
		// Read from SessionToken at construction time, not at execution.
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		// There is no retry, so each execution sends one charge attempt.
		setRetryPolicy(null);
		getService().takeAwayStripePurchase(apiVersion, appUid, widgetId, stripeToken, apiSessionToken);
		// Any response body is ignored; failures reach the caller as exceptions.
		return null;
	}
}
