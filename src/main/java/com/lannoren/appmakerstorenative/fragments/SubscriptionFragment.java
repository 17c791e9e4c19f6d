/*
 * An empty fragment with no view or behaviour of its own, only the public no-argument constructor
 * that fragment re-creation needs.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.support.v4.app.Fragment;

/**
 * Headless fragment that MainActivity adds under the tag "SubscriptionFragment" and forwards its
 * activity results to.
 */
public class SubscriptionFragment extends Fragment {

    public SubscriptionFragment() {
    }
}
