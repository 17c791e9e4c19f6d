/*
 * Shows one employee's detail screen and the actions offered on it. onViewCreated sets up
 * sub-gadgets, looks up the employee in Realm by gadget id and parent id, and hands an unmanaged
 * copy to setViews. setViews fills the views and stores the name, email, phone, photo URL and QR
 * code URL in fields. Click handlers read those fields later: the QR button opens
 * EmployeesQrcodeDialogFragment, and the add-contact button runs addContact. addContact may load
 * the photo before launching the system insert-contact screen through putExtraAndStartActivity.
 */
package com.lannoren.appmakerstorenative.gadgets.employees;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EmployeesContentFragment extends BaseRealmGadgetFragment {

    public static EmployeesContentFragment newInstance() {
        Bundle args = new Bundle();
        EmployeesContentFragment fragment = new EmployeesContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView tvName;
    private ImageView imageView;
    private TextView tvEmployeesPosition;
    private ImageButton btnEmail;
    private ImageButton btnPhone;
    private ExpandableLayout expandableLayout;
    private Button btnAddContact;
    private Button btnQrcode;
    private CustomWebView webViewDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_employees_content, container, false);

        tvName = (TextView) view.findViewById(R.id.textViewNameEmployeesContent);

        imageView = (ImageView) view.findViewById(R.id.imageViewEmployeesContent);

        tvEmployeesPosition = (TextView) view.findViewById(R.id.textViewEmployeesPositionEmployeesContent);

        btnEmail = (ImageButton) view.findViewById(R.id.buttonEmailEmployeesContent);

        btnPhone = (ImageButton) view.findViewById(R.id.buttonPhoneEmployeesContent);

        expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandableLayout);

        btnAddContact = (Button) view.findViewById(R.id.buttonAddToAddressBookEmployeesContent);

        btnQrcode = (Button) view.findViewById(R.id.buttonQrcodeEmployeesContent);

        webViewDescription = (CustomWebView) view.findViewById(R.id.htmlTextViewDescriptionEmployeesContent);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sub-gadgets are set up only when the gadget item exists; the employee lookup below runs
        // either way.
        RealmGadgetItem realmGadgetItem = getGadgetItem();

        if (realmGadgetItem != null) {
            initSubgadgets(realmGadgetItem.getSubGadgetIds());
        }

        // Matches both the owning gadget and the employee id given by getParentId(). findFirst
        // returns null when no row matches, in which case the views stay as inflated.
        RealmEmployeesItem realmEmployeesItem = getRealm()
                .where(RealmEmployeesItem.class)
                .equalTo("gadgetId", Long.valueOf(getGadgetId()))
                .equalTo("id", Long.valueOf(getParentId()))
                .findFirst();

        if (realmEmployeesItem != null) {
            // copyFromRealm detaches the object, so setViews works on plain values that are not
            // tied to this Realm instance.
            RealmEmployeesItem item = getRealm().copyFromRealm(realmEmployeesItem);
            setViews(item);
        }
    }

    /**
     * These fields outlive setViews: putExtraAndStartActivity reads name, phone and email, and
     * addContact reads urlImage. phone and email stay null when the contact list is empty. phone
     * also stays null unless the second contact has type phone.
     */
    private String name;
    private String phone;
    private String email;
    private String urlImage;
    private void setViews(RealmEmployeesItem employeesItem) {
        name = employeesItem.getName();
        String employeePosition = employeesItem.getEmployeePosition();

        ActionBarUtils.setTitle(getActivity(), name);

        tvName.setText(name);

        // A missing photo object yields a null URL here and later in addContact.
        urlImage = employeesItem.getPhoto() == null ? null : employeesItem.getPhoto().getLarge();

        Glide.with(getActivity())
                .load(urlImage)
                .asBitmap()
                .transform(new LogoTransformation(getActivity()))
                .into(imageView);

        tvEmployeesPosition.setText(employeePosition);

        String description = employeesItem.getDescription();

        // With no description, the web view is hidden instead of loading empty content.
        if (TextUtils.isEmpty(description)) webViewDescription.setVisibility(View.GONE);
        else webViewDescription.loadData(description);

        btnAddContact.setOnClickListener(view -> addContact());

        // Stored in a field so the click lambda below reads it when the button is tapped; a
        // missing QR code passes null to the dialog.
        qrcode = employeesItem.getQrCode() == null ? null : employeesItem.getQrCode().getOriginal();

        btnQrcode.setOnClickListener(view -> {
            EmployeesQrcodeDialogFragment dialogFragment = EmployeesQrcodeDialogFragment.newInstance(qrcode);
            dialogFragment.show(getFragmentManager(), "qrcode");
        });

        List<RealmContact> contacts = employeesItem.getContacts();
        // With no contacts the method stops here, so the email and phone buttons get no click
        // handlers and the expandable list stays as inflated.
        if (contacts.isEmpty()) return;

        // startIndex counts the leading contacts already covered by dedicated buttons: 1 for the
        // email button, or 2 when the second contact is a phone.
        int startIndex = 1;

        int contactsCount = contacts.size();

        // The first contact is taken as the email whatever its item type. Its click handler is set
        // only when the value is non-empty.
        email = contacts.get(0).getValue();
        if (!TextUtils.isEmpty(email))
            setEmailClick(btnEmail, email);

        if (contactsCount > 1) {
            RealmContact secondContact = contacts.get(1);
            String phoneItemType = "phone";
            // A second contact whose type is not phone leaves startIndex at 1, so it appears only
            // in the expandable list.
            if (phoneItemType.equals(secondContact.getItemType())) {
                phone = secondContact.getValue();
                if (phone != null && !TextUtils.isEmpty(phone)) {
                    btnPhone.setVisibility(View.VISIBLE);
                    setPhoneClick(btnPhone, phone);
                }
                startIndex = 2;
            }
        }

        // The list appears only when there are contacts beyond those given buttons, but once shown
        // it lists every contact, including the first two. For example, [email, phone, link] gives
        // startIndex 2 and 3 > 2, so all three rows appear; [email, phone] gives 2 > 2, which is
        // false, so no list is shown.
        if (contactsCount > startIndex) {
            expandableLayout.setVisibility(View.VISIBLE);

            LinearLayout expandableLayoutContentLinearLayout = (LinearLayout) expandableLayout.getContentLayout()
                    .findViewById(R.id.content_layout);

            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            for (RealmContact contact : contacts) {
                String contactValue = contact.getValue();

                // Inflated with a null parent, so the row's layout params from XML are not applied
                // before addView attaches it.
                TwoLineListItem multipleContactsView = (TwoLineListItem) layoutInflater
                        .inflate(android.R.layout.simple_list_item_2, null);
                multipleContactsView.getText1().setText(contact.getLabel());
                multipleContactsView.getText2().setText(contactValue);

                // Rows with a null or unrecognised type are still shown, just with no click
                // action.
                if (contact.getItemType() != null) {
                    switch (contact.getItemType()) {
                        case "phone":
                            setPhoneClick(multipleContactsView, contactValue);
                            break;
                        case "email":
                            setEmailClick(multipleContactsView, contactValue);
                            break;
                        case "link":
                            setLinkClick(multipleContactsView, contactValue);
                            break;
                    }
                }
                expandableLayoutContentLinearLayout.addView(multipleContactsView);
            }
        }
    }

    /**
     * Both branches end in putExtraAndStartActivity, so the insert screen opens with or without a
     * photo.
     */
    private void addContact() {
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION,
                ContactsContract.Contacts.CONTENT_URI);

        if (!TextUtils.isEmpty(urlImage)) {
            // The bitmap is loaded at its original size with no view target; either listener
            // callback launches the activity once loading ends.
            Glide.with(this)
                    .load(urlImage)
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed photo load still launches the insert screen, only without
                            // the photo row.
                            putExtraAndStartActivity(contactIntent);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            // The photo is passed as a single Data row with the Photo MIME type
                            // inside the Insert.DATA extra.
                            ArrayList<ContentValues> contactData = new ArrayList<>();
                            ContentValues rawContactRow = new ContentValues();
                            rawContactRow.put(
                                    ContactsContract.Contacts.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                            rawContactRow.put(
                                    ContactsContract.CommonDataKinds.Photo.PHOTO,
                                    byteArray);
                            contactData.add(rawContactRow);
                            contactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA,
                                    contactData);
                            putExtraAndStartActivity(contactIntent);
                            // Returning false lets Glide carry on with its normal handling of the
                            // target.
                            return false;
                        }
                    })
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        } else {
            putExtraAndStartActivity(contactIntent);
        }
    }

    private void setPhoneClick(View view, String phone) {
        view.setOnClickListener(v -> IntentUtils.callPhone(getActivity(), phone));
    }

    private void setLinkClick(View view, String link) {
        view.setOnClickListener(v -> IntentUtils.openLink(getActivity(), link));
    }

    private void setEmailClick(View view, String email) {
        view.setOnClickListener(v -> IntentUtils.sendEmail(getActivity(), email));
    }

    private String qrcode;

    /**
     * Adds the name, plus phone and email only when they are non-empty, to the intent addContact
     * built, then starts it.
     */
    private void putExtraAndStartActivity(Intent intent) {
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        if (phone != null && !TextUtils.isEmpty(phone))
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        if (email != null && !TextUtils.isEmpty(email))
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        IntentUtils.startIntent(getActivity(), intent);
    }
}
