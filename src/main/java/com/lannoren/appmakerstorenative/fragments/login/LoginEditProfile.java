/*
 * Edits the signed-in end user's profile in a form whose visible fields and required checks come
 * from the end-user field list in RealmAppStatus, plus any app-defined custom fields. Creating the
 * view starts a countries request and a profile request, fills the form from the cached RealmUser,
 * then registers validators and builds the custom-field inputs. Submit validates both validator
 * sets, copies only the configured keys into a SignUpModel and sends an update request behind a
 * progress dialog; success goes back. A Facebook button links or unlinks the account, depending on
 * whether the profile's social models list a "facebook" provider.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.LoginCountriesSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginUser;
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserAuthLinkRequest;
import com.lannoren.appmakerstorenative.data.network.request.LoginShowProfileRequest;
import com.lannoren.appmakerstorenative.data.network.request.UpdateUserRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.BitmapUtils;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fragment is its own click listener for the cancel, submit, avatar and Facebook buttons, and
 * onClick tells them apart by view id.
 */
public class LoginEditProfile extends BaseAppFragment implements View.OnClickListener {
    private MaterialEditText etLogin;
    private MaterialEditText etEmail;
    private MaterialEditText etFirstName;
    private MaterialEditText etLastName;
    private Button btnAvatar;
    private ImageView ivAvatar;
    private MaterialEditText etPhone;
    private Spinner spinnerCountry;
    private MaterialEditText etCity;
    private MaterialEditText etZip;
    private MaterialEditText etAddress;
    private RadioGroup rgGender;
    private MaterialEditText etContactEmail;
    private LinearLayout llCustomFields;
    private Button btnFacebook;
    private CustomDatePicker datePickerBirthdate;

    /**
     * Validator for the standard fields. It is rebuilt from scratch on each call to
     * prepareValidationFormAndValidate, and validateAndPost relies on it being non-null.
     */
    private MaterialEditTextMassValidator mValidator;
    private ChooseImageHelper mChooseImageHelper;
    /**
     * Stays null until initCustomFields builds inputs, and validateAndPost counts null as passing.
     * With no cached user it is never created, so custom fields are not checked.
     */
    private MaterialEditTextMassValidator mCustomFieldsValidator;

    /**
     * Realm results behind the country spinner. During submit the spinner's selected position is
     * used as an index into this same list.
     */
    private List<Country> mCountriesList;
    private List<SocialModel> mSocialModels;
    /**
     * File path returned by the image chooser. It is null until a pick succeeds and is read only
     * when the "avatar" key is configured.
     */
    private String mImageUri;
    /**
     * Country id copied from the cached user. It stays 0 when there is no user, and initCountries
     * reselects the spinner row with this id.
     */
    private long mUserCountry;
    private LinearLayout llCountry;
    private LinearLayout llPhoto;
    private LinearLayout llBirthdate;
    private LinearLayout llGender;

    /**
     * Maps each custom field id to its input. A TreeMap keeps the ids in ascending order. It is
     * null until initCustomFields runs with at least one custom field.
     */
    private TreeMap<Long, EditText> mSortedMapCustomFields;

    private FacebookManager mFacebookManager;
    /**
     * Chooses whether a tap on the Facebook button unlinks or links. It is set from the profile
     * response and flipped by the link and unlink listeners.
     */
    private boolean mIsFacebookLinked;

    /**
     * Takes no arguments, because the form reads all its state from Realm and the network once its
     * view is created.
     */
    public static LoginEditProfile newInstance() {
        return new LoginEditProfile();
    }

