/*
 * Lists loyalty points for take-away gadgets. Each gadget with key "take_away" whose settings give
 * both a positive points reward and a positive amount for points becomes a PointsInfo keyed by
 * gadget id. The user's PointDetails for that gadget are copied from the user Realm and attached
 * when present, and the result goes to PointsAdapter. Views are created in onCreateView and data
 * loads in onActivityCreated, so the adapter and empty view already exist. When no gadget
 * qualifies, the android.R.id.empty view is shown.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.PointsAdapter;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.util.List;

import io.realm.Realm;

public class LoginPointsListFragment extends BaseAppFragment {
    /**
     * Keyed by gadget id. It is rebuilt on each call to initTAGadgetNamesMapping.
     */
    private LongSparseArray<PointsInfo> mPointInfos;
    private PointsAdapter mAdapter;

    private TextView tvNoResults;

    public static LoginPointsListFragment newInstance() {
        Bundle args = new Bundle();
        LoginPointsListFragment fragment = new LoginPointsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_points_list, container, false);
        tvNoResults = (TextView) view.findViewById(android.R.id.empty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvPointDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new PointsAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTAGadgetNamesMapping();
        ActionBarUtils.setTitle(getActivity(), getString(R.string.my_points));
    }

    private void initTAGadgetNamesMapping() {
        mPointInfos = new LongSparseArray<>();
        // Two Realms are read: gadgets come from getRealm(), and point details come from the user
        // Realm opened here and closed below.
        Realm realm = RealmUtils.getUserRealm();
        List<RealmGadget> realmGadgets = getRealm().where(RealmGadget.class).equalTo("key", "take_away").findAll();

        for (RealmGadget gadget : realmGadgets) {
            GadgetSettings settings = gadget.getSettings();
            // Gadgets lacking either setting, or with a value of zero or below, have no points
            // scheme and are skipped.
            if (settings.getPointsReward() > 0 && settings.getAmountForPoints() > 0) {

                PointsInfo pointsInfo = new PointsInfo(gadget.getId(), gadget.getTitle());
                pointsInfo.setCurrency(gadget.getCurrencySymbol());
                pointsInfo.setAmountForPoints(settings.getAmountForPoints());
                pointsInfo.setPointsReward(settings.getPointsReward());
                PointDetails pointDetails = realm.where(PointDetails.class).equalTo("gadgetId", gadget.getId()).findFirst();
                if (pointDetails != null) {
                    // The copy is detached from the Realm, so it stays readable after
                    // realm.close() below.
                    pointDetails = realm.copyFromRealm(pointDetails);
                    pointsInfo.setPointDetails(pointDetails);
                }
                // A gadget id seen twice overwrites the earlier entry.
                mPointInfos.put(gadget.getId(), pointsInfo);
            }
        }

        // Closed only after every read and copy is done. The detached copies are what keep
        // pointDetails usable afterwards.
        realm.close();

        if (mPointInfos.size() == 0) {
            tvNoResults.setVisibility(View.VISIBLE);
        } else {
            tvNoResults.setVisibility(View.GONE);
        }

        mAdapter.setData(mPointInfos);
    }

    /**
     * Plain holder passed to PointsAdapter. pointDetails stays null when the user has no record
     * for the gadget, and the int fields default to 0 until set.
     */
    public static class PointsInfo {
        long id;
        String title;
        String currency;
        PointDetails pointDetails;

        int pointsReward;
        int amountForPoints;

        public PointsInfo(long id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public PointDetails getPointDetails() {
            return pointDetails;
        }

        public void setPointDetails(PointDetails pointDetails) {
            this.pointDetails = pointDetails;
        }

        public int getPointsReward() {
            return pointsReward;
        }

        public void setPointsReward(int pointsReward) {
            this.pointsReward = pointsReward;
        }

        public int getAmountForPoints() {
            return amountForPoints;
        }

        public void setAmountForPoints(int amountForPoints) {
            this.amountForPoints = amountForPoints;
        }
    }
}
