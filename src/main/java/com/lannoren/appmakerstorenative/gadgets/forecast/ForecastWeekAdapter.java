/*
 * Lists the forecast days of a ForecastItem. Each row is built in code once and then recycled, and
 * the icon and text are filled in from the Day at that position. setIsCelsius switches every row
 * between the Celsius and Fahrenheit values already in each Day, without a new request.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.utils.Glider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per forecast day: icon, day and date, weather, and minimum / maximum temperature in the
 * chosen scale.
 */
public class ForecastWeekAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<ForecastItem.Day> mWeek;
    /**
     * Starts in Celsius until setIsCelsius is called.
     */
    private boolean mIsCelsius = true;

    public ForecastWeekAdapter(Activity activity, List<ForecastItem.Day> week) {
        mActivity = activity;
        // A missing week gives an empty list, so the list shows no rows instead of failing.
        mWeek = week != null ? week : new ArrayList<ForecastItem.Day>();
    }

    public void setIsCelsius(boolean isCelsius) {
        mIsCelsius = isCelsius;
        // Redraws the rows that are shown, so the new scale appears at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWeek.size();
    }

    @Override
    public ForecastItem.Day getItem(int position) {
        return mWeek.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // Only a new row is built here. A recycled row already has its icon and text view, which
        // are found again by id below.
        if (row == null) {
            int margin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_small);
            row = new LinearLayout(mActivity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, margin, 0, margin);
            ImageView icon = new ImageView(mActivity);
            icon.setId(R.id.imageView);
            // The icon is a square half the size of that dimension.
            int size = mActivity.getResources().getDimensionPixelSize(R.dimen.take_away_big_list_item) / 2;
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(mActivity);
            text.setId(R.id.textView);
            text.setPadding(margin, 0, 0, 0);
            row.addView(text);
        }
        ForecastItem.Day day = getItem(position);
        Glider.show(mActivity, day.icon, (ImageView) row.findViewById(R.id.imageView));
        // Both scales come with each Day, so switching only picks the other pair of fields. For
        // example, Celsius shows min 3 and max 9 as "3°C / 9°C".
        int min = mIsCelsius ? day.tempMinC : day.tempMinF;
        int max = mIsCelsius ? day.tempMaxC : day.tempMaxF;
        String unit = mIsCelsius ? "°C" : "°F";
        ((TextView) row.findViewById(R.id.textView)).setText(String.format(Locale.getDefault(), "%s %s\n%s  %d%s / %d%s",
                day.day, day.date, day.description, min, unit, max, unit));
        return row;
    }
}
