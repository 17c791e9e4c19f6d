/*
 * Submits a widget's take-away cart as an order with the chosen payment value. It uses the session
 * token read when the request is built.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayProcessCartRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private String payment;
	private String apiSessionToken;
	private String mAddressStreet;
	private String mAddressCity;
	private String mAddressCountry;
	private String mAddressLatitude;
	private String mAddressLongitude;

	public TakeAwayProcessCartRequest(Context context, long widgetId, String payment) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.payment = payment;
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		// The service result is discarded. The request reports success only by finishing without
		// an exception, and it returns null for its Void type.
		getService().takeAwayProcessOrder(apiVersion, appUid, widgetId, payment, apiSessionToken,
				mAddressStreet, mAddressCity, mAddressCountry, mAddressLatitude, mAddressLongitude);
		return null;
	}
}
