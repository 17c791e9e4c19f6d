/*
 * Shows one step of a program as a generated form that the participant can fill in, clear, save to
 * the server or have emailed. onCreate reads the step, the participation and an optional calendar
 * data id from the arguments, and onCreateView binds the views; setData then builds the form
 * through FormGenerator and applies page visibility. When a calendar id was passed, the step and
 * participation are fetched instead and the form is built in the success callback. A toggle
 * switches between the form page (1) and the info page (2) and reruns the visibility pass. Alert
 * elements open a calendar dialog whose result returns through onActivityResult with request code
 * 11 and is stored on currentFormItem.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.CalendarGetDataRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramSaveStepRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramSendFormResultsToUserRequest;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.calendar.CalendarDataDialogFragment;
import com.lannoren.appmakerstorenative.utils.CalendarUtils;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the click listener for the save, clear, send-by-email and show-obligatory-field buttons,
 * dispatching by view id in onClick.
 */
public class ProgramStepFragment extends BaseRealmGadgetFragment implements View.OnClickListener {
    /**
     * Serves both as the argument key for the calendar data id and as the intent extra key under
     * which the calendar dialog returns its CalendarData.
     */
    public static final String CALENDAR_DATA_ID_ARG = "calendar_data_arg";

    /**
     * Page constants are compared with FormElement.pageNumber; the visibility pass also compares
     * against the literal 1, which matches PAGE_FORM.
     */
    public static final int PAGE_FORM = 1;
    public static final int PAGE_INFO = 2;

    /**
     * Element type strings are matched in generateLayout and saveFormData; an element of any other
     * type gets no layout, so it is not added to formItems and is not saved.
     */
    public static final String MULTISELECT = "multiselect";
    public static final String IMAGE = "image";
    public static final String SELECT = "select";
    public static final String DATESELECT = "dateselect";
    public static final String ALERT = "alert";
    public static final String INPUT = "input";
    public static final String TEXTAREA = "textarea";

    private TextView tvTitle;
    private CustomWebView cstvDescription;
    private ImageView ivIcon;

    private LinearLayout llFormContainer;

    private Button btnSaveStep;
    private Button btnClearStep;

    private LinearLayout llSendResultsToUser;
    private CheckBox chbSendResults;
    private MaterialEditText etSendEmail;
    private Button btnSendOnEmail;

    /**
     * Filled by setElementsVisibility and cycled through by showNextObligatoryField, with the
     * index wrapping back to 0 after the last item.
     */
    private List<FormItem> obligatoryFormItems = new ArrayList<>();
    private int currentObligatoryFormItemIndex = 0;
    private LinearLayout llObligatoryFields;
    private ScrollView scrollViewContainer;


    /**
     * Builds the widget layouts and holds the saved form values; permission and activity results
     * are forwarded to it.
     */
    private FormGenerator mFormGenerator;

    private Step mStep;
    private Participation mParticipation;
    private long calendarDataId;
    /**
     * Set when an alert button is clicked so that the calendar dialog's result (request 11) is
     * attached to that item and not to another alert.
     */
    private FormItem currentFormItem;

    /**
     * Holds only the elements that got a layout, in step order; it stays null until generateLayout
     * runs with non-null formElements.
     */
    private List<FormItem> formItems;

    private ToggleButton btnInfoToForm;

