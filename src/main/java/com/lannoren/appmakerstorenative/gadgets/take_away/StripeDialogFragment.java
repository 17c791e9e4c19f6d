/*
 * Collects card details in a dialog and exchanges them for a Stripe token, using the publishable
 * key passed to newInstance. It reports to the target fragment through onActivityResult with
 * STRIPE_DIALOG_REQUEST_CODE. Cancel reports RESULT_CANCELED with no data, and a token reports
 * RESULT_OK with the token id under STRIPE_TOKEN_ARG. The dialog cannot be closed by Back or an
 * outside touch, so it ends through the buttons, and the resultSent flag limits the target to one
 * result. A target fragment must be set before the dialog is shown.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardMultilineWidget;

public class StripeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String STRIPE_PUBLISHABLE_KEY_ARG = "stripe_publishable_key_arg";
    public static final String STRIPE_TOKEN_ARG = "stripe_token_arg";
    public static final int STRIPE_DIALOG_REQUEST_CODE = 784583;

    private Button btnPurchase;
    private Button btnCancel;
    private CardMultilineWidget cardInputWidget;
    private ProgressBar progressBar;
    /**
     * Set by the first sendResultToActivity call; later calls return at once.
     */
    private boolean resultSent;

    public static StripeDialogFragment newInstance(String stripePublishableKey) {

        Bundle args = new Bundle();
        args.putString(STRIPE_PUBLISHABLE_KEY_ARG, stripePublishableKey);

        StripeDialogFragment fragment = new StripeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StripeDialogFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stripe_dialog, container, false);

        btnPurchase = (Button) view.findViewById(R.id.btnPurchase);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        cardInputWidget = (CardMultilineWidget) view.findViewById(R.id.cardInputWidget);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        btnPurchase.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        getDialog().setTitle(getString(R.string.take_away_stripe_dialog_title));

        // Without this, Back or an outside tap could close the dialog with no result sent.
        setCancelable(false);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                sendResultToActivity(null);
                break;

            case R.id.btnPurchase:
                retrieveToken();
                break;
        }
    }

    private void retrieveToken() {

        Card card = cardInputWidget.getCard();

        // An absent or invalid card does nothing here: no request is made and the buttons stay
        // enabled.
        if (card != null && card.validateCard()) {

            String stripePublishableKey = getArguments().getString(STRIPE_PUBLISHABLE_KEY_ARG);
            Stripe stripe = new Stripe(getActivity(), stripePublishableKey);

            // Disabling Purchase while the token request runs stops a second request from
            // starting; Cancel stays enabled.
            enableButtons(false);

            stripe.createToken(
                    card,
                    new TokenCallback() {

                        @Override
                        public void onError(Exception error) {
                            // On error the buttons come back, so the user can correct the card and
                            // try again.
                            Toaster.showError(getActivity(), error.getLocalizedMessage());
                            enableButtons(true);
                        }

                        @Override
                        public void onSuccess(Token token) {
                            sendResultToActivity(token);
                            enableButtons(true);
                        }
                    }
            );
        }
    }

    private void enableButtons(boolean enable) {
        if (enable) {
            progressBar.setVisibility(View.INVISIBLE);
            cardInputWidget.setEnabled(true);
            btnPurchase.setEnabled(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            cardInputWidget.setEnabled(false);
            btnPurchase.setEnabled(false);
        }
    }

    private void sendResultToActivity(Token token) {

        // Needed because Cancel still works during a token request. If Cancel is tapped and the
        // token arrives afterwards, the success callback returns here without sending a second
        // result.
        if (resultSent) {
            return;
        }
        resultSent = true;

        if (token == null) {
            // Cancelling passes null data, so the target must check the result code before reading
            // the token extra.
            getTargetFragment().onActivityResult(STRIPE_DIALOG_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        } else {

            Intent data = new Intent();
            data.putExtra(STRIPE_TOKEN_ARG, token.getId());

            getTargetFragment().onActivityResult(STRIPE_DIALOG_REQUEST_CODE, Activity.RESULT_OK, data);
        }

        dismiss();
    }

}
