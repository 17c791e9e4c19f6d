/*
 * Shows the user's delivery locations in a list loaded over the network, and opens an editor
 * screen to add a new location or change an existing one. onViewCreated wires up the create button
 * and the list, then starts the fetch. The progress view comes from the host activity; it is shown
 * only while the list is empty and is hidden once the request succeeds, fails or finds no network.
 * Tapping a row or pressing create starts a separate activity for a result, and whatever comes
 * back is passed to the adapter.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.DeliveryLocationsAdapter;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.DeliveryLocationsRequest;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

public class MyDeliveryLocationsFragment extends BaseAppFragment implements View.OnClickListener{

    /**
     * Request code for startActivityForResult. onActivityResult does not compare against it, so
     * every result delivered to this fragment goes to the adapter.
     */
    public static final int REQUEST_CODE = 45;

    private RecyclerView rvDeliveryLocations;

    private Button btnCreateLocation;

    private DeliveryLocationsAdapter mAdapter;

    private View flProgressContainer;

    /**
     * An empty bundle is set so that getArguments() returns a bundle, which
     * startDeliveryLocationFragment passes on when it builds the editor's arguments.
     */
    public static MyDeliveryLocationsFragment newInstance(){
        Bundle args = new Bundle();

        MyDeliveryLocationsFragment fragment = new MyDeliveryLocationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_delivery_locations, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnCreateLocation = (Button)view.findViewById(R.id.btnCreateLocation);
        // This view is looked up in the host activity, not in this fragment's layout, so the
        // activity must supply a view with android.R.id.progress.
        flProgressContainer = getActivity().findViewById(android.R.id.progress);

        rvDeliveryLocations = (RecyclerView)view.findViewById(R.id.rvDeliveryLocations);

        btnCreateLocation.setOnClickListener(this);

        // The order matters: fetchDeliveryLocations calls mAdapter.getItemCount(), so the adapter
        // must already exist when it runs.
        initRecyclerView();
        fetchDeliveryLocations();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ActionBarUtils.setTitle(getActivity(), getString(R.string.my_delivery_addresses));
    }

    private void startDeliveryLocationFragment(@Nullable DeliveryLocation deliveryLocation){
        Intent intent = GadgetActivity.getStartIntent(getActivity(),
                DeliveryLocationFragment.class.getName(),
                DeliveryLocationFragment.newInstanceArgs(getArguments(), deliveryLocation, false));

        startActivityForResult(intent, REQUEST_CODE ,null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code and data are forwarded no matter which request produced them.
        mAdapter.processActivityResult(resultCode, data);
    }

    private void initRecyclerView(){
        initAdapter();

        rvDeliveryLocations.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvDeliveryLocations.setItemAnimator(new DefaultItemAnimator());
        rvDeliveryLocations.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeliveryLocations.setNestedScrollingEnabled(false);
        rvDeliveryLocations.setAdapter(mAdapter);
    }

    private void initAdapter(){
        // The adapter is built once for each fragment instance. If the view is destroyed and
        // recreated while the fragment lives on, the same adapter and its loaded rows are reused,
        // and only the RecyclerView is set up again.
        if(mAdapter == null) {
            mAdapter = new DeliveryLocationsAdapter(getActivity());
            mAdapter.setShowEditIcon(true);
            mAdapter.setOnItemClickListener(new DeliveryLocationsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DeliveryLocation deliveryLocation) {
                    // A row click passes the chosen location to the editor. The create button
                    // passes null instead.
                    startDeliveryLocationFragment(deliveryLocation);
                }
            });
        }
    }

    private void fetchDeliveryLocations(){
        // The progress view appears only when there is nothing to show yet. On a refetch where
        // rows are already loaded, the old rows stay visible and no progress view is shown.
        if(mAdapter.getItemCount() == 0){
            flProgressContainer.setVisibility(View.VISIBLE);
        }

        // All three outcomes hide the progress view. Only success replaces the adapter's data, so
        // after a failure or with no network, any rows already shown stay as they were.
        getSpiceManager().execute(new DeliveryLocationsRequest(getActivity()),
                new AppSpiceManager.ErrorRequestListener<DeliveryLocation.DeliveryLocationList>() {

                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        flProgressContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestSuccess(DeliveryLocation.DeliveryLocationList content) {
                        flProgressContainer.setVisibility(View.GONE);
                        mAdapter.setData(content);
                    }

                    @Override
                    public void onNoNetwork() {
                        flProgressContainer.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only btnCreateLocation registers this listener, so any click here means create. null is
        // passed in place of an existing location.
        startDeliveryLocationFragment(null);
    }
}
