/*
 * Shows a forecast item's week as a padded list under a header with the title and city from the
 * gadget's saved ForecastSettings. onCreate reads the gadget id and the parcelable
 * "arg_forecast_item" from the arguments and opens a Realm. onActivityCreated then builds the
 * header and adapter, which is when the list view exists. The temperature scale comes from the
 * same settings, and the Realm is closed in onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import io.realm.Realm;

public class ForecastWeekFragment extends ListFragment {
    public static final int REQUEST_CODE_FORECAST_WEEK_FRAGMENT = 100;

    private ForecastItem mForecastItem;
    private Realm mRealm;
    private long mGadgetId;

    private View header;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        mRealm = Realm.getDefaultInstance();
        // May be null, in which case setDay is skipped and the list is left empty, with no header.
        mForecastItem = getArguments().getParcelable("arg_forecast_item");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int margin = getResources().getDimensionPixelSize(R.dimen.default_margin);
        getListView().setPadding(margin, margin, margin, margin);
        // With clipping off, rows scroll through the padding instead of being cut off at the
        // margin.
        getListView().setClipToPadding(false);

        if (mForecastItem != null) {
            setDay();
        }
    }

    private void setDay() {
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);

        header = View.inflate(getActivity(), R.layout.fragment_gadget_forecast_week_header, null);
        TextView tvTitle = (TextView) header.findViewById(R.id.text_view_title);
        TextView tvCity = (TextView) header.findViewById(R.id.text_view_city);

        tvTitle.setText(forecastSettings.getTitle());
        tvCity.setText(forecastSettings.getCity());

        // The header is added before setListAdapter, the order older ListView versions require for
        // header views.
        getListView().addHeaderView(header);

        ForecastWeekAdapter forecastWeekAdapter = new ForecastWeekAdapter(getActivity(), mForecastItem.getWeek());
        // The adapter's unit follows the Celsius flag saved by the settings dialog.
        forecastWeekAdapter.setIsCelsius(forecastSettings.isCelsius());
        setListAdapter(forecastWeekAdapter);
    }

    @Override
    public void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }
}
