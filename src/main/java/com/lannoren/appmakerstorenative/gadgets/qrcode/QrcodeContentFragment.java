/*
 * Shows one QR code item: its picture, type-specific text with an action button, an HTML
 * description, and a share menu entry. The item comes from the gadget's content; if none is found
 * the activity is finished, otherwise a detached copy is kept for the listeners to read. The
 * item's type string picks one of five handlers. URL, email, phone and SMS each add a new button
 * to the bottom layout wired to an intent helper; text only fills the label, and an unknown type
 * gets no text and no button. The image loads once, on the first layout pass of its view.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.ShareUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;

public class QrcodeContentFragment extends BaseRealmGadgetFragment {
    public static final String ARG_ITEM = "arg_item";
    /**
     * Type values matched against the item's type in onCreateView's switch.
     */
    public static final String URL = "url";
    public static final String EMAIL = "email";
    public static final String TEXT = "text";
    public static final String PHONE = "phone";
    public static final String SMS = "sms";
    /**
     * Path pieces joined around the API key and item id to build the share link.
     */
    public static final String APPM = "/appm/";
    public static final String QRCODE = "#qrcode-";
    private View rootView;
    private ImageView imageView;
    private TextView textView;
    private LinearLayout linearLayout;
    private Button btnAction;
    private RealmQrcodeItem mItem;
    private String phone;
    /**
     * Guards the one-time image load, because the global layout listener is never removed and
     * fires on every layout pass.
     */
    private boolean globalLayout;

    public static QrcodeContentFragment newInstance() {
        Bundle args = new Bundle();
        QrcodeContentFragment fragment = new QrcodeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gadget_qrcode_content, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.imageViewQrCodeContentFragment);

        // Needed so the host calls onCreateOptionsMenu and the share entry appears.
        setHasOptionsMenu(true);

        mItem = getContentGadgetItem(RealmQrcodeItem.class);
        if (mItem == null) {
            // With no item the hosting activity is finished and no view is returned.
            getActivity().finish();
            return null;
        } else {
            // copyFromRealm returns an unmanaged copy, so its fields stay readable in the click
            // lambdas independently of the Realm instance.
            mItem = getRealm().copyFromRealm(mItem);
        }

        textView = (TextView) rootView.findViewById(R.id.textViewQrCodeContentFragment);

        linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutBottomContentFragment);

        getActivity().setTitle(mItem.getName());

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!globalLayout) {
                    globalLayout = true;
                    // A missing image gives a null URL; a failed load shows ic_no_image.
                    String imageUrl = mItem.getImage() == null ? null : mItem.getImage().getOriginal();
                    Glide.with(QrcodeContentFragment.this.getActivity()).load(imageUrl)
                            .error(R.drawable.ic_no_image)
                            .into(imageView);
                }
            }
        });

        // Types other than the five constants match no case, so the label stays as the layout sets
        // it and no button is added.
        switch (mItem.getType()) {
            case URL:
                actionUrl();
                break;
            case EMAIL:
                actionEmail();
                break;
            case TEXT:
                actionText();
                break;
            case PHONE:
                actionPhone();
                break;
            case SMS:
                actionSms();
                break;
        }

        setDescription();

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_action, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            // Built from a fixed host followed by APPM, the API key string, QRCODE and the item
            // id; with key "k" and id 7 the path ends "/appm/k#qrcode-7".
            String url = "https://builder.example" + APPM + getString(R.string.api_key)
                    + QRCODE + String.valueOf(mItem.getId());
            ShareUtils.shareText(getActivity(), url);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void actionUrl() {
        textView.setText(mItem.getLink());
        addButton();
        btnAction.setText(getString(R.string.go_site));
        // The lambda reads the link at click time from the detached copy.
        View.OnClickListener onClickListener = view -> IntentUtils.openLink(getActivity(), mItem.getLink());
        Linkify.addLinks(textView, Linkify.ALL);
        textView.getLinksClickable();
        btnAction.setOnClickListener(onClickListener);
    }

    private void actionEmail() {
        final String email = mItem.getEmail();
        textView.setText(email);
        addButton();
        btnAction.setText(getString(R.string.send_mail));
        View.OnClickListener onClickListener = view -> IntentUtils.sendEmail(getActivity(), email);

        Linkify.addLinks(textView, Linkify.ALL);
        // The address text and the button share one listener, so tapping either starts the email
        // intent.
        textView.setOnClickListener(onClickListener);
        btnAction.setOnClickListener(onClickListener);
    }

    private void actionText() {
        textView.setText(mItem.getText());
    }

    private void actionPhone() {
        // Kept in a field that the call lambda reads at click time.
        phone = String.valueOf(mItem.getPhone());
        addButton();
        btnAction.setText(getString(R.string.call));
        btnAction.setOnClickListener(view -> IntentUtils.callPhone(getActivity(), phone));
    }

    private void actionSms() {
        final String phone = mItem.getSmsPhone();
        final String text = mItem.getSmsText();
        textView.setText(text);
        addButton();
        btnAction.setText(getString(R.string.send_sms));
        btnAction.setOnClickListener(view -> IntentUtils.sendSms(getActivity(), phone, text));
    }

    private void setDescription() {
        String description = mItem.getDescription();
        CustomWebView cwvDescription = (CustomWebView) rootView.findViewById(R.id.htmlTextViewQrCodeContentFragment);
        // The description goes to the web view as is, unescaped by this class.
        cwvDescription.loadData(description);
    }

    private void addButton() {
        // A new button is made on each call; every action handler calls this once, so each view
        // creation adds exactly one button.
        btnAction = new Button(this.getActivity());
        btnAction.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(btnAction);
    }
}
