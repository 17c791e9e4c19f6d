/*
 * Forwards a PayPal payment proof to the backend together with the widget id and the session
 * token. It returns nothing, so the listener learns of success only by not receiving an error.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Confirms the session's placed order with the proof of a PayPal payment.
 */
public class TakeAwayProcessPaypalCartRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	/**
	 * The proof string is sent as given; it is neither checked nor changed here.
	 */
	private String proof;
	private String apiSessionToken;

	public TakeAwayProcessPaypalCartRequest(Context context, long widgetId, String proof) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.proof = proof;
		// Captured at construction, so the token current at that moment is the one sent.
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		// There is no retry, so the same proof is sent at most once per execution.
		setRetryPolicy(null);
		getService().takeAwayConfirmPaypalOrder(apiVersion, appUid, widgetId, proof, apiSessionToken);
		// Any response body is ignored; failures reach the caller as exceptions.
		return null;
	}
}
