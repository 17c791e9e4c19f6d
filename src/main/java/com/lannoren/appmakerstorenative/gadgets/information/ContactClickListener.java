/*
 * Holds a contact value and its type, and sends the value on a click to the IntentUtils helper
 * that fits the type.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.view.View;

import com.lannoren.appmakerstorenative.utils.IntentUtils;

/**
 * Opens an item contact by its type: a phone is called, an email written to, a link opened.
 */
public class ContactClickListener implements View.OnClickListener {

    private final Activity mActivity;
    private final String mValue;
    private final String mType;

    public ContactClickListener(Activity activity, String value, String type) {
        mActivity = activity;
        mValue = value;
        mType = type;
    }

    @Override
    public void onClick(View v) {
        // The literal comes first, so a null type does not throw here and falls through to the
        // link case.
        if ("phone".equals(mType)) {
            IntentUtils.callPhone(mActivity, mValue);
        } else if ("email".equals(mType)) {
            IntentUtils.sendEmail(mActivity, mValue);
        } else {
            IntentUtils.openLink(mActivity, mValue);
        }
    }
}
