/*
 * Shows one event and its guests' statuses in a RecyclerView, and reloads the statuses after a
 * refusal. onCreateView copies the event out of Realm into the adapter, then starts the status
 * request. refusedAttend sends the refusal and, on success, runs the same status request again so
 * the list follows the change. Both requests use the gadget id and the parent id, and each answer
 * is applied only while the fragment is still added.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.EventsCheckStatusRequest;
import com.lannoren.appmakerstorenative.data.network.request.EventsRefuseAttendRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

/**
 * One event (the parent id): its header and description, and the guests' statuses as the server
 * gives them for this device; the device's own guest can refuse to attend.
 */
public class EventsDetailFragment extends BaseRealmGadgetFragment implements EventsStatusAdapter.EventsRefusedListener {

    /**
     * Created in onCreateView; both request callbacks write into it.
     */
    private EventsStatusAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EventsStatusAdapter(getActivity(), true, false);
        mAdapter.setRefusedListener(this);
        // Null when no event is stored for this screen; the adapter then starts without an event,
        // and only the statuses fill it.
        RealmEventsItem event = getContentGadgetItem(RealmEventsItem.class);
        if (event != null) {
            // The adapter gets an unmanaged copy, which is not tied to the Realm instance or its
            // thread.
            mAdapter.setEventsItem(getRealm().copyFromRealm(event));
            mAdapter.setPeopleCount(event.getParticipantsCount());
        }
        recyclerView.setAdapter(mAdapter);
        // Statuses load after the adapter is attached, so the answer lands in a list that is
        // already on screen.
        loadStatuses();
        return recyclerView;
    }

    private void loadStatuses() {
        getSpiceManager().execute(new EventsCheckStatusRequest(getActivity(), getGadgetId(), getParentId()),
                new BaseErrorRequestListener<EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList>(getActivity()) {
                    @Override
                    public void onRequestSuccess(EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList result) {
                        super.onRequestSuccess(result);
                        if (isAdded()) {
                            mAdapter.setData(result);
                        }
                    }
                });
    }

    @Override
    public void refusedAttend(EventsCheckGuestStatusResponse response) {
        // The response row is not used; only the gadget and parent ids are sent.
        getSpiceManager().execute(new EventsRefuseAttendRequest(getActivity(), getGadgetId(), getParentId()),
                new BaseErrorRequestListener<EventsRefuseAttendResponse>(getActivity()) {
                    @Override
                    public void onRequestSuccess(EventsRefuseAttendResponse result) {
                        super.onRequestSuccess(result);
                        if (isAdded()) {
                            // The list is reloaded rather than edited in place, so it always shows
                            // the statuses as the server reports them.
                            loadStatuses();
                        }
                    }
                });
    }
}
