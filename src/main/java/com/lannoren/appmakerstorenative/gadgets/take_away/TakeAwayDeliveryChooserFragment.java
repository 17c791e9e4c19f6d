/*
 * Lets the user choose between pickup and delivery for a take-away order and, for delivery, pick,
 * create or edit a saved delivery location before returning the choice to the host activity.
 * Settings loaded in onCreate supply the delivery price, the required location fields and the
 * custom fields. Once the views exist, the location list is wired up, fetched from the server for
 * authorized users, and the type and location passed in the arguments are restored. Type buttons
 * toggle the mode and checkViewsVisibility redraws the screen, while list taps and results from
 * the location editor update the selected location. Continue validates the selection, hands the
 * result Intent to a DeliveryChooserListener activity and pops the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.DeliveryLocationsAdapter;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.DeliveryLocationsRequest;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.lannoren.appmakerstorenative.data.realm.DeliveryOption;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.DeliveryLocationFragment;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.util.List;

public class TakeAwayDeliveryChooserFragment extends BaseRealmGadgetFragment implements View.OnClickListener {
    /**
     * Request code for the location editor activity started by startDeliveryLocationFragment and
     * matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 45;
    /**
     * In the arguments this key holds a string ("delivery" or "pick_up"), but in the result Intent
     * it holds one of the int TYPE_ constants.
     */
    public static final String ARG_DELIVERY_TYPE = "arg_delivery_type";
    public static final String ARG_DELIVERY_LOCATION = "arg_delivery_location";
    public static final String ARG_DELIVERY_PRICE = "arg_delivery_price";

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PICKUP = 1;
    public static final int TYPE_DELIVERY = 2;

    /**
     * Starts as TYPE_NONE and changes only through setCurrentDeliveryType, which toggles back to
     * TYPE_NONE when the current type is chosen again.
     */
    private int mCurrentDeliveryType = TYPE_NONE;

    private Button btnDeliveryType;
    private Button btnPickupType;
    private Button btnContinue;
    private Button btnCreateLocation;

    /**
     * Selected location for delivery, or null. It is kept when the type changes, so switching to
     * pickup and back still remembers it even though its details panel is hidden.
     */
    private DeliveryLocation mCurrentDeliveryLocation;

    /**
     * Price of the "delivery" option from gadget settings. It stays 0 if the settings have no such
     * option.
     */
    private float mDeliveryPrice;
    private ImageView ivDeliveryCheck;
    private ImageView ivPickupCheck;
    private RecyclerView rvDeliveryLocations;
    private DeliveryLocationsAdapter mAdapter;
    private RelativeLayout rlDetailsContainer;
    private TextView tvDeliveryDetails;
    /**
     * Names of location fields that must be filled for delivery (e.g. "city", "phone"), copied out
     * of Realm in loadSettings. Null when the settings list none.
     */
    private List<RealmString> mObligatoryFields;
    /**
     * Custom field definitions from settings, whose obligatory flag is checked against the
     * selected location's custom fields by title. Null when the settings list none.
     */
    private List<DeliveryCustomField> mCustomFields;

    private long mGadgetId;


    /**
     * deliveryType should be "delivery" or "pick_up" to be restored; any other value or null
     * leaves the screen with no type selected. deliveryLocation is restored only together with
     * "delivery".
     */
    public static TakeAwayDeliveryChooserFragment newInstance(long gadgetId,
                                                              String deliveryType,
                                                              DeliveryLocation deliveryLocation) {
        TakeAwayDeliveryChooserFragment fragment = new TakeAwayDeliveryChooserFragment();
        GadgetParamBundle gadgetParamBundle = new GadgetParamBundle();
        gadgetParamBundle.setGadgetId(gadgetId);
        Bundle arguments = new Bundle(gadgetParamBundle.getBundle());
        arguments.putString(ARG_DELIVERY_TYPE, deliveryType);
        arguments.putParcelable(ARG_DELIVERY_LOCATION, deliveryLocation);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Settings are read here, before any view exists, so the price and required-field lists
        // are ready by the time Continue can be pressed.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        GadgetParamBundle bundle = new GadgetParamBundle(arguments);
        mGadgetId = bundle.getGadgetId();
        loadSettings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_take_away_delivery_chooser, container, false);
    }

    /**
     * Builds the multi-line details text, one "label: value" line per non-empty value. For
     * example, a title of "Home", an empty city and a phone of "123" give "<title label>:
     * Home\n<phone label>: 123".
     */
    private class DetailsBuilder {
        private StringBuilder sb = new StringBuilder();

        public DetailsBuilder add(int textResId, String value) {
            return add(getString(textResId), value);
        }

        public DetailsBuilder add(String title, String value) {
            // Empty or null values are skipped entirely, and a newline is added only before the
            // second and later entries, so the text has no leading or blank lines.
            if (!TextUtils.isEmpty(value)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(title);
                sb.append(": ");
                sb.append(value);
            }
            return this;
        }

        public String getText() {
            return sb.toString();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnDeliveryType = (Button) view.findViewById(R.id.btnDeliveryType);
        btnPickupType = (Button) view.findViewById(R.id.btnPickupType);
        btnContinue = (Button) view.findViewById(com.lannoren.appRadioTrassa.R.id.btnContinue);
        ivDeliveryCheck = (ImageView) view.findViewById(R.id.ivDeliveryCheck);
        ivPickupCheck = (ImageView) view.findViewById(R.id.ivPickupCheck);
        rvDeliveryLocations = (RecyclerView) view.findViewById(R.id.rvDeliveryLocations);
        btnCreateLocation = (Button) view.findViewById(R.id.btnCreateLocation);
        rlDetailsContainer = (RelativeLayout) view.findViewById(com.lannoren.appRadioTrassa.R.id.rlDetailsContainer);
        tvDeliveryDetails = (TextView) view.findViewById(R.id.tvDeliveryDetails);


        btnContinue.setOnClickListener(this);
        btnCreateLocation.setOnClickListener(this);
        btnDeliveryType.setOnClickListener(this);
        btnPickupType.setOnClickListener(this);

        // The adapter must exist before restoreLastState, which may put the passed location into
        // it.
        initRecyclerView();
        restoreLastState();
    }

    /**
     * Reapplies the type and location passed to newInstance. setCurrentDeliveryType hides the
     * details panel, so selectLocation has to run after it to show the details again.
     */
    private void restoreLastState() {
        Bundle arguments = getArguments();
        String deliveryType = arguments.getString(ARG_DELIVERY_TYPE);
        if (deliveryType != null) {
            switch (deliveryType) {
                case "delivery":
                    setCurrentDeliveryType(TYPE_DELIVERY);
                    DeliveryLocation deliveryLocation = arguments.getParcelable(ARG_DELIVERY_LOCATION);
                    if (deliveryLocation != null) {
                        // Unauthorized users get no server fetch, so the passed location is shown
                        // as the only list item. Authorized users get the list from
                        // fetchDeliveryLocations instead.
                        if (!UserToken.isAuthorized()) {
                            DeliveryLocation.DeliveryLocationList list = new DeliveryLocation.DeliveryLocationList();
                            list.add(deliveryLocation);
                            mAdapter.setData(list);
                        }
                        selectLocation(deliveryLocation);
                    }
                    break;
                case "pick_up":
                    setCurrentDeliveryType(TYPE_PICKUP);
                    break;
            }
        }
    }

    /**
     * Creates the adapter only once, so calling this again keeps the existing data and click
     * listener.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new DeliveryLocationsAdapter(getActivity());
            mAdapter.setOnItemClickListener(new DeliveryLocationsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DeliveryLocation deliveryLocation) {
                    selectLocation(deliveryLocation);
                }
            });
        }
    }

    /**
     * Selecting a location swaps the list for the details panel and shows Continue. Choosing the
     * pickup or delivery type again brings the list back through checkViewsVisibility.
     */
    private void selectLocation(DeliveryLocation deliveryLocation) {
        mCurrentDeliveryLocation = deliveryLocation;
        rvDeliveryLocations.setVisibility(View.GONE);
        rlDetailsContainer.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
        setDeliveryDetails(deliveryLocation);
    }

    private void setDeliveryDetails(final DeliveryLocation deliveryLocation) {
        if (deliveryLocation == null) {
            return;
        }
        // The listener is replaced on every call, so tapping the details always opens the editor
        // for the location shown most recently.
        tvDeliveryDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDeliveryLocationFragment(deliveryLocation);
            }
        });
        DetailsBuilder builder = new DetailsBuilder();
        builder.add(R.string.delivery_address_title, deliveryLocation.getTitle())
                .add(R.string.delivery_address, deliveryLocation.getAddress())
                .add(R.string.delivery_address_city, deliveryLocation.getCity())
                .add(R.string.delivery_address_region, deliveryLocation.getRegion())
                .add(R.string.delivery_address_country, deliveryLocation.getCountry())
                .add(R.string.delivery_address_zip, deliveryLocation.getZipcode())
                .add(R.string.delivery_address_phone, deliveryLocation.getPhone())
                .add(R.string.delivery_address_company_number, deliveryLocation.getCompanyNumber());
        // Custom fields are appended after the standard fields, labelled with their own titles
        // instead of string resources.
        if (deliveryLocation.getCustomFields() != null) {
            for (DeliveryCustomField customField : deliveryLocation.getCustomFields()) {
                builder.add(customField.getTitle(), customField.getValue());
            }
        }
        tvDeliveryDetails.setText(builder.getText());
    }

    private void initRecyclerView() {
        initAdapter();
        rvDeliveryLocations.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvDeliveryLocations.setItemAnimator(new DefaultItemAnimator());
        rvDeliveryLocations.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeliveryLocations.setAdapter(mAdapter);
        rvDeliveryLocations.setNestedScrollingEnabled(false);

        // Server locations are loaded only for authorized users. Otherwise the list holds only
        // what restoreLastState or editor results put into it.
        if (UserToken.isAuthorized()) {
            fetchDeliveryLocations();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.take_away_delivery_type));
    }

    private void fetchDeliveryLocations() {
        DeliveryLocationsRequest request = new DeliveryLocationsRequest(getActivity());
        // Failures and a missing network are ignored, leaving the list as it was, and an empty
        // list hides Continue in delivery mode.
        getSpiceManager().execute(request, new AppSpiceManager.ErrorRequestListener<DeliveryLocation.DeliveryLocationList>() {
            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {

            }

            @Override
            public void onRequestSuccess(DeliveryLocation.DeliveryLocationList deliveryLocationList) {
                mAdapter.setData(deliveryLocationList);
            }

            @Override
            public void onNoNetwork() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.lannoren.appRadioTrassa.R.id.btnContinue:
                sendResult();
                break;
            case R.id.btnPickupType:
                setCurrentDeliveryType(TYPE_PICKUP);
                break;
            case R.id.btnDeliveryType:
                setCurrentDeliveryType(TYPE_DELIVERY);
                break;
            case R.id.btnCreateLocation:
                // Passing null opens the editor to create a new location rather than edit one.
                startDeliveryLocationFragment(null);
                break;
        }
    }

    /**
     * Pressing the active type's button again deselects it. Starting from TYPE_DELIVERY, another
     * TYPE_DELIVERY gives TYPE_NONE, while TYPE_PICKUP switches to pickup.
     */
    private void setCurrentDeliveryType(int type) {
        if (mCurrentDeliveryType == type) {
            mCurrentDeliveryType = TYPE_NONE;
        } else {
            mCurrentDeliveryType = type;
        }
        checkViewsVisibility();
    }

    /**
     * Used when Continue is pressed without a selection and after each editor result. With exactly
     * one location in the list it selects that one, so the user only has to press Continue again.
     * With zero or several locations nothing changes.
     */
    private boolean autoSelectOneLocation() {
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() == 1) {
            selectLocation(mAdapter.getData().get(0));
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: a type must be chosen; delivery needs a location (one is auto-selected
     * if it is the only choice); delivery needs all required fields filled. Only then is the
     * result built.
     */
    private void sendResult() {
        if (mCurrentDeliveryType == TYPE_NONE) {
            Toaster.showError(getActivity(), R.string.delivery_type_is_not_selected);
            return;
        }
        // This returns even when auto-selection succeeds, so the first press only shows the
        // details and a second press sends the result.
        if (mCurrentDeliveryType == TYPE_DELIVERY && mCurrentDeliveryLocation == null) {
            if (!autoSelectOneLocation()) {
                Toaster.showError(getActivity(), R.string.delivery_location_is_not_selected);
            }
            return;
        }

        // For pickup no required fields are checked and no location is sent.
        String emptyObligatoryFields = mCurrentDeliveryType == TYPE_DELIVERY ? getEmptyObligatoryFieldLabels() : "";
        // A non-empty result is a list of missing field labels, each preceded by a newline, which
        // the dialog appends to its error message.
        if (!emptyObligatoryFields.isEmpty()) {
            showEditLocationDialog(emptyObligatoryFields);
            return;
        }

        // The type goes out as the int constant. The location is included only for delivery, and
        // the price is zero for pickup and the settings price for delivery.
        Intent data = new Intent();
        data.putExtra(ARG_DELIVERY_TYPE, mCurrentDeliveryType);
        data.putExtra(ARG_DELIVERY_LOCATION, mCurrentDeliveryType == TYPE_DELIVERY ? mCurrentDeliveryLocation : null);
        if (mCurrentDeliveryType == TYPE_PICKUP) {
            data.putExtra(ARG_DELIVERY_PRICE, 0);
        } else {
            data.putExtra(ARG_DELIVERY_PRICE, mDeliveryPrice);
        }
        FragmentActivity activity = getActivity();
        // The host activity receives the result only if it implements DeliveryChooserListener. The
        // fragment is popped either way.
        if (activity instanceof DeliveryChooserListener) {
            ((DeliveryChooserListener) activity).onDeliveryChosen(data);
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * OK opens the editor on the current location so the missing fields can be filled in; Cancel
     * just closes the dialog and keeps the selection.
     */
    private void showEditLocationDialog(String emptyFields) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.error_delivery_fields_cant_be_blank) + emptyFields)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDeliveryLocationFragment(mCurrentDeliveryLocation);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Returns the labels of required fields that are empty on the selected location, each preceded
     * by a newline, or "" when nothing is missing. For example, required ["city", "phone"] with
     * only the city empty gives "\n<city label>". Names not handled by the switch are ignored.
     * Custom fields are checked only when the settings also list required standard fields.
     */
    private String getEmptyObligatoryFieldLabels() {
        StringBuilder errorMessages = new StringBuilder();
        if (mObligatoryFields != null && mCurrentDeliveryLocation != null) {
            for (RealmString obligatory : mObligatoryFields) {
                switch (obligatory.getValue()) {
                    case "title":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_title, mCurrentDeliveryLocation.getTitle());
                        break;
                    case "address":
                        appendStringToBuilder(errorMessages, R.string.delivery_address, mCurrentDeliveryLocation.getAddress());
                        break;
                    case "city":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_city, mCurrentDeliveryLocation.getCity());
                        break;
                    case "region":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_region, mCurrentDeliveryLocation.getRegion());
                        break;
                    case "country":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_country, mCurrentDeliveryLocation.getCountry());
                        break;
                    case "zipcode":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_zip, mCurrentDeliveryLocation.getZipcode());
                        break;
                    case "company_number":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_company_number, mCurrentDeliveryLocation.getCompanyNumber());
                        break;
                    case "phone":
                        appendStringToBuilder(errorMessages, R.string.delivery_address_phone, mCurrentDeliveryLocation.getPhone());
                        break;
                }
            }
            if (mCustomFields != null) {
                for (DeliveryCustomField field : mCustomFields) {
                    // A required custom field counts as filled only if the location has a custom
                    // field with exactly the same title and a non-empty value.
                    boolean isEmptyField = field.isObligatory() && !isDeliveryLocationContainsCustomField(field.getTitle());
                    if (isEmptyField) {
                        errorMessages.append("\n");
                        errorMessages.append(field.getTitle());
                    }
                }
            }

        }
        return errorMessages.toString();
    }

    /**
     * Appends a newline and the label when the value is empty or null. Non-empty values add
     * nothing.
     */
    private void appendStringToBuilder(StringBuilder builder, int stringResId, String emptyString) {
        if (TextUtils.isEmpty(emptyString)) {
            builder.append("\n");
            builder.append(getString(stringResId));
        }
    }

    /**
     * Compares titles with equals, so matching is case-sensitive. A location with no custom fields
     * never matches.
     */
    private boolean isDeliveryLocationContainsCustomField(String customFieldTitle) {
        if (mCurrentDeliveryLocation.getCustomFields() != null) {
            for (DeliveryCustomField field : mCurrentDeliveryLocation.getCustomFields()) {
                boolean isContains = customFieldTitle.equals(field.getTitle()) && !TextUtils.isEmpty(field.getValue());
                if (isContains) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startDeliveryLocationFragment(DeliveryLocation deliveryLocation) {
        Intent intent = GadgetActivity.getStartIntent(getActivity(), DeliveryLocationFragment.class.getName(),
                DeliveryLocationFragment.newInstanceArgs(getArguments(), deliveryLocation, true));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The adapter applies the editor's change first, so the list size that
            // autoSelectOneLocation checks already reflects it.
            mAdapter.processActivityResult(resultCode, data);
            // result code 5 clears the current selection
            if (resultCode == DeliveryLocationFragment.RESULT_REMOVED) {
                mCurrentDeliveryLocation = null;
                // Redraws the screen for the current type, which brings the list back and hides
                // the details of the removed location.
                checkViewsVisibility();
            } else if (data != null && data.hasExtra("delivery_location_arg")) {
                DeliveryLocation deliveryLocation = data.getParcelableExtra("delivery_location_arg");
                selectLocation(deliveryLocation);
            }
            // Runs after every editor result. For example, removing one of two locations leaves
            // one, which is then selected automatically.
            autoSelectOneLocation();
        }
    }

    /**
     * Always hides the details panel first, because each mode shows it only after selectLocation.
     * In delivery mode Continue appears only when the list is non-empty.
     */
    private void checkViewsVisibility() {
        rlDetailsContainer.setVisibility(View.GONE);
        switch (mCurrentDeliveryType) {
            case TYPE_DELIVERY:
                ivDeliveryCheck.setVisibility(View.VISIBLE);
                ivPickupCheck.setVisibility(View.INVISIBLE);
                rvDeliveryLocations.setVisibility(View.VISIBLE);
                btnCreateLocation.setVisibility(View.VISIBLE);
                if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                    btnContinue.setVisibility(View.VISIBLE);
                } else {
                    btnContinue.setVisibility(View.GONE);
                }
                break;
            case TYPE_PICKUP:
                ivPickupCheck.setVisibility(View.VISIBLE);
                ivDeliveryCheck.setVisibility(View.INVISIBLE);
                rvDeliveryLocations.setVisibility(View.GONE);
                btnContinue.setVisibility(View.VISIBLE);
                btnCreateLocation.setVisibility(View.GONE);
                break;
            case TYPE_NONE:
                ivDeliveryCheck.setVisibility(View.INVISIBLE);
                ivPickupCheck.setVisibility(View.INVISIBLE);
                rvDeliveryLocations.setVisibility(View.GONE);
                btnContinue.setVisibility(View.GONE);
                btnCreateLocation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * copyFromRealm yields unmanaged copies, so the lists can be read later without the Realm
     * instance. If several options are named "delivery", the last one's price wins.
     */
    private void loadSettings() {
        GadgetSettings settings = getGadgetSettings();
        if (settings != null) {
            if (!ListUtils.isEmpty(settings.getDeliveryOptions())) {
                for (DeliveryOption deliveryOption : settings.getDeliveryOptions()) {
                    if ("delivery".equals(deliveryOption.getName())) {
                        mDeliveryPrice = deliveryOption.getPrice();
                    }
                }
            }
            if (!ListUtils.isEmpty(settings.getLocationObligatories())) {
                mObligatoryFields = getRealm().copyFromRealm(settings.getLocationObligatories());
            }
            if (!ListUtils.isEmpty(settings.getDeliveryCustomFields())) {
                mCustomFields = getRealm().copyFromRealm(settings.getDeliveryCustomFields());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is called with null whenever the fragment is destroyed. This includes after
        // sendResult has delivered a result and popped the fragment, so the listener gets the data
        // first and null afterwards.
        FragmentActivity activity = getActivity();
        if (activity instanceof DeliveryChooserListener) {
            ((DeliveryChooserListener) activity).onDeliveryChosen(null);
        }
        super.onDestroy();
    }

    /**
     * Implemented by a host activity that wants the chosen type, location and price, or null when
     * the chooser is destroyed.
     */
    public interface DeliveryChooserListener {
        void onDeliveryChosen(Intent deliveryResult);
    }
}
