/*
 * Loads one day's slots from the server and shows them as a list, one row per slot, each marked
 * free, blocked or taken. onCreate splits the date argument into year, month and day. onCreateView
 * builds the list and a centred progress bar, then starts the request, and the success callback
 * turns the slots into rows and sets a new adapter. mItems is shared by showDay and onItemClick,
 * so a tap always reads the rows of the adapter set last, and a tap on a free row swaps in the
 * booking form on the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.BookingGetRequest;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The time slots of one booking day. A free slot opens the booking form (this fragment is its
 * target); the day is loaded again each time the list's view is made, e.g. back from the form.
 */
public class BookingTimeListFragment extends BaseRealmGadgetFragment implements AdapterView.OnItemClickListener {

    /**
     * Key of the date as epoch milliseconds; newInstance writes it, and both onCreate and the
     * action bar title read it.
     */
    private static final String ARG_DATE = "date";
    /**
     * Request code given along with this fragment when it becomes the form's target.
     */
    private static final int REQUEST_CODE_BOOKING = 10;

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Slot length of the last loaded day; zero until a day has loaded, and passed to the form on a
     * tap.
     */
    private int mIntervalMinutes;
    private ListView mListView;
    private ProgressBar mProgressBar;
    /**
     * Rows in the same order as the slots, so a list position indexes straight into this list.
     */
    private List<BookingTimeListItem> mItems = new ArrayList<>();

    public static BookingTimeListFragment newInstance(long gadgetId, Date date) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        // Only the instant is stored; the day fields are worked out again from it in the device's
        // current time zone.
        args.putLong(ARG_DATE, date.getTime());
        BookingTimeListFragment fragment = new BookingTimeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The calendar gives the day at local midnight; its fields are the day that was tapped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong(ARG_DATE));
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is formatted from the same instant, in the device locale's long date style.
        ActionBarUtils.setTitle(getActivity(),
                DateFormat.getDateInstance(DateFormat.LONG).format(new Date(getArguments().getLong(ARG_DATE))));
        FrameLayout root = new FrameLayout(getActivity());
        mListView = new ListView(getActivity());
        mListView.setOnItemClickListener(this);
        root.addView(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProgressBar = new ProgressBar(getActivity());
        root.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The progress bar must exist before loadDay makes it visible, so this call comes after
        // both views are built.
        loadDay();
        return root;
    }

    private void loadDay() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The request takes a month counted from 1.
        getSpiceManager().execute(new BookingGetRequest(getActivity(), getGadgetId(), mYear, mMonth + 1, mDay),
                new BaseErrorRequestListener<BookingDayJson>(getActivity()) {
                    @Override
                    public void onRequestFinished(boolean success) {
                        // The fragment may no longer be added when the answer arrives, for example
                        // after leaving the screen, so every UI touch in the callbacks is guarded
                        // this way.
                        if (isAdded()) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRequestSuccess(BookingDayJson result) {
                        super.onRequestSuccess(result);
                        if (isAdded()) {
                            showDay(result);
                        }
                    }
                });
    }

    private void showDay(BookingDayJson day) {
        mIntervalMinutes = day.getIntervalMinutes();
        // This device's id lets findBooking prefer the bookings made from this device.
        String deviceId = AndroidIdDeviceParameter.generateAndroidId(getActivity());
        mItems = new ArrayList<>();
        // A day without slots gives an empty list, but an adapter is still set, so rows from an
        // earlier load are replaced.
        if (day.getSlots() != null) {
            for (BookingDayJson.Slot slot : day.getSlots()) {
                RealmBookingItem booking = findBooking(day.getItems(), slot, deviceId);
                // Example: a slot the server marks not free with no booking starting in it becomes
                // blocked. A slot with a booking is taken, whatever its free flag says. Only a
                // free slot with no booking gets both flags false.
                mItems.add(new BookingTimeListItem(slot.getHour(), slot.getMinutes(), booking,
                        !slot.isFree() && booking == null, booking != null));
            }
        }
        // The day's blocked flag goes to the adapter only, not into the rows.
        BookingTimeListAdapter adapter = new BookingTimeListAdapter(getActivity(), mItems, day.isBlocked());
        // The month here stays zero-based, as Calendar gives it; only the request got month + 1.
        adapter.setDate(mYear, mMonth, mDay);
        mListView.setAdapter(adapter);
    }

    /**
     * The booking starting within the slot, this device's own first.
     */
    private static RealmBookingItem findBooking(List<RealmBookingItem> bookings, BookingDayJson.Slot slot, String deviceId) {
        RealmBookingItem found = null;
        if (bookings != null) {
            for (RealmBookingItem booking : bookings) {
                // Example: for a slot from 36000 to 37800, a booking starting at 37800 fails this
                // test and belongs to the next slot.
                if (booking.getStartAt() >= slot.getStartAt() && booking.getStartAt() < slot.getEndAt()) {
                    // A booking made from this device is returned at once, so the row shows the
                    // user's own booking even when another booking starts earlier in the same
                    // slot.
                    if (booking.getIphoneUser() != null && deviceId.equals(booking.getIphoneUser().getDeviceId())) {
                        return booking;
                    }
                    // Otherwise the first matching booking in list order is kept.
                    if (found == null) {
                        found = booking;
                    }
                }
            }
        }
        return found;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the index in mItems because the adapter was built from this list.
        BookingTimeListItem item = mItems.get(position);
        // Blocked and taken rows ignore the tap.
        if (!item.isFree()) {
            return;
        }
        // Arguments go as day, month, year, with the month still zero-based, unlike in the
        // request.
        BookingFormEditorFragment fragment = BookingFormEditorFragment.newInstance(getGadgetId(), mIntervalMinutes,
                mDay, mMonth, mYear, item.getHour(), item.getMinutes());
        // With this fragment as its target, the form can report back here under
        // REQUEST_CODE_BOOKING.
        fragment.setTargetFragment(this, REQUEST_CODE_BOOKING);
        // Because of replace with addToBackStack, Back returns to this fragment and rebuilds its
        // view.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack("booking")
                .commit();
    }
}
