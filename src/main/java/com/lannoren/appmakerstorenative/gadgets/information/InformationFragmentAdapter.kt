/*
 * Feeds a RecyclerView with an information list laid out in one fixed order. The order is an
 * optional search-results summary, an optional header for the current item, and the matching
 * items. When filtering found nested matches, a "show more" row follows, and after it the nested
 * items once expanded. The count properties give each block's size, and getItemViewType,
 * getItemCount and setItemView all add them in this same order, so a change to one must be
 * mirrored in the others. setData refreshes every row, while the other setters only store values
 * read at the next bind; row, header and show-more clicks go to one OnItemClickListener.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.view.RatingView

class InformationFragmentAdapter(private val mContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items at the current level, rendered as TYPE_ITEM rows right after the header.
     */
    private var mData: List<RealmInformationItem>? = null
    /**
     * Nested matches. In a filtered list their presence adds the show-more row, but they become
     * rows themselves only once mIsMoreShown is true.
     */
    private var mMoreData: List<RealmInformationItem>? = null
    /**
     * Source of the header row; null removes the header and shifts every later position up by one.
     */
    private var mRealmInformationItem: RealmInformationItem? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Handed to the header's rating bar on bind, so changing it shows nothing until rows are
     * rebound.
     */
    private var mIsItemRated = false
    private var mHideQty: Boolean = false
    private var mIsDataFiltered = false
    /**
     * Set by the show-more button; setData leaves it unchanged.
     */
    private var mIsMoreShown = false
    private var mHasRatings: Boolean = false
    private var mShowMoreEnabled: Boolean = false
    private var mRatingImageUrl: String? = null

    /**
     * 1 when a header item is set, else 0; each single-row block count is either 0 or 1.
     */
    private val headerCount: Int
        get() = if (mRealmInformationItem == null) 0 else 1

    private val searchResultsViewCount: Int
        get() = if (mIsDataFiltered) 1 else 0

    /**
     * The show-more row needs filtered data with at least one nested match, whether or not those
     * matches are expanded.
     */
    private val moreSearchResultsViewCount: Int
        get() = if (mIsDataFiltered && !ListUtils.isEmpty(mMoreData)) 1 else 0

    private val dataSize: Int
        get() = if (mData == null) 0 else mData!!.size

    /**
     * Hidden nested matches add no rows, so the list grows by mMoreData.size only after expansion.
     */
    private val moreDataSize: Int
        get() = if (mMoreData != null && mIsMoreShown) mMoreData!!.size else 0

    interface OnItemClickListener {
        fun onItemClick(itemId: Long)
        fun onShowMapClick()
        fun onRatingClick()
        fun onShowMoreClick(scrollPosition: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Only stores the values, so set it before setData or a rebind. When ratings are on, the
     * header later asserts imageUrl is non-null.
     */
    internal fun setHasRatings(hasRatings: Boolean, imageUrl: String?) {
        mHasRatings = hasRatings
        mRatingImageUrl = imageUrl
    }

    fun setHideQty(hideQty: Boolean) {
        mHideQty = hideQty
    }

    /**
     * Replaces both lists and rebinds every row, which is also when flags set earlier reach the
     * screen.
     */
    fun setData(data: List<RealmInformationItem>?, moreData: List<RealmInformationItem>?, isDataFiltered: Boolean) {
        mIsDataFiltered = isDataFiltered
        mData = data
        mMoreData = moreData
        notifyDataSetChanged()
    }

    internal fun setIsItemRated(isItemRated: Boolean) {
        mIsItemRated = isItemRated
    }

    internal fun setRealmInformationItem(item: RealmInformationItem?) {
        mRealmInformationItem = item
    }

    /**
     * isItem picks mData or mMoreData and decides how many leading rows to subtract. Example:
     * filtered, header set, 3 items, 2 nested expanded; position 6 becomes 6 - (1 + 1) = 4, then 4
     * - (3 + 1) = 0, so mMoreData[0].
     */
    private fun setItemView(holder: ViewHolder, position: Int, isItem: Boolean) {
        // Turn the adapter position into an index within mData or mMoreData
        var position = position
        position -= headerCount + searchResultsViewCount
        if (!isItem) {
            position -= dataSize + moreSearchResultsViewCount
        }
        val data = if (isItem) mData else mMoreData
        val item = data!![position]

        val largePhoto = item.getLargePhoto()
        if (!TextUtils.isEmpty(largePhoto)) {
            holder.imageView.visibility = View.VISIBLE
            Glider.show(mContext, largePhoto, holder.imageView)
        } else {
            holder.imageView.visibility = View.GONE
        }

        holder.textViewTitle.text = item.getTitle()

        // A null or empty tag string hides the description line instead of leaving it blank.
        val tags = item.tagsFromList
        if (tags == null || tags.length == 0) {
            holder.textViewDescription.visibility = View.GONE
        } else {
            holder.textViewDescription.visibility = View.VISIBLE
            holder.textViewDescription.text = tags
        }

        // A null child list counts as zero; zero children or mHideQty hide the count badge.
        val count = item.getItems()?.size ?: 0

        if (count > 0 && !mHideQty) {
            holder.textViewCount.visibility = View.VISIBLE
            holder.textViewCount.text = count.toString()
        } else {
            holder.textViewCount.visibility = View.GONE
        }

        // Reassigned on every bind so a recycled holder reports the item now bound to it. The
        // listener is read at click time, so it may be set after binding.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(item.getId())
                }
            }
        })

        // Ratings appear only on rows whose type is "item", and only when the adapter has ratings
        // enabled.
        if (mHasRatings && "item" == item.getType()) {
            val itemRatings = item.getRatings()
            val totalRating = RatingBarUtils.getAverageRating(itemRatings)
            val ratingSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size)
            holder.ratingView.setHeight(ratingSpacing)
            holder.ratingView.setRating(totalRating)
            holder.ratingView.loadImage(mRatingImageUrl)
            // The bracketed figure is the number of ratings, not the average shown by the stars.
            holder.tvRatingsCount.setText(" (" + itemRatings.size + ")")
            holder.llRating.visibility = View.VISIBLE
        } else {
            holder.llRating.visibility = View.GONE
        }
    }

    /**
     * Compares the position against running totals in display order. With filtering, a header, 3
     * items and nested matches, row 0 is the search summary, 1 the header, 2..4 items, 5 the
     * show-more row, 6 onward nested items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < searchResultsViewCount) {
            TYPE_SEARCH_RESULTS
        } else if (position < headerCount + searchResultsViewCount) {
            TYPE_HEADER
        } else if (position < headerCount + searchResultsViewCount + dataSize) {
            TYPE_ITEM
        } else if (position < headerCount + searchResultsViewCount + dataSize + moreSearchResultsViewCount) {
            TYPE_MORE_SEARCH_RESULTS
        } else {
            TYPE_ITEM_MORE
        }
    }

    /**
     * TYPE_ITEM and TYPE_ITEM_MORE share one layout and holder class; only their data source
     * differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_header, parent, false)
            return HeaderViewHolder(headerView)
        } else if (viewType == TYPE_SEARCH_RESULTS) {
            val searchResultsView = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_search_results, parent, false)
            return SearchResultsViewHolder(searchResultsView)
        } else if (viewType == TYPE_MORE_SEARCH_RESULTS) {
            val moreSearchResultsView = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_more_search_results, parent, false)
            return MoreSearchResultsViewHolder(moreSearchResultsView)
        } else {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_item, parent, false)
            return ViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's stored type rather than recomputing it from position, so each cast
        // matches what onCreateViewHolder built.
        val itemViewType = holder.getItemViewType()
        if (itemViewType == TYPE_HEADER) {
            setHeaderView(holder as HeaderViewHolder)
        } else if (itemViewType == TYPE_SEARCH_RESULTS) {
            (holder as SearchResultsViewHolder).setSearchResult()
        } else if (itemViewType == TYPE_MORE_SEARCH_RESULTS) {
            initMoreSearchResultsHolder(holder as MoreSearchResultsViewHolder)
        } else if (itemViewType == TYPE_ITEM_MORE || itemViewType == TYPE_ITEM) {
            val isItem = holder.getItemViewType() == TYPE_ITEM
            setItemView(holder as ViewHolder, position, isItem)
        }
    }

    /**
     * Expanded state shows the nested-results count; collapsed state shows the button instead.
     */
    private fun initMoreSearchResultsHolder(holder: MoreSearchResultsViewHolder) {
        if (mIsMoreShown) {
            holder.setSearchResult()
            holder.tvSearchResultsCount.visibility = View.VISIBLE
            holder.btnShowMore.visibility = View.GONE
        } else {
            holder.tvSearchResultsCount.visibility = View.GONE
            holder.btnShowMore.visibility = View.VISIBLE
            holder.btnShowMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Ignores further taps that land before the rebind removes the button.
                    if (!mIsMoreShown) {
                        // Read before the flag flips, so this is the last row of the collapsed
                        // list, the show-more row itself; with 6 rows it is 5. max keeps it at 0
                        // when the count is 0.
                        val targetPos = Math.max(0, itemCount - 1)
                        mIsMoreShown = true
                        notifyDataSetChanged()
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener!!.onShowMoreClick(targetPos)
                        }
                    }
                }
            })
        }
    }

    /**
     * Sum of all blocks; it must equal the last boundary used in getItemViewType.
     */
    override fun getItemCount(): Int {
        return dataSize + moreDataSize + headerCount + searchResultsViewCount + moreSearchResultsViewCount
    }

    /**
     * The map button is set up whenever a header item exists; the rating bar is skipped for
     * categories.
     */
    private fun setHeaderView(headerView: HeaderViewHolder) {
        if (mRealmInformationItem != null) {
            headerView.setHeaderView(mContext, mRealmInformationItem!!)
            headerView.initMapButton(mContext, mRealmInformationItem!!.getLatitude(), mRealmInformationItem!!.getLongitude(), mOnItemClickListener)
            if (mHasRatings && !mRealmInformationItem!!.isCategory()) {
                headerView.initRatingBar(mContext, mRealmInformationItem!!, mRatingImageUrl!!, mOnItemClickListener, mIsItemRated)
            }
        }
    }

    internal fun setShowMoreEnabled(showMoreEnabled: Boolean) {
        mShowMoreEnabled = showMoreEnabled
    }

    /**
     * Inner so it reads the adapter's current lists at bind time.
     */
    inner class SearchResultsViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val tvSearchResultsCount: TextView

        init {
            tvSearchResultsCount = headerView.findViewById<View>(R.id.tvSearchResultsCount) as TextView
        }

        internal fun setSearchResult() {
            val dataSize = dataSize
            val text: String
            // Nothing matched at this level but nested matches exist, so a hint replaces a "0
            // results" count.
            if (dataSize == 0 && !ListUtils.isEmpty(mMoreData)) {
                text = mContext.getString(R.string.info_no_results_on_current_level_see_nested)
            } else {
                val template = mContext.getString(R.string.search_results_count)
                text = String.format(template, dataSize.toString())
            }
            tvSearchResultsCount.text = text
        }
    }

    inner class MoreSearchResultsViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val tvSearchResultsCount: TextView
        val btnShowMore: Button

        init {
            tvSearchResultsCount = headerView.findViewById<View>(R.id.tvSearchResultsCount) as TextView
            btnShowMore = headerView.findViewById<View>(R.id.btnShowMore) as Button
        }

        internal fun setSearchResult() {
            // Counts every nested match regardless of expansion; it is bound only in the expanded
            // state.
            val dataSize = if (mMoreData == null) 0 else mMoreData!!.size
            val template = mContext.getString(R.string.search_more_results_count)
            val text = String.format(template, dataSize.toString())
            tvSearchResultsCount.text = text
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        val textViewTitle: TextView
        val textViewDescription: TextView
        val textViewCount: TextView
        val llRating: LinearLayout
        val ratingView: RatingView
        val tvRatingsCount: TextView

        init {
            imageView = itemView.findViewById<View>(R.id.image) as ImageView
            textViewTitle = itemView.findViewById<View>(android.R.id.text1) as TextView
            textViewDescription = itemView.findViewById<View>(android.R.id.text2) as TextView
            textViewCount = itemView.findViewById<View>(R.id.count) as TextView
            llRating = itemView.findViewById<View>(com.lannoren.appRadioTrassa.R.id.llRating) as LinearLayout
            ratingView = itemView.findViewById<View>(com.lannoren.appRadioTrassa.R.id.ratingView) as RatingView
            tvRatingsCount = itemView.findViewById<View>(com.lannoren.appRadioTrassa.R.id.tvRatingsCount) as TextView
        }
    }

    companion object {

        /**
         * Only distinctness matters; getItemViewType returns these, and both onCreateViewHolder
         * and onBindViewHolder branch on them.
         */
        private val TYPE_HEADER = 1
        private val TYPE_ITEM = 2
        private val TYPE_SEARCH_RESULTS = 3
        private val TYPE_MORE_SEARCH_RESULTS = 4
        private val TYPE_ITEM_MORE = 5
    }
}
