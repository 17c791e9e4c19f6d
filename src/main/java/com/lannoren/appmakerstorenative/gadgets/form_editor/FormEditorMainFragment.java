/*
 * Builds a fill-in form for one gadget from stored field definitions, brings back values kept from
 * earlier sends, shows or hides fields by conditional rules, and posts the checked answers.
 * onViewCreated runs the fixed chain: token, kept values, items, gadget data, then setLayout,
 * setShowField and showLayout. The kept-value map must be loaded before setLayout, because every
 * field builder reads it to prefill its view. setLayout creates one view per item and stores it on
 * the item, setShowField sets each item's show flag, and showLayout attaches only the shown views.
 * Checkbox ticks and select picks rerun the last two steps, and a successful send reruns all
 * three.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.FormEditorSendRequest;
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Info;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.Rules;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.managers.LocationChecker;
import com.lannoren.appmakerstorenative.utils.BitmapUtils;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Handles clicks for its own reset, send and cancel buttons through onClick.
 */
public class FormEditorMainFragment extends BaseRealmGadgetFragment implements View.OnClickListener {
    /**
     * Request code for the system location settings screen; onActivityResult ignores it, and every
     * other code is treated as an image pick.
     */
    private static final int REQUEST_CODE_GPS_SETTINGS = 1122;
    /**
     * Prefix of every request key: item id 42 gives "field[42]", and a location item adds sub-keys
     * such as "field[42][title]".
     */
    private static final String FIELD = "field[";
    /**
     * The type strings below are matched against item.getType() in setLayout, setShowField and
     * sendData; an item whose type matches none gets no view and is not sent.
     */
    private static final String INPUT = "input";
    private static final String SELECT = "select";
    private static final String DATESELECT = "dateselect";
    private static final String MULTISELECT = "multiselect";
    private static final String TEXTAREA = "textarea";
    private static final String IMAGE = "image";
    private static final String LOCATION = "location";
    /**
     * Id meaning "nothing chosen": the placeholder first entry of the location spinner and the
     * default pick of a select field.
     */
    public static final int CHOOSER_ITEM_ID = -1;

    /**
     * Scratch holder for the view being built or read; each builder overwrites it and then hands
     * it to item.setLinearLayout, so it must never be read as belonging to a particular item.
     */
    private LinearLayout linearLayoutType;
    private LinearLayout llGadget;
    /**
     * Cleared at the start of sendData and set when a mandatory field is empty or a mandatory
     * location is missing.
     */
    private boolean mIsMandatory;
    private CheckBox chbSendCopy;
    private CustomWebView webViewDescription;
    private TextView tvTitle;
    private ImageView ivPicture;
    /**
     * Stays null when the gadget has no stored items, which is why every method checks it before
     * looping.
     */
    private ArrayList<FormEditorItem> mFormEditorItemList;

    /**
     * Keyed by field id; the string format depends on the field type, for example an option id for
     * select or comma-separated ids for multiselect.
     */
    private HashMap<Long, String> mKeepAfterSubmitMap; // Map keep values after Submit
    /**
     * Keyed by condition id; setShowField looks a condition up by the item's own id. Stays null
     * when the gadget has no conditions.
     */
    private HashMap<Long, ConditionalLogicFormEditor> mLogicFormEditorHashMap;

    private ChooseImageHelper mChooseImageHelper;
    /**
     * The image item whose choose button was tapped last, so the picked file path can be written
     * into that item's view.
     */
    private FormEditorItem mFormEditorItemImage;

    private String mTitle;
    /**
     * The signed-in user's token, or the app's API key when there is none; kept rows are stored
     * and looked up per token.
     */
    private String mToken;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds the fixed views and wires the buttons here; the field views are built later
        // in onViewCreated.
        View fragmentView = inflater.inflate(R.layout.fragment_gadget_formeditor_main, container, false);
        tvTitle = (TextView) fragmentView.findViewById(R.id.text_view_title);
        ivPicture = (ImageView) fragmentView.findViewById(R.id.image);
        webViewDescription = (CustomWebView) fragmentView.findViewById(R.id.text_view_description);
        llGadget = (LinearLayout)fragmentView.findViewById(R.id.linear_layout);
        chbSendCopy = (CheckBox) fragmentView.findViewById(R.id.send_copy);

