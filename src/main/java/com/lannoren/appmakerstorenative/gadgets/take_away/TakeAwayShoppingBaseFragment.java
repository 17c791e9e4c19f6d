/*
 * Shared base for take-away shopping screens: it settles which category or item is current, then
 * passes it to the subclass, sets up the category picker in the action bar and starts watching the
 * cart. The item comes from the fragment arguments, from saved state, or from a network request
 * keyed by the parent id when neither holds one. onActivityCreated either fetches or goes straight
 * to the private onCurrentItemReady, which runs the subclass hook, adjustCategoryPicker (which
 * then sets the title) and initCartListener, in that order. Opening a child sends the item and the
 * picker mode to the host activity in a Bundle. Cached item lists and auto-scroll positions live
 * in maps owned by TakeAwayActivity, and these helpers do nothing under any other host.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayCategoryRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayItemRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class TakeAwayShoppingBaseFragment extends TakeAwayBaseFragment
{
    public static final String ARG_PRODUCT = "arg_product";
    public static final String ARG_CAT_PICKER_RETURN_TO_ROOT = "arg_cat_picker_return_to_root";

    /**
     * The current category or item; null means the gadget's root level. It is saved under
     * ARG_PRODUCT so it survives recreation.
     */
    protected RealmTakeAwayItem mTakeAwayGadgetItem;
    /**
     * True makes a picker click return to root; false opens ChooseCategoryActivity. It is handed
     * on to child fragments.
     */
    private boolean mCategoryPickerModeReturnToRoot;
    /**
     * Set when a child fragment is requested and reset in onActivityCreated.
     */
    private boolean mIsChildLoading;
    private RealmResults<RealmCart> mCartResults;
    /**
     * The lambda ignores the changed results and only calls onCartUpdated.
     */
    private RealmChangeListener<RealmResults<RealmCart>> mCartListener = element -> onCartUpdated();

    /**
     * Only set when the activity layout has llCategoryPicker; until then setActionBarTitle stops
     * early.
     */
    private TextView tvCategoryTitle, tvCategorySubtitle;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on recreation the saved item wins, because it
        // may have been fetched after creation.
        if (savedInstanceState == null)
        {
            checkArguments();
        }
        else
        {
            mTakeAwayGadgetItem = savedInstanceState.getParcelable(ARG_PRODUCT);
        }
        // Runs in both branches, so the picker mode is recomputed rather than saved.
        checkCategoryPickerMode();
    }

    private void checkArguments()
    {
        if (getArguments() != null)
        {
            mTakeAwayGadgetItem = getArguments().getParcelable(ARG_PRODUCT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_PRODUCT, mTakeAwayGadgetItem);
    }

    // At the root level the picker returns to root when there is at most one category
    private void checkCategoryPickerMode()
    {
        if (mTakeAwayGadgetItem == null)
        {
            // Counts this gadget's category rows in the local Realm: with 0 or 1 categories the
            // mode is true, with 2 it is false.
            mCategoryPickerModeReturnToRoot = getRealm().where(RealmGadgetItem.class)
                    .equalTo("gadgetId", getGadgetId())
                    .equalTo("type", "category")
                    .count() <= 1;
        }
        else
        {
            // Below root the mode is inherited from the parent screen, which wrote it in
            // loadChildFragment; it defaults to false.
            mCategoryPickerModeReturnToRoot = getArguments().getBoolean(ARG_CAT_PICKER_RETURN_TO_ROOT, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Reset so that isChildLoading reads false again once this screen's activity is set up.
        mIsChildLoading = false;
        if (getView() == null)
        {
            return;
        }

        // Fetch only when no item is known and the parent id is positive and not the gadget id; a
        // parent id equal to the gadget id means root, so the hook gets null.
        if (mTakeAwayGadgetItem == null && getParentId() > 0 && getParentId() != getGadgetId())
        {
            fetchCurrentItem(getParentId());
        }
        else
        {
            onCurrentItemReady();
        }
    }

    /**
     * The subclass hook runs first, the picker next because its title reads the item, and the cart
     * listener last because it calls onCartUpdated at once.
     */
    private void onCurrentItemReady()
    {
        onCurrentItemReady(mTakeAwayGadgetItem);
        adjustCategoryPicker();
        initCartListener();
    }

    protected abstract void onCurrentItemReady(@Nullable RealmTakeAwayItem product);

    private void fetchCurrentItem(long categoryId)
    {
        startProgress();
        RetrofitSpiceRequest request;
        // The concrete subclass picks the request: an item screen fetches an item, every other
        // screen fetches a category.
        if (this instanceof TakeAwayItemFragment)
        {
            request = new TakeAwayItemRequest(getActivity(), getGadgetId(), categoryId);
        }
        else
        {
            request = new TakeAwayCategoryRequest(getActivity(), getGadgetId(), categoryId);
        }
        getSpiceManager().execute(request, new BaseErrorRequestListener<RealmTakeAwayItem>(getActivity())
        {
            @Override
            public void onRequestFinished(boolean success)
            {
                super.onRequestFinished(success);
                // Progress stops whether the request succeeds or fails; on failure
                // onCurrentItemReady does not run, so the picker and cart listener are not set up.
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(RealmTakeAwayItem item)
            {
                super.onRequestSuccess(item);
                mTakeAwayGadgetItem = item;
                onCurrentItemReady();
            }
        });
    }

    protected abstract void onCartUpdated();

    private void initCartListener()
    {
        // Drops any earlier registration so a second call does not notify twice.
        if (mCartResults != null)
        {
            mCartResults.removeChangeListener(mCartListener);
        }
        mCartResults = getRealm().where(RealmCart.class).findAll();
        mCartResults.addChangeListener(mCartListener);
        // Called once by hand so the subclass gets the current cart state without waiting for a
        // change.
        mCartListener.onChange(mCartResults);
    }

    /**
     * Hides the action bar's own title and writes into the picker views instead: the root item's
     * name (or the gadget name) as title and the item name as subtitle, each hidden when empty.
     */
    protected void setActionBarTitle()
    {
        if (!isAdded())
        {
            return;
        }
        AppCompatActivity activity = getSupportActivity();
        if (activity.getSupportActionBar() != null)
        {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The views are only found in adjustCategoryPicker; before that, only the built-in title
        // is hidden.
        if (tvCategoryTitle == null || tvCategorySubtitle == null)
        {
            return;
        }

        String categoryTitle;
        String categorySubtitle;
        if (mTakeAwayGadgetItem != null)
        {
            if (mTakeAwayGadgetItem.getRootItem() != null)
            {
                categoryTitle = mTakeAwayGadgetItem.getRootItem().getName();
            }
            else
            {
                categoryTitle = getGadgetName();
            }
            categorySubtitle = mTakeAwayGadgetItem.getName();

            if (TextUtils.isEmpty(categoryTitle))
            {
                tvCategoryTitle.setVisibility(View.GONE);
            }
            else
            {
                tvCategoryTitle.setVisibility(View.VISIBLE);
                tvCategoryTitle.setText(categoryTitle);
            }

            if (TextUtils.isEmpty(categorySubtitle))
            {
                tvCategorySubtitle.setVisibility(View.GONE);
            }
            else
            {
                tvCategorySubtitle.setVisibility(View.VISIBLE);
                tvCategorySubtitle.setText(categorySubtitle);
            }
        }
        else
        {
            // At root the gadget name is shown with no emptiness check and the subtitle is hidden.
            categoryTitle = getGadgetName();
            tvCategoryTitle.setText(categoryTitle);
            tvCategoryTitle.setVisibility(View.VISIBLE);
            tvCategorySubtitle.setVisibility(View.GONE);
        }
    }

    private void adjustCategoryPicker()
    {
        // Turns off any custom action bar view; the picker is looked up in the activity layout
        // instead.
        getSupportActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);

        View view = getActivity().findViewById(com.lannoren.appmakerstorenative.R.id.llCategoryPicker);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);

            tvCategoryTitle = (TextView) view.findViewById(com.lannoren.appRadioTrassa.R.id.tvTitle);
            tvCategorySubtitle = (TextView) view.findViewById(com.lannoren.appmakerstorenative.R.id.tvSubtitle);

            view.setOnClickListener(mOnCategoryClickListener);
        }
        setActionBarTitle();
    }

    private View.OnClickListener mOnCategoryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mCategoryPickerModeReturnToRoot)
            {
                // In return-to-root mode a click at root level, where the item is null, does
                // nothing.
                if (mTakeAwayGadgetItem != null)
                {
                    openRootLevel();
                }
            }
            else
            {
                openCategoryChooser(mTakeAwayGadgetItem);
            }
        }
    };

    /**
     * Maps the item's type string to a screen class; any other type gives null, which
     * loadChildFragment skips.
     */
    protected Class<? extends Fragment> getChildFragment(RealmTakeAwayItem item)
    {
        switch (item.getType())
        {
            case "category":
                return TakeAwayMainFragment.class;

            case "item":
                return TakeAwayItemFragment.class;

            default:
                break;
        }

        return null;
    }

    protected abstract void processCategoryChooserResult(RealmTakeAwayItem item);

    public boolean isChildLoading()
    {
        return mIsChildLoading;
    }

    protected void loadChildFragment(RealmTakeAwayItem item, boolean clearStack)
    {
        // The Bundle carries the gadget id, the item read back by checkArguments and the picker
        // mode read by checkCategoryPickerMode.
        Class<? extends Fragment> fr = getChildFragment(item);
        if (fr != null)
        {
            mIsChildLoading = true;
            Bundle args = new Bundle();
            args.putLong("gadget_id", getGadgetId());
            args.putParcelable(ARG_PRODUCT, item);
            args.putBoolean(ARG_CAT_PICKER_RETURN_TO_ROOT, mCategoryPickerModeReturnToRoot);

            // If the activity lacks the listener, no navigation happens, yet mIsChildLoading stays
            // true until the next onActivityCreated.
            if (getActivity() instanceof OnGadgetChildFragmentInteractionListener)
            {
                ((OnGadgetChildFragmentInteractionListener) getActivity()).onGadgetChildSelected(fr, args, clearStack);
            }
        }
    }

    protected void adjustSubgadgetsPanel()
    {
        if (!isAdded())
        {
            return;
        }

        // Root level uses the root sub-gadgets; otherwise the current item's sub-gadget ids.
        if (mTakeAwayGadgetItem == null)
        {
            initRootSubgadgets();
        }
        else
        {
            initSubgadgets(mTakeAwayGadgetItem.getSubGadgetIds());
        }
    }

    protected void openCategoryChooser(RealmTakeAwayItem item)
    {
        Intent intent = new Intent(getActivity(), ChooseCategoryActivity.class);
        // At root the item is null and is sent as such.
        intent.putExtra("category_id_arg", item);
        intent.putExtra("gadget_id", getGadgetId());
        startActivityForResult(intent, ChooseCategoryActivity.CATEGORY_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ChooseCategoryActivity.CATEGORY_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // The chosen item is read from the "category_arg" extra.
                processCategoryChooserResult((RealmTakeAwayItem) data.getParcelableExtra("category_arg"));
            }
        }
    }

    /**
     * Lists are keyed by category id with null mapped to 0; returns null outside TakeAwayActivity
     * or when nothing is cached.
     */
    public List<RealmTakeAwayItem> getCachedItems(Long categoryId)
    {
        if (getActivity() instanceof TakeAwayActivity)
        {
            return ((TakeAwayActivity) getActivity()).getCachedItems().get(getCachedCategoryId(categoryId));
        }
        return null;
    }

    public void setCachedItems(List<RealmTakeAwayItem> items, Long categoryId)
    {
        if (getActivity() instanceof TakeAwayActivity)
        {
            ((TakeAwayActivity) getActivity()).getCachedItems().put(getCachedCategoryId(categoryId), items);
        }
    }

    /**
     * Appends unless an item with the same id is cached: with [3, 5] cached, adding 5 changes
     * nothing and adding 7 gives [3, 5, 7]. A new list is started when none exists.
     */
    public void addCachedItem(RealmTakeAwayItem item, Long categoryId)
    {
        List<RealmTakeAwayItem> items = getCachedItems(getCachedCategoryId(categoryId));
        if (items == null)
        {
            items = new ArrayList<>();
        }

        if (!items.isEmpty())
        {
            for (RealmTakeAwayItem i : items)
            {
                if (i.getId() == item.getId())
                {
                    return;
                }
            }
        }

        items.add(item);
        setCachedItems(items, getCachedCategoryId(categoryId));
    }

    /**
     * Null becomes 0, so the root level shares the slot of category id 0.
     */
    private long getCachedCategoryId(Long categoryId)
    {
        return (categoryId == null) ? 0 : categoryId;
    }

    /**
     * Read-once: the stored id is returned and replaced by null, so a later call returns null.
     * Unlike the cache, a null key is not mapped to 0.
     */
    public Long getAutoScrollPositionId(Long categoryId)
    {
        if (getActivity() instanceof TakeAwayActivity)
        {
            Long result = ((TakeAwayActivity) getActivity()).getAutoScrollPositions().get(categoryId);
            ((TakeAwayActivity) getActivity()).getAutoScrollPositions().put(categoryId, null);
            return result;
        }
        return null;
    }

    public void setAutoScrollPositionId(Long categoryId, Long itemId)
    {
        if (getActivity() instanceof TakeAwayActivity)
        {
            ((TakeAwayActivity) getActivity()).getAutoScrollPositions().put(categoryId, itemId);
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters so Realm stops calling onCartUpdated on a destroyed fragment.
        if (mCartResults != null)
        {
            mCartResults.removeChangeListener(mCartListener);
        }
        super.onDestroy();
    }
}
