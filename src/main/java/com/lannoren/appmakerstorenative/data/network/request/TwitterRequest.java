/*
 * Fetches a Twitter user's timeline through the backend service and returns it as a list. Unlike
 * the other requests, it sends no API version or app key, only the fixed path and the screen name.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Loads the timeline of one Twitter user through the backend's Twitter proxy.
 */
public class TwitterRequest extends RetrofitSpiceRequest<TwitterResponse.TwitterResponseList, LannorenApi> {

    /**
     * Twitter API path of a user's timeline.
     */
    private static final String USER_TIMELINE_PATH = "statuses/user_timeline.json";

    /**
     * Passed as given; no leading @ is stripped and no empty check is made here.
     */
    private String screenName;

    public TwitterRequest(Context context, String screenName) {
        super(TwitterResponse.TwitterResponseList.class, LannorenApi.class);
        this.screenName = screenName;
    }

    @Override
    public TwitterResponse.TwitterResponseList loadDataFromNetwork() throws Exception {
        // Retrying is off, so a failure is reported once.
        setRetryPolicy(null);
        return getService().getTwitterItemResponseList(USER_TIMELINE_PATH, screenName);
    }
}
