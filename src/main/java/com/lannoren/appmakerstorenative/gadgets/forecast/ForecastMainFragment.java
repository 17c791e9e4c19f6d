/*
 * Hosts the forecast gadget as a container frame with a centred progress bar. The forecast is
 * loaded once the view exists and again each time the settings dialog answers. loadForecast first
 * makes sure the gadget's ForecastSettings has coordinates, then runs a ForecastRequest through
 * the spice manager. On success, showWeek puts a ForecastWeekFragment into the container, passing
 * the result and this fragment's arguments. The settings dialog gets this fragment as its target,
 * so its answer arrives in onActivityResult.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ForecastRequest;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;

import java.util.Locale;

/**
 * The forecast gadget: loads the ten-day forecast of the city in the settings (the gadget's first
 * city until one is chosen) and shows it in a ForecastWeekFragment. The settings dialog reports
 * back a new scale (result 11) or city (result 12), and the forecast is shown again.
 */
public class ForecastMainFragment extends BaseRealmGadgetFragment {

    /**
     * Id of the settings menu item that onOptionsItemSelected checks for.
     */
    private static final int MENU_SETTINGS = Menu.FIRST;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        FrameLayout content = new FrameLayout(getActivity());
        // showWeek replaces the child fragment in this container, so it needs this id.
        content.setId(R.id.flContainer);
        root.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ProgressBar progressBar = new ProgressBar(getActivity());
        // Given the platform progress id, presumably so the base class's startProgress and
        // stopProgress can find it.
        progressBar.setId(android.R.id.progress);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadForecast();
    }

    private void loadForecast() {
        ForecastSettings settings = ForecastSettings.getInstance(getRealm(), getGadgetId());
        // With no coordinates saved yet, the first stored city of this gadget is copied into the
        // settings.
        if (settings.getLatitude() == null || settings.getLongitude() == null) {
            RealmForecastItem firstCity = getRealm().where(RealmForecastItem.class)
                    .equalTo("gadgetId", getGadgetId()).findFirst();
            if (firstCity == null) {
                // With no city at all, loading stops with the failure flag and no request is sent.
                stopProgress(true);
                return;
            }
            // Realm only allows writes to a managed object inside a transaction, so the copy is
            // wrapped in one.
            getRealm().beginTransaction();
            settings.setFieldsFromForecastItem(firstCity);
            getRealm().commitTransaction();
        }
        startProgress();
        // The forecast is requested in the device's current language, not in a language from the
        // settings.
        getSpiceManager().execute(new ForecastRequest(getActivity(), settings.getLatitude(), settings.getLongitude(),
                Locale.getDefault().getLanguage()), new BaseErrorRequestListener<ForecastItem>(getActivity()) {
            @Override
            public void onRequestFinished(boolean success) {
                // The request can finish after the fragment is detached. The UI is only touched
                // while it is still added.
                if (isAdded()) {
                    stopProgress(!success);
                }
            }

            @Override
            public void onRequestSuccess(ForecastItem result) {
                super.onRequestSuccess(result);
                if (isAdded()) {
                    showWeek(result);
                }
            }
        });
    }

    private void showWeek(ForecastItem forecastItem) {
        // The arguments are copied, so adding the forecast does not change this fragment's own
        // arguments. The child still gets everything else in them.
        Bundle args = new Bundle(getArguments());
        args.putParcelable("arg_forecast_item", forecastItem);
        ForecastWeekFragment fragment = new ForecastWeekFragment();
        fragment.setArguments(args);
        // A result can arrive after the state is saved. A plain commit would then throw
        // IllegalStateException, so state loss is allowed.
        getChildFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.setting)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            ForecastSettingsFragment dialog = ForecastSettingsFragment.newInstance(getArguments());
            // The dialog answers this fragment through onActivityResult under this request code.
            dialog.setTargetFragment(this, ForecastWeekFragment.REQUEST_CODE_FORECAST_WEEK_FRAGMENT);
            dialog.show(getFragmentManager(), ForecastSettingsFragment.class.getName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any answer with this request code reloads, whatever the result code. The settings are
        // read again, so a new city or scale takes effect.
        if (requestCode == ForecastWeekFragment.REQUEST_CODE_FORECAST_WEEK_FRAGMENT && isAdded()) {
            loadForecast();
        }
    }
}