        fragmentView.findViewById(R.id.button_reset).setOnClickListener(this);
        fragmentView.findViewById(R.id.button_send).setOnClickListener(this);
        fragmentView.findViewById(R.id.button_cancel).setOnClickListener(this);

        // The image helper is created with this fragment and later receives both its permission
        // results and its activity results.
        mChooseImageHelper = new ChooseImageHelper(this);

        initRootSubgadgets();

        return fragmentView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on to the image helper, whatever its request code.
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resolved before loadKeepData, whose query filters by this token; the send-copy box is
        // only made visible when a user token exists.
        mToken = UserToken.getStaticToken();
        if (mToken == null) {
            mToken = getString(R.string.api_key);
        } else {
            chbSendCopy.setVisibility(View.VISIBLE);
        }

        // Order matters: builders read the kept map and the items list, and setShowField needs the
        // views' states and the conditions before showLayout attaches anything.
        loadKeepData();
        initItems();
        initGadgetData();
        setLayout();
        setShowField();
        showLayout();
    }



    /**
     * Sets the title, description and picture and copies the conditional rules out of Realm.
     * mTitle is only set when form info exists, and it stays null otherwise, which leaves the
     * dialogs that use it without a title.
     */
    private void initGadgetData() {
        RealmGadget realmGadget = getRealmGadget();
        if (realmGadget != null) {
            Info info = null;
            if ((info = realmGadget.getFormEditorInfo()) != null) {
                String title = info.getTitle();
                if (title != null) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                String description = info.getDescription();
                if (description != null) {
                    webViewDescription.loadData(description);
                }

                mTitle = realmGadget.getTitle();
            }

            // A missing photo gives a null URL, which is still handed to Glide with the logo
            // transformation.
            String photoUrl = realmGadget.getFormEditorPhoto() == null ? null : realmGadget.getFormEditorPhoto().getOriginal();
            Glide.with(getActivity())
                    .load(photoUrl)
                    .asBitmap()
                    .transform(new LogoTransformation(getActivity()))
                    .into(ivPicture);


            // When there are no conditions the map stays null, and setShowField then leaves every
            // item's show flag as it was.
            if (realmGadget.getConditionalLogicContainer() != null) {
                List<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList = realmGadget.getConditionalLogicContainer().getConditionalLogicFormEditorArrayList();

                if (!conditionalLogicFormEditorArrayList.isEmpty()) {
                    mLogicFormEditorHashMap = new HashMap<>();
                    for (ConditionalLogicFormEditor item : conditionalLogicFormEditorArrayList) {
                        // copyFromRealm returns an unmanaged copy, so the map can be read later
                        // without a live Realm object behind it.
                        mLogicFormEditorHashMap.put(item.getId(), getRealm().copyFromRealm(item));
                    }
                }
            }
        }
    }

    private void initItems() {
        // Each stored item for this gadget is copied out of Realm and wrapped; the list keeps the
        // query's order, which is the order fields are shown and sent.
        List<RealmFormEditorItem> formEditorItemList = getRealm().where(RealmFormEditorItem.class).equalTo("gadgetId", getGadgetId()).findAll();

        if (!formEditorItemList.isEmpty()) {
            mFormEditorItemList = new ArrayList<>();
            for (RealmFormEditorItem item : formEditorItemList) {
                mFormEditorItemList.add(new FormEditorItem(getRealm().copyFromRealm(item)));
            }
        }
    }

    /**
     * Reads the rows saved by saveKeepAfterSubmit for this gadget and token into a
     * fieldId-to-value map. A new map is only built when rows exist; otherwise the field keeps
     * whatever map it already held.
     */
    private void loadKeepData() {
        List<FormEditorItemKeep> keepDataList = getRealm().where(FormEditorItemKeep.class).equalTo("gadgetId", getGadgetId()).equalTo("token", mToken).findAll();

        if (!keepDataList.isEmpty()) { // map keep after submit
            // A field id that appears in more than one row keeps the value of the last row read.
            mKeepAfterSubmitMap = new HashMap<>(keepDataList.size());
            for (FormEditorItemKeep item : keepDataList) {
                mKeepAfterSubmitMap.put(item.getFieldId(), item.getValue());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Reset asks for confirmation, send validates and posts, cancel leaves the screen the same
        // way as the back key.
        int viewId = view.getId();
        if (viewId == R.id.button_reset) {
            AlertDialog.Builder dialogReset = new AlertDialog.Builder(getActivity());
            dialogReset.setTitle(mTitle)
                    .setMessage(getString(R.string.form_editor_reset_message))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                        // Rebuilding from the kept map refills fields that keep values and empties
                        // all the others, then visibility is worked out again from the fresh
                        // views.
                        setLayout();
                        setShowField();
                        showLayout();
                        // A TextView only takes focus in touch mode once focusableInTouchMode is
                        // set, so this moves focus onto the title and off the rebuilt fields.
                        tvTitle.setFocusableInTouchMode(true);
                        tvTitle.requestFocus();
                    });
            dialogReset.show();
        } else if (viewId == R.id.button_send) {
            sendData();
        } else if (viewId == R.id.button_cancel) {
            // The activity may already be gone when the click arrives, hence the null check.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    //set layout data
    private void setLayout() {
        // Builds a new view for every item and stores it on the item without attaching it;
        // showLayout does the attaching. An item whose type matches no case keeps whatever view it
        // had.
        if (mFormEditorItemList != null) {
            for (FormEditorItem item : mFormEditorItemList) {
                switch (item.getType()) {
                    case MULTISELECT:
                        multiselect(item);
                        break;
                    case DATESELECT:
                        dateselect(item);
                        break;
                    case INPUT:
                        input(item);
                        break;
                    case TEXTAREA:
                        textarea(item);
                        break;
                    case SELECT:
                        select(item);
                        break;
                    case IMAGE:
                        image(item);
                        break;
                    case LOCATION:
                        location(item);
                        break;
                }
            }
        }
    }

    /**
     * For each item flagged as conditional, finds the condition with the same id and checks its
     * rules against the current select and multiselect values. With "any" the loop stops at the
     * first rule that holds, otherwise at the first that fails, so showItem ends as the result of
     * the last rule checked. For example, "all" with rules true, false, true stops at the second
     * rule with false, and a "hide" action then shows the item.
     */
    private void setShowField() {
        if (mFormEditorItemList != null && mLogicFormEditorHashMap != null) {
            boolean showItem;
            for (FormEditorItem item : mFormEditorItemList) {
                if (item.isConditionalLogic()) {
                    ConditionalLogicFormEditor condition = mLogicFormEditorHashMap.get(item.getId());
                    if (condition != null) {
                        boolean showActionType = ("show").equals(condition.getActionType());
                        boolean logicTypeIsAny = ("any").equals(condition.getLogicType());

                        showItem = false;
                        for (Rules rule : condition.getRules()) {
                            boolean operator = ("is").equals(rule.getOperator());
                            // Reset per rule so a rule whose field is missing, or whose field is
                            // neither select nor multiselect, counts as not holding.
                            showItem = false;

                            for (FormEditorItem item2 : mFormEditorItemList) {
                                if (item2.getId() == rule.getField()) {
                                    switch (item2.getType()) {
                                        case SELECT:
                                            // With operator "is" the rule holds when the selected
                                            // id equals the rule input; with any other operator it
                                            // holds when they differ. Selected 5 and input 5 holds
                                            // for "is" and fails for anything else.
                                            if ((item2.getSelected() == rule.getInput() && operator) || (item2.getSelected() != rule.getInput() && !operator)) {
                                                showItem = true;
                                            }
                                            break;
                                        case MULTISELECT:
                                            // Same test for multiselect, using the checked state
                                            // stored for the option id given as the rule input.
                                            if ((item2.getMultiselect().get(rule.getInput()) && operator) || (!item2.getMultiselect().get(rule.getInput()) && !operator)) {
                                                showItem = true;
                                            }
                                            break;
                                    }
                                }
                            }

                            // Early exit: one rule that holds settles "any", and one that fails
                            // settles "all".
                            if (logicTypeIsAny) { // logicType == any
                                if (showItem)
                                    break;
                            } else { // logicType == all
                                if (!showItem)
                                    break;
                            }
                        }
                        // Any action type other than "show" is treated as hide and inverts the
                        // result.
                        if (showActionType) { // action_type == show
                            item.setShow(showItem);
                        } else { // action_type == hide
                            item.setShow(!showItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes all views and re-adds the shown ones in list order, so toggling visibility never
     * duplicates or reorders fields; items without a view are skipped.
     */
    private void showLayout() {
        if (mFormEditorItemList != null) {
            llGadget.removeAllViews();
            for (FormEditorItem item : mFormEditorItemList) {
                if (item.getLinearLayout() != null && item.isShow()) {
                    llGadget.addView(item.getLinearLayout());
                }
            }
        }
    }


    /**
     * Clears the text and error, registers a callback, and only starts the location lookup when
     * checkConnectionAndGps passes; otherwise the text stays empty and that check may show the GPS
     * dialog.
     */
    private void setCurrentLocation(final FormEditorItem item, final TextView textView) {
        final LocationChecker locationChecker = new LocationChecker(getActivity());
        textView.setText("");
        textView.setTextColor(Color.BLACK);
        textView.setError(null);
        locationChecker.setCallback(new LocationChecker.LocationCheckerCallback() {
            @Override
            public void onError() {
                textView.setError("");
                textView.setText(R.string.form_editor_location_error);
                textView.setTextColor(Color.RED);
                // On failure the progress stops and the connection and GPS check runs again, which
                // offers the location settings when GPS is off.
                stopProgress(false);
                checkConnectionAndGps();
            }

            @Override
            public void onAddressReceived(Address address) {
                stopProgress(false);
                // The address alone is not stored: the coordinates come from the checker's current
                // location, and when that is null nothing is stored on the item.
                Location result = locationChecker.getCurrentLocation();
                if (result != null) {
                    final String address_string = LocationChecker.getAddressAsString(address);
                    final String latitude = String.valueOf(result.getLatitude());
                    final String longitude = String.valueOf(result.getLongitude());
                    textView.setText(address_string);

                    // The found place is stored under a fixed title with its address and
                    // coordinates; sendData sends these as the title, latitude, longitude and
                    // address sub-keys.
                    FormEditorLocation formEditorLocation = new FormEditorLocation("Current location", address_string, latitude, longitude);
                    item.setFormEditorLocation(formEditorLocation);
                } else {
                    checkConnectionAndGps();
                }
            }

            @Override
            public void onLocationChanged(@NonNull Location location) { }
        });
        if (checkConnectionAndGps()) {
            startProgress();
            locationChecker.connect(false, true);
        }
    }

    /**
     * Returns true only when the fragment is attached, the network is connected and the GPS
     * provider is on. With GPS off it offers a dialog that opens the location settings and returns
     * false; without a connection it returns false with no message.
     */
    private boolean checkConnectionAndGps() {
        if (isAdded() && CheckInternetConnection.isConnected(getActivity())) {
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.setting))
                        .setMessage(getString(R.string.now_gps_off_enable_it))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_GPS_SETTINGS);
                        })
                        .show();
            }
        }
        return false;
    }

    /**
     * Clears any stored location on every build, so after a reset or rebuild only a spinner choice
     * restored from the kept map gives the item a location again.
     */
    private void location(final FormEditorItem item) {
        item.setFormEditorLocation(null);
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_location, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());
        ((TextView) linearLayoutType.findViewById(R.id.tvHelp)).setText(item.getTitleHelp());
        final TextView textView = (TextView) linearLayoutType.findViewById(R.id.tvCurrentLocation);
        final Spinner spinner = (Spinner) linearLayoutType.findViewById(R.id.spinner);

        linearLayoutType.findViewById(R.id.btnUseMyLocation).setOnClickListener(v -> {
            // Using the device location first moves the spinner back to the placeholder, so a
            // spinner choice and a found location are not both shown.
            spinner.setSelection(0);
            item.setFormEditorLocation(null);
            setCurrentLocation(item, textView);
        });

        // The spinner is only filled when predefined places exist; its first entry is a
        // placeholder with id -1 and the real places follow it. Without places the whole chooser
        // is hidden.
        if (item.getFormEditorLocationList().size() > 0) {
            final ArrayAdapter<FormEditorLocation> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
            List<FormEditorLocation> temp = new ArrayList<>();
            temp.add(new FormEditorLocation(CHOOSER_ITEM_ID, getString(R.string.choose_place)));
            temp.addAll(item.getFormEditorLocationList());
            adapter.addAll(temp);
            spinner.setAdapter(adapter);

            // The kept value is the id saved from item.getSelected() in sendData; each entry with
            // that id is selected, so a kept "-1" selects the placeholder.
            if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
                String keepData = mKeepAfterSubmitMap.get(item.getId());

                if (!TextUtils.isEmpty(keepData)) {
                    // The kept value must be numeric, since Integer.parseInt throws on anything
                    // else.
                    int id = Integer.parseInt(keepData);
                    for (int i = 0; i < adapter.getCount(); i++) {
                        final FormEditorLocation element = adapter.getItem(i);
                        if (element.realmGet$id() == id) {
                            spinner.setSelection(i);
                        }
                    }
                }
            }

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the placeholder only resets the selected id to -1 and leaves any
                    // stored location, such as one found from the device, untouched.
                    if (position != 0) {
                        final FormEditorLocation element = adapter.getItem(position);
                        item.setFormEditorLocation(element);
                        item.setSelected(element.realmGet$id());
                    } else {
                        item.setSelected(CHOOSER_ITEM_ID);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        } else {
            linearLayoutType.findViewById(R.id.llChoosePlaceContainer).setVisibility(View.GONE);
        }
        item.setLinearLayout(linearLayoutType);
    }

    //choose image
    private void image(final FormEditorItem item) {
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_image, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());
        linearLayoutType.findViewById(R.id.button).setOnClickListener(v -> {
            if (mChooseImageHelper != null) { mChooseImageHelper.selectImage(); }
            mFormEditorItemImage = item;
        });

        // The kept value is the file path, skipped when it equals the "file not chosen" text that
        // sendData stores for no image; a path whose file no longer exists is only logged.
        if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
            String keep = mKeepAfterSubmitMap.get(item.getId());
            if (keep != null && !keep.equals(getString(R.string.file_not_chosen))) {
                File imgFile = new File(keep);
                if (imgFile.exists()) {
                    ((TextView) linearLayoutType.findViewById(R.id.text_view_path)).setText(keep);
                    Glider.show(getActivity(), imgFile, (ImageView) linearLayoutType.findViewById(R.id.imageView));
                } else {
                    Log.e(getActivity().getPackageName(), "Keep image file not find!");
                }
            }
        } else if (!TextUtils.isEmpty(item.getTitleHelp())) {
            ((TextView) linearLayoutType.findViewById(R.id.text_view_help)).setText(item.getTitleHelp());
        }

        item.setLinearLayout(linearLayoutType);
    }

    //AutocompleteTextView
    private void select (final FormEditorItem item) {
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_select_autocomplete, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());

        final AutoCompleteTextView textView = (AutoCompleteTextView) linearLayoutType.findViewById(R.id.autoCompleteTextView);

        long selectedOption = CHOOSER_ITEM_ID;

        if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
            String keep = mKeepAfterSubmitMap.get(item.getId());
            if (keep != null) {
                // A kept "-1" restores the no-choice state; a non-numeric kept value would make
                // Long.parseLong throw.
                selectedOption = Long.parseLong(keep);
            }
        }
        item.setSelected(selectedOption);

        List<FormEditorSelectOption> optionList = item.getSelectOptions();

        if (optionList != null) {
            for (FormEditorSelectOption option : optionList) {
                if (selectedOption == option.getId()) {
                    textView.setText(option.getTitle());
                }
            }
        }

        textView.setAdapter(new FormEditorSpinnerAdapter(getActivity(), optionList));
        textView.setOnClickListener(v -> {
            if (!textView.isPopupShowing()) {
                textView.showDropDown();
            }
        });

        textView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (isAdded()) { textView.showDropDown(); }
            }
        });

        textView.setOnItemClickListener((parent, view, position, id) -> selectedListener(item, id));

        textView.setThreshold(1);
        item.setLinearLayout(linearLayoutType);
    }

    //Input Text
    private void textarea(FormEditorItem item) {
        input(item);
    }
    /**
     * A kept non-empty value is put back as text; when keeping is off or the map is null, the help
     * text becomes the hint instead.
     */
    private void input(FormEditorItem item) {
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_input, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());

        if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
            String keep = mKeepAfterSubmitMap.get(item.getId());
            if (!TextUtils.isEmpty(keep)) {
                ((EditText) linearLayoutType.findViewById(R.id.edit_text_input)).setText(keep);
            }
        } else if (!TextUtils.isEmpty(item.getTitleHelp())) {
            ((EditText) linearLayoutType.findViewById(R.id.edit_text_input)).setHint(item.getTitleHelp());
        }

        item.setLinearLayout(linearLayoutType);
    }

    //Calendar
    private void dateselect(FormEditorItem item) {
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_dateselect, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());
        if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
            String keep = mKeepAfterSubmitMap.get(item.getId());
            if (!TextUtils.isEmpty(keep)) {
                StringTokenizer st = new StringTokenizer(keep, ".");
                final int day   = Integer.parseInt(st.nextToken());
                final int month = Integer.parseInt(st.nextToken());
                final int year  = Integer.parseInt(st.nextToken());
                ((CustomDatePicker) linearLayoutType.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);

                // The item's date is only set here when restored; otherwise sendData sets it from
                // the picker.
                item.setDate(keep);
            }
        }

        item.setLinearLayout(linearLayoutType);
    }

    //Check Box
    private void multiselect(final FormEditorItem item) {
        linearLayoutType = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_multiselect, null);
        ((TextView) linearLayoutType.findViewById(R.id.header)).setText(item.getTitle());
        CheckBox checkBox;
        String keep;
        StringTokenizer st;
        HashMap<Long, Boolean> keepHashMap = null;
        if (item.isKeepAfterSubmit() && mKeepAfterSubmitMap != null) {
            keep = mKeepAfterSubmitMap.get(item.getId());
            if (!TextUtils.isEmpty(keep)) {
                st = new StringTokenizer(keep, ", ");
                keepHashMap = new HashMap<>();
                do {
                    keepHashMap.put(Long.valueOf(st.nextToken()), true);
                } while (st.hasMoreTokens());
            }
        }

        LinearLayout checkBoxHolder = (LinearLayout) linearLayoutType.findViewById(R.id.linear_layout_check_box);

        List<FormEditorSelectOption> optionList = item.getSelectOptions();

        if (optionList != null) {
            final HashMap<Long, Boolean> holdOnCheckBoxStatus = new HashMap<>();
            for (FormEditorSelectOption option: optionList) {
                checkBox = (CheckBox) View.inflate(getActivity(), R.layout.fragment_gadget_formeditor_multiselect_item, null);
                checkBox.setText(option.getTitle());
                final long id = option.getId();
                // Each checkbox takes its option id as view id, and checkBoxListener casts it back
                // to long, so option ids must fit in an int to map back to the same option.
                checkBox.setId((int)id);
                checkBox.setOnClickListener(v -> checkBoxListener(item, v));

                if (keepHashMap != null && keepHashMap.get(id) != null) {
                    checkBox.setChecked(true);
                    holdOnCheckBoxStatus.put(id, true);
                } else {
                  holdOnCheckBoxStatus.put(id, false);
                }

                checkBoxHolder.addView(checkBox);
            }

            // A new status map replaces the old one on every build, so a reset also clears ticks
            // that are not kept.
            item.setMultiselect(holdOnCheckBoxStatus);
        }

        item.setLinearLayout(linearLayoutType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GPS_SETTINGS:
                    break;
                default:
                    String path = null;
                    if (mChooseImageHelper != null) {
                        path = mChooseImageHelper.onActivityResult(requestCode, data);
                    }

                    if (path != null && mFormEditorItemImage != null) {
                        linearLayoutType = mFormEditorItemImage.getLinearLayout();
                        ((TextView) linearLayoutType.findViewById(R.id.text_view_path)).setText(path);
                        Glider.show(getActivity(), new File(path), (ImageView) linearLayoutType.findViewById(R.id.imageView));
                    }
                    break;
            }
        }
    }

    /**
     * Stores the tick state under the box's view id, which is the option id, then recomputes
     * visibility and reattaches views without rebuilding them, so typed values survive.
     */
    private void checkBoxListener(FormEditorItem item, View view) {
        HashMap<Long, Boolean> checkBoxStatus = item.getMultiselect();
        checkBoxStatus.put((long)view.getId(), ((CheckBox) view).isChecked());
        item.setMultiselect(checkBoxStatus);

        setShowField();
        showLayout();
    }

    /**
     * Stores the picked row id and reruns the conditional rules, since other fields may depend on
     * this select.
     */
    private void selectedListener(FormEditorItem item, long id) {
        item.setSelected(id);

        setShowField();
        showLayout();
    }

    //prepare data for sending
    private void sendData() {
        if (mFormEditorItemList != null) {
            Map<String, String> request = new HashMap<>();
            StringBuilder sb;
            mIsMandatory = false;
            MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();

            getRealm().beginTransaction();
            getRealm().where(FormEditorItemKeep.class).equalTo("gadgetId", getGadgetId()).equalTo("token", mToken).findAll().deleteAllFromRealm();
            getRealm().commitTransaction();

            for (FormEditorItem item : mFormEditorItemList) {
                if (item.isShow()) {
                    String key = FIELD + String.valueOf(item.getId()) + "]";
                    linearLayoutType = item.getLinearLayout();

                    switch (item.getType()) {
                        case MULTISELECT:
                            sb = new StringBuilder();
                            // HashMap iteration order is not defined, so the order of ids in the
                            // sent string may vary.
                            for (HashMap.Entry<Long, Boolean> entry : item.getMultiselect().entrySet()) {
                                if (entry.getValue()) {
                                    sb.append(entry.getKey());
                                    sb.append(", ");
                                }
                            }
                            // Removes the trailing separator: ticks on 3 and 8 build "3, 8, " and
                            // send "3, 8"; with no ticks the empty string is sent.
                            if (sb.length() > 0 && sb.charAt(sb.length() - 2) == ',') {
                                sb.setLength(sb.length() - 2);
                            }

                            request.put(key, sb.toString());
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), MULTISELECT, sb.toString());
                            }
                            break;

                        case SELECT:
                            long id = item.getSelected();
                            // With nothing chosen no key is sent, but the kept row still stores
                            // "-1", which select() reads back as no choice.
                            if (id != CHOOSER_ITEM_ID) { request.put(key, String.valueOf(id)); }
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), SELECT, String.valueOf(id));
                            }
                            break;

                        case LOCATION:
                            FormEditorLocation location = item.getFormEditorLocation();
                            // A previous error mark is cleared before the field is checked again.
                            final TextView textView = (TextView) item.getLinearLayout().findViewById(R.id.tvCurrentLocation);
                            textView.setError(null);
                            if (location != null) {
                                request.put(key + "[title]", location.realmGet$title());
                                request.put(key + "[latitude]", location.realmGet$latitude());
                                request.put(key + "[longitude]", location.realmGet$longitude());
                                request.put(key + "[address]", location.realmGet$address());

                                if (location.realmGet$id() != CHOOSER_ITEM_ID) {
                                    request.put(key + "[id]", String.valueOf(location.realmGet$id()));
                                }
                            } else if (item.isMandatory()) {
                                textView.setError("");
                                mIsMandatory = true;
                            }
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                // Only the spinner's selected id is kept, not the location itself,
                                // so a location found from the device is not restored later.
                                saveKeepAfterSubmit(item.getId(), LOCATION, String.valueOf(item.getSelected()));
                            }
                            break;

                        case DATESELECT:
                            CustomDatePicker data = (CustomDatePicker) linearLayoutType.findViewById(R.id.date_picker);
                            // Builds day.month.year with the 0-based picker month shifted to
                            // 1-based, the same format dateselect parses back.
                            String selectedDate =  String.valueOf(data.getDayOfMonth() + "." + String.valueOf(data.getMonth() + 1) + "." + data.getYear());
                            item.setDate(selectedDate);
                            request.put(key, selectedDate);
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), DATESELECT, selectedDate);
                            }
                            break;

                        case INPUT:
                            MaterialEditText et = (MaterialEditText) linearLayoutType.findViewById(R.id.edit_text_input);
                            // Address and sender-email inputs get empty and email checks from the
                            // validator; other inputs are only checked for being mandatory.
                            if (item.isAddress() || item.isSenderEmail()) {
                                validator.add(et, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
                                validator.add(et, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));
                            }
                            String inputText = et.getText().toString();
                            item.setInput(inputText);
                            if (!TextUtils.isEmpty(inputText)) {
                                request.put(key, inputText);
                            } else {
                                // Address fields skip the mandatory check because the validator's
                                // empty check already covers them.
                                if (!item.isAddress()) {
                                    checkMandatory(et, item);
                                }
                            }
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), INPUT, inputText);
                            }
                            break;

                        // Same as input but without email validation, so an empty value only fails
                        // when the item is mandatory.
                        case TEXTAREA:
                            MaterialEditText texteara = (MaterialEditText) linearLayoutType.findViewById(R.id.edit_text_input);
                            String textareaText = texteara.getText().toString();
                            item.setInput(textareaText);
                            if (!TextUtils.isEmpty(textareaText)) {
                                request.put(key, textareaText);
                            } else {
                                checkMandatory(texteara, item);
                            }
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), TEXTAREA, textareaText);
                            }
                            break;

                        case IMAGE:
                            // The path text holds either a chosen path or the "file not chosen"
                            // text; only a real path is resized and cropped to 512 by 512,
                            // compressed as JPEG at quality 90, and sent as Base64.
                            String imgPath = ((TextView) linearLayoutType.findViewById(R.id.text_view_path)).getText().toString();
                            item.setImagePath(imgPath);

                            if (!getString(R.string.file_not_chosen).equals(imgPath)) {
                                File img = new File(imgPath);
                                Bitmap bitmap = BitmapUtils.resizeAndCrop(imgPath, 512, 512);

                                // When no bitmap can be made the field is left out of the request,
                                // with no error shown.
                                if (bitmap != null) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                    request.put(key, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                                }
                            }
                            if (item.isKeepAfterSubmit()) { // Save value for keep tab
                                saveKeepAfterSubmit(item.getId(), IMAGE, imgPath);
                            }
                            break;
                    }

                }
            }

            // The non-short-circuit | makes validate() run even when a mandatory check already
            // failed, so every invalid field gets its error mark in one pass.
            if (mIsMandatory | !validator.validate()) {
                AlertDialog.Builder dialogMassage = new AlertDialog.Builder(getActivity());
                dialogMassage.setTitle(mTitle)
                        .setMessage(getString(R.string.please_fix_errors_and_try_again))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                dialogMassage.show();
            } else {
                // The send-copy flag is only added for a signed-in user, matching when the
                // checkbox is made visible.
                if (UserToken.isAuthorized()) {
                    request.put("send_copy_to_user", String.valueOf(chbSendCopy.isChecked()));
                }

                // Without a connection nothing is sent and no message is shown.
                if (CheckInternetConnection.isConnected(getActivity())) {
                    // After a successful send, the views are rebuilt from the keep rows just
                    // saved, so fields without keep are cleared and kept fields show what was sent.
                    sendRequest(request);
                }
            }
        }
    }

    /**
     * Shows progress, posts the collected fields for this gadget, and stops progress when the
     * request finishes. On success it reloads the kept rows, rebuilds and re-filters the form, and
     * confirms with a dialog; on failure nothing here changes the form.
     */
    private void sendRequest(Map<String, String> request) {
        startProgress();
        getSpiceManager().execute(new FormEditorSendRequest(getContext(), getGadgetId(), request), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestFinished(boolean isSuccess) {
                super.onRequestFinished(isSuccess);
                stopProgress(false);

                if (isSuccess) {
                    // refresh keep after submit data
                    loadKeepData();
                    setLayout();
                    setShowField();
                    showLayout();

                    AlertDialog.Builder dialogMassage = new AlertDialog.Builder(getActivity());
                    dialogMassage.setTitle(mTitle)
                            .setMessage(getString(R.string.data_sent_successfully))
                            .setPositiveButton(getString(R.string.ok), (dialog, which) -> { });
                    dialogMassage.show();
                }
            }
        });
    }

    /**
     * Marks the field with the mandatory error and flags the send as blocked, but only for items
     * marked mandatory.
     */
    private void checkMandatory(EditText et, FormEditorItem item) {
        if (item.isMandatory()) {
            et.setError(getString(R.string.form_editor_check_mandatory));
            mIsMandatory = true;
        }
    }

    /**
     * Each kept value is written in its own Realm transaction, under the gadget id and current
     * token, with the field type string stored alongside the value.
     */
    private void saveKeepAfterSubmit(long fieldId, String fieldName, String value) {
        final FormEditorItemKeep itemKeep = new FormEditorItemKeep(getGadgetId(), mToken, fieldId, fieldName, value);
        getRealm().executeTransaction(realm -> realm.insertOrUpdate(itemKeep));
    }
}
