/*
 * Asks the API for the guest-list status of one request within a gadget, and identifies this
 * device by its Android id. All values are gathered in the constructor, so the network call only
 * forwards them.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class EventsCheckStatusRequest extends RetrofitSpiceRequest<EventsCheckGuestStatusResponseList, LannorenApi> {

  private String apiVersion;
  private String appUid;

  private long gadgetId;
  private long requestId;

  /**
   * Device identifier computed once at construction from the context and sent with every status
   * query this instance makes.
   */
  private String uuid;

  public EventsCheckStatusRequest(Context context, long gadgetId, long requestId) {
    super(EventsCheckGuestStatusResponseList.class, LannorenApi.class);

    apiVersion = context.getString(R.string.api_version);
    appUid = context.getString(R.string.api_key);
    this.gadgetId = gadgetId;
    this.requestId = requestId;
    uuid = AndroidIdDeviceParameter.generateAndroidId(context);
  }

  /**
   * Unlike most requests here, the retry policy is not cleared, so RoboSpice's default retries
   * apply to this read-only query.
   */
  @Override
  public EventsCheckGuestStatusResponseList loadDataFromNetwork() throws Exception {
    return getService().eventsCheckGuestStatus(apiVersion, appUid, gadgetId, requestId, uuid);
  }

}
