/*
 * Drives a booking gadget from a calendar day through its time list and form to the submit,
 * reading and seeding the gadget's _bookings in the backend. fillFormForNine picks the prepared
 * day, checks the list holds nine hourly slots, takes the first one at 9:00 and fills the form.
 * The tests then submit from the menu and check the dialog and what the backend stored. A slot
 * taken meanwhile must produce a proposal of the next free start instead of a saved booking. The
 * last test checks that, with the device in another zone, the proposed slot is still booked at the
 * app's time.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingFormEditorFragment;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingMainFragment;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingTimeListFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/** A day in the calendar, its time list, the form and createBooking; a taken slot offers the next free one. */
public class BookingTest extends GadgetTestCase {

    private final Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));

    @Before
    public void deviceInTheAppsZone() {
        // Each test starts with the device in Berlin time; the zone test changes this and puts it
        // back in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Tomorrow is taken; a run on a Saturday gives Sunday, which the next step pushes to
        // Monday. Seconds are zeroed but milliseconds are not, and dividing by 1000 drops them.
        day.add(Calendar.DATE, 1);
        if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1); // the seed's booking gadget is closed on Sundays
        }
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
    }

    @Test
    public void bookTheFirstSlotOfTomorrow() throws Exception {
        GadgetActivity activity = fillFormForNine();
        shadowOf(activity).clickMenuItem(R.id.booking_submit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(activity.getString(R.string.your_request_has_been_sent),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JsonObject booking = bookings().get(0).getAsJsonObject();
        // start_at is in whole seconds, so the calendar's milliseconds are divided by 1000.
        assertEquals(day.getTimeInMillis() / 1000, booking.get("start_at").getAsLong());
        assertEquals("Ann", booking.get("client_name").getAsString());
    }

    @Test
    public void aSlotTakenMeanwhileOffersTheNextFreeSlot() throws Exception {
        GadgetActivity activity = fillFormForNine();
        long nine = day.getTimeInMillis() / 1000;
        JsonObject taken = new JsonObject();
        taken.addProperty("id", 1);
        taken.addProperty("start_at", nine);
        taken.addProperty("end_at", nine + 3600);
        // The taken booking runs 9:00 to 10:00 and is added after the form was filled, so the list
        // still offered 9:00 and only the submit meets the clash.
        bookings().add(taken);

        shadowOf(activity).clickMenuItem(R.id.booking_submit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The proposal names 10:00, where the taken booking ends, and nothing new is stored, so
        // the count stays at one.
        assertTrue(message, message.contains("10:00"));
        assertEquals(1, bookings().size());
    }

    /** A booked day inside the gadget's urgent window offers the urgent checkbox on the form. */
    @Test
    public void aDayInsideTheUrgentWindowOffersUrgency() throws Exception {
        // Written before the gadget opens; seven urgent days put tomorrow's slot inside the
        // window.
        gadget(1015).getAsJsonObject("settings").addProperty("urgent_days", 7);
        BookingFormEditorFragment form = shown(fillFormForNine(), BookingFormEditorFragment.class);

        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.check_box_is_urgent).getVisibility());
    }

    /** With the device in another time zone, accepting the proposed free slot books that slot. */
    @Test
    public void theProposedSlotIsBookedWhenTheDeviceIsInAnotherZone() throws Exception {
        // 9:00 plus 3600 seconds is 10:00 Berlin time; the booking is added to both _bookings and
        // the gadget's items.
        long ten = day.getTimeInMillis() / 1000 + 3600;
        JsonObject taken = new JsonObject();
        taken.addProperty("id", 1);
        taken.addProperty("start_at", ten);
        taken.addProperty("end_at", ten + 3600);
        bookings().add(taken);
        gadget(1015).getAsJsonArray("items").add(taken);
        // A device zone different from Berlin means any time worked out in the device zone would
        // not line up with the 10:00 booking.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            GadgetActivity activity = fillFormForNine();
            BookingFormEditorFragment form = shown(activity, BookingFormEditorFragment.class);
            View party = (View) findText(form.getView(), "Birthday party").getParent().getParent();
            party.findViewById(android.R.id.button1).performClick(); // two hours from 9:00 run into the 10:00 booking
            shadowOf(activity).clickMenuItem(R.id.booking_submit);
            AlertDialog proposal = ShadowAlertDialog.getLatestAlertDialog();
            proposal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The wait also ends on a toast, so a failing path stops it too and the assertions
            // below report the result.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != proposal || ShadowToast.getTextOfLatestToast() != null);

            assertEquals(2, bookings().size());
            long booked = bookings().get(1).getAsJsonObject().get("start_at").getAsLong();
            // ten plus 3600 is 11:00, the end of the 10:00 to 11:00 booking and so the first start
            // free for two hours.
            assertEquals("11:00, the first free start", ten + 3600, booked);
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        }
    }

    /**
     * Creates _bookings on first use so tests can seed it before the app saved anything; later
     * calls return that same array.
     */
    private com.google.gson.JsonArray bookings() {
        JsonObject gadget = gadget(1015);
        if (!gadget.has("_bookings")) {
            gadget.add("_bookings", new com.google.gson.JsonArray());
        }
        return gadget.getAsJsonArray("_bookings");
    }

    private GadgetActivity fillFormForNine() throws Exception {
        GadgetActivity activity = openGadget("Book a table");
        BookingMainFragment calendar = shown(activity, BookingMainFragment.class);
        // The date listener is called directly with the prepared day instead of tapping the
        // calendar view.
        calendar.onDateSelected((MaterialCalendarView) calendar.getView().findViewById(R.id.calendar),
                CalendarDay.from(day), true);

        BookingTimeListFragment times = shown(activity, BookingTimeListFragment.class);
        ListView list = (ListView) ((android.view.ViewGroup) times.getView()).getChildAt(0);
        waitFor(() -> list.getAdapter() != null);
        // Slots start from 9:00 through 17:00, one an hour before 18:00, nine in all.
        assertEquals("9:00 to 18:00, one an hour", 9, list.getAdapter().getCount());
        // Position 0 is the 9:00 slot, the start the submit tests expect in start_at.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        BookingFormEditorFragment form = shown(activity, BookingFormEditorFragment.class);
        ((EditText) form.getView().findViewById(R.id.edit_text_name)).setText("Ann");
        ((EditText) form.getView().findViewById(R.id.edit_text_email)).setText("ann@example.com");
        ((EditText) form.getView().findViewById(R.id.edit_text_phone)).setText("+15550123");
        ((EditText) form.getView().findViewById(R.id.edit_text_text)).setText("Window seat");
        return activity;
    }
}
