/*
 * Shows a paged list of take-away items (top-level categories, or the items under one category) in
 * a RecyclerView and loads its pages through the spice manager. fetchCategories and
 * fetchSubcategories reset the list through initData and request the first page. The endless
 * scroll listener then asks for later pages through fetchCategoriesByPage, and each response is
 * appended to the adapter. A load counter shared by these methods lets a response from a
 * superseded load be dropped. The adapter tracks one selected item id and reports row taps through
 * OnItemClickListener, and the setters that touch views or the adapter need onCreateView to have
 * run first.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest;
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;
import com.bumptech.glide.Glide;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseAppFragment {

    /**
     * Binds items to rows inflated from a layout chosen at runtime, and marks as selected the row
     * whose item id equals the selection id.
     */
    public static class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        /**
         * Zero until setItemLayout is called, and onCreateViewHolder inflates it, so it must be
         * set before the first rows are created.
         */
        private int mLayoutResId;
        private Context mContext;
        private long mSelectedItemId;
        private OnItemClickListener mOnItemClickListener;
        private List<RealmTakeAwayItem> mData;

        public ListAdapter(Context context) {
            mContext = context;
        }

        public void setItemLayout(int itemLayoutResId) {
            mLayoutResId = itemLayoutResId;
        }

        public void setSelectionId(long selectedItemId) {
            mSelectedItemId = selectedItemId;
        }

        /**
         * A null argument clears the list. A non-null list becomes the list when none is held and
         * is otherwise appended to it, so later pages add to the list that was set first.
         */
        public void setData(List<RealmTakeAwayItem> data) {

            if (mData != null && data != null) {
                mData.addAll(data);
            } else {
                mData = data;
            }

            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            final RealmTakeAwayItem item = mData.get(position);

            holder.tvTitle.setText(item.getName());

            // The icon and count views are optional: ViewHolder's lookups leave them null when the
            // chosen item layout lacks those ids.
            if (holder.ivIcon != null) {
                String iconUrl = item.getSmallPhoto();

                if (!TextUtils.isEmpty(iconUrl)) {

                    holder.ivIcon.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(iconUrl).into(holder.ivIcon);

                } else {
                    // Hiding the view keeps an image loaded for an earlier item in this recycled
                    // holder from showing.
                    holder.ivIcon.setVisibility(View.GONE);
                }
            }

            if (holder.tvCount != null) {
                holder.tvCount.setText(String.valueOf(item.getItemsCount()));
            }
            // Selection is decided by id equality: with mSelectedItemId 5, only the row whose item
            // id is 5 is selected.
            holder.llContainer.setSelected(item.getId() == mSelectedItemId);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection changes before the listener runs, and the full refresh
                    // afterwards rebinds every row so the previously selected row loses its
                    // selected state.
                    mSelectedItemId = item.getId();

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // No data yet, or data cleared with setData(null), counts as an empty list.
            return mData == null ? 0 : mData.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Caches the row views; ivIcon and tvCount stay null when the layout lacks them.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvTitle;
            TextView tvCount;
            LinearLayout llContainer;
            ImageView ivIcon;

            public ViewHolder(View itemView) {
                super(itemView);

                tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                tvCount = (TextView) itemView.findViewById(R.id.tvCount);
                llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RealmTakeAwayItem item);
    }

    private RecyclerView rvCategories;
    private ListAdapter mCategoriesAdapter;
    private TextView tvMessage;
    private RelativeLayout rlProgress;

    public CategoryListFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_take_away_category_chooser_list, container, false);

        rvCategories = (RecyclerView) view.findViewById(R.id.rvCategories);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        rlProgress = (RelativeLayout) view.findViewById(R.id.rlProgress);

        initRecyclerView();

        return view;
    }

    /**
     * Uses rlProgress, so it is only valid after onCreateView.
     */
    public void setLoadingEnabled(boolean enabled) {
        if (enabled) {
            rlProgress.setVisibility(View.VISIBLE);
        } else {
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The layout manager is set before its reference is handed to the scroll listener; reversing
     * those lines would pass null.
     */
    private void initRecyclerView() {

        mCategoriesAdapter = new ListAdapter(getActivity());
        rvCategories.setAdapter(mCategoriesAdapter);

        rvCategories.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvCategories.setOnScrollListener(mCategoriesScrollListener);
        mCategoriesScrollListener.setLayoutManager(rvCategories.getLayoutManager());
    }

    /**
     * Request parameters read by fetchCategoriesByPage for every page. initData sets gadgetId,
     * while mCategoryId changes only in fetchSubcategories.
     */
    private long gadgetId;
    private long mCategoryId;
    /**
     * Raised on each reset; a response whose captured value no longer matches belongs to an
     * earlier load.
     */
    private int mLoadGeneration;

    /**
     * Clearing the adapter and resetting the scroll listener start paging over for the new query.
     */
    private void initData(long gadgetId) {

        this.gadgetId = gadgetId;
        // Example: a request started at generation 3 is ignored if a reset raised the counter to 4
        // before its response came back.
        mLoadGeneration++;

        mCategoriesAdapter.setData(null);
        mCategoriesScrollListener.init();
    }

    public void fetchCategories(long gadgetId) {
        initData(gadgetId);
        fetchCategoriesByPage(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX);
    }

    public void fetchSubcategories(RealmTakeAwayItem categoryItem, Long categoryId, long gadgetId) {

        // A null categoryId keeps the category id from the previous call.
        if (categoryId != null) {
            mCategoryId = categoryId;
        }

        initData(gadgetId);

        // The chosen category is listed as the first row when it has products of its own, and the
        // fetched subcategories are appended after it.
        if (categoryItem != null && categoryItem.getProductsCount() > 0) {

            List<RealmTakeAwayItem> items = new ArrayList<RealmTakeAwayItem>(1);
            items.add(categoryItem);

            mCategoriesAdapter.setData(items);
        }

        fetchCategoriesByPage(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX);
    }

    public void fetchCategoriesByPage(int page) {

        // Captured now so the callback can tell whether a reset happened while this request was in
        // flight.
        final int generation = mLoadGeneration;
        startProgress();
        getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), gadgetId, mCategoryId, page, null, "categories"),
                new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A failure only hides the progress view; the rows and the message are left
                // unchanged.
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {

                stopProgress(false);

                // A null result, or one for an earlier load, leaves the rows, the page count and
                // the message as they were.
                if (result != null && generation == mLoadGeneration) {

                    mCategoriesScrollListener.setTotalPagesCount(result.totalPagesCount);
                    mCategoriesAdapter.setData(result.items);

                    // Counts the whole list after appending, so the no-data message appears only
                    // when no page so far has produced a row.
                    if (mCategoriesAdapter.getItemCount() == 0) {
                        tvMessage.setText(R.string.error_no_data);
                    } else {
                        tvMessage.setText(null);
                    }
                }
            }
        });
    }

    public void setItemLayout(int layoutId) {
        mCategoriesAdapter.setItemLayout(layoutId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mCategoriesAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setSelectionId(long id) {
        mCategoriesAdapter.setSelectionId(id);
    }

    public void setMessage(@StringRes  int messageResId) {
        tvMessage.setText(messageResId);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Created with the fragment, before onCreateView, so initRecyclerView can attach it. Each page
     * number it asks for goes straight to fetchCategoriesByPage.
     */
    private EndlessRecyclerViewScrollListener mCategoriesScrollListener = new EndlessRecyclerViewScrollListener() {

        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            fetchCategoriesByPage(page);
        }
    };
}
