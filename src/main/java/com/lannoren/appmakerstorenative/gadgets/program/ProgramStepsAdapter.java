/*
 * Fills program step rows, colouring and describing each by its matching form result: no result
 * means not started, a start without a finish means in progress, and both times mean finished.
 * Steps and form results are set together, and each bind finds a step's result by a linear scan
 * over the results. A per-row checkbox, hidden by default, appears only when checkboxes are
 * enabled and the step's result has non-empty values. Toggling it writes straight into the Step
 * object's checked field, so selections live in the steps themselves.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.entity.program.Step;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProgramStepsAdapter extends BaseAdapter {
    private List<Step> data;
    private List<FormResult> formResults;
    private Context context;
    /**
     * Opaque ARGB row backgrounds (alpha 0xff) for the three step states.
     */
    private static final int COLOR_FINISHED = 0xffe8ffe8;
    private static final int COLOR_IN_PROGRESS = 0xffcce8ff;
    private static final int COLOR_NOT_STARTED = 0xffffe6cc;
    /**
     * Starts true, so checkboxes stay hidden until setHideCheckboxes(false) is called.
     */
    private boolean hideCheckboxes = true;

    public ProgramStepsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Step> data, List<FormResult> formResults) {
        this.data = data;
        this.formResults = formResults;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null data counts as empty; getItem and getItemId assume setData has supplied a list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Step getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_item_program_step, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Step step = getItem(position);
        viewHolder.tvTitle.setText(step.title);

        // Looked up anew on every bind, so a change to formResults shows after the next
        // notifyDataSetChanged.
        FormResult formResult = getFormResult(step.id);
        if (formResult != null) {
            Long startedAt = formResult.startedAt;
            Long finishAt = formResult.finishedAt;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
            if (finishAt == null) {
                viewHolder.llContainer.setBackgroundColor(COLOR_IN_PROGRESS);
                // Times are stored in seconds and scaled to milliseconds for Date; startedAt 60
                // gives Date(60000), one minute after the epoch.
                Date starting = new Date(startedAt * 1000L);
                // The started time is formatted as dd/MM/yy HH:mm in the device locale and
                // inserted into the program_begin string.
                viewHolder.tvDescription.setText(String.format(context.getString(R.string.program_begin), sdf.format(starting)));
            } else {
                viewHolder.llContainer.setBackgroundColor(COLOR_FINISHED);
                Date starting = new Date(startedAt * 1000L);
                Date finish = new Date(finishAt * 1000L);
                // A finished step shows its start and finish as one range, e.g. "01/02/20 10:00 -
                // 01/02/20 11:30".
                viewHolder.tvDescription.setText(sdf.format(starting) + " - " + sdf.format(finish));
            }
        } else {
            viewHolder.llContainer.setBackgroundColor(COLOR_NOT_STARTED);
            viewHolder.tvDescription.setText(R.string.program_step_not_started);
        }

        // Any one of these conditions hides the box: checkboxes disabled, no result for the step,
        // or a result without values.
        if (hideCheckboxes || formResult == null || formResult.values == null || formResult.values.isEmpty()) {
            viewHolder.chbSendOption.setVisibility(View.GONE);
        } else {
            viewHolder.chbSendOption.setVisibility(View.VISIBLE);
            // The listener is cleared first because a recycled row still holds the previous step's
            // listener, and setChecked would otherwise write this state into that other step.
            viewHolder.chbSendOption.setOnCheckedChangeListener(null);
            viewHolder.chbSendOption.setChecked(step.checked);
            viewHolder.chbSendOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    step.checked = isChecked;
                }
            });
        }
        return convertView;
    }

    private FormResult getFormResult(long stepId) {
        if (formResults != null) {
            for (FormResult formResult : formResults) {
                // stepId is unboxed for the comparison; if several results share a step id, the
                // first one in the list wins.
                if (formResult.stepId.longValue() == stepId) {
                    return formResult;
                }
            }
        }
        return null;
    }

    public boolean isHideCheckboxes() {
        return hideCheckboxes;
    }

    public void setHideCheckboxes(boolean hideCheckboxes) {
        this.hideCheckboxes = hideCheckboxes;
        // Rebinds visible rows so the checkboxes appear or disappear at once.
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views in its tag so lookups by id run once per inflated row, not on every
     * bind.
     */
    public static class ViewHolder {
        private LinearLayout llContainer;
        private CheckBox chbSendOption;
        private TextView tvTitle;
        private TextView tvDescription;

        public ViewHolder(View rootView) {
            chbSendOption = (CheckBox) rootView.findViewById(R.id.chbSendOption);
            tvTitle = (TextView) rootView.findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle);
            tvDescription = (TextView) rootView.findViewById(R.id.tvDescription);
            llContainer = (LinearLayout) rootView.findViewById(R.id.llRootContainer);
        }
    }
}
