/*
 * Requests a captcha for this device, identifying it by the id from AndroidIdDeviceParameter.
 * Unlike most requests here, it sends no API version or key and leaves the retry policy unchanged.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.Captcha;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class CaptchaRequest extends RetrofitSpiceRequest<Captcha, LannorenApi> {

    private Context context;

    public CaptchaRequest(Context context) {
        super(Captcha.class, LannorenApi.class);
        this.context = context;
    }

    @Override
    public Captcha loadDataFromNetwork() throws Exception {
        String androidId = AndroidIdDeviceParameter.generateAndroidId(context);
        return getService().getCaptcha(androidId);
    }
}
