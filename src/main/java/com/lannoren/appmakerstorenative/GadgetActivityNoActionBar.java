/*
 * Host that GadgetTransactionImpl picks for PoiDetailFragment; for this type the base class
 * neither shows the toolbar nor sets it as the action bar, and attaches the sliding menu with its
 * last argument false. It inflates the same activity_gadget layout, then sets up the shared UI and
 * adds the fragment named in the intent.
 */
package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

// used for the POI details screen
public class GadgetActivityNoActionBar extends BaseGadgetActivity {
    public static void start(Context context, String fragmentName, Bundle bundle) {
        context.startActivity(getStartIntent(context, fragmentName, bundle));
    }



    @NonNull
    public static Intent getStartIntent(Context context, String fragmentName, Bundle bundle) {
        return getStartIntent(context, fragmentName, bundle, GadgetActivityNoActionBar.class);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gadget);
        initBaseUI();
        loadGadgets(savedInstanceState);
    }
}
