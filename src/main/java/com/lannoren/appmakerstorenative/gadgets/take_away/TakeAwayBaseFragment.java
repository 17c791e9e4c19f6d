/*
 * Abstract fragment base that loads take-away gadget settings into fields, hides the host's
 * category picker, and adds an order's items to a cart before offering to open it. Settings are
 * read in onCreate, so the fields are filled before any later lifecycle step uses them.
 * openCart(order, deleted) chooses the target gadget id with getTAGadgetIdToOpen and updates the
 * cart under that id through CartController. It then shows a dialog whose positive button either
 * switches the host's bottom-bar tab or starts TakeAwayActivity for another gadget.
 * getSingleThreadSpiceManager only works when the host activity is a TakeAwayActivity.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * Base for Take-Away fragments hosted by {@link TakeAwayActivity}.
 */
public abstract class TakeAwayBaseFragment extends BaseRealmGadgetFragment {

    /**
     * Holds the currency code from settings, or null when the settings or their currency are
     * missing.
     */
    protected String currency;
    protected boolean showSubProducts;
    protected boolean showCategoryPhoto;
    protected boolean applyFFG;
    protected boolean allowCustomPrices;
    protected boolean allowPurchaseWithZeroPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the gadget settings are available when the fields are
        // filled.
        initGadgetSettings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // by default Categories list is invisible, only root level fragment should show it
        View llCategoryPicker = getActivity().findViewById(R.id.llCategoryPicker);
        // The lookup returns null when the host layout has no category picker, and nothing is
        // hidden then.
        if (llCategoryPicker != null) {
            llCategoryPicker.setVisibility(View.GONE);
        }
    }

    private void initGadgetSettings() {
        GadgetSettings settings = getGadgetSettings();
        // When the settings are null, every field keeps its default: a null currency and false
        // flags.
        if (settings != null) {
            currency = settings.getCurrency() != null ? settings.getCurrency().getCode() : null;
            showSubProducts = settings.isShowSubproducts();
            showCategoryPhoto = settings.isShowPhotoOnCategoryDetailsPage();
            applyFFG = settings.isApplyFFG();
            allowCustomPrices = settings.isAllowCustomPrices();
            allowPurchaseWithZeroPrice = settings.isAllowPurchaseWithZeroPrice();
        }
    }

    protected String getGadgetName() {
        RealmGadget gadget = getRealmGadget();
        return gadget != null ? gadget.getTitle() : null;
    }

    public void openCart(TakeAwayOrder takeAwayOrder, int amountOfDeletedProducts) {
        // A null order or an order with no items adds nothing and only shows an error toast, whose
        // text depends on applyFFG.
        if (takeAwayOrder == null || ListUtils.isEmpty(takeAwayOrder.items)) {
            Toaster.showError(getActivity(), getString(applyFFG
                    ? R.string.error_unable_add_products_to_cart_ffg
                    : R.string.error_unable_add_products_to_cart));
            return;
        }
        final long gadgetIdToOpen = getTAGadgetIdToOpen(takeAwayOrder);
        // Zero means the order lists no widgets, so the method returns quietly without touching
        // the cart or showing a dialog.
        if (gadgetIdToOpen == 0) {
            return;
        }
        // Captured before the dialog opens, so the click handler knows whether the cart belongs to
        // this fragment's gadget.
        final boolean isCurrentGadget = gadgetIdToOpen == getGadgetId();
        // The cart is updated under the id of the gadget whose cart will be opened.
        CartController.getInstance().updateCart(takeAwayOrder, getRealm(), gadgetIdToOpen);

        String message = getString(applyFFG
                ? R.string.take_away_add_to_cart_success_ffg
                : R.string.take_away_add_to_cart_success);
        // With two deleted products, for example, the message becomes the success text, then
        // ".\n", then the unavailability notice.
        if (amountOfDeletedProducts > 0) {
            message += ".\n";
            message += getString(R.string.some_products_are_not_available_anymore);
        }

        int buttonText = applyFFG
                ? R.string.take_away_view_cart_ffg
                : R.string.take_away_view_cart;
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> {
                    // For this gadget the handler switches to the cart tab in place; otherwise it
                    // starts TakeAwayActivity for the other gadget id with the flag set to true.
                    if (isCurrentGadget) {
                        openCart();
                    } else {
                        TakeAwayActivity.Companion.startFromCart(getActivity(), gadgetIdToOpen, true);
                    }
                })
                .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                })
                .show();
    }

    /**
     * Prefers this fragment's gadget id when the order's widget list contains it, else takes the
     * first listed id. For example, with widgets [7, 12] and current id 12 the result is 12, and
     * with current id 5 it is 7.
     */
    protected long getTAGadgetIdToOpen(TakeAwayOrder takeAwayOrder) {
        if (takeAwayOrder == null || takeAwayOrder.widgets == null || takeAwayOrder.widgets.isEmpty()) {
            return 0L;
        }
        return takeAwayOrder.widgets.contains(getGadgetId())
                ? getGadgetId()
                : takeAwayOrder.widgets.get(0);
    }

    protected void openCart() {
        // Does nothing when the host does not implement BottomBarInteractionListener.
        if (getActivity() instanceof BottomBarInteractionListener) {
            ((BottomBarInteractionListener) getActivity()).openFragmentById(R.id.btnCart);
        }
    }

    protected void openRootLevel() {
        if (getActivity() instanceof BottomBarInteractionListener) {
            ((BottomBarInteractionListener) getActivity()).openFragmentById(R.id.btnProducts);
        }
    }

    public AppSpiceManager getSingleThreadSpiceManager() {
        final FragmentActivity activity = getActivity();
        // The null check also covers a detached fragment, where getActivity returns null.
        if (activity == null || !(activity instanceof TakeAwayActivity)) {
            throw new IllegalStateException("If you call getSingleThreadSpiceManager(), parent activity should extend TakeAwayActivity");
        }
        return ((TakeAwayActivity) activity).getSingleThreadSpiceManager();
    }
}
