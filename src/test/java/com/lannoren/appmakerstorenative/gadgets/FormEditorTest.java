/*
 * Tests the contact form gadget. openForm opens it from the gadget list and waits until its fields
 * are drawn; field, input and type find a field by its title label and write into its text box.
 * One test fills every field, picks the topic that reveals the order number and checks the sent
 * result. One leaves a required field empty, and one stops the backend before sending.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The form editor's fields, a conditional one among them, sent as form results; a required field left empty stops it. */
public class FormEditorTest extends GadgetTestCase {

    @Test
    public void fillTheFormChooseOrderAndSendIt() throws Exception {
        View form = openForm();
        // findText gives null while the order number field is not shown for the current topic.
        assertNull("the order number shows only for orders", findText(form, "Order number"));
        AutoCompleteTextView topic = field(form, "Topic").findViewById(R.id.autoCompleteTextView);
        ListAdapter options = topic.getAdapter();
        // The topic list is searched for the option with id 2. Its click listener is then called
        // directly, with no list or row view, at that position.
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemId(i) == 2) {
                topic.getOnItemClickListener().onItemClick(null, null, i, 2); // "Order"
            }
        }
        // Picking that topic reveals the order number field.
        assertEquals(View.VISIBLE, field(form, "Order number").getVisibility());
        type(form, "Your name", "Ann");
        type(form, "E-mail", "ann@example.com");
        type(form, "Order number", "A-17");
        type(form, "Message", "Where is my parcel?");

        form.findViewById(R.id.button_send).performClick();
        // Sending ends in an alert dialog, which the test waits for before reading its message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(form.getContext().getString(R.string.data_sent_successfully),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JsonObject result = gadget(1018).getAsJsonArray("_results").get(0).getAsJsonObject();
        // Results are stored under keys field[<id>]: the order number in field 10184, and the
        // chosen topic's id, 2, in field 10183 as a string.
        assertEquals("A-17", result.get("field[10184]").getAsString());
        assertEquals("2", result.get("field[10183]").getAsString());
        // The message is kept for the next form, the name is not.
        assertEquals("Where is my parcel?", input(form, "Message").getText().toString());
        assertEquals("", input(form, "Your name").getText().toString());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsNotSent() throws Exception {
        View form = openForm();
        type(form, "E-mail", "ann@example.com");
        type(form, "Message", "Hello");

        form.findViewById(R.id.button_send).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(form.getContext().getString(R.string.please_fix_errors_and_try_again),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The empty name field is marked with an error; the filled message field is not.
        assertNotNull(input(form, "Your name").getError());
        assertNull(input(form, "Message").getError());
        // No _results on gadget 1018 means nothing was sent.
        assertFalse(gadget(1018).has("_results"));
    }

    /** A send that fails on the network leaves what the user typed in the fields. */
    @Test
    public void aFailedSendKeepsWhatWasTyped() throws Exception {
        View form = openForm();
        type(form, "Your name", "Ann");
        type(form, "E-mail", "ann@example.com");
        type(form, "Message", "Hello");
        // With the backend stopped, the send fails on the network and the failure is shown as a
        // toast.
        backend.stop();

        form.findViewById(R.id.button_send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Ann", input(form, "Your name").getText().toString());
        assertEquals("ann@example.com", input(form, "E-mail").getText().toString());
    }

    private View openForm() throws Exception {
        GadgetActivity activity = openGadget("Contact form");
        FormEditorMainFragment fragment = shown(activity, FormEditorMainFragment.class);
        waitFor(() -> findText(fragment.getView(), "Your name") != null);
        return fragment.getView();
    }

    /** The layout of the field with the title. */
    private static View field(View form, String title) {
        // The label's parent is the field's layout, which also holds the edit_text_input box that
        // input and type use.
        return (View) findText(form, title).getParent();
    }

    private static EditText input(View form, String title) {
        return field(form, title).findViewById(R.id.edit_text_input);
    }

    private static void type(View form, String title, String text) {
        // Text is set directly, without key events.
        input(form, title).setText(text);
    }
}
