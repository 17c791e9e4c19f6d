/*
 * Turns gadget selections into navigation for a given FragmentActivity. openGadget maps a gadget
 * key to a fragment class name and may swap in the gadget's child fragment. It then packs ids into
 * a GadgetParamBundle and starts the host activity that fits that fragment. onGadgetChildSelected
 * instead replaces the content of R.id.container in the current activity, and instantiation
 * failures on either path end in an error toast rather than a crash.
 */
package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.GadgetLoader;
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.Toaster;

public class GadgetTransactionImpl implements OnGadgetFragmentInteractionListener, OnGadgetChildFragmentInteractionListener {


    /**
     * The activity that starts new hosts and whose fragment manager runs the child transactions.
     */
    private FragmentActivity mActivity;


    public GadgetTransactionImpl(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * A top-level selection uses the gadget's own id as its parent id.
     */
    @Override
    public void onNewGadgetSelected(String key, long gadgetId) {
        openGadget(key, gadgetId, gadgetId, false);
    }

    public void openGadget(String key, long gadgetId, long parentId, boolean isChild) {
        try {
            GadgetParamBundle paramBundle = new GadgetParamBundle();

            paramBundle.setGadgetId(gadgetId);
            paramBundle.setParentId(parentId);
            // The current item id starts as the parent id; the calling-from-root flag is true only
            // when the host is MainActivity.
            paramBundle.setCurrentItemId(parentId);
            paramBundle.setCallingFromRoot(mActivity instanceof MainActivity);

            String fragmentName =
                    GadgetLoader.getFragmentNameByKey(key);
            // Instantiated without arguments only to inspect its type; this instance is never
            // shown.
            Fragment fragment =
                    Fragment.instantiate(mActivity, fragmentName);

            // For a child request, a GadgetParentFragment may name a child fragment class to open
            // instead; if it returns null the main fragment name is kept.
            if (isChild) {
                if (fragment instanceof GadgetParentFragment) {
                    // open the gadget's child fragment instead of its main one
                    Class<?> childFragmentClass =
                            ((GadgetParentFragment) fragment).getChildFragmentClass();

                    if (childFragmentClass != null) {
                        fragmentName = childFragmentClass.getName();
                    }
                }
            }

            // The host is chosen by the final class name: TakeAwayMainFragment opens
            // TakeAwayActivity, which also receives the child flag, and every other fragment opens
            // GadgetActivity.
            if (fragmentName.equals(PoiDetailFragment.class.getName())) {
                // POI details open without an action bar
                GadgetActivityNoActionBar.start(mActivity, fragmentName, paramBundle.getBundle());
            } else if (fragmentName.equals(TakeAwayMainFragment.class.getName())) {
                TakeAwayActivity.Companion.start(mActivity, isChild, paramBundle.getBundle());
            } else {
                GadgetActivity.start(mActivity, fragmentName, paramBundle.getBundle());
            }
        } catch (Fragment.InstantiationException e) {
            Toaster.showError(mActivity, "This gadget is not implemented yet");
            e.printStackTrace();
        }
    }

    /**
     * Replaces the container content in place; when added to the back stack, the entry is named by
     * the class name and the pop animations play on the way back.
     */
    public void onGadgetChildSelected(String fragmentName, Bundle bundle, boolean addToBackStack) {
        try {
            Fragment fragment =
                    Fragment.instantiate(mActivity, fragmentName, bundle);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager()
                    .beginTransaction();

            transaction.setCustomAnimations(R.anim.slide_from_right,
                    R.anim.fade_out, R.anim.fade_in, R.anim.slide_to_right);
            transaction.replace(R.id.container, fragment);

            if (addToBackStack) {
                transaction.addToBackStack(fragmentName);
            }

            transaction.commit();
        } catch (Fragment.InstantiationException e) {
            Toaster.showError(mActivity, "This gadget is not implemented yet");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // Commit throws IllegalStateException once the activity's state is saved; the
            // transaction is then dropped and only logged.
            Log.e("GadgetTransactionImpl", "Fragment already lost state");
        }
    }

    /**
     * A null class is ignored.
     */
    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> fragmentClass, Bundle bundle, boolean addToBackStack) {
        if (fragmentClass != null) {
            onGadgetChildSelected(fragmentClass.getName(), bundle, addToBackStack);
        }
    }
}
