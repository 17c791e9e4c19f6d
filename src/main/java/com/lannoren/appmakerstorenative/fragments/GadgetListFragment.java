/*
 * Builds the app's home screen: a RecyclerView of top-level gadgets read from Realm, with a header
 * row (logo, photo, rotating banners, loading panel) and a footer row (powered-by link, like
 * button). The mobile theme read from AppContentSettings picks the layout inflated in onCreateView
 * and, later, the adapter and layout manager built in setListData. Two async Realm queries keep
 * the screen current: gadget results feed the adapter through onChange, and app content results
 * restyle the header. Each onResume starts GadgetUpdateService, and its result can lead to a
 * location permission request and then to geofence retain fragments. logout clears tokens, cart
 * and stored data, then either shows LoginFragment or refreshes the gadgets.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetTransactionImpl;
import com.lannoren.appmakerstorenative.GadgetUpdateService;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.SearchActivity;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListBaseAdapter;
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.request.EndUserExistsRequest;
import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.lannoren.appmakerstorenative.data.user_realm.BookingFields;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.fragments.login.PhoneConfirmFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofencesRetainFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeofencesRetainFragment;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.managers.BannerSwitcher;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.LocationSettingsApiResolver;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.BookingPopupView;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

/**
 * Acts as the listener for three sources: item clicks from the list adapter, Realm changes on the
 * gadget query, and banner clicks from BannerSwitcher.
 */
