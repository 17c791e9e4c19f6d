/*
 * Edits one calendar entry in a dialog built in code and hands the result to its target fragment.
 * onCreateView reads the entry from the arguments, or starts a blank one, and fills the fields. A
 * single click handler sends the date button to chained date and time pickers, sends OK to save
 * and sends anything else to dismiss. mStart holds the chosen start across the pickers and save,
 * and save writes the fields back into the same entry before it either delivers it directly or
 * sends it to the server. Both paths end in deliver.
 */
package com.lannoren.appmakerstorenative.gadgets.calendar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CalendarCreateOrEditDataRequest;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A calendar reminder: title, start date and time, alert text and how to notify. An entry for a
 * program step alert that is not saved yet goes back to the step (target fragment, result under
 * "calendar_data_arg") and is sent with the step's form; any other entry is saved on the server
 * first, then handed back the same way.
 */
public class CalendarDataDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Serves as both the argument key and the key of the extra in the result Intent.
     */
    public static final String ARG_CALENDAR_DATA = "calendar_data_arg";
    private static final String ARG_GADGET_ID = "gadget_id";

    /**
     * Null until onCreateView runs; save writes the form's values into this same object.
     */
    private CalendarDataModel.CalendarData mCalendarData;
    private EditText etTitle;
    private EditText etAlertText;
    private Button btnDate;
    private CheckBox chbEmail;
    private CheckBox chbPush;
    private Button btnSave;
    /**
     * Starts at the current time, so an entry with no usable startAt opens at now.
     */
    private final Calendar mStart = Calendar.getInstance();

    public static CalendarDataDialogFragment newInstance(CalendarDataModel.CalendarData calendarData, long gadgetId) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CALENDAR_DATA, calendarData);
        args.putLong(ARG_GADGET_ID, gadgetId);
        CalendarDataDialogFragment fragment = new CalendarDataDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing entry gives a blank one, which save then fills in.
        mCalendarData = getArguments().getParcelable(ARG_CALENDAR_DATA);
        if (mCalendarData == null) {
            mCalendarData = new CalendarDataModel.CalendarData();
        }
        // startAt holds epoch seconds as text, and only an all-digit string is used, so an empty,
        // signed or malformed value leaves mStart at now. Example: "1700000000" becomes
        // 1700000000000 milliseconds.
        if (!TextUtils.isEmpty(mCalendarData.startAt) && TextUtils.isDigitsOnly(mCalendarData.startAt)) {
            mStart.setTimeInMillis(Long.parseLong(mCalendarData.startAt) * 1000L);
        }

        int padding = getResources().getDimensionPixelSize(R.dimen.default_margin);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        // Views are added top to bottom in this order, which is also their on-screen order.
        etTitle = addEditText(layout, R.id.etTitle, mCalendarData.title);
        // The date button starts empty; showDate sets its text once every view exists.
        btnDate = addButton(layout, R.id.date, "");
        etAlertText = addEditText(layout, R.id.etDescription, mCalendarData.alertText);
        chbEmail = addCheckBox(layout, R.id.email_email, R.string.calendar_notify_by_email, mCalendarData.notifyByEmail);
        chbPush = addCheckBox(layout, R.id.check_box, R.string.calendar_notify_by_push, mCalendarData.notifyByPush);
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setId(android.R.id.progress);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);
        // OK and Cancel get the framework's button ids, which onClick tells apart. No field keeps
        // Cancel because it only dismisses.
        btnSave = addButton(layout, android.R.id.button1, getString(R.string.ok));
        addButton(layout, android.R.id.button2, getString(R.string.cancel));
        showDate();
        return layout;
    }

    private EditText addEditText(LinearLayout layout, int id, String text) {
        EditText editText = new EditText(getActivity());
        editText.setId(id);
        editText.setText(text);
        layout.addView(editText);
        return editText;
    }

    private Button addButton(LinearLayout layout, int id, String text) {
        Button button = new Button(getActivity());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    private CheckBox addCheckBox(LinearLayout layout, int id, int text, boolean checked) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setId(id);
        checkBox.setText(text);
        checkBox.setChecked(checked);
        layout.addView(checkBox);
        return checkBox;
    }

    /**
     * Shows the start as a medium date with a short time, in the device locale.
     */
    private void showDate() {
        btnDate.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(mStart.getTime()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.date) {
            pickDateAndTime();
        } else if (id == android.R.id.button1) {
            save();
        } else {
            // Any other id, which here means the Cancel button, closes the dialog without saving.
            dismiss();
        }
    }

    private void pickDateAndTime() {
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The date is stored before the time picker opens, so cancelling the time keeps
                // the new date with the old time.
                mStart.set(year, month, dayOfMonth);
                // Both pickers open on mStart's current values, and the time picker uses 24-hour
                // mode.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mStart.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed; any leftover milliseconds drop out when save divides
                        // by 1000.
                        mStart.set(Calendar.SECOND, 0);
                        showDate();
                    }
                }, mStart.get(Calendar.HOUR_OF_DAY), mStart.get(Calendar.MINUTE), true).show();
            }
        }, mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH), mStart.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        mCalendarData.title = etTitle.getText().toString();
        mCalendarData.alertText = etAlertText.getText().toString();
        // Stored back as whole epoch seconds, the same form that onCreateView parses.
        mCalendarData.startAt = String.valueOf(mStart.getTimeInMillis() / 1000L);
        mCalendarData.notifyByEmail = chbEmail.isChecked();
        mCalendarData.notifyByPush = chbPush.isChecked();

        // Only this case skips the network. An entry opened from a program in edit mode is still
        // saved to the server here.
        if (mCalendarData.isOpenedFromProgram && !mCalendarData.isEditMode) {
            deliver(mCalendarData);
            return;
        }
        // Disabling OK while the request runs blocks a second save. onRequestFinished enables it
        // again whether or not the save worked, provided the dialog is still added.
        btnSave.setEnabled(false);
        startProgress();
        // The last argument asks for an edit when the entry already has a positive id, and for a
        // create otherwise.
        getSpiceManager().execute(new CalendarCreateOrEditDataRequest(getActivity(), getArguments().getLong(ARG_GADGET_ID),
                mCalendarData, mCalendarData.id > 0), new BaseErrorRequestListener<CalendarDataModel.CalendarData>(getActivity()) {
            @Override
            public void onRequestFinished(boolean success) {
                if (isAdded()) {
                    stopProgress();
                    btnSave.setEnabled(true);
                }
            }

            @Override
            public void onRequestSuccess(CalendarDataModel.CalendarData result) {
                super.onRequestSuccess(result);
                if (isAdded()) {
                    // When the server returns no body, the locally edited entry is delivered
                    // instead.
                    deliver(result != null ? result : mCalendarData);
                }
            }
        });
    }

    private void deliver(CalendarDataModel.CalendarData calendarData) {
        // With no target the result is dropped, but the dialog still closes.
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra(ARG_CALENDAR_DATA, calendarData);
            // Calls the target's onActivityResult directly, with RESULT_OK and the request code
            // the target was set with.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        dismiss();
    }
}
