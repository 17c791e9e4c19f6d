/*
 * Default gadget host: it is launched with a fragment class name and an argument bundle, applies
 * the light or dark theme before super.onCreate, then inflates activity_gadget, sets up the shared
 * UI and adds the named fragment unless it is being restored.
 */
package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class GadgetActivity extends BaseGadgetActivity {
    public static void start(Context context, String fragmentName, Bundle bundle) {
        context.startActivity(getStartIntent(context, fragmentName, bundle));
    }



    @NonNull
    public static Intent getStartIntent(Context context, String fragmentName, Bundle bundle) {
        return getStartIntent(context, fragmentName, bundle, GadgetActivity.class);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gadget);
        initBaseUI();
        loadGadgets(savedInstanceState);
    }
}
