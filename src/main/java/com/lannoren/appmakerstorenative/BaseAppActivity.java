/*
 * Shared lifecycle plumbing for activities: the font wrapper is applied in attachBaseContext, a
 * Realm is opened per activity, and the spice manager runs from onStart to onStop. Fragments reach
 * both objects through the two getters, via BaseAppFragment.
 */
package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

import io.realm.Realm;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base for the app's activities: owns the spice manager that runs server requests while the
 * activity is started, and a Realm instance that lives from onCreate to onDestroy.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    /**
     * Created with the activity and never replaced, so every fragment asking getSpiceManager gets
     * this same object.
     */
    private final AppSpiceManager mSpiceManager = new AppSpiceManager(ApiSpiceService.class);
    private Realm mRealm;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the font that AppContentSettings configures through Calligraphy.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before super.onCreate, since restored fragments may query it right away.
        mRealm = Realm.getDefaultInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests executed earlier (e.g. from onCreate) wait in the queue until this start.
        mSpiceManager.start(this);
    }

    @Override
    protected void onStop() {
        // Paired with start in onStart, so each start has a matching stop before super.onStop.
        mSpiceManager.shouldStop();
        super.onStop();
    }

    /**
     * The Realm is closed after super.onDestroy, so fragments can still remove their listeners
     * while they are destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    public AppSpiceManager getSpiceManager() {
        return mSpiceManager;
    }

    public Realm getRealm() {
        // Usable between onCreate and onDestroy; afterwards it returns the closed instance. Each
        // getDefaultInstance call must be matched by its own close, which onDestroy provides for
        // this one.
        return mRealm;
    }
}
