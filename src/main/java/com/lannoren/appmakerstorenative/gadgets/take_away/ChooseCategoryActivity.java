/*
 * Lets the user pick a take-away category in two steps and returns the pick to the caller. Two
 * CategoryListFragment instances from the layout hold the top-level categories and the
 * subcategories of the tapped category. Tapping a category reloads the subcategory list, and
 * tapping a subcategory returns it under CATEGORY_ARG with RESULT_OK and closes the activity. When
 * the starting intent carries an item under SUBCATEGORY_ITEM_ARG, the chooser opens with that
 * item's root category selected and its subcategories loaded.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

public class ChooseCategoryActivity extends BaseAppActivity {

    public static final int CATEGORY_CHOOSER_REQUEST_CODE = 22;
    public static final String CATEGORY_ARG = "category_arg";
    public static final String SUBCATEGORY_ITEM_ARG = "category_id_arg";

    private CategoryListFragment categoryFragment;
    private CategoryListFragment subcategoryFragment;

    private long mGadgetId;
    private RealmTakeAwayItem mSubcategoryTakeAwayGadgetItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);

        adjustActionBar();

        categoryFragment = (CategoryListFragment) getSupportFragmentManager().findFragmentById(R.id.categoryFragment);
        subcategoryFragment = (CategoryListFragment) getSupportFragmentManager().findFragmentById(R.id.subcategoryFragment);

        adjustFragments();
    }

    private void adjustFragments() {

        // A missing "gadget_id" extra gives 0, which is then passed to both lists' requests.
        mGadgetId = getIntent().getLongExtra("gadget_id", 0);
        mSubcategoryTakeAwayGadgetItem = getIntent().getParcelableExtra(SUBCATEGORY_ITEM_ARG);

        categoryFragment.setItemLayout(R.layout.fragment_take_away_category_item);
        subcategoryFragment.setItemLayout(R.layout.fragment_take_away_subcategory_item);

        categoryFragment.fetchCategories(mGadgetId);

        if (mSubcategoryTakeAwayGadgetItem == null) {
            subcategoryFragment.setMessage(R.string.choose_category);
        } else {
            // An item without a root item is treated as a top-level category itself.
            RealmTakeAwayItem rootTakeAwayGadgetItem = mSubcategoryTakeAwayGadgetItem.getRootItem() != null
                                                        ? mSubcategoryTakeAwayGadgetItem.getRootItem()
                                                        : mSubcategoryTakeAwayGadgetItem;

            long categoryId = rootTakeAwayGadgetItem.getId();

            subcategoryFragment.fetchSubcategories(rootTakeAwayGadgetItem, categoryId, mGadgetId);
            // Only the selection id is set here; the highlight appears when the category rows are
            // bound after their page arrives.
            categoryFragment.setSelectionId(categoryId);
        }

        categoryFragment.setOnItemClickListener(mOnCategoryClick);
        subcategoryFragment.setOnItemClickListener(mOnSubcategoryClick);
    }

    private CategoryListFragment.OnItemClickListener mOnCategoryClick = new CategoryListFragment.OnItemClickListener() {

        @Override
        public void onItemClick(RealmTakeAwayItem item) {
            // Passing the tapped item lets the subcategory list show it as its first row when it
            // has products of its own.
            subcategoryFragment.fetchSubcategories(item, item.getId(), mGadgetId);
        }
    };

    private CategoryListFragment.OnItemClickListener mOnSubcategoryClick = new CategoryListFragment.OnItemClickListener() {

        @Override
        public void onItemClick(RealmTakeAwayItem item) {

            Intent data = new Intent();
            data.putExtra(CATEGORY_ARG, item);

            setResult(Activity.RESULT_OK, data);
            finish();
        }
    };

    private void adjustActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ActionBarUtils.setColor(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.choose_category);
        }
    }

    /**
     * Up behaves like Back and closes the activity without setting a result here.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
