/*
 * Builds one inflated row for each kind of form element (text input, date, single select,
 * multiselect, image, alert button) and prefills it from the stored FormValue whose id matches the
 * element id. Image rows share one ChooseImageHelper: a button click records its row in
 * currentImageLayout, and processActivityResult later writes the chosen path and preview into that
 * row. The host fragment therefore has to pass its permission and activity results into
 * onRequestPermissionsResult and processActivityResult. setFormValues should be called before the
 * rows are built, or nothing is prefilled.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.entity.program.SelectOption;
import com.lannoren.appmakerstorenative.data.entity.program.Value;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormGenerator {

    /**
     * The fragment's activity; it is used for inflating, and getSelect casts it to Activity to
     * open links.
     */
    private Context mContext;
    private List<FormValue> formValues;
    private ChooseImageHelper mChooseImageHelper;
    /**
     * The image row whose button was clicked last; it receives the next picked image.
     */
    private LinearLayout currentImageLayout;

    /**
     * The fragment should be attached so that getActivity returns a context.
     */
    public FormGenerator(Fragment fragment) {
        mContext = fragment.getActivity();
        mChooseImageHelper = new ChooseImageHelper(fragment);
    }

    /**
     * Linear search that returns the first value with a matching id, or null when none matches or
     * no values have been set.
     */
    public FormValue getFormValue(long elemetId) {
        if (formValues != null) {
            for (FormValue formValue : formValues) {
                if (formValue.id == elemetId) {
                    return formValue;
                }
            }
        }

        return null;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setFormValues(List<FormValue> formValues) {
        this.formValues = formValues;
    }

    public List<FormValue> getFormValues() {
        return formValues;
    }

    public LinearLayout getInput(final FormElement formElement) {
        final LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_input, null);
        setTitle(layout, formElement);

        MaterialEditText edittext = (MaterialEditText) layout.findViewById(R.id.edit_text_input);

        // The text box stays empty when the element has no stored value.
        FormValue value = getFormValue(formElement.id);
        if (value != null) {
            edittext.setText(value.valueString);
        }

        return layout;
    }

    /**
     * The stored string is parsed as day.month.year; Calendar months are zero-based, so March
     * reaches updateDate as 2.
     */
    public LinearLayout getDateselect(final FormElement formElement) {
        final LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_dateselect, null);

        setTitle(layout, formElement);

        FormValue value = getFormValue(formElement.id);
        if (value != null) {
            CustomDatePicker datePicker = (CustomDatePicker) layout.findViewById(R.id.date_picker);

            Calendar calendar = Calendar.getInstance();
            Date d = null;
            try {
                d = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(value.valueString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If parsing fails, the picker keeps its initial date.
            if (d != null) {
                calendar.setTime(d);
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        }

        return layout;
    }

    public LinearLayout getSelect(FormElement formElement) {
        final LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_select, null);
        setTitle(layout, formElement);

        final Spinner spinner = (Spinner)layout.findViewById(R.id.spinner);
        final ProgramSpinnerAdapter adapter = new ProgramSpinnerAdapter(mContext);
        adapter.setData(formElement.selectOptions);
        spinner.setAdapter(adapter);

        final ImageButton btnInfo = (ImageButton) layout.findViewById(R.id.btnInfo);
        // Opens the link of whichever option is selected when the button is tapped, and does
        // nothing when that link is empty.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectOption item = ((SelectOption) spinner.getSelectedItem());
                String hintLink = item.hintLink;
                if(!TextUtils.isEmpty(hintLink)) {
                    IntentUtils.openLink((Activity) mContext, hintLink);
                }
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                SelectOption item = ((SelectOption) spinner.getSelectedItem());
                String hintLink = item.hintLink;
                // The info button is shown only for options that have a hint link.
                btnInfo.setVisibility(TextUtils.isEmpty(hintLink) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        FormValue formValue = getFormValue(formElement.id);

        Value value = null;

        if (formValue != null) {
            value = formValue.valueObject;
            if (value != null) {
                // Preselects the first adapter position whose item id equals the stored value id;
                // if none matches, the spinner's default selection stays.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItemId(i) == value.id) {
                        spinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        return layout;
    }

    public LinearLayout getMultiselect(FormElement formElement) {
        final LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_multiselect, null);
        setTitle(layout, formElement);

        FormValue formValue = getFormValue(formElement.id);
        List<Value> values = null;

        if (formValue != null) {
            values = formValue.valueList;
        }

        LinearLayout ll = (LinearLayout)layout.findViewById(R.id.linear_layout_check_box);
        if (formElement.selectOptions != null) {
            for (SelectOption selectOption : formElement.selectOptions) {
                // One checkbox per option, with the option id used as the view id.
                CheckBox checkBox = (CheckBox) View.inflate(mContext, R.layout.fragment_gadget_formeditor_multiselect_item, null);
                checkBox.setText(selectOption.title);
                checkBox.setId((int)selectOption.id);
                ll.addView(checkBox);

                // An option is checked if any stored value carries its id; repeated ids just check
                // it again.
                if (values != null) {
                    for(Value value : values) {
                        if(value.id == selectOption.id){
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        }

        return layout;
    }

    public LinearLayout getImage(FormItem item) {
        FormElement formElement = item.getFormElement();
        final LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_image, null);
        setTitle(layout, formElement);

        FormValue formValue = getFormValue(formElement.id);

        if (formValue != null) {
            String imageUrl = formValue.valueString;
            // The stored URL is handed to the item as well as shown, so the item knows the current
            // link before any new image is picked.
            item.setImageLink(imageUrl);

            ImageView imageView = (ImageView)layout.findViewById(R.id.imageView);
            Glide.with(mContext).load(imageUrl).into(imageView);
        }

        layout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before the picker starts because the one helper serves every image row,
                // and processActivityResult needs to know which row to update.
                currentImageLayout = layout;

                if(mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
            }
        });

        return layout;
    }

    public LinearLayout getAlert(FormItem item, View.OnClickListener onClickListener) {
        FormElement formElement = item.getFormElement();
        LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_gadget_formeditor_alert, null);
        setTitle(layout, formElement);

        Button button = (Button)layout.findViewById(R.id.button);
        // The element title labels both the header and the button; what a click does is left to
        // the caller's listener.
        button.setText(formElement.title);
        button.setOnClickListener(onClickListener);

        FormValue formValue = getFormValue(formElement.id);

        if (formValue != null) {
            // The stored object is passed to the item as its calendar data.
            item.setCalendarData(formValue.valueObject);
        }

        return layout;
    }

    public void processActivityResult(int requestCode, Intent data) {
        String imagePath = null;
        if(mChooseImageHelper != null) {
            // The helper returns a path only for its own results; for any other result imagePath
            // stays null and nothing changes.
            imagePath = mChooseImageHelper.onActivityResult(requestCode, data);
        }

        if (imagePath != null) {
            // Results that arrive before any image button was clicked are ignored.
            if(currentImageLayout != null) {
                TextView textViewImagePath = (TextView)currentImageLayout.findViewById(R.id.text_view_path);
                textViewImagePath.setText(imagePath);

                ImageView imageView = (ImageView)currentImageLayout.findViewById(R.id.imageView);

                Glider.show(mContext, new File(imagePath), imageView);
            }
        }
    }

    /**
     * The header view is optional in a layout; the help text is shown only when it is non-empty.
     */
    private void setTitle(LinearLayout layout, FormElement formElement) {
        TextView titleView = (TextView) layout.findViewById(R.id.header);

        if (titleView != null) {
            titleView.setText(formElement.title);
        }

        if (!TextUtils.isEmpty(formElement.titleHelp)) {
            TextView helpView = (TextView) layout.findViewById(R.id.help);
            if (helpView != null) {
                helpView.setText(formElement.titleHelp);
                helpView.setVisibility(View.VISIBLE);
            }
        }
    }

}
