/*
 * Shows one point of interest in detail: a collapsing toolbar with its name over a logo backdrop,
 * an HTML description, and one button per enabled contact channel, plus a menu to open it on a map
 * or share it. onCreate loads the item once and keeps a detached copy in mPoiItem. onCreateView
 * binds the views and hands that copy to initViews, or closes the activity when no item was found.
 * Button taps go through onClick, which turns the stored phone numbers, email and URLs into VIEW
 * intents; the QR button opens a dialog, which also opens at once when the arguments carry
 * ARG_SHOW_QR_CODE set to true.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.ShareUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.etiennelawlor.trestle.library.Span;
import com.etiennelawlor.trestle.library.Trestle;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for all six channel buttons; onClick tells them apart by view id.
 */
public class PoiDetailFragment extends BaseRealmGadgetFragment implements View.OnClickListener {
    public static final String ARG_ITEM = "arg_item";
    public static final String ARG_SHOW_QR_CODE = "show_qr_code";

    private RealmPoiItem mPoiItem;
    private CollapsingToolbarLayout mCollapsingToolBar;
    private ImageView mImageBackdrop;

    private CustomWebView mInfoTextView;

    private Button mFacebookButton;
    private Button mSmsButton;
    private Button mYoutubeButton;
    private Button mContactsButton;
    private Button mCallButton;
    private Button mQrCodeButton;
    private View mInfoLabelView;

    private boolean mShowQrCode;

    /**
     * Returns a fragment with an empty, non-null argument bundle, so getArguments in initViews and
     * in the map menu action is not null for fragments made here.
     */
    public static PoiDetailFragment newInstance(){
        Bundle arguments = new Bundle();
        PoiDetailFragment fragment = new PoiDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

        mPoiItem = getContentGadgetItem(RealmPoiItem.class);
        if (mPoiItem != null) {
            // copyFromRealm gives an unmanaged copy, so later reads of mPoiItem do not go through
            // the open Realm instance.
            mPoiItem = getRealm().copyFromRealm(mPoiItem);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gadget_poi_detail_item, container, false);

        mCollapsingToolBar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        mImageBackdrop = (ImageView) rootView.findViewById(R.id.backdrop);

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbarPoi);

        mInfoTextView = (CustomWebView) rootView.findViewById(R.id.info);
        mInfoLabelView = rootView.findViewById(R.id.info_label);

        mFacebookButton = (Button) rootView.findViewById(R.id.facebook);
        mSmsButton = (Button) rootView.findViewById(R.id.sms);
        mYoutubeButton = (Button) rootView.findViewById(R.id.youtube);
        mContactsButton = (Button) rootView.findViewById(R.id.contacts);
        mCallButton = (Button) rootView.findViewById(R.id.call);
        mQrCodeButton = (Button) rootView.findViewById(R.id.qrcode);

        // Installs the layout's toolbar as the activity's action bar; onCreateOptionsMenu later
        // configures that same bar for the Up arrow.
        getSupportActivity().setSupportActionBar(toolbar);

        if (mPoiItem != null) {
            initViews(mPoiItem);
        } else {
            // With no item there is nothing to show, so the hosting activity is closed; the
            // inflated view is still returned.
            getActivity().finish();
        }

