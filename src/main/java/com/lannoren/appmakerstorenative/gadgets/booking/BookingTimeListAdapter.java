/*
 * Fills a list of time slots for one day, one row per slot, and marks each row by who booked it
 * and whether it is past. Each row shows its service names and a time: the slot's own hour and
 * minute when free, or the booking's start-end range in the app's time zone. A booking whose user
 * device id equals this device's id shows its moderation status, and when approved a button that
 * inserts a calendar event. Other rows turn red on a blocked day or when the slot is flagged, and
 * rows before now show a status label. setDate must be called with the list's day before rows are
 * drawn, since both the past check and the calendar event build their time from it.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.ListUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BookingTimeListAdapter extends BaseAdapter {

    /**
     * Codes matched against a booking's status in getView.
     */
    public static final int STATUS_MODERATION = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_DISCARDED = 2;
    private List<BookingTimeListItem> data;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * True makes every row not booked by this device show as unavailable.
     */
    private boolean blockedDay;
    private String deviceId;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * One calendar in the app's time zone, reset in place by checkInterval for each row drawn.
     */
    private Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppContentSettings.getInstance().getTimezone()));

    public BookingTimeListAdapter(Context context, List<BookingTimeListItem> data, boolean blockedDay) {
        this.context = context;
        this.data = data;
        this.blockedDay = blockedDay;
        // Compared with a booking's device id to find this device's own requests.
        deviceId = AndroidIdDeviceParameter.generateAndroidId(context);
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BookingTimeListItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BookingTimeListAdapter.ViewHolder holder;

        // Rows are recycled, so every visual property set below must also be reset on the other
        // paths, or a red background or button from an earlier row stays visible.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.fragment_gadget_booking_time_list_item, parent, false);
            holder = new BookingTimeListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BookingTimeListAdapter.ViewHolder) view.getTag();
        }

        final BookingTimeListItem bookingTimeListItem = data.get(position);
        final int hour = bookingTimeListItem.getHour();
        final int minutes = bookingTimeListItem.getMinutes();

        RealmBookingItem b;
        b = bookingTimeListItem.getBookingItem();

        // Service names are joined with ", ", e.g. two services give "A, B"; with no booking or no
        // services the line is hidden.
        if (b != null && !ListUtils.isEmpty(b.getServices())) {
            holder.tvServices.setVisibility(View.VISIBLE);
            StringBuilder servicesSb = new StringBuilder();
            for (int i = 0, size = b.getServices().size(); i < size; i++) {
                servicesSb.append(b.getServices().get(i).getName());
                if (i < size - 1) {
                    servicesSb.append(", ");
                }
            }
            holder.tvServices.setText(servicesSb);
        } else {
            holder.tvServices.setVisibility(View.GONE);
        }

        // Locale.US keeps ASCII digits: a free slot at 9 and 5 shows "09:05", a booking from 9:00
        // to 10:30 shows "09:00 - 10:30".
        if (b == null) {
            holder.textViewTime.setText(String.format(Locale.US, "%02d:%02d", hour, minutes));
        } else {
            Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppContentSettings.getInstance().getTimezone()));
            endCalendar.setTimeInMillis(b.getEndAt() * 1000L);

            final int hourEnd = endCalendar.get(Calendar.HOUR_OF_DAY);
            final int minuteEnd = endCalendar.get(Calendar.MINUTE);
            // The same calendar is reused for the start once the end fields have been read.
            endCalendar.setTimeInMillis(b.getStartAt() * 1000L);

            final int hourStart = endCalendar.get(Calendar.HOUR_OF_DAY);
            final int minuteStart = endCalendar.get(Calendar.MINUTE);
            holder.textViewTime.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", hourStart, minuteStart, hourEnd, minuteEnd));
        }

        // Null when there is no booking or no booking user, so the equals check below is then
        // false.
        String deviceStr = (b == null || b.getIphoneUser() == null ? null : b.getIphoneUser().getDeviceId());
        boolean isInActive = true;

        // Only reached with a non-null booking, which is why its status can be read without a
        // check.
        if (deviceId.equals(deviceStr)) {
            isInActive = false;
            active(holder);

            holder.textViewRequest.setVisibility(View.VISIBLE);
            holder.linearLayout.setFocusable(true);

            // Any other status code leaves the request text unchanged and the button hidden.
            switch (b.getStatus()) {
                case STATUS_MODERATION:
                    holder.textViewRequest.setText(context.getString(R.string.your_request_is_awaiting_moderation));
                    break;
                case STATUS_APPROVED:
                    holder.textViewRequest.setText(context.getString(R.string.your_request_was_approved));
                    holder.buttonAddToCalendar.setVisibility(View.VISIBLE);
                    holder.buttonAddToCalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToCalendar(bookingTimeListItem, hour, minutes);
                        }
                    });
                    break;
                case STATUS_DISCARDED:
                    holder.textViewRequest.setText(context.getString(R.string.sorry_your_request_was_discarded));
                    break;
            }

        } else {
            // Resets rows not booked by this device; the red check below may then override it.
            active(holder);
        }

        // A row this device booked is never turned red, even on a blocked day.
        if ((blockedDay || bookingTimeListItem.isBlocksHash() || bookingTimeListItem.isAvailsHash()) && isInActive) {
            inactive(holder);
        }

        // Runs last, so its focusable setting overrides what the branches above chose.
        checkInterval(bookingTimeListItem, holder);

        return view;
    }

    /**
     * The begin time is built in the device's default time zone from the stored date plus the
     * slot's hour and minute; the event title is the app name and it is marked busy.
     */
    private void addToCalendar(BookingTimeListItem bookingTimeListItem, int hour, int minutes) {
        String title = AppContentSettings.getInstance().getName();

        Calendar calOffTime = Calendar.getInstance();

        calOffTime.set(Calendar.YEAR, mYear);
        calOffTime.set(Calendar.MONTH, mMonth);
        calOffTime.set(Calendar.DAY_OF_MONTH, mDay);
        calOffTime.set(Calendar.HOUR_OF_DAY, hour);
        calOffTime.set(Calendar.MINUTE, minutes);

        Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calOffTime.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // The context must be an Activity, or this cast throws.
        IntentUtils.startIntent((Activity) context, calendarIntent);
    }

    private void checkInterval(BookingTimeListItem bookingTimeListItem, BookingTimeListAdapter.ViewHolder holder) {

        // Month is 0-based as Calendar expects; e.g. a 14:00 slot seen at 15:00 the same day is
        // past and shows the status label.
        calendar.set(mYear, mMonth, mDay, bookingTimeListItem.getHour(), bookingTimeListItem.getMinutes());
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            holder.textViewStatus.setVisibility(View.VISIBLE);
            holder.linearLayout.setFocusable(true);
        } else {
            holder.linearLayout.setFocusable(false);
            holder.textViewStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Flags a row as unavailable with a red background.
     */
    private void inactive(BookingTimeListAdapter.ViewHolder holder) {
        holder.linearLayout.setBackgroundColor(Color.RED);
        holder.linearLayout.setFocusable(true);
    }

    private void active(BookingTimeListAdapter.ViewHolder holder) {
        // Clears the background and hides the request text and calendar button.
        ViewCompat.setBackground(holder.linearLayout, null);
        holder.linearLayout.setFocusable(false);
        holder.textViewRequest.setVisibility(View.GONE);
        holder.buttonAddToCalendar.setVisibility(View.GONE);
    }

    /**
     * Month must be 0-based; until called all three stay 0, which puts every slot long in the
     * past.
     */
    public void setDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /**
     * Caches the row's child views so recycled rows skip the lookups.
     */
    static class ViewHolder {
        private RelativeLayout linearLayout;
        private TextView textViewStatus;
        private TextView textViewTime;
        private TextView textViewRequest;
        private TextView tvServices;
        private Button buttonAddToCalendar;

        ViewHolder(View view) {
            linearLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
            textViewTime = (TextView) view.findViewById(R.id.textViewTime);
            textViewRequest = (TextView) view.findViewById(R.id.textViewRequest);
            tvServices = (TextView) view.findViewById(R.id.tvServices);
            buttonAddToCalendar = (Button) view.findViewById(R.id.buttonCalendar);
        }
    }
}
