/*
 * Builds a form at runtime from standard and shop-defined address fields and fills it from the
 * location passed in. On submit, buildLocation writes the input as JSON and reads it back with
 * Gson as a DeliveryLocation. Creating and editing go through the spice manager, and every
 * successful path ends in finishWithResult, which hands the location to the calling activity and
 * closes it. The maps mFields and mCustomFields are filled in onCreateView and read by
 * buildLocation, so they must be filled before any click arrives.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.DeliveryLocationSerializerDeserializer;
import com.lannoren.appmakerstorenative.data.network.request.CreateDeliveryLocationRequest;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates, edits or removes one delivery address. The fields obligatory and the custom fields come
 * from the settings of the shop gadget named in the arguments (without one, only the address is
 * obligatory). The result goes back under "delivery_location_arg" with result code 4 (added),
 * 3 (edited) or 5 (removed). A guest in the shop's checkout keeps the address on the device only.
 */
public class DeliveryLocationFragment extends BaseRealmGadgetFragment implements View.OnClickListener {

    public static final String ARG_DELIVERY_LOCATION = "delivery_location_arg";
    public static final String ARG_FROM_CHECKOUT = "from_checkout_arg";

    public static final int RESULT_EDITED = 3;
    public static final int RESULT_ADDED = 4;
    public static final int RESULT_REMOVED = 5;

    /**
     * Standard fields by their JSON key, in the order shown.
     */
    private static final String[] FIELD_KEYS = {"title", "address", "city", "region", "country", "zipcode", "phone", "company_number"};
    /**
     * Labels run parallel to FIELD_KEYS: index i labels key i. Both arrays must change together,
     * keeping the same length and order, and getValue needs a case for any new key.
     */
    private static final int[] FIELD_LABELS = {R.string.delivery_address_title, R.string.delivery_address,
            R.string.delivery_address_city, R.string.delivery_address_region, R.string.delivery_address_country,
            R.string.delivery_address_zip, R.string.delivery_address_phone, R.string.delivery_address_company_number};

    /**
     * Location being edited, or null when creating. It decides the title, the result code, whether
     * delete is shown and the id that buildLocation sends.
     */
    private DeliveryLocation mDeliveryLocation;
    /**
     * Insertion-ordered, so the JSON built from it follows the order on screen. It is keyed by the
     * same JSON keys that buildLocation writes.
     */
    private final Map<String, MaterialEditText> mFields = new LinkedHashMap<>();
    private final Map<DeliveryCustomField, MaterialEditText> mCustomFields = new LinkedHashMap<>();
    private MaterialEditTextMassValidator mValidator;