        return rootView;
    }

    private void initViews(@NonNull RealmPoiItem item){
        mCollapsingToolBar.setTitle(item.getName());

        // A missing logo yields a null URL rather than an exception.
        String imageBackdropUrl = item.getLogo() == null ? null : item.getLogo().getOriginal();

        Glide.with(this)
                .load(imageBackdropUrl)
                .centerCrop()
                .into(mImageBackdrop);

        // An empty or null description hides only the label view; the web view is then left
        // without content.
        if (TextUtils.isEmpty(mPoiItem.getDescription())) {
            mInfoLabelView.setVisibility(View.GONE);
        } else {
            mInfoTextView.loadData(mPoiItem.getDescription());
        }

        // Each channel follows the same pattern: listener and two-line label only when active,
        // visibility set in both cases, so an inactive channel's button is hidden and has no
        // listener.
        if (mPoiItem.isFacebookIsActive()) {
            mFacebookButton.setOnClickListener(this);
            mFacebookButton.setText(formatWithLabel(R.string.poi_facebook, mPoiItem.getFacebookUrl()));
        }
        mFacebookButton.setVisibility(mPoiItem.isFacebookIsActive() ? View.VISIBLE : View.GONE);

        if (mPoiItem.isSmsIsActive()) {
            mSmsButton.setOnClickListener(this);
            // Numbers are shown formatted for display, while onClick uses the raw stored number.
            mSmsButton.setText(formatWithLabel(R.string.poi_sms, PhoneNumberUtils.formatNumber(mPoiItem.getSmsPhone())));
        }
        mSmsButton.setVisibility(mPoiItem.isSmsIsActive() ? View.VISIBLE : View.GONE);

        if (mPoiItem.isYoutubeIsActive()){
            mYoutubeButton.setOnClickListener(this);
            mYoutubeButton.setText(formatWithLabel(R.string.poi_youtube, mPoiItem.getYoutubeUrl()));
        }
        mYoutubeButton.setVisibility(mPoiItem.isYoutubeIsActive() ? View.VISIBLE : View.GONE);

        if (mPoiItem.isContactIsActive()){
            mContactsButton.setOnClickListener(this);
            mContactsButton.setText(formatWithLabel(R.string.poi_contacts, mPoiItem.getEmail()));

        }
        mContactsButton.setVisibility(mPoiItem.isContactIsActive() ? View.VISIBLE : View.GONE);

        if (mPoiItem.isCallIsActive()) {
            mCallButton.setOnClickListener(this);
            mCallButton.setText(formatWithLabel(R.string.poi_call, PhoneNumberUtils.formatNumber(mPoiItem.getCallPhone())));
        }
        mCallButton.setVisibility(mPoiItem.isCallIsActive() ? View.VISIBLE : View.GONE);

        if (mPoiItem.isQrIsActive()){
            mQrCodeButton.setOnClickListener(this);
        }
        mQrCodeButton.setVisibility(mPoiItem.isQrIsActive() ? View.VISIBLE : View.GONE);

        // The flag is read after binding, so the QR dialog opens as soon as the screen is built,
        // as when it is opened from a QR-page geofence notification; this does not check
        // isQrIsActive.
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean showQrCode = arguments.getBoolean(ARG_SHOW_QR_CODE, false);
            if (showQrCode) {
                showQrCode(item);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.poi_details_menu, menu);
        // The cast assumes an AppCompatActivity host; these calls make the toolbar's home icon the
        // Up button that onOptionsItemSelected handles as android.R.id.home.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up finishes the activity instead of navigating to a parent screen.
                getActivity().finish();
                return true;
            case R.id.open_on_map:
                // The map screen gets this fragment's own arguments plus this item's latitude and
                // longitude, added through PoiMapFragment.addLatLonParamsToBundle.
                GadgetParamBundle gadgetParamBundle = new GadgetParamBundle(getArguments());
                GadgetActivityNoActionBar.start(
                        getActivity(),
                        PoiMapFragment.class.getCanonicalName(),
                        PoiMapFragment.addLatLonParamsToBundle(gadgetParamBundle.getBundle(), mPoiItem.getLatitude(), mPoiItem.getLongitude())
                );
                return true;
            case R.id.menu_item_share:
                String openMapOnItem = "https://www.google.com/maps/search/" + mPoiItem.getLatitude() + "," + mPoiItem.getLongitude();
                String text = mPoiItem.getName() + " " + openMapOnItem;
                ShareUtils.shareText(getActivity(), text);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        if (mPoiItem != null){
            FragmentActivity activity = getActivity();
            switch (view.getId()){
                case R.id.facebook: {
                    launchActivityView(activity, mPoiItem.getFacebookUrl());
                    break;
                }
                case R.id.sms: {
                    // SMS, email and call values get their scheme added by checkAndAddProtocol
                    // when missing, while the Facebook and YouTube values are used as full URLs.
                    launchActivityView(activity, checkAndAddProtocol(mPoiItem.getSmsPhone(), "sms"));
                    break;
                }
                case R.id.youtube: {
                    launchActivityView(activity, mPoiItem.getYoutubeUrl());
                    break;
                }
                case R.id.contacts: {
                    launchActivityView(activity, checkAndAddProtocol(mPoiItem.getEmail(), "mailto"));
                    break;
                }
                case R.id.call: {
                    launchActivityView(activity, checkAndAddProtocol(mPoiItem.getCallPhone(), "tel"));
                    break;
                }
                case R.id.qrcode: {
                    showQrCode(mPoiItem);
                    break;
                }
            }
        }
    }

    private void showQrCode(@NonNull RealmPoiItem item){
        String qrImage = item.getQrImage() == null ? null : item.getQrImage().getLarge();
        // A missing QR image passes null to the dialog instead of failing here.
        DialogFragment dialog = QrcodeDialogFragment.newInstance(qrImage);
        FragmentManager supportfm = getFragmentManager();
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // dialog may then not survive a state restore.
        supportfm.beginTransaction().add(dialog, "QrcodeDialog").commitAllowingStateLoss();
    }

    /**
     * Plain prefix check: tel with 5551234 gives tel:5551234, while tel:5551234 comes back
     * unchanged; url must not be null, since startsWith is called on it.
     */
    private static String checkAndAddProtocol(String url, String protocol) {
        if (!url.startsWith(protocol)) {
            url = protocol + ":" + url;
        }
        return url;
    }

    /**
     * Any exception, such as no app able to handle the URI, is logged and swallowed so a bad link
     * does not crash the screen.
     */
    private static void launchActivityView(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("PoDetail", "Cant start view with url: " + url);
        }
    }

    /**
     * Builds a two-line button label: the string resource on the first line at 70% size in the
     * secondary gray color, then the value at normal size below it, such as the call label over
     * the formatted number. Uses getActivity, so it is only for use while the fragment is
     * attached.
     */
    private CharSequence formatWithLabel(@StringRes int labelRes, String text) {
        Context context = getActivity();
        List<Span> spans = new ArrayList<>(2);
        String label = context.getString(labelRes);
        spans.add(new Span.Builder(label + "\n")
                .relativeSize(0.7f)
                .foregroundColor(R.color.secondary_gray)
                .build()
        );
        spans.add(new Span.Builder(text).build());
        return Trestle.getFormattedText(context, spans);
    }
}
