package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramAllStepsFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramDetailsFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramMainFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Jobs 78 and 79: a program from the list or by its code, its details, next step and all steps, and a step's form. */
public class ProgramTest extends ProgramTestCase {

    @Test
    public void startTheOnlyProgramFromTheList() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramStepFragment step = start(activity);

        assertEquals("Your goals", ((android.widget.TextView) step.getView()
                .findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle)).getText().toString());
        assertEquals(1, backend.data().getAsJsonArray("participations").size());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneOpensTheProgram() throws Exception {
        gadget(1017).getAsJsonObject("settings").addProperty("protected_with_code", true);
        GadgetActivity activity = openGadget("Wellness program");
        ProgramMainFragment programs = shown(activity, ProgramMainFragment.class);
        EditText code = programs.getView().findViewById(R.id.etCode);
        waitFor(() -> programs.getView().findViewById(R.id.tvAddCodeMessage).getVisibility() == View.VISIBLE);

        code.setText("WRONG");
        programs.getView().findViewById(R.id.btnSendCode).performClick();
        waitFor(() -> "No program with this code".equals(ShadowToast.getTextOfLatestToast()));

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
        LinearLayout form = step.getView().findViewById(R.id.llContainer);
        ((EditText) form.findViewById(R.id.edit_text_input)).setText("Walk daily");
        Spinner level = form.findViewById(R.id.spinner);
        for (int i = 0; i < level.getAdapter().getCount(); i++) {
            if (level.getAdapter().getItemId(i) == 2) {
                level.setSelection(i); // Medium
            }
        }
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
        waitFor(() -> steps.getAdapter().getCount() == 3 + 1); // and the send button
        steps.performItemClick(steps.getAdapter().getView(0, null, steps), 0, 0);
        ProgramStepFragment again = shown(activity, ProgramStepFragment.class);
        EditText goal = again.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        assertEquals("Walk daily", goal.getText().toString());
        ((EditText) again.getView().findViewById(R.id.etSendEmail)).setText("coach@example.com");
        again.getView().findViewById(R.id.btnSendOnEmail).performClick();
        waitFor(() -> backend.data().has("outbox"));
        assertEquals("coach@example.com", backend.data().getAsJsonArray("outbox").get(0).getAsJsonObject()
                .get("to").getAsString());

        again.getView().findViewById(R.id.btnClearStep).performClick();
        goal = again.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        assertEquals("", goal.getText().toString());
    }

    @Test
    public void aRequiredFieldLeftEmptyKeepsTheStepUnsaved() throws Exception {
        GadgetActivity activity = openGadget("Wellness program");
        ProgramStepFragment step = start(activity);

        step.getView().findViewById(R.id.btnSaveStep).performClick();
        waitFor(() -> true);

        EditText goal = step.getView().findViewById(R.id.llContainer).findViewById(R.id.edit_text_input);
        assertNotNull(goal.getError());
        assertTrue(step.isResumed());
        assertEquals(0, backend.data().getAsJsonArray("participations").get(0).getAsJsonObject()
                .getAsJsonArray("form_results").size());
    }

    /** The list holds one program, which opens at once; its button starts it and opens the first step. */
    private static ProgramStepFragment start(GadgetActivity activity) throws Exception {
        ProgramDetailsFragment details = shown(activity, ProgramDetailsFragment.class);
        Button next = details.getView().findViewById(R.id.btnNextStep);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.program_start), next.getText().toString());
        next.performClick();
        return shown(activity, ProgramStepFragment.class);
    }
}
