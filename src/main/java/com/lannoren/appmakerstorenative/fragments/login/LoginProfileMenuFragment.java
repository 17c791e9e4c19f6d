/*
 * Builds the profile menu as a RecyclerView list. The change-password entry is added when the view
 * is created. In onResume, the Realm gadgets keyed "take_away" decide whether an addresses entry
 * (subtitled with the user's location count) and a points entry (subtitled with the total points)
 * are added. Taps come back through onClick, which opens the matching screen in GadgetActivity or
 * ShowUserActivity, or shows a change-password dialog. The logout button only sets a result code
 * and finishes the hosting activity.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.adapters.LoginProfileMenuAdapter;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.fragments.MyDeliveryLocationsFragment;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

/**
 * The signed-in user's profile menu. Editing the profile and changing the password are always
 * offered, addresses when the app has a shop, points when a shop rewards purchases with points.
 * Logging out finishes ShowUserActivity with RESULT_LOGOUT; the caller does the logout itself.
 */
public class LoginProfileMenuFragment extends BaseAppFragment implements LoginProfileMenuAdapter.OnItemClickListener {

    /**
     * onClick tells entries apart by id alone, so this value must differ from every adapter MENU_
     * id it switches on.
     */
    private static final int MENU_CHANGE_PASSWORD = 3;

    /**
     * Created in onCreateView and written to by updateMenuItems, which runs from onResume and so
     * always comes after the view exists.
     */
    private LoginProfileMenuAdapter mAdapter;

    public static LoginProfileMenuFragment newInstance() {
        return new LoginProfileMenuFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_profile_menu, container, false);

        mAdapter = new LoginProfileMenuAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        // Added once per created view, ahead of any entries that updateMenuItems adds later.
        mAdapter.addMenuItem(new LoginProfileMenuAdapter.ProfileMenuItem(MENU_CHANGE_PASSWORD,
                getString(R.string.change_password)));
        RecyclerView rvMenuItems = view.findViewById(R.id.rvMenuItems);
        rvMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenuItems.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvMenuItems.setAdapter(mAdapter);

        view.findViewById(R.id.button_logout).setOnClickListener(v -> {
            // The result has to be set before finish(), because it is delivered to the caller when
            // the activity finishes.
            getActivity().setResult(ShowUserActivity.RESULT_LOGOUT);
            getActivity().finish();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.menu_profile));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, as an edit or a new address may have changed the user.
        updateMenuItems();
    }

    /**
     * Scans every stored gadget keyed "take_away". Any such gadget turns on the addresses entry,
     * and one whose settings give both a points reward and an amount for points above zero turns
     * on the points entry. For example, settings with reward 10 and amount 0 count as a shop
     * without points.
     */
    private void updateMenuItems() {
        boolean hasShop = false;
        boolean hasPoints = false;
        for (RealmGadget gadget : getRealm().where(RealmGadget.class).equalTo("key", "take_away").findAll()) {
            hasShop = true;
            GadgetSettings settings = gadget.getSettings();
            // Both values must be positive; null settings count as no points rather than failing.
            if (settings != null && settings.getPointsReward() > 0 && settings.getAmountForPoints() > 0) {
                hasPoints = true;
            }
        }

        // May be null; the entries are then still shown, just without a subtitle.
        RealmUser user = RealmUser.getUser();
        if (hasShop) {
            LoginProfileMenuAdapter.ProfileMenuItem item = new LoginProfileMenuAdapter.ProfileMenuItem(
                    LoginProfileMenuAdapter.MENU_ADDRESSES, getString(R.string.my_delivery_addresses));
            if (user != null) {
                // The subtitle is the bare number as text, so 3 saved locations show "3".
                item.subtitle = String.valueOf(user.getLocationsCount());
            }
            mAdapter.addMenuItem(item);
        }
        if (hasPoints) {
            LoginProfileMenuAdapter.ProfileMenuItem item = new LoginProfileMenuAdapter.ProfileMenuItem(
                    LoginProfileMenuAdapter.MENU_MY_POINTS, getString(R.string.my_points));
            if (user != null) {
                item.subtitle = String.valueOf(user.getTotalPoints());
            }
            mAdapter.addMenuItem(item);
        }
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case LoginProfileMenuAdapter.MENU_EDIT_PROFILE:
                ShowUserActivity.startWithEditProfile(this);
                break;
            case LoginProfileMenuAdapter.MENU_ADDRESSES:
                // A throwaway instance only supplies its default arguments; GadgetActivity gets
                // the class name and that bundle.
                GadgetActivity.start(getActivity(), MyDeliveryLocationsFragment.class.getName(),
                        MyDeliveryLocationsFragment.newInstance().getArguments());
                break;
            case LoginProfileMenuAdapter.MENU_MY_POINTS:
                GadgetActivity.start(getActivity(), LoginPointsListFragment.class.getName(),
                        LoginPointsListFragment.newInstance().getArguments());
                break;
            case MENU_CHANGE_PASSWORD:
                // Opened as a dialog over the menu under the tag "change_password", not in a new
                // activity.
                new LoginChangePassword().show(getFragmentManager(), "change_password");
                break;
        }
    }
}
