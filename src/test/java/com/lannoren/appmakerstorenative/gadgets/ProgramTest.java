/*
 * Robolectric tests of the program gadget against a backend replacement whose JSON the tests read
 * and edit through backend.data() and gadget(id). openGadget opens "Wellness program", and the
 * list holds one program, so its details open directly. start then waits for the next-step button,
 * checks that it reads as the start label, clicks it and returns the first step. The tests go on
 * to fill forms, pick menu items and answer dialogs. They check the fragment that is shown and
 * what the backend stored under participations, form_results and outbox. Some tests change the
 * seed before opening the gadget so that it loads the changed data.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramAllStepsFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramDetailsFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramMainFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A program from the list or by its code, its details, next step and all steps, a finished program's
 * attached gadget, and a step's form. */
public class ProgramTest extends ProgramTestCase {

    /**
     * Starting shows the first step, "Your goals", whose title view id comes from the R class of
     * com.lannoren.appRadioTrassa, and creates exactly one participation in the backend.
     */
    @Test
    public void startTheOnlyProgramFromTheList() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramStepFragment step = start(activity);

        assertEquals("Your goals", ((android.widget.TextView) step.getView()
                .findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle)).getText().toString());
        assertEquals(1, backend.data().getAsJsonArray("participations").size());
    }

    /** Back on the details right after the start, the show-steps item opens all steps. */
    @Test
    public void allStepsOpenRightAfterTheStart() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        start(activity);
        // Back from the first step returns to the program's details, where the show_steps menu
        // item is found.
        activity.onBackPressed();
        shadowOf(activity).clickMenuItem(R.id.show_steps);
        shown(activity, ProgramAllStepsFragment.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneOpensTheProgram() throws Exception {
        // Setting protected_with_code in gadget 1017's settings before the gadget opens keeps the
        // program list on screen with its code entry, instead of going straight to the details.
        gadget(1017).getAsJsonObject("settings").addProperty("protected_with_code", true);
        GadgetActivity activity = openGadget("Wellness program");
        ProgramMainFragment programs = shown(activity, ProgramMainFragment.class);
        EditText code = programs.getView().findViewById(R.id.etCode);
        // The code prompt's message becoming visible shows that the list has loaded and is waiting
        // for a code.
        waitFor(() -> programs.getView().findViewById(R.id.tvAddCodeMessage).getVisibility() == View.VISIBLE);

        code.setText("WRONG");
        programs.getView().findViewById(R.id.btnSendCode).performClick();
        // A code matching no program only raises this toast and leaves the list in place, so the
        // same EditText is used for the second try.
        waitFor(() -> "No program with this code".equals(ShadowToast.getTextOfLatestToast()));

        // "FIT2024" opens the program's details, whose next-step button then offers to start it.
        code.setText("FIT2024");
        programs.getView().findViewById(R.id.btnSendCode).performClick();
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        Button next = details.getView().findViewById(R.id.btnNextStep);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.program_start), next.getText().toString());
    }

    @Test
    public void saveAStepFormThenEmailAndClearIt() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramStepFragment step = start(activity);
        // The step's form fields are built inside llContainer: a text input for the goal and a
        // spinner for the level.
        LinearLayout form = step.getView().findViewById(R.id.llContainer);
        ((EditText) form.findViewById(R.id.edit_text_input)).setText("Walk daily");
        Spinner level = form.findViewById(R.id.spinner);
        // The option is chosen by its item id 2 rather than by position, so the test does not
        // depend on the order of the options; the stored title "Medium" confirms the choice.
        for (int i = 0; i < level.getAdapter().getCount(); i++) {
            if (level.getAdapter().getItemId(i) == 2) {
                level.setSelection(i); // Medium
            }
        }
        // Saving returns to the details. The first participation then holds one form_results
        // entry, whose values list the typed text first and the chosen option, as an object with a
        // title, second.
        step.getView().findViewById(R.id.btnSaveStep).performClick();
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        JsonObject participation = backend.data().getAsJsonArray("participations").get(0).getAsJsonObject();
        JsonArray values = participation.getAsJsonArray("form_results").get(0).getAsJsonObject().getAsJsonArray("values");
        assertEquals("Walk daily", values.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Medium", values.get(1).getAsJsonObject().getAsJsonObject("value").get("title").getAsString());

        // Back on the details, the participation with the saved results is loaded again.
        waitFor(() -> backend.requests().stream().anyMatch(request -> request.startsWith("GET")
                && request.contains("/program/participations/")));
        shadowOf(activity).clickMenuItem(R.id.show_steps);
        ListView steps = (ListView) shown(activity, ProgramAllStepsFragment.class).getView();
        // The three steps plus the send button's row give four entries.
        waitFor(() -> steps.getAdapter().getCount() == 3 + 1); // and the send button
        // Clicking row 0 opens the first step again, and its form must come back filled with the
        // saved "Walk daily".
        steps.performItemClick(steps.getAdapter().getView(0, null, steps), 0, 0);
        ProgramStepFragment again = shown(activity, ProgramStepFragment.class);
        EditText goal = again.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        assertEquals("Walk daily", goal.getText().toString());
        ((EditText) again.getView().findViewById(R.id.etSendEmail)).setText("coach@example.com");
        // Sending by email adds an "outbox" entry to the backend whose "to" is the typed address.
        again.getView().findViewById(R.id.btnSendOnEmail).performClick();
        waitFor(() -> backend.data().has("outbox"));
        assertEquals("coach@example.com", backend.data().getAsJsonArray("outbox").get(0).getAsJsonObject()
                .get("to").getAsString());

        again.getView().findViewById(R.id.btnClearStep).performClick();
        // The input is looked up again after the clear, so the check reads whatever input the
        // container holds now.
        goal = again.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        assertEquals("", goal.getText().toString());
    }

    @Test
    public void aRequiredFieldLeftEmptyKeepsTheStepUnsaved() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramStepFragment step = start(activity);

        // The goal field is required and left empty here, so the save must fail.
        step.getView().findViewById(R.id.btnSaveStep).performClick();
        // The condition is true at once, so this call serves only to let the save attempt's
        // pending work run before the assertions.
        waitFor(() -> true);

        EditText goal = step.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        // The empty required field gets an error, the step stays resumed instead of going back to
        // the details, and the backend records no form results.
        assertNotNull(goal.getError());
        assertTrue(step.isResumed());
        assertEquals(0, backend.data().getAsJsonArray("participations").get(0).getAsJsonObject()
                .getAsJsonArray("form_results").size());
    }

    /** Demo has finished the program: the details offer its attached gadget (the stamp card) and accepting opens it. */
    @Test
    public void aFinishedProgramOffersItsAttachedGadget() throws Exception {
        // A participation finished on program 601 is built, with 3 of 3 steps completed and
        // finished_at set. The first seeded program's access_code is copied onto it, and it
        // replaces the backend's participations before the gadget opens.
        JsonObject program = backend.data().getAsJsonArray("programs").get(0).getAsJsonObject();
        JsonObject participation = JsonParser.parseString("{\"id\": 6090, \"_user_id\": 7,"
                + " \"_program_id\": 601, \"program_data\": {\"id\": 601, \"title\": \"Fit in 3 steps\"},"
                + " \"current_step\": {\"id\": 6013, \"title\": \"Review\"}, \"steps_count\": 3, \"steps_completed\": 3,"
                + " \"started_at\": 1700000000, \"finished_at\": 1700900000, \"next_step_available_since_time\": null,"
                + " \"form_results\": []}").getAsJsonObject();
        participation.add("access_code", program.get("access_code"));
        JsonArray participations = new JsonArray();
        participations.add(participation);
        backend.data().add("participations", participations);
        GadgetActivity activity = openGadget("Wellness program");
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        Button next = details.getView().findViewById(R.id.btnNextStep);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.program_is_finished), next.getText().toString());

        // The latest dialog is the offer of the finished program's attached gadget, shown by the
        // details screen.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The attached gadget opens only once it is stored, which can come after the program's details.
        waitFor(() -> details.getRealm().where(RealmGadget.class).equalTo("id", 1016L).count() > 0);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // The array keeps the intent found inside the polling lambda, which cannot assign a local
        // variable.
        waitFor(() -> (started[0] = nextStartedActivity()) != null);
        Intent opened = started[0];
        assertEquals(StampMainFragment.class.getName(), opened.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        // The opened stamp gadget is 1016, passed as "gadget_id", the same id awaited in Realm
        // above.
        assertEquals(1016L, opened.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong("gadget_id"));
        shown(Robolectric.buildActivity(GadgetActivity.class, opened).setup().get(), StampMainFragment.class);
    }

    /** The list holds one program, which opens at once; its button starts it and opens the first step. */
    private static ProgramStepFragment start(GadgetActivity activity) throws Exception {
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        Button next = details.getView().findViewById(R.id.btnNextStep);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        // The start label shows that the program has not been started, so the click below starts
        // it rather than continuing.
        assertEquals(activity.getString(R.string.program_start), next.getText().toString());
        next.performClick();
        return shown(activity, ProgramStepFragment.class);
    }
}
