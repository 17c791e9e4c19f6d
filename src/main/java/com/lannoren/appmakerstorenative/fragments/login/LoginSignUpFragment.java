/*
 * Registration form for a new end user. Which built-in inputs are shown and required comes from
 * RealmAppStatus. When a Facebook social model is passed in, the form can be prefilled from that
 * profile. onCreateView binds the views, starts the optional Facebook fetch and opens an async
 * country query. onViewCreated applies the privacy policy, the field settings and any custom
 * fields. A submit click validates the inputs, copies the configured fields into a SignUpModel and
 * sends a SignUpRequest. On success the code either starts SMS phone confirmation or opens the
 * follow-up fragment named in the arguments. mAvatarPath and mCurrentPhoneCode are shared state;
 * several callbacks write them and submit reads them.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.LoginCountriesSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.fb.FacebookUser;
import com.lannoren.appmakerstorenative.data.entity.login.AndroidDevice;
import com.lannoren.appmakerstorenative.data.entity.login.LoginUser;
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.SignUpRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.BitmapUtils;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Case;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LoginSignUpFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Argument key for the parcelable SocialModel. When one is present it is attached to the
     * sign-up request, and when its provider is "facebook" it also triggers prefilling from the
     * Facebook profile.
     */
    public static final String SOCIAL_MODEL_KEY = "social_model_key";

    /**
     * Keys of EndUserField entries from app status. The same key makes an input visible in
     * prepareValidationFormAndValidate and decides which value validateAndSend copies into
     * LoginUser. A key not listed here is skipped by both switches.
     */
    public static final String REG_FIELD_EMAIL = "email";
    public static final String REG_FIELD_CONTACT_EMAIL = "contact_email";
    public static final String REG_FIELD_NAME = "name";
    public static final String REG_FIELD_AVATAR = "avatar";
    public static final String REG_FIELD_PHONE = "phone";
    public static final String REG_FIELD_BIRTHDATE = "birthdate";
    public static final String REG_FIELD_LOGIN = "login";
    public static final String REG_FIELD_COUNTRY = "country_id";
    public static final String REG_FIELD_CITY = "city";
    public static final String REG_FIELD_ZIP = "zip";
    public static final String REG_FIELD_ADDRESS = "address";
    public static final String REG_FIELD_GENDER = "gender";

    private MaterialEditText etLogin;
    private MaterialEditText etPassword;
    private MaterialEditText etEmail;
    private MaterialEditText etFirstName;
    private MaterialEditText etLastName;

    private Button btnAvatar;
    private ImageView ivAvatar;
    /**
     * Local file path of the chosen avatar, or null when there is none. It is set by the image
     * helper result or by the saved Facebook picture, and cleared by the long-press removal
     * dialog. Submit re-reads this file, so the path must still point to a readable image then.
     */
    private String mAvatarPath;

    private MaterialEditText etPhone;

    private Spinner spinnerCountry;
    private MaterialEditText etCity;
    private MaterialEditText etZipCode;
    private MaterialEditText etAddress;
    private CustomDatePicker datePickerBirthdate;
    private RadioGroup rgGender;
    private MaterialEditText etContactEmail;

    private Button btnSubmit;
    private ProgressBar progressBar;

    private LinearLayout llPolicy;
    private TextView tvPolicy;
    private CheckBox chbPolicy;
    /**
     * True only when app status holds non-empty privacy policy text. Submit then requires the
     * checkbox, and the request is flagged as accepted.
     */
    private boolean mIsPrivacyObligatory;

    private LinearLayout llCountry;
    private LinearLayout llPhoto;
    private LinearLayout llBirth;
    private LinearLayout llGender;
    private LinearLayout llCustomFields;

    /**
     * Arguments from newInstance: "bundle" holds the next fragment's arguments, "fragment" holds
     * its class name, and SOCIAL_MODEL_KEY holds the optional social account.
     */
    private Bundle mBundle;

    /**
     * Async Realm result of all countries that also backs the spinner adapter. Because both share
     * this result, a spinner position can be used directly as an index here at submit.
     */
    private RealmResults<Country> mCountriesResults;
    private LoginCountriesSpinnerAdapter mCountriesAdapter;
    /**
     * Runs when the async query first loads and on every later change. It refreshes the spinner
     * and reruns device-country detection, which may move the spinner selection back to the
     * device's country each time.
     */
    private RealmChangeListener<RealmResults<Country>> mCountriesChangeListener = new RealmChangeListener<RealmResults<Country>>() {
        @Override
        public void onChange(RealmResults<Country> element) {
            if (mCountriesAdapter != null) {
                mCountriesAdapter.notifyDataSetChanged();
            }
            initCurrentPhoneCode();
        }
    };

    /**
     * Rebuilt on each prepareValidationFormAndValidate call. mCustomFieldsValidator stays null
     * when no custom fields are configured, and validateAndSend then treats the custom fields as
     * valid.
     */
    private MaterialEditTextMassValidator mValidator;
    private MaterialEditTextMassValidator mCustomFieldsValidator;

    private ChooseImageHelper mChooseImageHelper;

    private LinearLayout llPhone;
    private TextView tvPhoneCode;
    /**
     * Dial code placed in front of the typed phone number at submit. It comes from device-country
     * detection or from the chooser result. Null or empty means the number is sent as typed.
     */
    private String mCurrentPhoneCode;

    /**
     * Set before the Facebook request starts and not cleared in this class, so one fragment
     * instance asks for the Facebook profile at most once.
     */
    private boolean mIsFBAlreadyLoading;

    /**
     * Custom field inputs keyed by field id; the TreeMap keeps the ids in ascending order. It is
     * null when no custom fields are configured.
     */
    private TreeMap<Long, EditText> mSortedMapCustomFields;

    /**
     * Создание нового экземпляра фрагмента.
     * @param className     имя класса для открытия фрагмента,
     *                      после успешной регистрации и авторизации
     * @param arguments     аргументы для фрагмента после успешной авторизации
     * @param model         информация о социальном аккаунте
     * @return              фрагмент
     */
    public static LoginSignUpFragment newInstance(String className, Bundle arguments, SocialModel model) {
        // The "bundle" and "fragment" keys must match those read in moveToNextFragment. A null
        // model is allowed: social linking and Facebook prefilling are then skipped.
        Bundle args = new Bundle();
        args.putBundle("bundle", arguments);
        args.putString("fragment", className);
        args.putParcelable(SOCIAL_MODEL_KEY, model);

        LoginSignUpFragment fragment = new LoginSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // =============================================================================================
    // Overriding methods
    // =============================================================================================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_sign_up, container, false);

        // Must be assigned before loadFBUser below, which reads the social model from it.
        mBundle = getArguments();

        llPolicy = view.findViewById(R.id.text_view_privacy_policy_layout);
        tvPolicy = view.findViewById(R.id.text_view_privacy_policy_text);
        chbPolicy = view.findViewById(R.id.text_view_privacy_policy_check_box);

        // login block
        etLogin = view.findViewById(R.id.edit_text_login);
        etPassword = view.findViewById(R.id.edit_text_password);

        // personal block
        etEmail = view.findViewById(R.id.edit_text_email);
        etFirstName = view.findViewById(R.id.edit_text_first_name);
        etLastName = view.findViewById(R.id.edit_text_last_name);

        // avatar block
        btnAvatar = view.findViewById(R.id.button_edit_text_add_avatar);
        ivAvatar = view.findViewById(R.id.image_view_avatar_edit_text);

        // phone block
        etPhone = view.findViewById(R.id.edit_text_phone);

        // location block
        spinnerCountry = view.findViewById(R.id.spinner_country);
        etCity = view.findViewById(R.id.edit_text_city);
        etZipCode = view.findViewById(R.id.edit_text_zip_code);
        etAddress = view.findViewById(R.id.edit_text_address);

        // additional block
        datePickerBirthdate = view.findViewById(R.id.date_picker_birthdate);
        rgGender = view.findViewById(R.id.radio_group_gender);
        etContactEmail = view.findViewById(R.id.edit_text_contact_email);

        // submit block
        btnSubmit = view.findViewById(R.id.button_submit);
        progressBar = view.findViewById(R.id.progressBar);
        // Hidden until a request is in flight. validateAndSend shows it, and both the success and
        // failure paths hide it again.
        progressBar.setVisibility(View.INVISIBLE);

        // blocks
        llCountry = view.findViewById(R.id.linear_layout_country);
        llPhoto = view.findViewById(R.id.linear_layout_photo);
        llBirth = view.findViewById(R.id.linear_layout_birthdate);
        llGender = view.findViewById(R.id.linear_layout_gender);
        llCustomFields = view.findViewById(R.id.linear_layout_custom_fields);

        llPhone = view.findViewById(R.id.llPhone);
        tvPhoneCode = view.findViewById(R.id.tvPhoneCode);

        // Caps the picker at the current moment so a future birthdate can't be chosen.
        datePickerBirthdate.setMaxDate(new Date().getTime());

        btnSubmit.setOnClickListener(this);
        btnAvatar.setOnClickListener(this);
        tvPhoneCode.setOnClickListener(this);

        view.findViewById(R.id.buttonForgotPassword).setOnClickListener(this);

        // A long press on the avatar offers removal. Returning false leaves the event unconsumed.
        ivAvatar.setOnLongClickListener(clickedView -> {
            removeAvatar();
            return false;
        });

        // The helper is built with this fragment so that permission and activity results come back
        // here. They are forwarded in onRequestPermissionsResult and onActivityResult.
        mChooseImageHelper = new ChooseImageHelper(this);

        // Asynchronous. When the response arrives, fillFields decides whether to fetch the picture
        // by reading llPhoto's visibility at that moment, and that visibility is set in
        // onViewCreated.
        loadFBUser();

        // The async query is empty at first, so the spinner stays blank until
        // mCountriesChangeListener fires.
        initCountries();

        return view;
    }

    private void showForgotPasswordDialog() {
        // Does nothing unless the parent fragment is a LoginFragment, which owns the
        // forgot-password dialog.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LoginFragment) {
            ((LoginFragment)parentFragment).showForgotPasswordDialog();
        }
    }

    private void removeAvatar() {
        // OK clears the path and the image and resets the button text, so the avatar is no longer
        // sent at submit. Cancel keeps everything.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.remove_avatar))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    mAvatarPath = null;
                    ivAvatar.setImageDrawable(null);
                    changeButtonAvatarTitle();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the image helper continue a pick that was waiting on a permission prompt it
        // started.
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Подгрузка данных пользователя FB при наличии FB аккаунта.
     * Иначе ничего не делаем.
     */
    private void loadFBUser() {
        // Prefilling is skipped entirely while the Facebook SDK is not initialized.
        if (!(FacebookSdk.isInitialized())) {
            return;
        }

        SocialModel model = mBundle.getParcelable(SOCIAL_MODEL_KEY);
        // Only a social model whose provider is exactly "facebook" prefills the form. The flag
        // stops a second request from the same fragment instance.
        if (mIsFBAlreadyLoading || (model == null) || (!model.provider.equals("facebook"))) {
            return;
        }

        mIsFBAlreadyLoading = true;

        FacebookManager.getUserInfo((object, response) -> {
            // The response arrives asynchronously; the isAdded check keeps a detached fragment
            // from touching its views. A response with an error, or with a null object, is
            // ignored.
            if ((response.getError() == null) && (object != null) && isAdded()) {
                fillFields(object);
            }
        });
    }

    /**
     * Заполнение полей данными пользователя FB.
     * @param object    информация о пользователе
     */
    private void fillFields(JSONObject object) {
        Gson gson = new Gson();
        // Gson maps the raw Graph JSON onto FacebookUser using that class's own field mapping.
        FacebookUser facebookMe = gson.fromJson(object.toString(), FacebookUser.class);

        etFirstName.setText(facebookMe.getFirstName());
        etLastName.setText(facebookMe.getLastName());
        etEmail.setText(facebookMe.getEmail());

        // Any gender value other than "male" checks the female button; a missing one checks neither.
        if (facebookMe.getGender() != null) {
            boolean isMale = facebookMe.getGender().equals("male");
            rgGender.check(isMale ? R.id.radio_button_male : R.id.radio_button_female);
        }

        // The profile picture is fetched only when the avatar field is configured, and therefore
        // visible.
        if (llPhoto.getVisibility() == View.VISIBLE) {
            Glide.with(this)
                    .load(FacebookManager.getUserPictureURL())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Does not replace an avatar the user picked while the download was
                            // running. The ivAvatar check guards against the view being gone.
                            if (TextUtils.isEmpty(mAvatarPath) && (ivAvatar != null)) {
                                ivAvatar.setImageBitmap(resource);

                                // The bitmap is written as avatar_fb.jpg in the app files
                                // directory at JPEG quality 100, overwriting any earlier copy.
                                // mAvatarPath is set only if writing does not throw. Otherwise the
                                // picture is shown but not sent at submit.
                                String filesDirPath = getActivity().getFilesDir() + "/" + "avatar_fb.jpg";
                                File avatarFile = new File(filesDirPath);
                                FileOutputStream fileOutputStream = null;
                                try {
                                    fileOutputStream = new FileOutputStream(avatarFile);
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    mAvatarPath = avatarFile.getCanonicalPath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Closed in finally so the file handle is released even when
                                    // compress or getCanonicalPath throws.
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built-in field visibility and validators are set up first; custom fields are built
        // afterwards in their own container.
        checkAppStatus();
        initCustomFields();
    }

    /**
     * Проверка доступных фич.
     * Отображение полей в зависимости от настроек с консоли
     * Валидация полей в зависимости настроек с консоли
     */
    private void checkAppStatus() {
        String privacyPolicy = RealmAppStatus.getInstance().getPrivacyPolicyText();

        // Non-empty policy text shows the block and makes acceptance obligatory. Empty or missing
        // text hides it and drops the requirement.
        if (!TextUtils.isEmpty(privacyPolicy)) {
            mIsPrivacyObligatory = true;
            llPolicy.setVisibility(View.VISIBLE);
            tvPolicy.setText(privacyPolicy);
        } else {
            mIsPrivacyObligatory = false;
            llPolicy.setVisibility(View.GONE);
        }

        prepareValidationFormAndValidate();
    }

    private void initCustomFields() {
        // Each call clears and rebuilds the container. If two custom fields share an id, both
        // inputs are shown but the map keeps only the later one, so only its text is sent.
        List<EndUserCustomField> listCustomFields = RealmAppStatus.getInstance().getCustomFields();
        if ((listCustomFields == null) || (listCustomFields.isEmpty())) {
            mSortedMapCustomFields = null;
            llCustomFields.setVisibility(View.GONE);
         } else {
            llCustomFields.setVisibility(View.VISIBLE);
            llCustomFields.removeAllViews();

            mSortedMapCustomFields = new TreeMap<>();
            // Only obligatory custom fields get the empty check. Optional ones are sent even when
            // blank, as empty strings.
            MaterialEditTextMassValidator.EmptyValidator validatorEmpty = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
            mCustomFieldsValidator = new MaterialEditTextMassValidator();
            for (EndUserCustomField item : listCustomFields) {
                boolean isObligatory = item.isObligatory();
                // Each input is inflated without a parent and then appended in list order, so
                // on-screen order follows the settings list while the map sorts by id.
                MaterialEditText mat = (MaterialEditText) View.inflate(getActivity(), R.layout.fragment_login_sign_up_edit_custom_field, null);
                String title = item.getTitle();
                // For example, a field titled "Company" that is obligatory gets the hint "Company
                // (" plus the localized obligatory string plus ")".
                if (isObligatory) {
                    title = title + " (" + getString(R.string.obligatory) + ")";
                }
                mat.setHint(title);
                mat.setFloatingLabelText(title);
                mat.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                mSortedMapCustomFields.put(item.getId(), mat);

                if (isObligatory) {
                    mCustomFieldsValidator.add(mat, validatorEmpty);
                }

                llCustomFields.addView(mat);
            }
        }
    }

    /**
     * Валидация полей в зависимости настроек с консоли.
     * Установка подсказок обязательных полей.
     */
    private void prepareValidationFormAndValidate() {
        // Despite the name, this method only registers validators and shows inputs. The real
        // checks run in validateAndSend; the only immediate check is the country spinner error
        // below.
        MaterialEditTextMassValidator.EmptyValidator validatorEmpty = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        MaterialEditTextMassValidator.EmailValidator validatorEmail = new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email));
        // The password is always required with at least 6 characters, whatever the settings say.
        // For example, "abc12" fails the length rule.
        final int MIN_LENGTH_VALUE = 6;
        MaterialEditTextMassValidator.LengthValidator validatorLength = new MaterialEditTextMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, MIN_LENGTH_VALUE), MIN_LENGTH_VALUE);

        mValidator = new MaterialEditTextMassValidator();

        // Пароль + проверки
        mValidator.add(etPassword, validatorEmpty);
        mValidator.add(etPassword, validatorLength);
        setObligatoryHint(etPassword, R.string.password);

        // Each configured entry makes its input visible. An optional entry becomes visible without
        // any validator.
        List<EndUserField> listFields = RealmAppStatus.getInstance().getEndUserFields();
        if (listFields != null) {
            for (EndUserField item : listFields) {
                boolean isObligatory = item.isObligatory();
                String key = item.getKey();
                switch (key) {
                    case REG_FIELD_LOGIN:
                        etLogin.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etLogin, R.string.login);
                            mValidator.add(etLogin, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_EMAIL:
                        etEmail.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etEmail, R.string.email);
                            mValidator.add(etEmail, validatorEmpty);
                            mValidator.add(etEmail, validatorEmail);
                        }
                        break;
                    case REG_FIELD_CONTACT_EMAIL:
                        etContactEmail.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etContactEmail, R.string.contact_email);
                            // An obligatory contact email gets only the format validator, not the
                            // empty validator, unlike the main email.
                            mValidator.add(etContactEmail, validatorEmail);
                        }
                        break;
                    case REG_FIELD_NAME:
                        etFirstName.setVisibility(View.VISIBLE);
                        etLastName.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etFirstName, R.string.first_name);
                            setObligatoryHint(etLastName, R.string.last_name);

                            mValidator.add(etFirstName, validatorEmpty);
                            mValidator.add(etLastName, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_AVATAR:
                        // Avatar, birthdate and gender are only made visible; their obligatory
                        // flag is not enforced.
                        llPhoto.setVisibility(View.VISIBLE);
                        break;
                    case REG_FIELD_PHONE:
                        llPhone.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etPhone, R.string.phone);
                            mValidator.add(etPhone, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_BIRTHDATE:
                        llBirth.setVisibility(View.VISIBLE);
                        break;
                    case REG_FIELD_COUNTRY:
                        llCountry.setVisibility(View.VISIBLE);
                        // No validator is registered for the country. This error is set once, at
                        // setup, and only when nothing is selected and a selected view exists; at
                        // submit the selection is not checked.
                        if (isObligatory) {
                            int pos = spinnerCountry.getSelectedItemPosition();
                            if (pos == AdapterView.INVALID_POSITION) {
                                TextView errorText = (TextView)spinnerCountry.getSelectedView();
                                if (errorText != null) {
                                    errorText.setError("Nothing selected");
                                }
                            }
                        }
                        break;
                    case REG_FIELD_CITY:
                        etCity.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etCity, R.string.city);
                            mValidator.add(etCity, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_ZIP:
                        etZipCode.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etZipCode, R.string.zip_code);
                            mValidator.add(etZipCode, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_ADDRESS:
                        etAddress.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etAddress, R.string.address);
                            mValidator.add(etAddress, validatorEmpty);
                        }
                        break;
                    case REG_FIELD_GENDER:
                        llGender.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    private void setObligatoryHint(MaterialEditText mat, int resStringId) {
        String key;
        // Appends " *" to the localized label. For example, "Password" becomes "Password *", used
        // as both the hint and the floating label.
        key = getString(resStringId) + " *";
        mat.setHint(key);
        mat.setFloatingLabelText(key);
    }

    /**
     * Получение даты из {@link DatePicker}.
     * @param datePicker {@link DatePicker}
     * @return дата
     */
    public static long datePickerToDate(DatePicker datePicker) {
        // Starts from the current moment and replaces only year, month and day, so the time of day
        // is the current clock time in the default zone. DatePicker and Calendar both count months
        // from 0, so the month passes through unchanged. For example, a picker at 1990, 4, 15
        // gives 15 May 1990.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    private void initCountries() {
        // findAllAsync returns an empty result that fills later, and the change listener reports
        // when it does. The adapter wraps the same result, so adapter positions and result indexes
        // stay the same.
        mCountriesResults = getRealm().where(Country.class).findAllAsync();
        mCountriesAdapter = new LoginCountriesSpinnerAdapter(getActivity(), mCountriesResults);
        spinnerCountry.setAdapter(mCountriesAdapter);
        mCountriesResults.addChangeListener(mCountriesChangeListener);
    }

    /**
     * Установка кода телефона в зависимоти от настроек девайса.
     * Выполняется асинхронно, после инициализации realm
     * Устанавливает код телефона и позицию спиннера с выбором страны
     */
    private void initCurrentPhoneCode() {
        // Looks up the device's ISO code against iso2 case-insensitively; for example, "de"
        // matches "DE". An empty or unknown code leaves both the phone label and the spinner
        // unchanged.
        String countryCode = PhoneCodeChooserFragment.getDeviceCountryIso(getActivity());
        if (!TextUtils.isEmpty(countryCode)) {
            Country item = getRealm().where(Country.class).equalTo("iso2", countryCode, Case.INSENSITIVE).findFirst();

            if (item != null) {
                mCurrentPhoneCode = item.getPhoneCode();
                // A country with no phone code keeps the previous label text, but
                // mCurrentPhoneCode still becomes that empty value.
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    tvPhoneCode.setText(mCurrentPhoneCode);
                }

                if (mCountriesAdapter != null) {
                    // A linear scan selects the first adapter row with the same iso2. Because this
                    // runs on every results change, it can override a country the user chose by
                    // hand.
                    for (int i = 0; i < mCountriesAdapter.getCount(); i++) {
                        Country country = mCountriesAdapter.getItem(i);

                        if (country.getIso2().equalsIgnoreCase(item.getIso2())) {
                            spinnerCountry.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonForgotPassword:
                showForgotPasswordDialog();
                break;
            case R.id.button_submit:
                // When the policy is obligatory, an unchecked box blocks submit with an error
                // toast and no validation runs.
                if (mIsPrivacyObligatory) {
                    if (chbPolicy.isChecked()) {
                        validateAndSend();
                    } else {
                        Toaster.showError(getActivity(), R.string.privacy_policy_is_not_accepted);
                    }
                } else {
                    validateAndSend();
                }
                break;
            case R.id.button_edit_text_add_avatar:
                if (mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
                break;
            case R.id.tvPhoneCode:
                showPhoneCodesChooser();
                break;
            default:break;
        }
    }

    private void showPhoneCodesChooser() {
        Fragment fragment = PhoneCodeChooserFragment.newInstance();
        // Opens the chooser inside GadgetActivity by class name. Request code 12 is matched in
        // onActivityResult, where the chosen code arrives.
        startActivityForResult(GadgetActivity.getStartIntent(getActivity(), fragment.getClass().getName(), fragment.getArguments()), 12);
    }

    /**
     * Валидация полей, а при удачной валидации - отправление запроса на регистрацию на сервер
     */
    private void validateAndSend() {
        boolean validCustomFields = true;

        if (mCustomFieldsValidator != null) {
            // The custom validator runs before the main one, and the main validator always runs,
            // so errors are shown on both groups in a single pass.
            validCustomFields = mCustomFieldsValidator.validate();
        }

        if (!(mValidator.validate() && validCustomFields)) {
            Toaster.showError(getActivity(), R.string.please_fix_errors_and_try_again);
            return;
        }

        SignUpModel signupModel = new SignUpModel();
        final LoginUser endUser = new LoginUser();
        signupModel.setEndUser(endUser);

        // password
        endUser.setPassword(etPassword.getText().toString());

        // The same settings list as in prepareValidationFormAndValidate, so hidden fields stay
        // unset in LoginUser rather than being sent empty.
        List<EndUserField> listFields = RealmAppStatus.getInstance().getEndUserFields();
        if (listFields != null) {
            for (EndUserField item : listFields) {
                String key = item.getKey();
                switch (key) {
                    case REG_FIELD_LOGIN:
                        endUser.setLogin(etLogin.getText().toString());
                        break;
                    case REG_FIELD_EMAIL:
                        endUser.setEmail(etEmail.getText().toString());
                        break;
                    case REG_FIELD_CONTACT_EMAIL:
                        endUser.setContactEmail(etContactEmail.getText().toString());
                        break;
                    case REG_FIELD_NAME:
                        endUser.setFirstName(etFirstName.getText().toString());
                        endUser.setLastName(etLastName.getText().toString());
                        break;
                    case REG_FIELD_AVATAR:
                        if (mAvatarPath != null) {
                            // The image is re-read from disk, resized and cropped to 512 by 512,
                            // encoded as JPEG at quality 90, then sent as Base64 text.
                            // Base64.DEFAULT wraps the output into lines. If decoding fails, no
                            // image is sent.
                            Bitmap bitmap = BitmapUtils.resizeAndCrop(mAvatarPath, 512, 512);
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                endUser.setProfileImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                            }
                        }
                        break;
                    case REG_FIELD_PHONE:
                        // For example, code "X" and typed "123" give "X123". With no code, only
                        // the typed text is sent. An empty input still produces the code alone.
                        String phoneResult = "";

                        if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                            phoneResult += mCurrentPhoneCode;
                        }

                        endUser.setPhone(phoneResult + etPhone.getText().toString());
                        break;
                    case REG_FIELD_BIRTHDATE:
                        // Sends whatever date the picker currently shows, even if the user never
                        // changed it. Locale.US keeps ASCII digits; for example, 15 May 1990
                        // becomes "1990-05-15".
                        long millis = datePickerToDate(datePickerBirthdate);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        endUser.setBirthdate(simpleDateFormat.format(new Date(millis)));
                        break;
                    case REG_FIELD_COUNTRY:
                        // The bounds check covers no selection and an async result that has
                        // shrunk. Either way the country id is left unset.
                        if ((spinnerCountry.getSelectedItemPosition() != AdapterView.INVALID_POSITION) && (spinnerCountry.getSelectedItemPosition() < mCountriesResults.size())) {
                            endUser.setCountryId(mCountriesResults.get(spinnerCountry.getSelectedItemPosition()).getId());
                        }
                        break;
                    case REG_FIELD_CITY:
                        endUser.setCity(etCity.getText().toString());
                        break;
                    case REG_FIELD_ZIP:
                        endUser.setZip(etZipCode.getText().toString());
                        break;
                    case REG_FIELD_ADDRESS:
                        endUser.setAddress(etAddress.getText().toString());
                        break;
                    case REG_FIELD_GENDER:
                        // True only when the female button is checked. Male or no choice at all
                        // both send false.
                        endUser.setFemale(rgGender.getCheckedRadioButtonId() == R.id.radio_button_female);
                        break;
                }
            }
        }

        if ((mSortedMapCustomFields != null) && (!mSortedMapCustomFields.isEmpty())) {
            // Copied into a HashMap, which keeps the values but not the ascending id order. Blank
            // inputs are sent as empty strings.
            Map<Long, String> customFields = new HashMap<>(mSortedMapCustomFields.size());

            for (Map.Entry<Long, EditText> item : mSortedMapCustomFields.entrySet()) {
                String value = item.getValue().getText().toString();
                customFields.put(item.getKey(), value);
            }

            endUser.setCustomFields(customFields);
        }

        /* мы можем не проверять чекбокс, если приватность не обязательная */
        if (mIsPrivacyObligatory) {
            endUser.setPrivacyPolicyAccepted(true);
        }

        // connecting social model with enduser.
        SocialModel socialModel = mBundle.getParcelable(SOCIAL_MODEL_KEY);
        if (socialModel != null) {
            List<SocialModel> socialModelsList = new ArrayList<>(1);
            socialModelsList.add(socialModel);
            endUser.setSocialModelsList(socialModelsList);
        }

        // device save
        String registrationId = DeviceRegister.getRegistrationId(getActivity());
        String androidId = AndroidIdDeviceParameter.generateAndroidId(getActivity());
        // The device is attached only when both the registration id and the Android id are
        // non-empty.
        if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(androidId)) {
            signupModel.setAndroidDevice(new AndroidDevice(registrationId, androidId));
        }

        // When offline, the method stops here without sending; the built model is discarded, and
        // the progress bar and button are left unchanged.
        if (!CheckInternetConnection.isConnected(getActivity())) {
            return;
        }

        KeyboardUtil.hide(getView());

        // The request runs asynchronously. Disabling the button right after prevents duplicate
        // submissions until the failure path enables it again.
        signUp(signupModel);

        progressBar.setVisibility(View.VISIBLE);
        btnSubmit.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every non-OK result is ignored, including a cancelled phone confirmation, which leaves
        // the user on this form.
        if ((resultCode != Activity.RESULT_OK) || (getActivity() == null)) {
            return;
        }

        switch (requestCode) {
            case ChooseImageHelper.REQUEST_CAMERA:
            case ChooseImageHelper.REQUEST_GALLERY:
                if (mChooseImageHelper != null) {
                    // The returned path replaces mAvatarPath even when it is null. The preview and
                    // button text are updated only for a non-null path.
                    mAvatarPath = mChooseImageHelper.onActivityResult(requestCode, data);
                    if (mAvatarPath != null) {
                        Glider.show(getActivity(), new File(mAvatarPath), ivAvatar);
                        ivAvatar.setVisibility(View.VISIBLE);
                        changeButtonAvatarTitle();
                    }
                }
                break;
            case 12:
                // Reads the code from "arg_phone_code". An empty result shows the generic "code"
                // label and means no prefix is added at submit.
                mCurrentPhoneCode = data.getStringExtra("arg_phone_code");
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    tvPhoneCode.setText(mCurrentPhoneCode);
                } else {
                    tvPhoneCode.setText(R.string.code);
                }
                break;
            case PhoneConfirmFragment.REQUEST_CODE:
                // A confirmed phone continues exactly like a sign-up that needed no SMS
                // confirmation.
                moveToNextFragment();
                break;
            default:
                break;
        }
    }

    private void changeButtonAvatarTitle() {
        // The button reads "add" when mAvatarPath is null and "change" otherwise, so it must be
        // called after every change to the path.
        btnAvatar.setText(getString(mAvatarPath == null ? R.string.button_edit_text_add_avatar_title : R.string.button_edit_text_change_avatar_title));
    }

    /**
     * Регистрация пользователя.
     * @param model     модель пользователя
     */
    private void signUp(SignUpModel model) {
        // The spice manager runs the request. The listener sends a success to finishSignUp and, on
        // failure, restores the form and shows the error.
        getSpiceManager().execute(new SignUpRequest(getActivity(), model), new BaseErrorRequestListener<RealmUser>(getActivity()) {
            @Override
            public void onRequestSuccess(RealmUser result) {
                finishSignUp(result);
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                progressBar.setVisibility(View.INVISIBLE);
                // Re-enabled so the user can correct the inputs and submit again.
                btnSubmit.setEnabled(true);
                showError(errorResponse);
            }
        });
    }

    /**
     * Завершение регистрации пользователя.
     * @param result    информация о пользователе
     */
    private void finishSignUp(RealmUser result) {
        FragmentActivity activity = getActivity();
        // The button stays disabled on success so nothing can be resubmitted while navigation
        // happens. The success toast is shown even when the result is null, and a null result then
        // stops here with no navigation.
        progressBar.setVisibility(View.INVISIBLE);

        Toaster.showShort(activity, getString(R.string.registration_is_successful));

        if (result == null) {
            return;
        }

        // When SMS confirmation is needed, navigation waits until PhoneConfirmFragment returns OK
        // with its REQUEST_CODE in onActivityResult.
        if (result.isSmsConfirmation()) {
            PhoneConfirmFragment.startInActivityForResult(this);
        } else {
            moveToNextFragment();
        }
    }

    private void showError(ErrorResponse errorResponse) {
        // A response carrying an error body shows the server's messages. Otherwise a generic toast
        // asks the user to fix the inputs.
        if ((errorResponse != null) && (errorResponse.error != null)) {
            errorResponse.showMultilineError(getActivity());
        } else {
            Toaster.showError(getActivity(), R.string.please_fix_errors_and_try_again);
        }
    }

    private void moveToNextFragment() {
        FragmentActivity activity = getActivity();

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The top back-stack entry is popped synchronously before the container is replaced.
        fragmentManager.popBackStackImmediate();

        String fragmentToShow;

        // With arguments present, the fragment named by "fragment" is created by class name with
        // the "bundle" arguments. If that name is null, nothing replaces the container. With no
        // arguments, the app list is shown.
        if (mBundle != null) {
            Bundle fragmentArguments = mBundle.getBundle("bundle");
            fragmentToShow = mBundle.getString("fragment");

            if (fragmentToShow != null) {
                fragmentManager.beginTransaction()
                        .replace(R.id.container, Fragment.instantiate(activity, fragmentToShow, fragmentArguments))
                        .commit();
            }
        } else {
            //moving to app list page
            fragmentManager.beginTransaction()
                    .replace(R.id.container, GadgetListFragment.newInstance())
                    .commit();
        }

        // The activity is notified of the login whether or not a new fragment was shown.
        if (activity instanceof LoginFragment.LoginListener) {
            ((LoginFragment.LoginListener)activity).onLoginSuccess();
        }
    }

    @Override
    public void onDestroy() {
        if (mCountriesResults != null) {
            // Detaches the listener so the Realm result no longer calls back into a destroyed
            // fragment.
            mCountriesResults.removeChangeListener(mCountriesChangeListener);
        }

        super.onDestroy();
    }
}
