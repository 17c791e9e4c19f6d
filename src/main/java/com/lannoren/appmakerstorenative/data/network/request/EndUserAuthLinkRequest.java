/*
 * Links or unlinks a social login provider for the end user and returns the SocialModel from the
 * server. The choice between the two calls is made by the flag given at construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class EndUserAuthLinkRequest extends RetrofitSpiceRequest<SocialModel, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private SocialModel socialModel;
    private boolean toLink;

    private Context context;

    public EndUserAuthLinkRequest(Context context, SocialModel socialModel, boolean toLink) {
        super(SocialModel.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.context = context;
        this.socialModel = socialModel;
        this.toLink = toLink;
    }

    /**
     * setRetryPolicy(null) is not called here, so the request keeps RoboSpice's default retry
     * behaviour.
     */
    @Override public SocialModel loadDataFromNetwork() throws Exception {

        // Linking sends the whole model along with its provider, while unlinking sends only the
        // provider name.
        if (toLink) {
            return getService().linkEndUserAuthentication(apiVersion, appUid, socialModel.provider, socialModel);
        }

        return getService().unlinkEndUserAuthentication(apiVersion, appUid, socialModel.provider);
    }
}