    /**
     * Each toggle between the form and info pages reruns the visibility pass, which also swaps the
     * description text.
     */
    private CompoundButton.OnCheckedChangeListener formToInfoCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setElementsVisibility();
        }
    };

    /**
     * Maps each element's fieldId to its title; showError uses it to replace the field keys
     * returned by the server with readable titles.
     */
    private Map<String, String> fieldIdToTitleMap;

    public ProgramStepFragment() {
    }

    /**
     * Puts the step and participation into the caller's bundle, which may already carry
     * CALENDAR_DATA_ID_ARG, and uses that same bundle as the fragment's arguments.
     */
    public static ProgramStepFragment newInstance(Bundle args, Step step, Participation participation) {
        args.putParcelable("program_step_arg", step);
        args.putParcelable("program_participation_arg", participation);

        ProgramStepFragment fragment = new ProgramStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The generator is created before any view exists; a missing calendar id defaults to 0,
        // which onActivityCreated treats as "nothing to fetch".
        mFormGenerator = new FormGenerator(this);
        mStep = getArguments().getParcelable("program_step_arg");
        mParticipation = getArguments().getParcelable("program_participation_arg");
        calendarDataId = getArguments().getLong(CALENDAR_DATA_ID_ARG, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gadget_program_step, container, false);

        tvTitle = (TextView) view.findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle);
        cstvDescription = (CustomWebView) view.findViewById(R.id.cstvDescription);
        btnSaveStep = (Button) view.findViewById(R.id.btnSaveStep);
        btnClearStep = (Button) view.findViewById(R.id.btnClearStep);
        ivIcon = (ImageView) view.findViewById(com.lannoren.appRadioTrassa.R.id.ivIcon);
        llFormContainer = (LinearLayout) view.findViewById(R.id.llContainer);
        llSendResultsToUser = (LinearLayout) view.findViewById(R.id.llSendResultsToUser);
        chbSendResults = (CheckBox) view.findViewById(R.id.chbSendResults);
        etSendEmail = (MaterialEditText) view.findViewById(R.id.etSendEmail);
        btnSendOnEmail = (Button) view.findViewById(R.id.btnSendOnEmail);
        btnInfoToForm = (ToggleButton) view.findViewById(R.id.btnInfoToForm);
        Button btnShowObligatoryField = (Button) view.findViewById(R.id.btnShowObligatoryField);
        llObligatoryFields = (LinearLayout) view.findViewById(R.id.llObligatoryFields);
        scrollViewContainer = (ScrollView) view.findViewById(R.id.scrollViewContainer);

        btnSaveStep.setOnClickListener(this);
        btnClearStep.setOnClickListener(this);
        btnShowObligatoryField.setOnClickListener(this);
        btnInfoToForm.setOnCheckedChangeListener(formToInfoCheckChangeListener);

        // When neither object was passed, no form is built here; it can still be built later by
        // fetchCalendarData's success callback.
        if (mStep != null || mParticipation != null) {
            setData();
        }

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the generator can carry on with whatever action asked for the permission.
        mFormGenerator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs only for a positive id and only after the view exists, because the success callback
        // calls setData, which writes to the bound views.
        if(calendarDataId > 0){
            fetchCalendarData();
        }
    }

    /**
     * Order matters: processStep builds formItems and loads the generator's values, which
     * adjustSendForm reads and setElementsVisibility walks; the visibility pass then overrides the
     * send block visibility set by adjustSendForm.
     */
    private void setData() {
        processStep();
        adjustSendForm();
        setElementsVisibility();
    }

    private void fetchCalendarData() {
        startProgress();
        // On success the fetched step and participation replace the current ones, the form is
        // rebuilt, and the fetched calendar data is shown in a dialog; on failure only the
        // progress indicator is stopped.
        getSpiceManager().execute(new CalendarGetDataRequest(getActivity(), getGadgetId(), calendarDataId), new RequestListener<CalendarDataWrapper>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(CalendarDataWrapper aboutData) {
                stopProgress(false);

                mStep = aboutData.step;
                mParticipation = aboutData.participation;
                setData();
                CalendarDataDialogFragment calendarDataDialogFragment = CalendarDataDialogFragment.newInstance(aboutData.calendarData, getGadgetId());
                calendarDataDialogFragment.show(getFragmentManager(), "CreateCalendarDialog");
            }
        });
    }

    /**
     * Each item is shown only on its own page, except page-1 items flagged isShownOnResultsPage,
     * which also appear on the info page with their widgets disabled. Alerts stay enabled so the
     * calendar can still be opened, in edit mode. Example: a page-1 input with
     * isShownOnResultsPage is visible but not editable on page 2.
     */
    private void setElementsVisibility() {
        int page = btnInfoToForm.isChecked() ? PAGE_INFO : PAGE_FORM;

        if (page == PAGE_INFO) {
            cstvDescription.loadData(mStep.infoPageText);
        } else {
            cstvDescription.loadData(mStep.description);
        }

        boolean hasElementsOnCurrentPage = false;

        if (formItems != null) {
            for (FormItem formItem : formItems) {
                if (formItem != null) {
                    FormElement formElement = formItem.getFormElement();
                    LinearLayout layout = formItem.getLayout();

                    if (formElement != null && layout != null) {
                        layout.setVisibility(formElement.pageNumber == page ? View.VISIBLE : View.GONE);
                        if (page == PAGE_INFO && formElement.isShownOnResultsPage && formElement.pageNumber == 1) {
                            layout.setVisibility(View.VISIBLE);
                            if (!formElement.elementType.equals(ALERT)) {
                                setLayoutChildrenEnabled(layout, false);
                            }
                        } else {
                            // Re-enables every other layout, which undoes the disabling when the
                            // user switches back to the form page.
                            setLayoutChildrenEnabled(layout, true);
                        }

                        if (page == formElement.pageNumber) {
                            hasElementsOnCurrentPage = true;
                        }

                        // Obligatory items are appended on every pass, and the button block is
                        // shown once any item is obligatory.
                        if (formElement.isObligatoryForStepEnd) {
                            llObligatoryFields.setVisibility(View.VISIBLE);
                            obligatoryFormItems.add(formItem);
                        }
                    }

                }
            }
        }

        // The send-results block is visible only when at least one element belongs to the page now
        // shown.
        if (hasElementsOnCurrentPage) {
            llSendResultsToUser.setVisibility(View.VISIBLE);
        } else {
            llSendResultsToUser.setVisibility(View.GONE);
        }
    }

    /**
     * Recurses into nested groups and clears focusability as well, so disabled text fields can't
     * take focus or keyboard input either.
     */
    private void setLayoutChildrenEnabled(ViewGroup layout, final boolean enabled) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            view.setEnabled(enabled);
            view.setFocusable(enabled);
            if (view instanceof ViewGroup) {
                setLayoutChildrenEnabled((ViewGroup) view, enabled);
            }
        }
    }

    private void processStep() {

        // Save and clear are hidden unless this step is the participation's current step and the
        // participation has not finished, so only that step can be saved from here.
        if (mParticipation.currentStep == null || mParticipation.currentStep.id != mStep.id || mParticipation.finishedAt != null) {
            btnSaveStep.setVisibility(View.GONE);
            btnClearStep.setVisibility(View.GONE);
        }

        tvTitle.setText(mStep.title);
        // An empty description hides the web view; the visibility pass still loads the page text
        // into it afterwards.
        if (TextUtils.isEmpty(mStep.description)) {
            cstvDescription.setVisibility(View.GONE);
        } else {
            cstvDescription.loadData(mStep.description);
        }

        Photo photo = mStep.photo;
        if (photo != null && !TextUtils.isEmpty(photo.getOriginal())) {
            // Glide loads the original photo into the icon; without a photo URL the icon keeps its
            // layout default.
            Glide.with(this).load(photo.getOriginal()).into(ivIcon);
        }
        // false keeps the participant's saved answers for this step in the generated widgets.
        generateLayout(false);
    }

    /**
     * The send form is offered only when the generator holds saved values for this step.
     */
    private void adjustSendForm() {
        btnSendOnEmail.setOnClickListener(this);
        if (mFormGenerator.getFormValues() != null && mFormGenerator.getFormValues().size() > 0) {
            llSendResultsToUser.setVisibility(View.VISIBLE);
        } else {
            llSendResultsToUser.setVisibility(View.GONE);
        }
    }

    /**
     * With clearValues true the generator gets null values and builds empty widgets; otherwise it
     * gets the values of the first FormResult whose stepId matches. formItems and the title map
     * are replaced on every call.
     */
    private void generateLayout(boolean clearValues) {
        if (mStep.formElements != null) {

            List<FormValue> formValues = null;
            if (!clearValues && mParticipation.formResults != null) {
                for (FormResult formResult : mParticipation.formResults) {
                    if (formResult.stepId == mStep.id) {
                        formValues = formResult.values;
                        break;
                    }
                }
            }
            mFormGenerator.setFormValues(formValues);
            // Old views are removed so that clearing rebuilds the form rather than appending a
            // second copy.
            llFormContainer.removeAllViews();
            formItems = new ArrayList<>(mStep.formElements.size());

            fieldIdToTitleMap = new HashMap<>(mStep.formElements.size());

            for (final FormElement element : mStep.formElements) {
                fieldIdToTitleMap.put(element.fieldId, element.title);
                final FormItem formItem = new FormItem(element);
                LinearLayout layout = null;

                switch (element.elementType) {
                    case INPUT:
                    case TEXTAREA:
                        layout = mFormGenerator.getInput(element);
                        break;

                    case MULTISELECT:
                        layout = mFormGenerator.getMultiselect(element);
                        break;

                    case SELECT:
                        layout = mFormGenerator.getSelect(element);
                        break;

                    case DATESELECT:
                        layout = mFormGenerator.getDateselect(element);
                        break;

                    case IMAGE:
                        // Image and alert builders receive the FormItem itself so the generator
                        // can store the image link or calendar data on it.
                        layout = mFormGenerator.getImage(formItem);
                        break;

                    case ALERT:
                        // The click remembers the item; existing calendar data is reopened as is,
                        // otherwise new data is built from the step's timings.
                        layout = mFormGenerator.getAlert(formItem, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentFormItem = formItem;
                                if (formItem.getCalendarData() != null) {
                                    openCalendarDialog(formItem.getCalendarData());
                                } else {
                                    prepareCalendarData(element);
                                }
                            }
                        });
                        break;
                }

                if (layout != null) {
                    formItem.setLayout(layout);
                    formItems.add(formItem);
                    llFormContainer.addView(layout);
                    // Alerts whose data already has a start time show its title and date on the
                    // button right away.
                    if (element.elementType.equals(ALERT)) {
                        setAlertButtonText(formItem);
                    }
                }
            }
        }
    }

    /**
     * Builds calendar data for an alert. Alerts are sorted, and their alertTimeOffset values are
     * summed up to and including the clicked one. Example: sorted offsets 3600, 7200 and 1800 with
     * the second clicked give startAtOffset 10800, so startAt is startedAt + 10800. If no position
     * matches, every offset is summed.
     */
    private void prepareCalendarData(FormElement element) {
        FormResult formResult = null;
        // The last result for this step wins here, unlike generateLayout which takes the first;
        // with no formResults the result stays null.
        if (mParticipation.formResults != null) {
            for (FormResult formResultItem : mParticipation.formResults) {
                if (formResultItem.stepId == mStep.id) {
                    formResult = formResultItem;
                }
            }
        }

        CalendarDataModel.CalendarData calendarData = new CalendarDataModel.CalendarData();
        List<FormElement> alerts = new ArrayList<>();
        for (FormElement formElement : mStep.formElements) {
            if (formElement.elementType.equals(ALERT)) {
                alerts.add(formElement);
            }
        }

        // Sorting uses FormElement's natural ordering, so the cumulative offsets follow that order
        // rather than the list order.
        Collections.sort(alerts);
        long startAtOffset = 0;
        for (FormElement formElement : alerts) {
            if (formElement.alertTimeOffset != null) {
                startAtOffset += formElement.alertTimeOffset;
            }
            // The break comes after the addition, so the clicked alert's own offset is part of its
            // start time.
            if (formElement.position == element.position) {
                break;
            }
        }

        calendarData.id = element.id;
        calendarData.title = element.title;
        // The step duration becomes the event duration, formatted as a string.
        calendarData.duration = String.valueOf(mStep.duration);

        if (element.alertRepeatOffset != null) {
            calendarData.repeatOffset = element.alertRepeatOffset.toString();
        }

        // Without startedAt, startAt and repeatEndAt stay unset, and setAlertButtonText then
        // leaves the button text unchanged.
        if (formResult != null && formResult.startedAt != null) {

            if (element.alertRepeatEndAtOffset != null) {
                // The repeat end is measured from startedAt alone, not from the cumulative start
                // offset.
                calendarData.repeatEndAt = String.valueOf(formResult.startedAt + element.alertRepeatEndAtOffset);
            }

            calendarData.startAt = String.valueOf(formResult.startedAt + startAtOffset);
        }

        // New alerts default to push notification; the dialog can change this before returning.
        calendarData.notifyByPush = true;
        openCalendarDialog(calendarData);
    }

    /**
     * Marks the data as opened from a program and turns on edit mode when the shown page differs
     * from the element's page, as when a page-1 alert is opened from the info page. Request code
     * 11 routes the dialog result back to onActivityResult.
     */
    private void openCalendarDialog(CalendarDataModel.CalendarData calendarData) {
        if (calendarData != null) {
            calendarData.isOpenedFromProgram = true;
            if (currentFormItem != null) {
                int page = btnInfoToForm.isChecked() ? PAGE_INFO : PAGE_FORM;
                calendarData.isEditMode = page != currentFormItem.getFormElement().pageNumber;
            }
        }
        CalendarDataDialogFragment calendarDataDialogFragment = CalendarDataDialogFragment.newInstance(calendarData, getGadgetId());
        calendarDataDialogFragment.setTargetFragment(ProgramStepFragment.this, 11);
        calendarDataDialogFragment.show(getFragmentManager(), "CreateCalendarDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 11) {
            // The dialog returns the possibly edited data under CALENDAR_DATA_ID_ARG; it is stored
            // on the item that opened the dialog and its button label is refreshed.
            CalendarDataModel.CalendarData calendarData = data.getParcelableExtra(CALENDAR_DATA_ID_ARG);
            if (currentFormItem != null) {
                currentFormItem.setCalendarData(calendarData);
                setAlertButtonText(currentFormItem);
            }
        } else {
            // Every other request code belongs to the generator's own launches.
            mFormGenerator.processActivityResult(requestCode, data);
        }
    }

    /**
     * startAt holds seconds as a string, so it is multiplied by 1000 before formatting; for
     * example "90" becomes 90000 ms. The date uses the device's default locale and time zone, and
     * the label is the title and the date on two lines.
     */
    private void setAlertButtonText(FormItem formItem) {
        if (formItem != null && formItem.getCalendarData() != null && !TextUtils.isEmpty(formItem.getCalendarData().startAt) && formItem.getLayout() != null) {
            CalendarDataModel.CalendarData calendarData = formItem.getCalendarData();
            LinearLayout layout = formItem.getLayout();
            Button button = (Button) layout.findViewById(R.id.button);
            String dateString = new SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(calendarData.startAt) * 1000));
            button.setText(calendarData.title + "\n" + dateString);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSaveStep) {
            saveFormData();
        } else if (id == R.id.btnClearStep) {
            clearFormData();
        } else if (id == R.id.btnSendOnEmail) {
            processSendForm();
        } else if (id == R.id.btnShowObligatoryField) {
            showNextObligatoryField();
        }
    }

    /**
     * Wraps to the first item after the last one; for example, with 3 items presses go 0, 1, 2, 0.
     * Toggling the page fires the check listener, which reruns the visibility pass so the target
     * layout is shown before the scroll.
     */
    private void showNextObligatoryField() {
        if (currentObligatoryFormItemIndex >= obligatoryFormItems.size()) {
            currentObligatoryFormItemIndex = 0;
        }
        FormItem formItem = obligatoryFormItems.get(currentObligatoryFormItemIndex);

        final LinearLayout layout = formItem.getLayout();

        int page = btnInfoToForm.isChecked() ? PAGE_INFO : PAGE_FORM;

        if (page != formItem.getFormElement().pageNumber) {
            btnInfoToForm.toggle();
        }

        // The target offset is the container's Y plus the item's Y within the container, measured
        // inside the scroll view.
        int scrollX = (int) (llFormContainer.getY() + layout.getY());

        scrollViewContainer.smoothScrollTo(0, scrollX);
        // Pulses the item: it scales down to 0.9 over 800 ms and then back to 1.0 over another 800
        // ms, rendered on a hardware layer.
        layout.animate().scaleX(0.9f).scaleY(0.9f)
                .setDuration(800).withLayer()
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(800).withLayer();
                    }
                });

        currentObligatoryFormItemIndex++;
    }

    /**
     * Only rebuilds the widgets with empty values; nothing reaches the server until the user
     * saves.
     */
    private void clearFormData() {
        generateLayout(true);
    }

    /**
     * Up to two requests can be sent: one without an email when the checkbox is ticked, and one
     * for a typed address.
     */
    private void processSendForm() {
        if (chbSendResults.isChecked()) {
            sendFormResultsToUser(null);
        }

        String email = etSendEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            sendFormResultsToUser(email);
        }
    }

    /**
     * The email may be null; on failure the server's message is shown as a toast when one is
     * present.
     */
    private void sendFormResultsToUser(String email) {
        startProgress();

        ProgramSendFormResultsToUserRequest request = new ProgramSendFormResultsToUserRequest(getActivity(), getGadgetId(), mParticipation.id, mStep.id, email);

        getSpiceManager().execute(request, new AppSpiceManager.ErrorRequestListener<Void>() {
            @Override
            public void onNoNetwork() {
                stopProgress(false);
            }

            @Override
            public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                stopProgress(false);
                if (errorResponse != null && errorResponse.error != null) {
                    Toaster.showError(getActivity(), errorResponse.error.message);
                }
            }

            @Override
            public void onRequestSuccess(Void result) {
                stopProgress(false);
            }
        });
    }

    /**
     * Builds {"field": {"<element id>": value}} with the element id, not the fieldId, as the key.
     * Mandatory problems are marked on the widgets, and nothing is sent while any remain.
     */
    private void saveFormData() {

        if(formItems == null || formItems.isEmpty()){
            return;
        }

        JsonObject rootObject = new JsonObject();
        JsonObject fieldsObject = new JsonObject();
        rootObject.add("field", fieldsObject);
        MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator validatorEmpty = new MaterialEditTextMassValidator.EmptyValidator
                (getString(R.string.formvalidations_empty));
        boolean isCorrectForm = true;

        for (FormItem formItem : formItems) {
            String fieldId = String.valueOf(formItem.getFormElement().id);
            switch (formItem.getFormElement().elementType) {
                case INPUT:
                case TEXTAREA:
                    MaterialEditText editText = (MaterialEditText) formItem.getLayout().findViewById(R.id.edit_text_input);
                    String text = editText.getText().toString();
                    // Text is always sent, even when empty; only mandatory inputs are registered
                    // with the empty-value validator.
                    fieldsObject.addProperty(fieldId, text);
                    if (formItem.getFormElement().isMandatory) {
                        validator.add(editText, validatorEmpty);
                    }
                    break;
                case MULTISELECT:
                    JsonArray idsMultiselect = new JsonArray();
                    fieldsObject.add(fieldId, idsMultiselect);
                    LinearLayout linearLayout = (LinearLayout) formItem.getLayout().findViewById(R.id.linear_layout_check_box);
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(i);
                        if (checkBox.isChecked()) {
                            // Each checked checkbox's view id is sent as a selected option id, as
                            // a string.
                            idsMultiselect.add(new JsonPrimitive(String.valueOf(checkBox.getId())));
                        }
                    }
                    break;
                case SELECT:
                    Spinner spinner = (Spinner) formItem.getLayout().findViewById(R.id.spinner);
                    ProgramSpinnerAdapter adapter = (ProgramSpinnerAdapter) spinner.getAdapter();
                    // An item id of -1 means no real option is selected; the field is then
                    // omitted, and the form is invalid if the field is mandatory.
                    long selectId = adapter.getItemId(spinner.getSelectedItemPosition());
                    if (selectId != -1) {
                        fieldsObject.addProperty(fieldId, String.valueOf(selectId));
                    } else if (formItem.getFormElement().isMandatory) {
                        isCorrectForm = false;
                    }
                    break;
                case DATESELECT:
                    CustomDatePicker calendar = (CustomDatePicker) formItem.getLayout().findViewById(R.id.date_picker);
                    // The month is zero-based in the picker, so 1 is added; the value has no zero
                    // padding and reads day.month.year.
                    String valueDate = calendar.getDayOfMonth() + "." + String.valueOf(calendar.getMonth() + 1) + "." + calendar.getYear();
                    fieldsObject.addProperty(fieldId, String.valueOf(valueDate));
                    break;
                case IMAGE:
                    TextView textView = (TextView) formItem.getLayout().findViewById(R.id.text_view_path);
                    String path = textView.getText().toString();
                    textView.setError(null);
                    String imageBase64Result = null;
                    // The path label holds the file-not-chosen placeholder until a file is picked,
                    // so any other text is taken as a local file path to encode.
                    if (!getString(R.string.file_not_chosen).equals(path)) {
                        imageBase64Result = getImageAsBase64(path, true);
                        fieldsObject.addProperty(fieldId, imageBase64Result);
                    } else if (!TextUtils.isEmpty(formItem.getImageLink())) {
                        // When no new file was picked but an image link exists, a {"keep": true}
                        // object is sent in place of image data.
                        JsonObject linkObject = new JsonObject();
                        linkObject.addProperty("keep", true);
                        fieldsObject.add(fieldId, linkObject);
                    }
                    // A mandatory image counts as missing unless a new file was encoded or an
                    // existing link is kept.
                    boolean isImageKept = getString(R.string.file_not_chosen).equals(path) && !TextUtils.isEmpty(formItem.getImageLink());
                    if (formItem.getFormElement().isMandatory && imageBase64Result == null && !isImageKept) {
                        // An empty error string puts the view into its error state without showing
                        // any message text.
                        textView.setError("");
                        isCorrectForm = false;
                    }
                    break;
                case ALERT:
                    CalendarDataModel.CalendarData calendarData = formItem.getCalendarData();
                    Button button = (Button) formItem.getLayout().findViewById(R.id.button);
                    if (calendarData != null) {
                        button.setError(null);
                        JsonObject alertObject = new JsonObject();
                        fieldsObject.add(fieldId, alertObject);
                        // Start and repeat-end times are stored as seconds and converted to UTC
                        // date strings through CalendarUtils.
                        alertObject.addProperty("start_at", CalendarUtils.secondsToUTCStringDate(calendarData.startAt));
                        alertObject.addProperty("duration", calendarData.duration);
                        alertObject.addProperty("title", calendarData.title);
                        alertObject.addProperty("alert_text", calendarData.alertText);
                        alertObject.addProperty("remind_before", calendarData.remindBefore);
                        alertObject.addProperty("notify_by_email", calendarData.notifyByEmail);
                        alertObject.addProperty("notify_by_push_message", calendarData.notifyByPush);
                        alertObject.addProperty("repeat_offset", calendarData.repeatOffset);
                        alertObject.addProperty("repeat_end_at", CalendarUtils.secondsToUTCStringDate(calendarData.repeatEndAt));
                    } else if(formItem.getFormElement().isMandatory){
                        button.setError("");
                        isCorrectForm = false;
                    }

                    break;
            }

        }

        // validate() runs first so that errors are shown on every mandatory input
        if(validator.validate() && isCorrectForm){
            sendSaveStepRequest(rootObject);
        }
    }

    /**
     * Reads the whole file, or the whole URL response when isFilePath is false, into memory in 8
     * KB chunks and returns it as Base64 with Android's DEFAULT flags, which insert line breaks.
     * It returns null after any IOException and does blocking I/O on the calling thread.
     */
    public static String getImageAsBase64(String path, boolean isFilePath) {
        String encodedImageResult = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        try {
            outputStream = new ByteArrayOutputStream();

            if (isFilePath) {
                inputStream = new FileInputStream(path);
            } else {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(false);
                conn.connect();
                inputStream = conn.getInputStream();
            }

            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            byte[] imageArray = outputStream.toByteArray();
            encodedImageResult = Base64.encodeToString(imageArray, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encodedImageResult;
    }

    private void sendSaveStepRequest(JsonObject rootObject) {
        startProgress();

        // On success the step screen is popped only while the fragment is still attached, because
        // the fragment manager could not be used after detaching.
        getSpiceManager().execute(new ProgramSaveStepRequest(getActivity(), getGadgetId(), mParticipation.id, mStep.id, rootObject), new AppSpiceManager.ErrorRequestListener<FormResult>() {
            @Override
            public void onNoNetwork() {
                stopProgress(false);
            }

            @Override
            public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                stopProgress(false);
                showError(errorResponse);
            }

            @Override
            public void onRequestSuccess(FormResult formResult) {
                stopProgress(false);
                if (isAdded()) {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }

    /**
     * Puts the message first, then each field's title (or its raw key when no title is mapped)
     * followed by its messages, one per line. Example: message "Invalid" and errors {"f1": ["is
     * empty"]} with f1 titled "Name" give "Invalid\nName:\nis empty".
     */
    private void showError(ErrorResponse errorResponse) {
        if (errorResponse != null && errorResponse.error != null) {
            StringBuilder stringBuilder = new StringBuilder();

            if (errorResponse.error.message != null) {
                stringBuilder.append(errorResponse.error.message);
                stringBuilder.append("\n");
            }

            if (errorResponse.error.details != null && errorResponse.error.details.errorsMap != null) {
                for (Map.Entry<String, List<String>> entry : errorResponse.error.details.errorsMap.entrySet()) {
                    String field = entry.getKey();
                    if (fieldIdToTitleMap != null) {
                        String title = fieldIdToTitleMap.get(field);
                        if (!TextUtils.isEmpty(title)) {
                            field = title;
                        }
                    }
                    List<String> messages = entry.getValue();

                    stringBuilder.append(field);
                    stringBuilder.append(":");

                    for (String msg : messages) {
                        stringBuilder.append("\n");
                        stringBuilder.append(msg);
                    }
                }
            }

            Toaster.showMultilineError(getActivity(), stringBuilder.toString());
        }
    }

    /**
     * Result type of CalendarGetDataRequest, which bundles the step, the participation and the
     * calendar entry that fetchCalendarData applies together.
     */
    public static class CalendarDataWrapper {
        public Step step;
        public Participation participation;
        public CalendarDataModel.CalendarData calendarData;

        public CalendarDataWrapper(Step step, Participation participation, CalendarDataModel.CalendarData calendarData) {
            this.step = step;
            this.participation = participation;
            this.calendarData = calendarData;
        }
    }
}