public class GadgetListFragment extends BaseAppFragment implements OnGadgetItemClickListener,
        RealmChangeListener<RealmResults<RealmGadget>>, BannerSwitcher.BannerClickListener {

    public static final String TAG = "GadgetList";

    public static final String SHARE_TEXT = "Check out this cool app! ";
    /**
     * Starts as SHARE_TEXT and may be replaced by iniSharingText with the server text plus a
     * trailing space. onOptionsItemSelected appends SHARE_ADDRESS and the package name, so that
     * space separates the text from the link.
     */
    private String mSharingText = SHARE_TEXT;
    public static final String SHARE_ADDRESS =
            "https://play.google.com/store/apps/details?id=";
    private ImageView ivLogo;
    private ImageView ivPhoto;
    /**
     * In theme3 these are containers found inside the inflated root layout; in every other theme
     * they are inflated on their own and handed to the adapter as header and footer rows. Either
     * way, child lookups in the other methods search these two views.
     */
    private View headerView, footerView;

    private BannerSwitcher mBannerSwitcher;

    private GadgetListBaseAdapter mGadgetsAdapter;

    private CallbackManager mCallbackManager;
    private GadgetTransactionImpl mGadgetTransactionImpl;

    private MenuItem mProfileMenuItem;
    private View llLoading;

    /**
     * One-shot flags for this fragment instance. checkPermissions runs again after each permission
     * result and each update result, and these flags keep the permission prompt and the location
     * settings resolver to at most one run each.
     */
    private boolean mLocationRequested, mPermissionRequested;
    private RecyclerView rvGadgets;

    private String mMobileTheme;
    /**
     * Both results are held in fields so that their listeners can be removed in onDestroy.
     */
    private RealmResults<RealmAppContent> mAppContentResults;
    private RealmResults<RealmGadget> mGadgetResults;
    private BookingPopupView bookingPopup;

    public static GadgetListFragment newInstance() {
        return new GadgetListFragment();
    }

    public GadgetListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because onGadgetClicked, onBannerClick and
        // checkIntentForMenuPress all route navigation through it.
        mGadgetTransactionImpl = new GadgetTransactionImpl(getActivity());
        // Without this, onCreateOptionsMenu is not called, so neither the profile and share items
        // nor the search view would appear.
        setHasOptionsMenu(true);
        enableLegacyOverflowMenu();
    }

    /**
     * Below KitKat, reflection sets sHasPermanentMenuKey to false on the ViewConfiguration
     * instance, so the action bar shows its overflow button even on devices with a hardware menu
     * key. Any reflection failure is swallowed and the default behaviour remains. From KitKat on,
     * the method returns immediately.
     */
    private void enableLegacyOverflowMenu() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            return;
        }
        try {
            ViewConfiguration config = ViewConfiguration.get(getActivity());
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The order of steps matters. headerView and footerView must exist before initLoadingDialog,
     * the banner switcher and the adjust methods look up their children. llLoading and
     * mMobileTheme must be set before loadGadgets calls setListData.
     */
    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView;
        ActionBarUtils.show(getActivity(), true);

        AppContentSettings appContentSettings = AppContentSettings.getInstance();
        mMobileTheme = appContentSettings.getMobileTheme();
        // The theme3 layout already contains the header and footer containers. Its horizontal
        // wrapper takes the main background colour.
        if (mMobileTheme.equals("theme3")) {
            rootView = inflater.inflate(R.layout.fragment_gadget_list_new_york, container, false);
            View land_wrapper = rootView.findViewById(R.id.horizont_layout);

            land_wrapper.setBackgroundColor(appContentSettings.getMainBackgroundColor());
            headerView = rootView.findViewById(R.id.headerContainer);
            footerView = rootView.findViewById(R.id.footerContainer);

        } else {
            // Passing container with attachToRoot false gives these views layout params without
            // adding them, because the adapter places them as list rows.
            rootView = inflater.inflate(R.layout.fragment_gadget_list, container, false);
            headerView = inflater.inflate(R.layout.fragment_gadget_list_header, container, false);
            footerView = inflater.inflate(R.layout.fragment_gadget_list_footer, container, false);
        }

        rvGadgets = (RecyclerView) rootView.findViewById(R.id.rvGadgets);

        ivLogo = (ImageView) headerView.findViewById(R.id.logo);
        ivPhoto = (ImageView) headerView.findViewById(R.id.photo);
        initLoadingDialog();
        ImageView banner = (ImageView) headerView.findViewById(R.id.free_banner);
        mBannerSwitcher = new BannerSwitcher(getActivity(), banner);
        mBannerSwitcher.setBannerClickListener(this);

        bookingPopup = (BookingPopupView) rootView.findViewById(R.id.bookingPopup);
        SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);

        // The popup is bound to its sliding panel here, before initBookingPopup fills it with
        // content.
        bookingPopup.init(slidingLayout, true);
        checkWhetherUserExists();

        adjustPoweredByAms();
        adjustFacebookLike();
        adjustAdmob();
        loadGadgets();
        initBookingPopup();

        // Runs last so that its listener finds bookingPopup, the two image views and the banner
        // switcher already set up.
        initAppContentUpdates();

        return rootView;
    }

    private void initAppContentUpdates() {
        // findAllAsync returns results that load later. The listener fires when the query first
        // completes and again after each RealmAppContent change. It ignores the results it
        // receives and reads the AppContentSettings singleton instead.
        mAppContentResults = getRealm().where(RealmAppContent.class).findAllAsync();
        mAppContentResults.addChangeListener(element -> {
            AppContentSettings appContentSettings = AppContentSettings.getInstance();
            bookingPopup.setBackgroundColor(appContentSettings.getBackgroundColor());
            glideLoad(appContentSettings.getLogo(),ivLogo, true);
            glideLoad(appContentSettings.getPhoto(), ivPhoto, false);
            mBannerSwitcher.initBanners(appContentSettings.getBanners());

            iniSharingText();
        });
    }

    /**
     * The loading panel lives in the header. Its label is black on a light main colour and white
     * otherwise, so it contrasts with the rounded main-colour background set just above.
     */
    private void initLoadingDialog() {
        AppContentSettings appContentSettings = AppContentSettings.getInstance();
        llLoading = headerView.findViewById(R.id.llLoading);
        AppThemeUtils.setMainRoundedDrawable(getActivity(), llLoading);

        TextView tvLabel = (TextView) headerView.findViewById(R.id.tvLoadingLabel);
        tvLabel.setTextColor(appContentSettings.isMainLight() ? Color.BLACK : Color.WHITE);
    }

    /**
     * Does nothing unless the first RealmAdmobItem has both an app id and a main ad unit id.
     * Otherwise it initialises Mobile Ads with the app id, loads one interstitial, and shows it
     * from onAdLoaded. The ad therefore appears as soon as it finishes loading, each time the view
     * is created.
     */
    private void adjustAdmob() {
        final RealmAdmobItem admobItem = getRealm().where(RealmAdmobItem.class).findFirst();

        if(admobItem==null || TextUtils.isEmpty(admobItem.getMainAdUnitId())||
                TextUtils.isEmpty(admobItem.getAppId()))
            return;

        MobileAds.initialize(getActivity().getApplicationContext(), admobItem.getAppId());

        String textAdUnitId = admobItem.getMainAdUnitId();

        final InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(textAdUnitId);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    private void adjustFacebookLike() {
        // Proceeds only when at least one stored gadget has the key "fblike".
        long countWithFbLike = getRealm().where(RealmGadget.class)
                .equalTo("key","fblike").count();
        if(countWithFbLike == 0)
            return;

        AppCredentials appCredentials = AppCredentials.getInstance();
        if(appCredentials == null)
            return;

        // The app's own Facebook id is tried first, then the domain id. If both are empty, the SDK
        // is not initialised and the like stub stays hidden.
        String facebookAppId = appCredentials.getFacebookAppId();
        if(TextUtils.isEmpty(facebookAppId))
            facebookAppId = appCredentials.getDomainFbAppId();
        if( !TextUtils.isEmpty(facebookAppId) ){
            FacebookSdk.setApplicationId(facebookAppId);
            // The callback can run after the fragment has been detached, hence the isAdded check
            // before any views or resources are touched. On a first initialisation it comes on the
            // SDK's executor thread, so the views are touched on the main thread.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext(), () -> new Handler(Looper.getMainLooper()).post(() -> {
                if (!isAdded()) {
                    return;
                }
                // mCallbackManager is created only inside this callback, so onActivityResult
                // forwards results only after initialisation has completed.
                mCallbackManager = CallbackManager.Factory.create();

                footerView.findViewById(R.id.stubFbLike).setVisibility(View.VISIBLE);

                LikeView likeView = (LikeView) footerView.findViewById(R.id.likeView);
                likeView.setFragment(this);
                int padding = (int) getResources().getDimension(R.dimen.facebook_like_button_padding);
                likeView.setPadding(padding, padding, padding, padding);
                likeView.setObjectIdAndType("https://builderhub.example/sites/app/" +
                                getString(R.string.api_key),
                        LikeView.ObjectType.DEFAULT);
            }));
        }
    }

    /**
     * The footer powered-by row is shown only when RealmAppStatus enables it. Text colour and
     * shadow are chosen against the main colour: black text with a white shadow (radius 2, offset
     * 1,1) when the main colour is light, and white with a black shadow otherwise. The container
     * is made visible only after it has been styled and wired.
     */
    private void adjustPoweredByAms() {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        boolean showPoweredByAMS = appStatus.isPoweredByAms();
        if(showPoweredByAMS){
            TextView tvPoweredBy = (TextView) footerView.findViewById(R.id.tvPoweredBy);
            TextView tvPoweredByAms = (TextView) footerView.findViewById(R.id.tvPoweredByLannoren);
            ImageView poweredByLogo = (ImageView) footerView.findViewById(R.id.ivPoweredByLogo);
            boolean isMainLight =AppContentSettings.getInstance().isMainLight();
            if(isMainLight){
                tvPoweredBy.setTextColor(Color.BLACK);
                //noinspection WrongConstant
                tvPoweredBy.setShadowLayer(2, 1, 1, Color.WHITE);
                tvPoweredByAms.setTextColor(Color.BLACK);
                //noinspection WrongConstant
                tvPoweredByAms.setShadowLayer(2, 1, 1, Color.WHITE);
            } else {
                tvPoweredBy.setTextColor(Color.WHITE);
                //noinspection WrongConstant
                tvPoweredBy.setShadowLayer(2, 1, 1, Color.BLACK);
                tvPoweredByAms.setTextColor(Color.WHITE);
                //noinspection WrongConstant
                tvPoweredByAms.setShadowLayer(2, 1, 1, Color.BLACK);
            }

            Uri poweredByUri = Uri.parse("https://builderhub.example");
            // This literal always contains the domain, so isLannorenUri is always true. As a
            // result the host text and the custom powered-by logo are never applied.
            boolean isLannorenUri = "https://builderhub.example".contains("builderhub.example");
            if(!isLannorenUri)
                tvPoweredByAms.setText(" " + poweredByUri.getHost());

            LinearLayout llContainer = (LinearLayout) footerView.findViewById(R.id.llContainerPoweredByAms);
            llContainer.setOnClickListener(view -> IntentUtils.openLink(getActivity(), "https://builderhub.example"));

            String poweredByUrl = RealmAppStatus.getInstance().getPoweredByUrl();
            if(!isLannorenUri && !TextUtils.isEmpty(poweredByUrl)) {
                Glide.with(GadgetListFragment.this).load(poweredByUrl).into(poweredByLogo);
                tvPoweredByAms.setVisibility(View.GONE);
                poweredByLogo.setVisibility(View.VISIBLE);
            }
            llContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when in-app search is unavailable. Otherwise it places a new SearchView as the
     * action bar's custom view and gives it the searchable info of SearchActivity, so submitted
     * queries go to that activity through SearchManager. Because it is called from
     * onCreateOptionsMenu, each menu creation replaces the custom view. logout hides it again.
     */
    private void initSearchView(){
        if(!RealmAppStatus.getInstance().isSearchInAppAvailable())
            return;

        AppContentSettings appSettings = AppContentSettings.getInstance();

        SearchView searchView = new SearchView(getActivity());
        android.support.v7.app.ActionBar actionBar = getSupportActivity().getSupportActionBar();
        actionBar.setCustomView(searchView);
        actionBar.setDisplayShowCustomEnabled(true);

        searchView.setGravity(Gravity.LEFT);
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        ComponentName componentName = new ComponentName(getActivity(), SearchActivity.class);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));
        searchView.setVisibility(View.VISIBLE);

        // search_src_text and search_button are the appcompat SearchView's internal ids. They are
        // used here to restyle the text field and the icon: the icon is dark on a light main
        // colour and light otherwise.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
        searchEditText.setHintTextColor(Color.GRAY);
        searchEditText.setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.background_searchview));

        searchView.setBackgroundColor(0);

        ImageView ivSearchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        ivSearchIcon.setImageResource(appSettings.isMainLight() ?
                        R.drawable.ic_search_dark:
                        R.drawable.ic_search_light);
    }

    /**
     * Launch-intent extras are checked first, so a gadget passed in the intent opens before
     * anything else. The profile item is then refreshed, and the update service is started on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkIntentForMenuPress();
        checkUserMenuStatus();
        updateGadgets();
    }

    /**
     * onResume runs on the main thread, so this Handler uses the main looper and onReceiveResult
     * is delivered there.
     */
    private void updateGadgets() {
        GadgetUpdateService.Companion.start(getActivity(),
                new UpdateServiceResultReceiver(new Handler()));
    }

    /**
     * Selects only top-level (isSub false), finished gadgets, sorted by position ascending. The
     * async results are empty at first, so setListData builds the adapter and shows the loading
     * panel. The change listener then refreshes the list once data arrives.
     */
    private void loadGadgets(){
        mGadgetResults = getRealm().where(RealmGadget.class)
                .equalTo("isSub", false)
                .equalTo("isFinished", true)
                .findAllSortedAsync("position");

        setListData(mGadgetResults);

        mGadgetResults.addChangeListener(this);
    }

    /**
     * Picks one GadgetSettings marked bannerIsOnMain at random. For example, with three matches
     * nextInt(3) yields 0, 1 or 2. With no matches, the popup is left as it is.
     */
    private void initBookingPopup() {
        List<GadgetSettings> gadgetSettings = getRealm().where(GadgetSettings.class).
                equalTo("bannerIsOnMain", true).findAll();
        if(!gadgetSettings.isEmpty()) {
            Random random = new Random();
            int index = random.nextInt(gadgetSettings.size());
            bookingPopup.setFromSettings(gadgetSettings.get(index));
        }
    }

    @Override
    public void onChange(RealmResults<RealmGadget> element) {
        setListData(element);
    }

    private void setListData(List<RealmGadget> items) {
        // The loading panel stays visible while the list is empty, both before the async query
        // completes and when no gadget qualifies.
        llLoading.setVisibility(items.isEmpty()?View.VISIBLE:View.GONE);
        // The adapter and layout manager are built once per list view, on the first call. Later Realm
        // change callbacks only notify the adapter, which assumes the adapter still holds the same
        // live RealmResults that was passed to setData.
        if (mGadgetsAdapter != null && rvGadgets.getAdapter() == mGadgetsAdapter) {
            mGadgetsAdapter.notifyDataSetChanged();
            return;
        }

        rvGadgets.setItemAnimator(new DefaultItemAnimator());
        rvGadgets.setNestedScrollingEnabled(false);
        // Maps each theme to an adapter and layout manager: "hong_kong" uses the HongKong adapter
        // in a vertical list, theme1 uses Sydney, theme2 uses MonteCarlo on a two-column grid,
        // theme3 uses NewYork in a horizontal list, and any other value falls back to London in a
        // vertical list.
        switch (mMobileTheme) {
            case "hong_kong":
                rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));
                mGadgetsAdapter = new GadgetListAdapterHongKong(getActivity());
                break;
            case "theme1":
                rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));
                mGadgetsAdapter = new GadgetListAdapterSydney(getActivity());
                break;
            case "theme2":
                mGadgetsAdapter = new GadgetListAdapterMonteCarlo(getActivity());
                GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);
                // The first and last adapter positions span both columns, and every other position
                // takes one. For example, with itemCount 6, positions 0 and 5 fill whole rows,
                // while 1 to 4 pair into two rows.
                mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemsCount = mGadgetsAdapter.getItemCount();
                        return position == 0 || position == itemsCount - 1 ? 2 : 1;
                    }
                });
                rvGadgets.setLayoutManager(mgr);
                break;
            case "theme3":
                rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false));
                mGadgetsAdapter = new GadgetListAdapterNewYork(getActivity());
                break;
            default:
                rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));
                mGadgetsAdapter = new GadgetListAdapterLondon(getActivity());
                break;
        }

        mGadgetsAdapter.setOnGadgetItemClickListener(this);
        // In theme3 the header and footer are already in the layout, so they are not given to the
        // adapter.
        if(!mMobileTheme.equals("theme3")) {
            mGadgetsAdapter.setHeaderView(headerView);
            mGadgetsAdapter.setFooterView(footerView);
        }

        rvGadgets.setAdapter(mGadgetsAdapter);
        mGadgetsAdapter.setData(items);
    }

    /**
     * If the status is null or its sharing text is empty, the previous text, initially SHARE_TEXT,
     * is kept.
     */
    private void iniSharingText(){
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        if(appStatus == null)
            return;
        String sharingText = appStatus.getSharingText();
        if(!TextUtils.isEmpty(sharingText))
            mSharingText = sharingText + " ";
    }

    /**
     * Returns false without touching the view when the photo or its original is null, so the view
     * keeps its earlier visibility. The logo is loaded as a bitmap through LogoTransformation, and
     * the photo is loaded unchanged.
     */
    private boolean glideLoad(Photo photo, ImageView imageView, boolean isLogo){
        if(photo==null || photo.getOriginal()==null)
            return false;

        imageView.setVisibility(View.VISIBLE);
        if (isLogo)
            Glide.with(getActivity())
                    .load(photo.getOriginal())
                    .asBitmap()
                    .transform(new LogoTransformation(getActivity()))
                    .into(imageView);
        else
            Glide.with(getActivity())
                    .load(photo.getOriginal())
                    .into(imageView);
        return true;
    }

    /**
     * The profile item is stored so that setUserMenuEnabled can change it later.
     * checkUserMenuStatus only ever shows it; hiding happens in logout.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gadget_list, menu);

        mProfileMenuItem = menu.findItem(R.id.menu_item_profile);

        checkUserMenuStatus();
        initSearchView();
    }

    private void checkUserMenuStatus() {
        if (UserToken.isAuthorized()) {
            setUserMenuEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the profile item, the login flow starts when no static token exists, and the profile
        // screen opens otherwise. For sharing, the text becomes the sharing text, then
        // SHARE_ADDRESS, then the package name, sent through a plain-text chooser.
        switch (item.getItemId()) {
        case R.id.menu_item_profile:
            if (UserToken.getStaticToken() == null) {
                ShowUserActivity.startWithLogin(GadgetListFragment.this);
            } else {
                ShowUserActivity.startShowProfile(GadgetListFragment.this);
            }
            return true;
        case R.id.menu_item_share:
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, mSharingText + SHARE_ADDRESS
                    + getActivity().getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share_title)));
            return true;
        }
        return true;
    }

    /**
     * Runs only for an authorised user. A null result opens phone confirmation for a result, false
     * logs out, true changes nothing, and a request failure is ignored.
     */
    private void checkWhetherUserExists() {
        if (UserToken.isAuthorized()) {
            getSpiceManager().execute(new EndUserExistsRequest(getActivity()),
                    new RequestListener<Boolean>() {
                        @Override
                        public void onRequestSuccess(Boolean result) {
                            if (null == result) {
                                PhoneConfirmFragment.startInActivityForResult(GadgetListFragment.this);
                            } else if (!result) {
                                logout();
                            }
                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs out when phone confirmation was cancelled or when the profile screen returned
        // RESULT_LOGOUT.
        if ((requestCode == PhoneConfirmFragment.REQUEST_CODE
                && resultCode == Activity.RESULT_CANCELED) || (requestCode == ShowUserActivity.REQUEST_SHOW_PROFILE
                && resultCode == ShowUserActivity.RESULT_LOGOUT)) {
            logout();
        }
        // Results are also forwarded to the Facebook callback manager once it exists, so the like
        // view can finish its flow.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks after the dialog closes. A grant leads on to the geofence setup. After a
        // denial, mPermissionRequested stops a second prompt.
        checkPermissions();
    }

    /**
     * Clears session state in this order: hide the custom action bar view, drop the static tokens,
     * cart and Facebook session, then in the main Realm delete issuances, stamp history and,
     * unless isWeGou returns true, all gadgets. The user Realm loses tokens, booking fields and
     * the first user, deleted with cascade, and that Realm instance is then closed. For protected
     * apps, the update service stops and LoginFragment replaces the container. Otherwise gadgets
     * are fetched again and the profile item is hidden.
     */
    private void logout() {
        android.support.v7.app.ActionBar actionBar = getSupportActivity().getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayShowCustomEnabled(false);

        UserToken.setStaticToken(null);
        SessionToken.clearStaticToken();

        RealmCart.clear();

        FacebookManager.logout(getActivity().getApplicationContext());

        getRealm().executeTransaction(realm -> {
            realm.delete(RealmIssuance.class);
            realm.delete(RealmStampHistory.class);

            if (!CustomAppVerifier.Companion.isWeGou())
                RealmContentManager.getInstance().deleteAllGadgets(realm);
        });

        Realm userRealm = RealmUtils.getUserRealm();
        userRealm.executeTransaction(realm -> {
            realm.delete(UserToken.class);
            realm.delete(BookingFields.class);
            RealmUser user = realm.where(RealmUser.class).findFirst();
            if (null != user) {
                user.deleteCascade();
            }
        });

        userRealm.close();

        RealmUser.clear();

        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        if (appStatus != null && appStatus.isProtection()) {
            GadgetUpdateService.Companion.stop(getActivity());

            LoginFragment fragment = LoginFragment.newInstance(
                    GadgetListFragment.class.getCanonicalName(), null);
            getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else {
            updateGadgets();
            setUserMenuEnabled(false);
        }
    }

    /**
     * mProfileMenuItem is null until the menu is created, and until then this call does nothing.
     */
    private void setUserMenuEnabled(boolean enabled) {
        if (mProfileMenuItem != null) {
            mProfileMenuItem.setVisible(enabled);
        }
    }

    @Override
    public void onGadgetClicked(RealmGadget gadget) {
        // Ignores a null gadget or one that Realm has invalidated, for example one deleted while
        // the list still showed it.
        if(gadget == null || !gadget.isValid())
            return;

        String gadgetKey = gadget.getKey();
        mGadgetTransactionImpl.onNewGadgetSelected(gadgetKey, gadget.getId());
    }

    @Override
    public void onBannerClick(Banner banner) {
        // A banner with a null or "url" type opens its URL when the URL is non-empty. Every other
        // type needs a positive gadget id and a non-empty key. With a positive item id, that item
        // opens, and the last argument is true only for type "item". Without one, the gadget
        // itself opens.
        if(banner.getType()==null || "url".equals(banner.getType())){
            String url = banner.getUrl();
            if (!TextUtils.isEmpty(url)){
                IntentUtils.openLink(getActivity(), url);
            }
            return;
        }
        if (banner.getGadgetId() <= 0 || TextUtils.isEmpty(banner.getGadgetKey()))
            return;
        if (banner.getItemId() > 0) {
            mGadgetTransactionImpl.openGadget(banner.getGadgetKey(),
                    banner.getGadgetId(),
                    banner.getItemId(),
                    "item".equals(banner.getType()));
        } else {
            mGadgetTransactionImpl.onNewGadgetSelected(banner.getGadgetKey(), banner.getGadgetId());
        }

    }

    /**
     * Non-static, so it reaches the fragment. Results are processed only on RESULT_OK and while
     * the fragment is added, so a late result after detach never touches the fragment manager.
     */
    private class UpdateServiceResultReceiver extends ResultReceiver {

        UpdateServiceResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == Activity.RESULT_OK && isAdded()) {
                processUpdateResults();
            }
        }
    }

    /**
     * getLong returns 0 when the key is missing, so a missing id fails the gadgetId > 0 test. The
     * extras are removed before navigating, so a later onResume with the same intent does not open
     * the gadget again.
     */
    private void checkIntentForMenuPress() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                long gadgetId = extras.getLong("gadgetId");
                String gadgetKey = extras.getString("gadgetKey");
                if (gadgetId > 0 && gadgetKey != null) {
                    intent.removeExtra("gadgetKey");
                    intent.removeExtra("gadgetId");
                    mGadgetTransactionImpl.onNewGadgetSelected(gadgetKey, gadgetId);
                }
            }
        }
    }

    /**
     * The location permission flow starts only when at least one stamp or POI item is stored after
     * the update.
     */
    private void processUpdateResults() {
        long stampGadgetsCount = getRealm().where(RealmStampItem.class).count();
        boolean hasStampGadgets = stampGadgetsCount > 0;
        long poiGadgetsCount = getRealm().where(RealmPoiItem.class).count();
        boolean hasPoiGadgets = poiGadgetsCount > 0;

        if (hasStampGadgets || hasPoiGadgets) {
            checkPermissions();
        }
    }

    /**
     * Both fine and coarse location are required before the geofence components start. Otherwise
     * both are requested once, with request code 0.
     */
    private void checkPermissions() {
        boolean permissionGranted = PermissionUtils.hasPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.hasPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionGranted) {
            initGeofenceComponents();
        } else if (!mPermissionRequested){
            mPermissionRequested = true;
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
        }
    }

    /**
     * Each retain fragment is added only when its tag is absent, so repeated update results do not
     * add duplicates. commitAllowingStateLoss lets the commit go through even when state has
     * already been saved. The location settings resolver is started at most once per instance.
     */
    private void initGeofenceComponents() {
        if (getFragmentManager().findFragmentByTag("PoiGeofencesFragment") == null) {
            getFragmentManager().beginTransaction()
                    .add(new PoiGeofencesRetainFragment(), "PoiGeofencesFragment")
                    .commitAllowingStateLoss();
        }
        if (getFragmentManager().findFragmentByTag("StampGeofencesFragment") == null) {
            getFragmentManager().beginTransaction()
                    .add(new StampGeofencesRetainFragment(), "StampGeofencesFragment")
                    .commitAllowingStateLoss();
        }
        if (!mLocationRequested){
            mLocationRequested = true;
            new LocationSettingsApiResolver(getActivity()).connectAndResolve(null);
        }
    }

    /**
     * Removing the listeners stops Realm callbacks from reaching this fragment after destruction.
     * The banner switcher is destroyed with it.
     */
    @Override
    public void onDestroy() {
        if(mAppContentResults != null)
            mAppContentResults.removeAllChangeListeners();
        if(mGadgetResults != null)
            mGadgetResults.removeChangeListener(this);

        mBannerSwitcher.destroy();
        super.onDestroy();
    }
}
