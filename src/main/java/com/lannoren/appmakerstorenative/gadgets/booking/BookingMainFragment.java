/*
 * Shows a month calendar for one booking gadget, where only a settings-driven window of days can
 * be picked and days that already hold a booking get a dot. Creating the view loads the gadget's
 * booking start times from Realm, reads the ahead-day settings (also handed to the booking popup),
 * then sets up the calendar from both. Picking a day swaps this screen for a time-slot list of
 * that day, kept on the back stack. The nested decorator reads the loaded start times, so the load
 * has to finish before the calendar is decorated.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.view.BookingPopupView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Calendar;

import io.realm.RealmResults;
import org.apache.commons.lang3.text.WordUtils;

public class BookingMainFragment extends BaseRealmGadgetFragment implements OnDateSelectedListener {

    public static final String BORN = "born";
    public static final String PHONE = "phone";
    public static final String TEXT = "text";
    public static final String URGENT_DAYS = "urgent_days";
    private static final TitleFormatter DEFAULT_TITLE_FORMATTER = new DateFormatTitleFormatter();
    private MaterialCalendarView calendarView;
    // booking start times, in seconds
    private ArrayList<Long> mBookedDates;

    private long mMinDateMs;
    private long mMaxDateMs;
    private int mAheadDays;
    private int mAheadDaysUnavailable;
    private BookingPopupView bookingPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gadget_booking_main, container, false);
        calendarView = (MaterialCalendarView) v.findViewById(R.id.calendar);

        bookingPopup = (BookingPopupView) v.findViewById(R.id.bookingPopup);
        final SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) v.findViewById(R.id.sliding_layout);
        // The popup gets its panel here, before initSettings passes it the gadget settings.
        bookingPopup.init(slidingLayout, false);

        // Order matters: the calendar setup reads mAheadDays, mAheadDaysUnavailable and
        // mBookedDates, which the two calls before it fill.
        initFromDB();
        initSettings();
        initCalendarView();

        return v;
    }

    /**
     * The selectable window starts mAheadDaysUnavailable days after today and spans mAheadDays
     * more, e.g. 2 and 30 give today+2 through today+32; with no settings both stay 0, so only
     * today can be picked.
     */
    private void initCalendarView() {
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DATE, mAheadDaysUnavailable);
        Calendar maxDate = Calendar.getInstance();
        // Max is copied from min rather than from now, so the span is counted from the first open
        // day.
        maxDate.setTimeInMillis(minDate.getTimeInMillis());
        maxDate.add(Calendar.DATE, mAheadDays);

        calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();

        // Keeps the default month/year title but upper-cases the first letter of each word.
        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                return WordUtils.capitalize(DEFAULT_TITLE_FORMATTER.format(day).toString());
            }
        });

        // Built here, not as a field initializer, because the decorator resolves its colour from
        // the attached activity.
        calendarView.addDecorator(new CalendarDecorator());
        calendarView.setSelectionColor(Color.LTGRAY);
        calendarView.setOnDateChangedListener(this);
    }

    private void initFromDB() {
        mBookedDates = new ArrayList<>();
        // Only bookings of this gadget are kept; each start time goes into the list unchanged, in
        // seconds.
        RealmResults<RealmBookingItem> results = getRealm().where(RealmBookingItem.class)
                .equalTo("gadgetId", getGadgetId()).findAll();
        for (RealmBookingItem item : results) {
            mBookedDates.add(item.getStartAt());
        }
    }

    private void initSettings() {
        RealmGadget gadget = getRealmGadget();
        // Without a gadget or settings the fields keep 0 and the popup is not configured.
        if (gadget != null && gadget.getSettings() != null) {
            GadgetSettings s = gadget.getSettings();
            mAheadDays = s.getAheadDays();
            mAheadDaysUnavailable = s.getAheadDaysUnavailable();

            bookingPopup.setFromSettings(s);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselecting a day does nothing; a selection opens the time list for that date, and back
        // returns here.
        if (selected) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, BookingTimeListFragment.newInstance(getGadgetId(), date.getDate()))
                    .addToBackStack("booking")
                    .commit();
        }
    }

    private class CalendarDecorator implements DayViewDecorator {
        /**
         * Resolved once when the decorator is made, so the fragment must be attached to an
         * activity then.
         */
        int color = ContextCompat.getColor(getActivity(), R.color.status_approved);

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return isCalendarDayBooked(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new DotSpan(6, color));
        }

        /**
         * Scans every booking per day drawn and stops at the first match; comparison is by year,
         * month and day in the device's default time zone.
         */
        private boolean isCalendarDayBooked(final CalendarDay calendarDay) {
            Calendar dateItemCal = Calendar.getInstance();
            Calendar dayCal = calendarDay.getCalendar();

            for (Long mBookedDate : mBookedDates) {
                // Start times are stored in seconds, so e.g. 86400 becomes 86400000 ms.
                dateItemCal.setTimeInMillis(mBookedDate * 1000L);

                if (dateItemCal.get(Calendar.YEAR) == dayCal.get(Calendar.YEAR)
                        && dateItemCal.get(Calendar.MONTH) == dayCal.get(Calendar.MONTH)
                        && dateItemCal.get(Calendar.DAY_OF_MONTH) == dayCal.get(Calendar.DAY_OF_MONTH)) {
                    return true;
                }
            }

            return false;
        }
    }
}
