/*
 * Opens a goods item, an employee card and a QR-code item from their gadgets' lists and checks
 * each one's intents. Each test follows a tap on a list entry to the intent or dialog that the
 * item's buttons or menu produce.
 */
package com.lannoren.appmakerstorenative.gadgets.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;
import com.lannoren.appmakerstorenative.gadgets.employees.EmployeesMainFragment;
import com.lannoren.appmakerstorenative.gadgets.goods.GoodsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.qrcode.QrcodeMainFragment;

import org.junit.Test;

import java.util.ArrayList;

/** A goods item, an employee card and a QR-code item, each opened from its gadget's list. */
public class ItemGadgetsTest extends ContentGadgetTestCase {

    @Test
    public void goodsItemShowsItsPageAndSharesItsPhoto() throws Exception {
        openGadget("Goods", GoodsMainFragment.class);
        tap("Mug");
        assertEquals("Mug", gadget.getSupportActionBar().getTitle().toString());

        gadget.findViewById(R.id.btnGo).performClick();
        // The go button opens the item's page URL, which is served by the replacement, in an
        // outside activity.
        assertEquals(backend.getUrl() + "/pages/mug.html", nextStartedActivity().getDataString());
        shadowOf(gadget).clickMenuItem(R.id.menu_item_share);
        // The share menu starts a chooser, so the real send intent is the one wrapped in
        // EXTRA_INTENT, and its text is the photo's URL.
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.getUrl() + "/media/mug.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void employeeCardAddsToTheAddressBookWithPhotoAndShowsItsQrCode() throws Exception {
        openGadget("Team", EmployeesMainFragment.class);
        tap("Anna Berg");
        waitForText("Owner");

        gadget.findViewById(R.id.buttonAddToAddressBookEmployeesContent).performClick();
        // A one-slot array lets the lambda store the intent it polls for, since a local captured
        // by a lambda must be effectively final.
        Intent[] insert = new Intent[1];
        // The insert intent is started only after some delay, presumably once the photo is
        // fetched, so it is polled for and not read at once.
        waitFor(() -> (insert[0] = nextStartedActivity()) != null);
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert[0].getAction());
        assertEquals("Anna Berg", insert[0].getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15550100", insert[0].getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("anna@example.com", insert[0].getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        ArrayList<ContentValues> data = insert[0].getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        // The photo travels as raw bytes in the first DATA row rather than as a URL.
        assertNotNull(data.get(0).getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO));

        gadget.findViewById(R.id.buttonQrcodeEmployeesContent).performClick();
        // Idling commits the pending fragment transaction; before that,
        // findFragmentByTag("qrcode") would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(((DialogFragment) gadget.getSupportFragmentManager().findFragmentByTag("qrcode")).getDialog());
    }

    @Test
    public void qrCodeSmsItemSendsItsText() throws Exception {
        openGadget("QR codes", QrcodeMainFragment.class);
        tap("Text us");
        // The SMS action is reached by tapping its localized label, not a view id.
        tap(gadget.getString(R.string.send_sms));

        Intent sms = nextStartedActivity();
        // The number goes in the "smsto:" URI and the message goes in the "sms_body" extra.
        assertEquals("smsto:+15550100", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));
    }
}
