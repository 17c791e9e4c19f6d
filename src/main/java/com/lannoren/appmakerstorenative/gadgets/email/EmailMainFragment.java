/*
 * Lets a user subscribe an email address to a gadget's mailing list. The subscribe click runs the
 * field's validators and checks connectivity. It then sends a CreateEmailListItemRequest through
 * the spice manager, using the gadget id from the arguments. The shared listener reports the
 * outcome with a toast. As a cursor loader callback, the fragment can also prefill the field from
 * the device owner's profile, taking the first email row of a query that sorts primary addresses
 * first.
 */
package com.lannoren.appmakerstorenative.gadgets.email;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class EmailMainFragment extends BaseAppFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Read from the arguments bundle on each call rather than cached in a field.
     */
    private long getGadgetId() {
        return GadgetParamBundle.getGadgetId(getArguments());
    }

    private MaterialEditText etEmail;

    /**
     * onClick uses this validator, so onCreateView must create it before any click arrives.
     */
    private MaterialEditTextMassValidator mValidator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_email_main_layout, container, false);

        Button subscribe = (Button) view.findViewById(R.id.email_subscribe);
        subscribe.setOnClickListener(this);

        etEmail = (MaterialEditText) view.findViewById(R.id.email_email);
        mValidator = new MaterialEditTextMassValidator();
        // Both validators sit on the same field, an empty check and then a format check, and each
        // has its own error text.
        mValidator.add(etEmail, new MaterialEditTextMassValidator.EmptyValidator(
                getString(R.string.formvalidations_empty))
        );
        mValidator.add(etEmail, new MaterialEditTextMassValidator.EmailValidator(
                getString(R.string.formvalidations_not_email))
        );

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.email_subscribe) {
            // The && short-circuits, so connectivity is only checked once every validator passes.
            // The request is sent only when both conditions hold.
            if (mValidator.validate() && CheckInternetConnection.isConnected(getActivity())) {
                String email = etEmail.getText().toString();
                CreateEmailListItemRequest request = new CreateEmailListItemRequest(getActivity(), getGadgetId(), email);
                getSpiceManager().execute(request, mCreateEmailListRequestListener);
            }
        }
    }

    /**
     * The listener is created with the fragment, but getActivity() is resolved when the callback
     * fires, so the toast uses whichever activity hosts the fragment at that point.
     */
    private RequestListener<CreateEmailListItemRequest> mCreateEmailListRequestListener = new RequestListener<CreateEmailListItemRequest>() {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Toaster.showError(getActivity(), R.string.email_error_list_created);
        }

        @Override
        public void onRequestSuccess(CreateEmailListItemRequest createEmailItemRequest) {
            Toaster.showLong(getActivity(), R.string.email_success_list_created);
        }
    };

    /**
     * ADDRESS and IS_PRIMARY are positions in PROJECTION, so reordering the array means changing
     * them too.
     */
    private interface ProfileQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
        };

        int ADDRESS = 0;

        int IS_PRIMARY = 1;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Reads the data rows under the user's own profile and keeps only email rows through the
        // MIME type argument. Primary addresses are sorted first.
        return new CursorLoader(getActivity(),
                ContactsContract.Profile.CONTENT_URI.buildUpon().appendPath(ContactsContract.Contacts.Data.CONTENT_DIRECTORY).build(),
                ProfileQuery.PROJECTION,
                ContactsContract.Contacts.Data.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        List<String> emails = new ArrayList<>();
        // On an empty cursor isAfterLast is already true after moveToFirst, so the loop does not
        // run and the field is left unchanged.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            emails.add(cursor.getString(ProfileQuery.ADDRESS));
            cursor.moveToNext();
        }

        // Only the first address is used; with the IS_PRIMARY DESC ordering, that is the primary
        // one when the profile marks one.
        if (!emails.isEmpty()) {
            String primaryEmail = emails.get(0);
            etEmail.setText(primaryEmail);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
