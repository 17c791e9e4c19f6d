/*
 * Submits a rating for an information item to the server and returns the rating that was created.
 * The caller's JSON is wrapped under a "rating" key in the constructor, and the call keeps the
 * default retry policy.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class InfoRatingCreateRequest extends RetrofitSpiceRequest<InfoRating, LannorenApi> {

  private String apiVersion;
  private String appUid;
  private JsonObject body;
  private Context context;

  private long addedGadgetId;
  private long itemId;

  public InfoRatingCreateRequest(Context context, long addedGadgetId, long itemId, JsonObject body) {
    super(InfoRating.class, LannorenApi.class);

    this.context = context;
    apiVersion = context.getString(R.string.api_version);
    appUid = context.getString(R.string.api_key);
    this.addedGadgetId = addedGadgetId;
    this.itemId = itemId;

    // A caller body B is sent as {"rating": B}. B itself is added, not copied, so any change the
    // caller makes to it before the request runs is included in what is sent.
    this.body = new JsonObject();
    this.body.add("rating", body);
  }

  @Override
  public InfoRating loadDataFromNetwork() throws Exception {
    return getService().createRating(apiVersion, appUid, addedGadgetId, itemId, body);
  }

}
