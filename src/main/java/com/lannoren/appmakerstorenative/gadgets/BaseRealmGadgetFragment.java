/*
 * Base fragment that reads a gadget and its items from Realm, using two ids taken from the
 * fragment arguments in onCreate. The gadget id selects the RealmGadget record, and the parent id
 * selects an item inside that gadget. When both ids are equal, the fragment counts as root level.
 * Queries go through getRealm() on each call, so onCreate must have run before any lookup uses the
 * ids. Navigation swaps the content container and the subgadget container in one transaction, so
 * the subgadget list always matches the content shown.
 */
package com.lannoren.appmakerstorenative.gadgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import io.realm.RealmObject;

import java.util.List;

public abstract class BaseRealmGadgetFragment extends BaseAppFragment {

    private long mGadgetId;
    private long mParentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu in subclasses, so the list
        // fragment's search view would not appear.
        setHasOptionsMenu(true);
        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        mParentId = GadgetParamBundle.getParentId(getArguments());
    }

    /**
     * Returns null when Realm holds no gadget with this id; every caller in this class checks for
     * null before use.
     */
    protected RealmGadget getRealmGadget() {
        return getRealm()
                .where(RealmGadget.class)
                .equalTo("id", getGadgetId())
                .findFirst();
    }

    protected GadgetSettings getGadgetSettings() {
        RealmGadget gadget = getRealmGadget();
        return gadget != null ? gadget.getSettings() : null;
    }

    /**
     * Generic form of getGadgetItem for any Realm class. The query names gadgetId and id as
     * strings, so the class passed in must declare both fields.
     */
    protected <T extends RealmObject> T getContentGadgetItem(Class<T> realmClass) {
        return getRealm()
                .where(realmClass)
                .equalTo("gadgetId", getGadgetId())
                .equalTo("id", getParentId())
                .findFirst();
    }

    protected RealmGadgetItem getGadgetItem() {
        return getGadgetItem(getGadgetId(), getParentId());
    }

    /**
     * Filtering on gadgetId as well as id keeps an item id from matching a record that belongs to
     * another gadget.
     */
    protected RealmGadgetItem getGadgetItem(long gadgetId, long parentId) {

        return getRealm()
                .where(RealmGadgetItem.class)
                .equalTo("gadgetId", gadgetId)
                .equalTo("id", parentId)
                .findFirst();
    }

    public void initRootSubgadgets() {
        RealmGadget realmGadget = getRealmGadget();
        if (realmGadget != null) {
            initSubgadgets(realmGadget.getSubGadgetIds());
        }
    }

    public void setDefaultTitle() {
        RealmGadget realmGadget = getRealmGadget();
        if (realmGadget != null) {
            ActionBarUtils.setTitle(getActivity(), realmGadget.getTitle());
        }
    }

    public void initCurrentSubgadgets() {
        RealmGadgetItem gadgetModal = getGadgetItem();
        if (gadgetModal != null) {
            initSubgadgets(gadgetModal.getSubGadgetIds());
        }
    }

    /**
     * Replaces the subgadgets container with a list built from these ids and this fragment's
     * arguments. commitAllowingStateLoss lets this run after state is saved, but the change may
     * then be lost on restore.
     */
    public void initSubgadgets(List<RealmLong> subGadgetIds) {
        SubGadgetFragment subGadgetFragment = SubGadgetFragment.Companion.newInstance(getArguments(), subGadgetIds);
        getFragmentManager().beginTransaction()
                .replace(R.id.subgadgets, subGadgetFragment)
                .commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(fragment, addToBackStack, null);
    }

    /**
     * Puts the fragment in the main container and rebuilds the subgadget list in the same
     * transaction, so back navigation restores both together. A null fragment makes this a no-op,
     * and a null id list is passed to the subgadget fragment unchanged.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, List<RealmLong> subGadgetIds) {
        if (fragment == null) {
            return;
        }

        Bundle fragmentBundle = fragment.getArguments();
        if (fragmentBundle == null) {
            fragmentBundle = new Bundle();
            fragment.setArguments(fragmentBundle);
        }
        // Overwrites any gadget_id the child already carries, so the child always belongs to this
        // fragment's gadget.
        fragmentBundle.putLong("gadget_id", getGadgetId());

        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment);
        SubGadgetFragment subGadgetFragment = SubGadgetFragment.Companion.newInstance(getArguments(), subGadgetIds);
        transaction.replace(R.id.subgadgets, subGadgetFragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Uses plain commit, which the support library rejects with IllegalStateException once the
        // activity state has been saved.
        transaction.commit();
    }

    /**
     * Returns false when the fragment is detached or hosted by any activity other than
     * BaseGadgetActivity.
     */
    public boolean isPoppingBackStack() {
        return isAdded() &&
                getActivity() instanceof BaseGadgetActivity &&
                ((BaseGadgetActivity) getActivity()).isPoppingBackStack();
    }

    /**
     * Example: gadget 7 with parent 7 is root level; after setParentId(12) it is not.
     */
    public boolean isRootLevel() {
        return getParentId() == getGadgetId();
    }

    public long getGadgetId() {
        return mGadgetId;
    }

    /**
     * Only stores the id. getGadgetItem and getContentGadgetItem use the new value on their next
     * call, and nothing is reloaded here.
     */
    public void setParentId(long parentId) {
        mParentId = parentId;
    }

    public long getParentId() {
        return mParentId;
    }
}
