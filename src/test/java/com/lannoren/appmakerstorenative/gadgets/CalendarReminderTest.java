/*
 * Two end-to-end tests of program-step reminders against the in-process test backend. The setup
 * step seeds one participation, so every test starts with the user part-way through a three-step
 * program. The first test drives the step screen's reminder dialog and checks what the step save
 * sends. The second seeds a stored reminder, feeds a push message straight into the messaging
 * service, and follows the notification's tap intent back into the gadget shell. Both tests reach
 * the reminder dialog through the dialog helper, which waits for the fragment by its tag.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.calendar.CalendarDataDialogFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramDetailsFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;
import com.lannoren.appmakerstorenative.gcm.GcmIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A calendar reminder set from a program step's alert, and one opened from a push's calendar_data_id. */
public class CalendarReminderTest extends ProgramTestCase {

    /** The signed-in user is at the program's second step, whose form has the reminder. */
    @Before
    public void atTheSecondStep() {
        // Both tests later expect participation id 9001 in calendar_linked_to.participation_id.
        // Program 601 and current step 6012 tie the participation to the program the gadget shows.
        JsonObject participation = new JsonObject();
        participation.addProperty("id", 9001);
        participation.addProperty("_user_id", 7);
        participation.addProperty("_program_id", 601);
        JsonObject program = new JsonObject();
        program.addProperty("id", 601);
        program.addProperty("title", "Fit in 3 steps");
        participation.add("program_data", program);
        JsonObject current = new JsonObject();
        current.addProperty("id", 6012);
        current.addProperty("title", "First week");
        participation.add("current_step", current);
        // One of three steps is completed, so the user is at the second step. The next-step button
        // is expected to carry the current step's title.
        participation.addProperty("steps_count", 3);
        participation.addProperty("steps_completed", 1);
        // Timestamps are in seconds: the start lies one hour (3600 s) before now, and a null
        // finished_at leaves the participation unfinished.
        participation.addProperty("started_at", System.currentTimeMillis() / 1000 - 3600);
        participation.add("finished_at", null);
        participation.add("next_step_available_since_time", null);
        participation.add("form_results", new JsonArray());
        JsonArray participations = new JsonArray();
        participations.add(participation);
        // The participation is stored under participations in the backend's data, so the program
        // screens load it from the backend.
        backend.data().add("participations", participations);
    }

    @Test
    public void aReminderSetFromTheStepsAlertIsSavedWithTheStep() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        Button next = details.getView().findViewById(R.id.btnNextStep);
        // The button counts only once it is visible and labelled with the current step's title,
        // which shows the participation has loaded.
        waitFor(() -> next.getVisibility() == View.VISIBLE && "First week".equals(next.getText().toString()));
        next.performClick();
        ProgramStepFragment step = shown(activity, ProgramStepFragment.class);

        // findViewById returns the first view with this id in a depth-first search of the step's
        // form container, so the first such button is taken as the step's alert.
        Button alert = step.getView().findViewById(R.id.llContainer).findViewById(R.id.button);
        alert.performClick();
        CalendarDataDialogFragment dialog = dialog(activity);
        ((EditText) dialog.getView().findViewById(R.id.etDescription)).setText("Time to move");
        // android.R.id.button1 is the dialog's positive button; it confirms the reminder with the
        // new description.
        dialog.getView().findViewById(android.R.id.button1).performClick();
        // After confirming, the alert button's text starts with the reminder title and a line
        // break, which marks the reminder as set on the step.
        waitFor(() -> alert.getText().toString().startsWith("Daily reminder\n"));

        step.getView().findViewById(R.id.btnSaveStep).performClick();
        // The reminder reaches the backend only with the step save, so the test waits for the
        // calendar_datas collection to appear.
        waitFor(() -> backend.data().has("calendar_datas"));
        JsonObject reminder = backend.data().getAsJsonArray("calendar_datas").get(0).getAsJsonObject();
        assertEquals("Time to move", reminder.get("alert_text").getAsString());
        // 9001 is the participation seeded in setup, so the reminder is linked to the user's run
        // of the program.
        assertEquals(9001, reminder.getAsJsonObject("calendar_linked_to").get("participation_id").getAsLong());
    }

    @Test
    public void aPushWithACalendarDataIdOpensTheReminderOfItsStep() throws Exception {
        JsonObject reminder = new JsonObject();
        reminder.addProperty("id", 9100);
        reminder.addProperty("_gadget_id", 1017);
        reminder.addProperty("title", "Daily reminder");
        // The reminder starts one day ahead: now in seconds plus 86400, stored as a string.
        reminder.addProperty("start_at", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        JsonObject linked = new JsonObject();
        linked.addProperty("element_id", 60123);
        linked.addProperty("participation_id", 9001);
        reminder.add("calendar_linked_to", linked);
        JsonArray reminders = new JsonArray();
        reminders.add(reminder);
        // The reminder is seeded before the app starts, so reminder 9100 can be found when the
        // push names it.
        backend.data().add("calendar_datas", reminders);
        startApp("Wellness program");

        Bundle push = new Bundle();
        push.putString("message", "Daily reminder");
        // The push names the gadget as 1017 and the reminder as 9100, both as strings; these match
        // _gadget_id and id of the seeded reminder.
        push.putString("added_widget_id", "1017");
        push.putString("calendar_data_id", "9100");
        // Robolectric creates the service and the message is handed to it directly, so no
        // messaging connection is involved.
        Robolectric.buildService(GcmIntentService.class).create().get().onMessageReceived(new RemoteMessage(push));
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent[] tap = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        // A pending intent can hold several intents; the last one is the activity brought to the
        // front, which here must open the program step screen.
        Intent open = tap[tap.length - 1];
        assertEquals(ProgramStepFragment.class.getName(), open.getStringExtra("fragmentName"));

        // Starting the shell with the tap's intent opens the step's reminder dialog, filled from
        // reminder 9100.
        GadgetActivity activity = Robolectric.buildActivity(GadgetActivity.class, open).setup().get();
        CalendarDataDialogFragment dialog = dialog(activity);
        EditText title = dialog.getView().findViewById(R.id.etTitle);
        assertEquals("Daily reminder", title.getText().toString());
        title.setText("Walk at noon");
        dialog.getView().findViewById(android.R.id.button1).performClick();
        // The wait polls the seeded JsonObject itself, so it passes only when the backend updates
        // that stored object in place with the new title.
        waitFor(() -> "Walk at noon".equals(reminder.get("title").getAsString()));
        // After the dialog, the step fragment is still in the shell's container and resumed.
        assertTrue(shown(activity, ProgramStepFragment.class).isResumed());
    }

    private static CalendarDataDialogFragment dialog(GadgetActivity activity) throws Exception {
        // Polls until a fragment is registered under the dialog's tag, then returns that same
        // fragment. If the dialog never shows, waitFor decides how the test fails.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CreateCalendarDialog") != null);
        return (CalendarDataDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CreateCalendarDialog");
    }
}
