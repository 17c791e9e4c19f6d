/*
 * Shows the user's take-away order history in three period tabs (week, month, all), with an
 * action-bar spinner that narrows the list to one gadget. Selecting a tab either fetches that
 * period's orders over the network or reuses the per-tab cache. Both paths end in applyFilter,
 * which picks the current tab's cached orders, keeps those that match the spinner's gadget id, and
 * hands the sorted result to the adapter. Tapping a row opens the order details, and the cart icon
 * sends a reorder request and then opens the cart. Static helpers turn a status string into a
 * localized label or a rounded, coloured background.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.OrdersAdapter;
import com.lannoren.appmakerstorenative.adapters.SpinnerAdapter;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.OrderHistoryRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayReorderRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.ThemedTabLayout;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmResults;

import org.jetbrains.annotations.NotNull;

public class TakeAwayOrderHistory extends TakeAwayBaseFragment
        implements TabLayout.OnTabSelectedListener {
    /**
     * Bundle key under which the selected tab index survives recreation; written in
     * onSaveInstanceState and read back in onCreate.
     */
    public static final String ARG_TAB_POSITION = "arg_tab_position";
    public static final String FILTER_GADGET_ARG = "filter_gadget_arg";
    public static final String GADGETS_LIST_ARG = "gadgets_list_arg";
    public static final String FILTER_ACTION = "filter_action";

    /**
     * Raw status values from the server; getBackground and getStatus map them to colours and
     * labels.
     */
    public static final String STATUS_NEW = "new";
    public static final String STATUS_APPROVED = "approved";
    public static final String STATUS_DELIVERED = "delivered";
    public static final String STATUS_DENIED = "denied";

    private RecyclerView rvOrders;
    private ThemedTabLayout tabLayout;
    private OrdersAdapter mAdapter;
    /**
     * Indexed by tab position, so the order must match the tabs added in initTabs (0 week, 1
     * month, 2 all); the chosen name is sent in OrderHistoryRequest.
     */
    private String[] mPeriods = {"week", "month", "all"};
    /**
     * Maps a tab position to the orders last fetched for that period. A missing entry makes
     * onTabSelected fetch; otherwise the cached list is reused without a network call.
     */
    private Map<Integer, List<TakeAwayOrder>> mPeriodsCache = new HashMap<>(3);
    /**
     * Starts at 0, so a fresh fragment opens on the week tab.
     */
    private int mCurrentTabPosition;

    /**
     * Zero means no gadget filter, which matches the id of the spinner's leading "all" item built
     * in getGadgetsList.
     */
    private long mFilterGadgetId;
    private ArrayList<SpinnerAdapter.SpinnerItem> mGadgetsList;

    /**
     * A row tap opens the details screen; a tap on the cart icon starts a reorder.
     */
    private OrdersAdapter.OnItemClickListener mOnItemClickListener = new OrdersAdapter.OnItemClickListener() {

        @Override
        public void onClick(TakeAwayOrder order) {
            openOrderDetails(order);
        }

        @Override
        public void onCartClick(TakeAwayOrder order) {
            reorderRequest(order);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built once per fragment instance and shared by the spinner adapter and the orders
        // adapter, so both see the same gadget ids and titles.
        mGadgetsList = getGadgetsList();
        if (savedInstanceState != null)
            mCurrentTabPosition = savedInstanceState.getInt(ARG_TAB_POSITION);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_TAB_POSITION, mCurrentTabPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning no view while the back stack is popping makes onActivityCreated skip its
        // view setup.
        if (isPoppingBackStack())
            return null;

        return inflater.inflate(R.layout.fragment_gadget_take_away_order_history, container, false);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (ThemedTabLayout) view.findViewById(R.id.tabLayout);
        rvOrders = (RecyclerView) view.findViewById(R.id.rvOrders);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null view means onCreateView skipped inflation during a back-stack pop, so there are
        // no views to set up.
        if (getView() == null)
            return;
        // The recycler view must be ready before initTabs, because selecting the restored tab runs
        // applyFilter, and setData does nothing while mAdapter is null.
        initActionBar();
        initRecyclerView();
        initTabs();
    }

    private void initTabs() {
        // Tabs are added unselected so that no selection fires before this fragment is registered
        // as listener; the explicit select below then triggers onTabSelected exactly for the
        // restored position.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.item_week), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.item_month), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.item_all), false);
        tabLayout.addOnTabSelectedListener(this);
        // getTabAt returns null for an index outside the three tabs, in which case nothing is
        // selected.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(mCurrentTabPosition);
        if (selectedTab != null)
            selectedTab.select();
    }

    private void initActionBar() {
        ActionBarUtils.setTitle(getActivity(), getString(R.string.order_history_title));
        ActionBar actionBar = getSupportActivity().getSupportActionBar();
        if (actionBar != null) {
            Spinner spinner = new Spinner(getActivity());
            spinner.setGravity(Gravity.RIGHT);
            SpinnerAdapter adapter = new SpinnerAdapter(getActivity());
            adapter.setData(mGadgetsList);
            spinner.setAdapter(adapter);
            actionBar.setCustomView(spinner, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
            actionBar.setDisplayShowCustomEnabled(true);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner's item id is used directly as the gadget id for filtering;
                    // choosing the already active item does not filter again.
                    if (id != mFilterGadgetId) {
                        mFilterGadgetId = id;
                        applyFilter();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void initRecyclerView() {
        // The adapter outlives the view, so when the view is rebuilt after returning from the back
        // stack, the existing adapter and its data are reattached instead of recreated.
        if (mAdapter == null) {
            mAdapter = new OrdersAdapter(getActivity(), mGadgetsList, currency);
            mAdapter.setApplyFFG(applyFFG);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }

        rvOrders.setAdapter(mAdapter);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
    }

    private void openOrderDetails(TakeAwayOrder takeAwayOrder) {
        // The current gadget filter and gadget list go to the details screen, and the transaction
        // is added to the back stack so Back returns to this history.
        Bundle bundle = TakeAwayOrderDetails.modifyArguments(getArguments(), takeAwayOrder,
                currency, mFilterGadgetId, mGadgetsList);
        TakeAwayOrderDetails orderDetails = new TakeAwayOrderDetails();
        orderDetails.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.container, orderDetails)
                .addToBackStack(null).commit();
    }

    @SuppressWarnings("ConstantConditions")
    private void reorderRequest(TakeAwayOrder takeAwayOrder) {
        // Counted before the request and captured as final so the success callback can pass it to
        // openCart along with the server's new order.
        final int deletedProductsCount = TakeAwayOrderDetails.getDeletedProductsCount(takeAwayOrder);
        startProgress();
        // The reorder runs on the host activity's single-thread spice manager, which exists only
        // on TakeAwayActivity.
        if ((getActivity() instanceof TakeAwayActivity)) {
            TakeAwayReorderRequest reorderRequest = new TakeAwayReorderRequest(getActivity(), getGadgetId(), takeAwayOrder.id);
            ((TakeAwayActivity) getActivity()).getSingleThreadSpiceManager().execute(reorderRequest,
                    new RequestListener<TakeAwayOrder>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            stopProgress(false);
                        }

                        @Override
                        public void onRequestSuccess(TakeAwayOrder takeAwayOrder) {
                            // The response can arrive after the fragment is detached, when opening
                            // the cart must not happen.
                            if (!isAdded())
                                return;
                            stopProgress(false);
                            openCart(takeAwayOrder, deletedProductsCount);
                        }

                    });
        }
    }

    private void fetchOrders() {
        startProgress();
        // The tab index is captured so the response is cached under the tab that asked for it. For
        // example, if week (0) is requested and the user switches to month before the reply, the
        // orders are stored under 0, and applyFilter then shows whatever is cached for month.
        final int position = mCurrentTabPosition;
        String periodName = mPeriods[position];

        getSpiceManager().execute(new OrderHistoryRequest(getActivity(), periodName),
                new BaseErrorRequestListener<TakeAwayOrdersResponse>(getActivity()) {

                    @Override
                    public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                        super.onRequestFailure(errorCode, errorResponse);
                        stopProgress(false);
                    }

                    @Override
                    public void onRequestSuccess(TakeAwayOrdersResponse takeAwayOrdersResponse) {
                        stopProgress(false);
                        // A null response leaves the cache entry empty, so the next selection of
                        // that tab fetches again.
                        if (takeAwayOrdersResponse != null) {
                            mPeriodsCache.put(position, takeAwayOrdersResponse.orders);
                            applyFilter();
                        }
                    }

                    @Override
                    public void onNoNetwork() {
                        super.onNoNetwork();
                        stopProgress(false);
                    }
                });
    }

    private void setData(List<TakeAwayOrder> data) {
        if (mAdapter != null) {
            // stopProgress receives whether the list is empty, and an empty list is passed to the
            // adapter as null.
            boolean isEmpty = ListUtils.isEmpty(data);
            stopProgress(isEmpty);
            if (isEmpty) {
                mAdapter.setData(null, mFilterGadgetId);
            } else {
                // Sorts in place by TakeAwayOrder's natural order; with no filter this is the
                // cached list itself, so the cache is reordered too.
                Collections.sort(data);
                mAdapter.setData(data, mFilterGadgetId);
            }
        }
    }

    private void applyFilter() {
        List<TakeAwayOrder> cached = mPeriodsCache.get(mCurrentTabPosition);
        // With a filter set, only orders whose widgets contain the id are kept. For example, with
        // filter 7, orders having widgets [7, 9] and [3] give a list holding only the first.
        if (mFilterGadgetId == 0) {
            setData(cached);
        } else {
            List<TakeAwayOrder> filteredOrders = new ArrayList<>();
            // If nothing is cached for this tab yet, the filtered list stays empty and setData
            // treats it as empty.
            if (cached != null) {
                for (TakeAwayOrder order : cached) {
                    if (order.widgets.contains(mFilterGadgetId)) {
                        filteredOrders.add(order);
                    }
                }
            }
            setData(filteredOrders);
        }

    }

    @NotNull
    private ArrayList<SpinnerAdapter.SpinnerItem> getGadgetsList() {
        ArrayList<SpinnerAdapter.SpinnerItem> list = new ArrayList<>();
        // The leading id-0 entry stands for "all gadgets"; one entry follows for each Realm gadget
        // whose key is "take_away".
        list.add(new SpinnerAdapter.SpinnerItem(0, getString(R.string.item_all)));
        RealmResults<RealmGadget> gadgets = getRealm().where(RealmGadget.class).equalTo("key", "take_away").findAll();
        for (RealmGadget gadget : gadgets) {
            list.add(new SpinnerAdapter.SpinnerItem(gadget.getId(), gadget.getTitle()));
        }
        return list;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mCurrentTabPosition = tab.getPosition();
        // Fetch only when this period has no cached orders; otherwise refilter the cached list
        // with the current gadget.
        if (mPeriodsCache.get(mCurrentTabPosition) == null) {
            fetchOrders();
        } else {
            applyFilter();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tabLayout holds the last created view's tabs; it is null if no view was ever created.
        if (tabLayout != null)
            tabLayout.removeOnTabSelectedListener(this);
    }

    public static Drawable getBackground(Context context, String status) {
        Resources resources = context.getResources();
        int color = 0;
        // status must not be null, as a string switch on null throws NullPointerException; an
        // unknown status leaves color at 0, which is fully transparent.
        switch (status) {
            case STATUS_DENIED:
                color = resources.getColor(R.color.status_denied);
                break;
            case STATUS_NEW:
                color = resources.getColor(R.color.status_new);
                break;
            case STATUS_APPROVED:
                color = resources.getColor(R.color.status_approved);
                break;
            case STATUS_DELIVERED:
                color = resources.getColor(R.color.status_delivered);
                break;

        }

        return getBackground(context, color);
    }

    public static Drawable getBackground(Context context, int color) {
        float dimension = context.getResources().getDimension(R.dimen.default_margin_small);
        // RoundRectShape takes an x and y radius for each of the four corners, so eight equal
        // values give uniformly rounded corners; the null inner rectangle makes the shape solid.
        float[] outerRadii = new float[]{dimension, dimension, dimension, dimension, dimension, dimension, dimension, dimension};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public static String getStatus(Context context, String status) {
        // An unrecognized status is returned unchanged as the label.
        String value = status;
        switch (status) {
            case STATUS_DENIED:
                value = context.getString(R.string.order_status_denied);
                break;
            case STATUS_NEW:
                value = context.getString(R.string.order_status_new);
                break;
            case STATUS_APPROVED:
                value = context.getString(R.string.order_status_approved);
                break;
            case STATUS_DELIVERED:
                value = context.getString(R.string.order_status_delivered);
                break;

        }
        return value;
    }
}