    /**
     * Handles the profile request. A failure is ignored, so the Facebook button keeps the
     * visibility and text the layout gave it.
     */
    private RequestListener<RealmUser> mLoginUserRequestListener = new RequestListener<RealmUser>() {
        @Override
        public void onRequestFailure(SpiceException e) {
        }

        @Override
        public void onRequestSuccess(RealmUser user) {
            // The response can arrive after the fragment is detached. Without this guard,
            // getString in setFacebookBtnText would throw.
            if (isAdded()) {
                // The button is shown only when FacebookManager reports an active app id.
                // Otherwise linking is not offered.
                if (mFacebookManager.hasActiveAppId()) {
                    btnFacebook.setVisibility(View.VISIBLE);
                }
                mSocialModels = user.getSocialModelsList();
                mIsFacebookLinked = isSocialModelLinked("facebook");
                setFacebookBtnText();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because connectFacebook and onActivityResult both use
        // it.
        mFacebookManager = new FacebookManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root =
                inflater.inflate(R.layout.fragment_login_edit_profile, container, false);

        etLogin = (MaterialEditText) root.findViewById(R.id.edit_text_login);
        etEmail = (MaterialEditText) root.findViewById(R.id.edit_text_email);
        etFirstName = (MaterialEditText) root.findViewById(R.id.edit_text_first_name);
        etLastName = (MaterialEditText) root.findViewById(R.id.edit_text_last_name);
        btnAvatar = (Button) root.findViewById(R.id.button_edit_text_add_avatar);
        ivAvatar = (ImageView) root.findViewById(R.id.edit_profile_avatar_image);
        etPhone = (MaterialEditText) root.findViewById(R.id.edit_text_phone);
        spinnerCountry = (Spinner) root.findViewById(R.id.spinner_country);
        etCity = (MaterialEditText) root.findViewById(R.id.edit_text_city);
        etZip = (MaterialEditText) root.findViewById(R.id.edit_text_zip_code);
        etAddress = (MaterialEditText) root.findViewById(R.id.edit_text_address);
        rgGender = (RadioGroup) root.findViewById(R.id.radio_group_gender);
        etContactEmail = (MaterialEditText) root.findViewById(R.id.edit_text_contact_email);
        llCustomFields = (LinearLayout) root.findViewById(R.id.linear_layout_custom_fields);
        datePickerBirthdate = (CustomDatePicker) root.findViewById(R.id.date_picker_birthdate);
        llCountry = (LinearLayout) root.findViewById(R.id.linear_layout_country);
        llPhoto = (LinearLayout) root.findViewById(R.id.linear_layout_photo);
        llBirthdate = (LinearLayout) root.findViewById(R.id.linear_layout_birthdate);
        llGender = (LinearLayout) root.findViewById(R.id.linear_layout_gender);

        btnFacebook = (Button) root.findViewById(R.id.btnFacebook);

        Button btnCancel = (Button) root.findViewById(R.id.button_cancel);
        Button btnSubmit = (Button) root.findViewById(R.id.button_submit);
        // Both requests start before initFields, and their results arrive later. The form is first
        // filled from cached data, and the countries listener then reloads the spinner from Realm.
        getSpiceManager().execute(new CountriesListRequest(getActivity()), mCountriesRequestListener);
        getSpiceManager().execute(new LoginShowProfileRequest(getActivity()), mLoginUserRequestListener);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnAvatar.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        // Caps the picker at the current moment, so a future birthdate cannot be chosen.
        datePickerBirthdate.setMaxDate(new Date().getTime());

        // The helper is given the fragment so it can start the picker and ask for permissions. Its
        // results come back through onActivityResult and onRequestPermissionsResult below.
        mChooseImageHelper = new ChooseImageHelper(this);

        initFields();

        return root;
    }

    /**
     * Copies the cached user into the form. With no cached user, only the validators are set up
     * before the method returns; the country spinner and custom fields are not.
     */
    private void initFields() {
        RealmUser user = RealmUser.getUser();
        if (user == null) {
            prepareValidationFormAndValidate();
            return;
        }

        // Saved before initCountries, which looks this id up to preselect the spinner.
        mUserCountry = user.getCountryId();
        etLogin.setText(user.getLogin());
        etEmail.setText(user.getEmail());
        etFirstName.setText(user.getFirstName());
        etLastName.setText(user.getLastName());
        etPhone.setText(user.getPhone());
        etCity.setText(user.getCity());
        etZip.setText(user.getZip());
        etAddress.setText(user.getAddress());
        etContactEmail.setText(user.getContactEmail());
        // An existing avatar switches the button label from "add" to "change" and loads the
        // original image into the preview.
        if (user.getAvatar() != null) {
            setButtonAvatarName(false);
            Glider.show(getActivity(), user.getAvatar().getOriginal(), ivAvatar);
        }
        // isFemale is a nullable Boolean. Null leaves neither radio button checked.
        if (user.isFemale() != null) {
            rgGender.check(user.isFemale() ? R.id.radio_button_female : R.id.radio_button_male);
        }
        // The birth value is in milliseconds, and zero or less counts as unset. It is split
        // through a default-locale Calendar into year, 0-based month and day, which is the form
        // updateDate takes.
        if (user.getBirth() > 0L) {
            try {
                long birth = user.getBirth();
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTimeInMillis(birth);
                datePickerBirthdate.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } catch (NumberFormatException e) {
                //do nothing
            }
        }

        // Uses whatever countries are already stored in Realm. The list may be empty until the
        // countries request finishes and runs initCountries again.
        initCountries();

        // Despite the method's name, this only shows the configured fields and registers
        // validators. The actual check runs in validateAndPost.
        prepareValidationFormAndValidate();
        initCustomFields();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the image chooser can go on after the user answers the permission prompt.
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Appends " (X)" to the hint and floating label, where X is the obligatory string. For
     * example, "Phone" becomes "Phone (X)". The contains check means a second call does not add
     * the suffix twice, and a null hint is left alone.
     */
    private void setObligatoryHint(MaterialEditText editText) {
        String nameSuffix = " (" + getString(R.string.obligatory) + ')';
        CharSequence hint = editText.getHint();
        if (hint == null || hint.toString().contains(nameSuffix)) {
            return;
        }

        editText.setHint(hint + nameSuffix);
        editText.setFloatingLabelText(hint + nameSuffix);
    }

    private void prepareValidationFormAndValidate() {
        // A new validator replaces any earlier one, so rules from a previous call do not pile up.
        mValidator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        MaterialEditTextMassValidator.EmailValidator emailValidator = new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email));

        List<EndUserField> endUserFields = RealmAppStatus.getInstance().getEndUserFields();
        // Only keys listed here are made visible. Unknown keys fall through the switch with no
        // effect, and fields that are not listed keep their layout visibility.
        if (endUserFields != null) {

            for (EndUserField endUserField : endUserFields) {
                String key = endUserField.getKey();
                boolean keyIsObligatory = endUserField.isObligatory();
                switch (key) {
                    case "login":
                        etLogin.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etLogin);
                            mValidator.add(etLogin, emptyValidator);
                        }
                        break;
                    case "email":
                        // A required email gets two checks, non-empty and well-formed. A required
                        // contact_email further down gets only the format check.
                        if (keyIsObligatory) {
                            mValidator.add(etEmail, emptyValidator);
                            mValidator.add(etEmail, emailValidator);
                            setObligatoryHint(etEmail);
                        }
                        etEmail.setVisibility(View.VISIBLE);
                        break;
                    case "name":
                        etFirstName.setVisibility(View.VISIBLE);
                        etLastName.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etFirstName);
                            setObligatoryHint(etLastName);
                            mValidator.add(etFirstName, emptyValidator);
                            mValidator.add(etLastName, emptyValidator);
                        }
                        break;
                    // Gender, birthdate and avatar are only shown. They have no validator, even
                    // when obligatory.
                    case "gender":
                        llGender.setVisibility(View.VISIBLE);
                        break;
                    case "phone":
                        etPhone.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etPhone);
                            mValidator.add(etPhone, emptyValidator);
                        }
                        break;
                    case "country_id":
                        llCountry.setVisibility(View.VISIBLE);
                        // Country has no validator. When it is required and nothing is selected,
                        // the error mark goes on the spinner's current view, if there is one.
                        if (keyIsObligatory && spinnerCountry.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
                            TextView errorText = (TextView) spinnerCountry.getSelectedView();
                            if (errorText != null) {
                                errorText.setError("Nothing selected");
                            }
                        }
                        break;
                    case "zip":
                        etZip.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etZip);
                            mValidator.add(etZip, emptyValidator);
                        }
                        break;
                    case "city":
                        etCity.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etCity);
                            mValidator.add(etCity, emptyValidator);
                        }
                        break;
                    case "address":
                        etAddress.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etAddress);
                            mValidator.add(etAddress, emptyValidator);
                        }
                        break;
                    case "birthdate":
                        llBirthdate.setVisibility(View.VISIBLE);
                        break;
                    case "contact_email":
                        etContactEmail.setVisibility(View.VISIBLE);
                        if (keyIsObligatory) {
                            setObligatoryHint(etContactEmail);
                            mValidator.add(etContactEmail, emailValidator);
                        }
                        break;
                    case "avatar":
                        llPhoto.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Handles the countries request. The response object is not read; initCountries reloads
     * countries from Realm. A failure leaves the spinner as initFields built it.
     */
    private RequestListener<Country.CountryList> mCountriesRequestListener = new RequestListener<Country.CountryList>() {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
        }

        @Override
        public void onRequestSuccess(Country.CountryList countries) {
            if (isAdded()) {
                initCountries();
            }
        }
    };

    private void initCountries() {
        mCountriesList = getRealm().where(Country.class).findAll();
        // Setting a new adapter resets the selection, so the loop that follows restores the user's
        // saved country.
        spinnerCountry.setAdapter(new LoginCountriesSpinnerAdapter(getActivity(), mCountriesList));
        // Stops at the first id that matches mUserCountry. With no match, for example id 0 when
        // there is no user, the adapter's default row stays selected.
        for (int i = 0; i < mCountriesList.size(); i++) {
            if (mCountriesList.get(i).getId() == mUserCountry) {
                spinnerCountry.setSelection(i);
                break;
            }
        }
    }

    private void initCustomFields() {
        RealmUser user = RealmUser.getUser();
        RealmAppStatus status = RealmAppStatus.getInstance();
        // With no status or no custom fields, the container is hidden and the map and validator
        // keep their previous values, which are null on a first call.
        if (status == null || status.getCustomFields() == null || status.getCustomFields().isEmpty()) {
            llCustomFields.setVisibility(View.GONE);
            return;
        }
        llCustomFields.setVisibility(View.VISIBLE);
        // Clears earlier inputs so that calling this again does not duplicate them.
        llCustomFields.removeAllViews();
        mSortedMapCustomFields = new TreeMap<>();
        mCustomFieldsValidator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        MaterialEditText editText;
        for (EndUserCustomField customField : status.getCustomFields()) {
            // Inflated against llCustomFields so it gets that container's layout params, but not
            // attached here. It is added explicitly at the end of the loop.
            editText = (MaterialEditText) getActivity().getLayoutInflater().inflate(R.layout.fragment_login_sign_up_edit_custom_field, llCustomFields, false);
            String hint = customField.getTitle();
            long id = customField.getId();
            boolean obligatory = customField.isObligatory();
            if (obligatory) {
                // Same suffix format as setObligatoryHint, but built inline on the field title.
                hint += " (" + getString(R.string.obligatory) + ')';
            }
            editText.setHint(hint);
            editText.setFloatingLabelText(hint);
            editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
            // Prefill with the user's stored value for this field, if any
            String value = null;
            if (user != null) {
                // Linear search of the user's stored values by field id. Stored values whose id is
                // not in the status list are ignored.
                for (EndUserCustomField endUserCustomField : user.getCustomFields()) {
                    if (endUserCustomField.getId() == id) {
                        value = endUserCustomField.getValue();
                        break;
                    }
                }
            }
            // A null value leaves the input empty.
            editText.setText(value);
            // If two status fields share an id, both inputs are shown, but the map keeps only the
            // later one, and only that one is submitted.
            mSortedMapCustomFields.put(id, editText);
            if (obligatory) {
                mCustomFieldsValidator.add(editText, emptyValidator);
            }
            llCustomFields.addView(editText);
        }
    }

    private void setButtonAvatarName(boolean add) {
        // true selects the "add avatar" label and false the "change avatar" label. Both calls in
        // this class pass false.
        btnAvatar.setText(getString(add ? R.string.button_edit_text_add_avatar_title : R.string.button_edit_text_change_avatar_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel:
                getActivity().onBackPressed();
                break;
            case R.id.button_edit_text_add_avatar:
                // Guarded because the helper is only assigned in onCreateView.
                if (mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
                break;
            case R.id.button_submit:
                validateAndPost();
                break;
            case R.id.btnFacebook:
                connectFacebook();
                break;
        }
    }

    private void connectFacebook() {
        // Disabled until a request listener or setFacebookBtnText enables it again, so a second
        // tap cannot start a parallel request.
        btnFacebook.setEnabled(false);
        if (mIsFacebookLinked) {
            // Unlinking sends only the provider name, with no user id or token, and passes false
            // to the request.
            SocialModel socialModel = new SocialModel("facebook", null, null);
            getSpiceManager().execute(new EndUserAuthLinkRequest(getActivity(), socialModel, false), unlinkFacebookRequestListener);
        } else {
            // Linking waits for the Facebook SDK to report a new access token. A change to a null
            // token is ignored, and tracking goes on.
            mFacebookManager.startTracking(this, new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    if (currentAccessToken != null) {
                        SocialModel socialModel = new SocialModel("facebook", currentAccessToken.getUserId(), currentAccessToken.getToken());
                        getSpiceManager().execute(new EndUserAuthLinkRequest(getActivity(), socialModel, true), linkFacebookRequestListener);
                        // Tracking stops once the link request is sent, so later token changes do
                        // not send it again.
                        stopTracking();
                    }
                }
            });
        }
    }

    /**
     * A link failure only enables the button again and leaves the label as it was. A success flips
     * the flag, and setFacebookBtnText relabels and enables the button.
     */
    private RequestListener<SocialModel> linkFacebookRequestListener = new RequestListener<SocialModel>() {
        @Override
        public void onRequestFailure(SpiceException ex) {
            btnFacebook.setEnabled(true);
        }

        @Override
        public void onRequestSuccess(SocialModel socialModel) {
            mIsFacebookLinked = true;
            setFacebookBtnText();
        }
    };

    private RequestListener<SocialModel> unlinkFacebookRequestListener = new RequestListener<SocialModel>() {
        @Override
        public void onRequestFailure(SpiceException ex) {
            btnFacebook.setEnabled(true);
        }

        @Override
        public void onRequestSuccess(SocialModel socialModel) {
            // An unlink success also calls FacebookManager.logout before clearing the flag and
            // relabelling.
            FacebookManager.logout(getActivity());
            mIsFacebookLinked = false;
            setFacebookBtnText();
        }
    };

    /**
     * Compares provider names with case-sensitive equals. A null list, before the profile response
     * arrives, returns false.
     */
    private boolean isSocialModelLinked(String socialMedia) {
        if (mSocialModels != null) {
            for (SocialModel socialModel : mSocialModels) {
                if (socialModel.provider.equals(socialMedia)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setFacebookBtnText() {
        int linkRes = R.string.facebook_connect_account;
        if (mIsFacebookLinked) {
            linkRes = R.string.facebook_disconnect_account;
        }
        String prefix = getString(linkRes);
        // Also ends the disabled state set in connectFacebook.
        btnFacebook.setEnabled(true);
        btnFacebook.setText(prefix);
    }

    private void validateAndPost() {
        // Custom fields are validated before the standard check, so both validators always run and
        // a failing standard field does not skip the custom-field checks.
        boolean customFieldsIsValid = mCustomFieldsValidator == null || mCustomFieldsValidator.validate();
        if (!mValidator.validate() || !customFieldsIsValid) {
            Toaster.showError(getActivity(), R.string.please_fix_errors_and_try_again);
            return;
        }

        SignUpModel signUpModel = new SignUpModel();
        LoginUser loginUser = new LoginUser();
        signUpModel.setEndUser(loginUser);

        // Only configured keys are copied into the LoginUser. Any other property is left unset on
        // the request.
        List<EndUserField> endUserFields = RealmAppStatus.getInstance().getEndUserFields();
        if (endUserFields != null) {
            for (EndUserField field : endUserFields) {
                switch (field.getKey()) {
                    case "login":
                        loginUser.setLogin(etLogin.getText().toString());
                        break;
                    case "name":
                        loginUser.setFirstName(etFirstName.getText().toString());
                        loginUser.setLastName(etLastName.getText().toString());
                        break;
                    case "phone":
                        loginUser.setPhone(etPhone.getText().toString());
                        break;
                    case "country_id":
                        int position = spinnerCountry.getSelectedItemPosition();
                        // The spinner position indexes mCountriesList, which is the list the
                        // adapter was built from. With no selection, the country id is not set.
                        Country country = position != AdapterView.INVALID_POSITION ? mCountriesList.get(position) : null;
                        if (country != null) {
                            loginUser.setCountryId(country.getId());
                        }
                        break;
                    case "zip":
                        loginUser.setZip(etZip.getText().toString());
                        break;
                    case "city":
                        loginUser.setCity(etCity.getText().toString());
                        break;
                    case "address":
                        loginUser.setAddress(etAddress.getText().toString());
                        break;
                    case "email":
                        loginUser.setEmail(etEmail.getText().toString());
                        break;
                    case "birthdate":
                        // Sent as a yyyy-MM-dd string, formatted in the default time zone with
                        // ASCII digits.
                        long millis = LoginSignUpFragment.datePickerToDate(datePickerBirthdate);
                        // Locale.US pins the digits, and the month is 1-based. For example, a
                        // picker on 5 March 1990 gives "1990-03-05".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        loginUser.setBirthdate(sdf.format(new Date(millis)));
                        break;
                    case "gender":
                        // No checked button and the male button both send female as false.
                        loginUser.setFemale(rgGender.getCheckedRadioButtonId() == R.id.radio_button_female);
                        break;
                    case "contact_email":
                        loginUser.setContactEmail(etContactEmail.getText().toString());
                        break;
                    case "avatar":
                        // A profile image is sent only when one was picked; otherwise none is put
                        // on the request.
                        if (mImageUri != null) {
                            // The image is cut to 512×512, compressed as JPEG at quality 90 and
                            // Base64-encoded with DEFAULT flags, which wrap the output with line
                            // breaks. If decoding gives a null bitmap, the image is skipped.
                            Bitmap bitmap = BitmapUtils.resizeAndCrop(mImageUri, 512, 512);
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                String encodeImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                loginUser.setProfileImage(encodeImage);
                            }
                        }
                        break;
                }
            }
        }
        // Every custom input is sent, keyed by field id, including untouched ones as an empty
        // string.
        if (mSortedMapCustomFields != null && !mSortedMapCustomFields.isEmpty()) {
            Map<Long, String> customFieldsMap = new HashMap<>(mSortedMapCustomFields.size());
            for (Map.Entry<Long, EditText> sortedMapCustomField : mSortedMapCustomFields.entrySet()) {
                String value = sortedMapCustomField.getValue().getText().toString();
                customFieldsMap.put(sortedMapCustomField.getKey(), value);
            }
            loginUser.setCustomFields(customFieldsMap);
        }
        // The update, keyboard hiding and dialog happen only when a connection is available.
        if (CheckInternetConnection.isConnected(getActivity())) {
            KeyboardUtil.hide(getView());
            // The request starts before the dialog exists, which is why the listener checks
            // progressDialog for null before dismissing it.
            updateUser(signUpModel);

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            // Not cancelable by back or an outside touch, so the form stays locked until the
            // listener dismisses the dialog.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
            // Called after show(), because ProgressDialog installs its own layout when first
            // shown, which would replace a content view set earlier.
            progressDialog.setContentView(R.layout.progressdialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK gets every result first, which completes a login and fires the token
        // tracker set up in connectFacebook.
        mFacebookManager.deliverActivityResult(requestCode, resultCode, data);
        if (mChooseImageHelper != null && getActivity() != null) {
            // mImageUri takes whatever the helper returns for each result. The preview and button
            // label change only when the value is non-null.
            mImageUri = mChooseImageHelper.onActivityResult(requestCode, data);
            TagLog.d(this, "Chosen image url " + mImageUri);
            if (mImageUri != null) {
                Glider.show(getActivity(), new File(mImageUri), ivAvatar);
                setButtonAvatarName(false);
            }
        }
    }

    /**
     * Shared between validateAndPost, which creates it, and the update listener, which dismisses
     * it. It is null before the first submit.
     */
    private ProgressDialog progressDialog;
    private void updateUser(SignUpModel signUpModel) {
        // Success dismisses the dialog, shows a confirmation and navigates back. Failure shows the
        // error and dismisses the dialog only while the fragment is still attached.
        getSpiceManager().execute(new UpdateUserRequest(getActivity(), signUpModel), new BaseErrorRequestListener<RealmUser>(getActivity()) {
            @Override
            public void onRequestSuccess(RealmUser realmUser) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toaster.showShort(getActivity(), getString(R.string.profile_updated));
                getActivity().onBackPressed();
            }
            @Override
            public void onRequestFailure(int statusCode, ErrorResponse response) {
                showError(response);
                if (isAdded() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void showError(ErrorResponse response) {
        // Uses the server's multiline error when the response carries one. Otherwise it falls back
        // to the generic "fix errors" message.
        if (response != null && response.error != null) {
            response.showMultilineError(getActivity());
        } else {
            Toaster.showError(getActivity(), getString(R.string.please_fix_errors_and_try_again));
        }
    }
}
