/*
 * Hosts the search screen in the shared main layout and colours the action bar with its home
 * button enabled.
 */
package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.lannoren.appmakerstorenative.gadgets.search.SearchMainFragment;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

public class SearchActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The search fragment is added only on first creation; after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new SearchMainFragment())
                    .commit();
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ActionBarUtils.setColor(supportActionBar);
            supportActionBar.setHomeButtonEnabled(true);
        }

    }


}
