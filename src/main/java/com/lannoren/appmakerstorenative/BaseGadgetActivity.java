/*
 * Shared base for screens that host one gadget fragment in R.id.container. A subclass sets the
 * theme, then calls super.onCreate, which reads the launch bundle and creates the transaction
 * helper. It then sets a layout and calls initBaseUI and loadGadgets in that order, since those
 * look up views and use the gadget id read from the intent. Unless the bundle asks to hide the
 * menu, initBaseUI also paints the configured background, builds a right-hand sliding menu fed by
 * a live Realm query, and shows a banner ad from the stored AdMob settings. Gadget selection and
 * child navigation go to GadgetTransactionImpl, while back presses first unwind the menu and
 * fragment back stacks.
 */
package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lannoren.appmakerstorenative.adapters.SlidingMenuAdapter;
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.glide_transformations.BackgroundTransformation;
import com.lannoren.appmakerstorenative.glide_transformations.GlideBackgroundTarget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public abstract class BaseGadgetActivity extends BaseAppActivity implements
        OnGadgetFragmentInteractionListener, OnGadgetChildFragmentInteractionListener,
        OnGadgetItemClickListener, RealmChangeListener<RealmResults<RealmGadget>> {
    /**
     * FRAGMENT_NAME holds the fragment class name and BUNDLE the nested argument bundle;
     * getStartIntent writes both, and extractArgs and loadGadgets read them, while onGadgetClicked
     * puts the gadget id and key extras at top level.
     */
    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String BUNDLE = "bundle";
    public static final String GADGET_ID_EXTRA = "gadgetId";
    public static final String GADGET_KEY_EXTRA = "gadgetKey";
    public static final String NOT_SHOW_MENU_EXTRA = "not_show_menu_extra";

    // gadget id used for loading the title
    protected long mGadgetId;
    /**
     * Read from the launch bundle; false when the bundle is absent, so the menu, background and ad
     * are shown by default.
     */
    private boolean mNotShowMenu;

    protected boolean mPoppingBackStack;

    private SlidingMenu slidingMenu;
    private RecyclerView rvMenuItems;
    private View backgroundView;

    // keep strong reference to listen for gadget items changes
    private RealmResults<RealmGadget> mGadgetResults;

    private AdView adView;
    private FrameLayout flAdViewContainer;

    /**
     * Created in onCreate; the navigation callbacks delegate to it, so they rely on super.onCreate
     * having run.
     */
    protected GadgetTransactionImpl gadgetTransactionImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extractArgs();

        gadgetTransactionImpl = new GadgetTransactionImpl(this);
    }



    /**
     * With no BUNDLE extra both fields keep their defaults, so mGadgetId stays 0 and the menu flag
     * stays false.
     */
    private void extractArgs() {
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra(BUNDLE);

        if (args != null) {
            GadgetParamBundle paramBundle = new GadgetParamBundle(args);

            mGadgetId = paramBundle.getGadgetId();
            mNotShowMenu = args.getBoolean(NOT_SHOW_MENU_EXTRA);
        }
    }



    protected void applyTheme() {
        // theme should be applied BEFORE onCreate() will be called
        // thus, before setContentView() will be called
        setTheme(AppContentSettings.getInstance().isLight() ?
                R.style.AppTheme_Light : R.style.AppTheme_Dark);
    }



    /**
     * Must run after setContentView because every view here is looked up by id; the toolbar is
     * used without a null check, so the layout must contain R.id.toolbar unless the activity is a
     * GadgetActivityNoActionBar.
     */
    protected void initBaseUI() {
        backgroundView = findViewById(android.R.id.background);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (!(this instanceof GadgetActivityNoActionBar)) {
            // gadget activities with no action bar (e.g. POI details)
            // skip the toolbar setup
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            ActionBarUtils.setColor(getSupportActionBar());

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // Runs whatever the menu flag; the title is left unchanged when no gadget row matches
        // mGadgetId.
        setTitle();

        // background, sliding menu and ads are skipped when no menu is requested
        if (!mNotShowMenu) {
            loadBackground();
            adjustSlidingMenu();
            adjustAdmob();
        }
    }



    /**
     * Skips all ad setup when there is no stored AdMob row, the layout lacks the container, or the
     * app id or unit id is empty; adView then stays null and the lifecycle hooks leave ads alone.
     */
    private void adjustAdmob() {
        RealmAdmobItem admobItem = getRealm().
                where(RealmAdmobItem.class).findFirst();

        flAdViewContainer = (FrameLayout) findViewById(R.id.flAdViewContainer);

        if (admobItem == null || flAdViewContainer == null ||
                TextUtils.isEmpty(admobItem.getUnitId()) ||
                TextUtils.isEmpty(admobItem.getAppId())) {

            return;
        }

        MobileAds.initialize(getApplicationContext(), admobItem.getAppId());
        String adUnitId = admobItem.getUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();

        adView = new AdView(this);
        adView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        // Clearing the container first keeps exactly one banner in it.
        flAdViewContainer.removeAllViews();
        flAdViewContainer.addView(adView);
        flAdViewContainer.setBackgroundColor(AppContentSettings.getInstance().getBackgroundColor());

        // Size and unit id are both set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);

        adView.loadAd(adRequest);
    }



    /**
     * On recreation the fragment manager restores the previous fragment itself, so adding a fresh
     * one here would place a duplicate over it.
     */
    protected void loadGadgets(Bundle savedInstanceState) {
        if (savedInstanceState != null) { // fragment's restoring self
            return;
        }

        try {
            Intent intent = getIntent();
            Bundle args = intent.getBundleExtra(BUNDLE);

            // Builds the fragment from the class name in FRAGMENT_NAME with the nested bundle as
            // its arguments; a class that cannot be instantiated ends in the error toast instead
            // of a crash.
            Fragment fragment = Fragment.instantiate(this,
                    intent.getStringExtra(FRAGMENT_NAME), args);
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();

            transaction.replace(R.id.container, fragment);
            transaction.commit();
        } catch (Fragment.InstantiationException e) {
            Toaster.showError(this, "This gadget is not implemented yet");
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {
        // An open sliding menu absorbs the first back press.
        if (closeSlidingMenu()) {
            return;
        }

        // Null entries are skipped; only visible fragments implementing OnBackPressedListener are
        // asked, and one that handles the press stops here, otherwise one entry is popped from its
        // child back stack if that stack is non-empty; every other case falls through to the
        // default behaviour.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof OnBackPressedListener) {
                    if (((OnBackPressedListener) fragment).onBackPressed()) {
                        return;
                    }

                    FragmentManager childManager =
                            fragment.getChildFragmentManager();
                    if (childManager.getBackStackEntryCount() > 0) {
                        childManager.popBackStack();
                        return;
                    }
                }
            }
        }

        super.onBackPressed();
    }



    @Override
    public void onNewGadgetSelected(String key, long gadgetId) {
        gadgetTransactionImpl.onNewGadgetSelected(key, gadgetId);
    }



    /**
     * Pops one entry from the activity's back stack if there is one, otherwise finishes the
     * activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

            return false;
        } else{
            finish();
        }
        return false;
    }



    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> fragmentClass,
                                      Bundle bundle, boolean addToBackStack) {
        gadgetTransactionImpl.onGadgetChildSelected(fragmentClass, bundle, addToBackStack);
    }



    /**
     * Packs the fragment class name and its argument bundle into an intent for cls; each subclass
     * wraps this with its own class.
     */
    @NonNull
    protected static Intent getStartIntent(Context context, String fragmentName,
                                           Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(FRAGMENT_NAME, fragmentName);
        intent.putExtra(BUNDLE, bundle);

        return intent;
    }



    private void loadBackground() {
        AppContentSettings contentSettings =
                AppContentSettings.getInstance();

        ((FrameLayout) findViewById(R.id.subgadgets)).
                setBackgroundColor(contentSettings.getBackgroundColor());

        final Photo image = contentSettings.getBackgroundImage(this);

        if (image != null && backgroundView != null) {
            // The image loads only once the background view has been laid out with a non-zero
            // size, since the transformation is built from that view; the listener stays
            // registered through zero-size passes and removes itself after the first load so later
            // layouts do not reload the image.
            backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (backgroundView.getHeight() <= 0 ||
                            backgroundView.getWidth() <= 0) {
                        return;
                    }

                    Glide.with(BaseGadgetActivity.this).
                            load(image.getOriginal()).
                            transform(new BackgroundTransformation(
                                    BaseGadgetActivity.this, backgroundView)).
                            into(new GlideBackgroundTarget(backgroundView));

                    backgroundView.getViewTreeObserver().
                            removeOnGlobalLayoutListener(this);
                }
            });
        }

        View rlBgOverlay = findViewById(R.id.rlBgOverlay);

        if (rlBgOverlay != null) {
            float opacity = contentSettings.getBackgroundOpacity();

            // overlay alpha is the inverse of the background opacity
            int alpha = (int) (255.0f * (1.0f - opacity));
            // For opacity 0.75 the alpha is (int)(255 × 0.25) = 63, a faint white veil; opacity 1
            // gives 0, fully transparent, and opacity 0 gives 255, solid white.
            rlBgOverlay.setBackgroundColor(Color.argb(alpha,
                    Color.red(Color.WHITE), Color.green(Color.WHITE),
                    Color.blue(Color.WHITE)));
        }
    }



    /**
     * Looks up the gadget whose id extractArgs read from the launch bundle.
     */
    private void setTitle() {
        RealmGadget gadgetItem = getRealm().where(RealmGadget.class).
                equalTo("id", mGadgetId).findFirst();

        if (gadgetItem != null) {
            setTitle(gadgetItem.getTitle());
        }
    }



    /**
     * The menu slides in from the right and opens by a drag that starts within the
     * sliding_menu_margin band at the edge.
     */
    private void adjustSlidingMenu() {
        AppContentSettings contentSettings = AppContentSettings.getInstance();

        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setTouchmodeMarginThreshold(getResources().
                getDimensionPixelSize(R.dimen.sliding_menu_margin));
        // 30% of screen width: on a 1080 px wide display this is (int) 324.0 = 324 px.
        slidingMenu.setBehindOffset((int) (getResources().
                getDisplayMetrics().widthPixels * 0.3));
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT,
                !(this instanceof GadgetActivityNoActionBar));
        slidingMenu.setMenu(R.layout.sliding_menu);
        slidingMenu.setShadowWidthRes(R.dimen.sliding_menu_shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.sliding_menu_shadow);
        slidingMenu.setBackgroundColor(contentSettings.getBackgroundColor());

        rvMenuItems = (RecyclerView) slidingMenu.getMenu().
                findViewById(R.id.rvMenuItems);
        rvMenuItems.setLayoutManager(new LinearLayoutManager(this));
        rvMenuItems.setNestedScrollingEnabled(false);

        // Async query of top-level (isSub false), finished gadgets ordered by position; the
        // results may be empty until loading completes, and the change listener added below
        // repaints the menu when they arrive or change.
        mGadgetResults = getRealm().where(RealmGadget.class).
                equalTo("isSub", false).
                equalTo("isFinished", true).
                findAllSortedAsync("position");
        setGadgetsMenu(mGadgetResults);
        mGadgetResults.addChangeListener(this);
    }



    @Override
    public void onChange(RealmResults<RealmGadget> results) {
        setGadgetsMenu(results);
    }



    /**
     * The first call creates the adapter around the live results list; later calls only notify it
     * and rely on that same list now holding the updated rows, so a different list passed later is
     * not swapped in.
     */
    private void setGadgetsMenu(List<RealmGadget> gadgetResults) {
        if (rvMenuItems.getAdapter() != null) {
            rvMenuItems.getAdapter().notifyDataSetChanged();

            return;
        }

        SlidingMenuAdapter menuAdapter = new SlidingMenuAdapter(this);

        menuAdapter.setData(gadgetResults);
        menuAdapter.setOnGadgetItemClickListener(this);
        
        rvMenuItems.setAdapter(menuAdapter);
    }



    /**
     * Returns true when an open menu was animated closed, letting onBackPressed consume the press;
     * false when there is no menu or it is already closed.
     */
    public boolean closeSlidingMenu() {
        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.toggle(true);

            // return true for canceling back press event
            return true;
        }

        return false;
    }



    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the
     * task comes forward and the activities above it are closed; the gadget id and key go in as
     * top-level extras, and a null item starts it with none.
     */
    @Override
    public void onGadgetClicked(RealmGadget gadgetItem) {
        Intent openGadget = new Intent(this, MainActivity.class);
        openGadget.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (gadgetItem != null) {
            Bundle args = new Bundle();
            args.putLong(GADGET_ID_EXTRA, gadgetItem.getId());
            args.putString(GADGET_KEY_EXTRA, gadgetItem.getKey());
            openGadget.putExtras(args);
        }

        startActivity(openGadget);
    }



    public boolean isPoppingBackStack() {
        return mPoppingBackStack;
    }



    /**
     * Banner pause and resume follow the activity lifecycle and are skipped when no ad was set up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }



    /**
     * Destroys the banner and detaches the Realm listener before calling super.onDestroy, so no
     * menu update arrives for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
       if (adView != null) {
           adView.destroy();
       }

       if (mGadgetResults != null) {
           mGadgetResults.removeChangeListener(this);
       }

       super.onDestroy();
    }
}