    /**
     * Adds the location (null to create one) and the checkout flag to a copy of the given arguments,
     * which keep the shop gadget's id.
     */
    public static Bundle newInstanceArgs(Bundle arguments, DeliveryLocation deliveryLocation, boolean fromCheckout) {
        // Copying leaves the caller's Bundle untouched while carrying over the gadget id that
        // getGadgetSettings relies on.
        Bundle args = arguments != null ? new Bundle(arguments) : new Bundle();
        args.putParcelable(ARG_DELIVERY_LOCATION, deliveryLocation);
        args.putBoolean(ARG_FROM_CHECKOUT, fromCheckout);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_location, container, false);
        mDeliveryLocation = getArguments().getParcelable(ARG_DELIVERY_LOCATION);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);

        // address is always obligatory and the shop's keys are added on top of it, so a key listed
        // twice just appears twice and changes nothing.
        List<String> obligatory = new ArrayList<>();
        obligatory.add("address");
        List<DeliveryCustomField> customFields = new ArrayList<>();
        GadgetSettings settings = getGadgetSettings();
        if (settings != null) {
            if (settings.getLocationObligatories() != null) {
                for (RealmString key : settings.getLocationObligatories()) {
                    obligatory.add(key.getValue());
                }
            }
            if (settings.getDeliveryCustomFields() != null) {
                // Copied out of Realm, so the map holds plain objects that do not follow later
                // Realm changes.
                customFields.addAll(getRealm().copyFromRealm(settings.getDeliveryCustomFields()));
            }
        }

        mValidator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        // Each standard key gets a field labelled from the same index of FIELD_LABELS. For
        // example, index 5 (zipcode) uses delivery_address_zip and is obligatory only if the shop
        // listed zipcode.
        for (int i = 0; i < FIELD_KEYS.length; i++) {
            boolean isObligatory = obligatory.contains(FIELD_KEYS[i]);
            MaterialEditText editText = addField(inflater, llContainer, getString(FIELD_LABELS[i]), isObligatory, emptyValidator);
            editText.setText(getValue(FIELD_KEYS[i]));
            mFields.put(FIELD_KEYS[i], editText);
        }
        for (DeliveryCustomField field : customFields) {
            MaterialEditText editText = addField(inflater, llContainer, field.getTitle(), field.isObligatory(), emptyValidator);
            // The value is matched by custom field id against the location's saved custom fields;
            // with no match the field stays empty.
            editText.setText(getCustomValue(field));
            mCustomFields.put(field, editText);
        }

        view.findViewById(R.id.button_submit).setOnClickListener(this);
        View btnDelete = view.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        // Delete applies only to an existing location, so it is hidden while creating. remove
        // depends on this, because it reads mDeliveryLocation without a null check.
        btnDelete.setVisibility(mDeliveryLocation != null ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(mDeliveryLocation == null ? R.string.create_delivery_address : R.string.delivery_address_edit));
    }

    private MaterialEditText addField(LayoutInflater inflater, LinearLayout container, String label, boolean isObligatory,
                                      MaterialEditTextMassValidator.EmptyValidator emptyValidator) {
        // Each field is inflated with the container as parent for its layout params but attached
        // by hand, so the fields appear in call order.
        MaterialEditText editText = (MaterialEditText) inflater.inflate(R.layout.fragment_login_sign_up_edit_custom_field, container, false);
        // Obligatory fields get a trailing asterisk in both hint and floating label, e.g. City
        // becomes City *, and only they are registered for the empty check.
        String hint = isObligatory ? label + " *" : label;
        editText.setHint(hint);
        editText.setFloatingLabelText(hint);
        if (isObligatory) {
            mValidator.add(editText, emptyValidator);
        }
        container.addView(editText);
        return editText;
    }

    private String getValue(String key) {
        if (mDeliveryLocation == null) {
            return null;
        }
        // Any key not matched above falls through to company_number, so a new entry in FIELD_KEYS
        // needs its own case here.
        switch (key) {
            case "title": return mDeliveryLocation.getTitle();
            case "address": return mDeliveryLocation.getAddress();
            case "city": return mDeliveryLocation.getCity();
            case "region": return mDeliveryLocation.getRegion();
            case "country": return mDeliveryLocation.getCountry();
            case "zipcode": return mDeliveryLocation.getZipcode();
            case "phone": return mDeliveryLocation.getPhone();
            default: return mDeliveryLocation.getCompanyNumber();
        }
    }

    /**
     * Finds the saved value by id and the first match wins. It returns null for a new location, a
     * location with no saved custom fields, or a field the location has no value for.
     */
    private String getCustomValue(DeliveryCustomField field) {
        if (mDeliveryLocation != null && mDeliveryLocation.getCustomFields() != null) {
            for (DeliveryCustomField value : mDeliveryLocation.getCustomFields()) {
                if (value.getId() == field.getId()) {
                    return value.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Any view other than delete is treated as submit. The form is sent only when every
        // obligatory field passes the empty check; otherwise a general error toast is shown.
        if (v.getId() == R.id.btnDelete) {
            remove();
        } else if (mValidator.validate()) {
            KeyboardUtil.hide(getView());
            save(buildLocation());
        } else {
            Toaster.showError(getActivity(), R.string.please_fix_errors_and_try_again);
        }
    }

    /**
     * The form as a location, keeping the id of the one being edited.
     */
    private DeliveryLocation buildLocation() {
        // Builds JSON with the model's own keys and lets Gson turn it into a DeliveryLocation, so
        // the form maps to the model through its JSON names rather than through setters.
        JsonObject json = new JsonObject();
        // id 0 marks a new location, and an edit keeps the original id so that the update reaches
        // the same record.
        json.addProperty("id", mDeliveryLocation != null ? mDeliveryLocation.getId() : 0);
        for (Map.Entry<String, MaterialEditText> entry : mFields.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        JsonArray customFields = new JsonArray();
        for (Map.Entry<DeliveryCustomField, MaterialEditText> entry : mCustomFields.entrySet()) {
            JsonObject field = new JsonObject();
            field.addProperty("id", entry.getKey().getId());
            field.addProperty("title", entry.getKey().getTitle());
            field.addProperty("is_obligatory", entry.getKey().isObligatory());
            field.addProperty("value", entry.getValue().getText().toString().trim());
            customFields.add(field);
        }
        json.add("custom_fields", customFields);
        return new Gson().fromJson(json, DeliveryLocation.class);
    }

    private void save(DeliveryLocation location) {
        final int resultCode = mDeliveryLocation == null ? RESULT_ADDED : RESULT_EDITED;
        // Only a guest who came from checkout skips the server; a guest arriving from anywhere
        // else still goes through the network branches.
        if (!UserToken.isAuthorized() && getArguments().getBoolean(ARG_FROM_CHECKOUT)) {
            finishWithResult(resultCode, location);
            return;
        }
        if (mDeliveryLocation == null) {
            getSpiceManager().execute(new CreateDeliveryLocationRequest(getActivity(), location), new ResultListener(resultCode));
        } else {
            getSpiceManager().execute(new BaseRetrofitSpiceRequest<DeliveryLocation>(getActivity(), DeliveryLocation.class) {
                @Override
                public DeliveryLocation loadDataFromNetwork() throws Exception {
                    setRetryPolicy(null);
                    JsonObject body = new JsonObject();
                    // The body is the serialized location wrapped under a location key, and the id
                    // is also sent as its own argument.
                    body.add("location", new DeliveryLocationSerializerDeserializer().serialize(location, DeliveryLocation.class, null));
                    return getService().updateDeliveryLocation(getApiVersion(), getAppUid(), location.getId(), body);
                }
            }, new ResultListener(resultCode));
        }
    }

    /**
     * A location kept only on the device (id 0) is dropped without asking the server.
     */
    private void remove() {
        if (mDeliveryLocation.getId() == 0) {
            finishWithResult(RESULT_REMOVED, mDeliveryLocation);
            return;
        }
        final long id = mDeliveryLocation.getId();
        getSpiceManager().execute(new BaseRetrofitSpiceRequest<DeliveryLocation>(getActivity(), DeliveryLocation.class) {
            @Override
            public DeliveryLocation loadDataFromNetwork() throws Exception {
                setRetryPolicy(null);
                // The server's reply is ignored, and the removed location itself is returned so
                // that the caller knows which one to drop.
                getService().removeDeliveryLocation(getApiVersion(), getAppUid(), id);
                return mDeliveryLocation;
            }
        }, new ResultListener(RESULT_REMOVED));
    }

    private void finishWithResult(int resultCode, DeliveryLocation location) {
        // The location travels as a Parcelable extra under the same key that is used for the
        // arguments, and the activity finishes right afterwards.
        Intent data = new Intent();
        data.putExtra(ARG_DELIVERY_LOCATION, location);
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }

    /**
     * Turns a successful request into finishWithResult, using the result code fixed when the
     * request started. Only success is overridden here; the other callbacks are those of
     * BaseErrorRequestListener.
     */
    private class ResultListener extends BaseErrorRequestListener<DeliveryLocation> {
        private final int mResultCode;

        ResultListener(int resultCode) {
            super(DeliveryLocationFragment.this.getActivity());
            mResultCode = resultCode;
        }

        @Override
        public void onRequestSuccess(DeliveryLocation result) {
            super.onRequestSuccess(result);
            // The reply can arrive after the fragment is detached, when getActivity would be null
            // and finishWithResult would fail.
            if (isAdded()) {
                finishWithResult(mResultCode, result);
            }
        }
    }
}
