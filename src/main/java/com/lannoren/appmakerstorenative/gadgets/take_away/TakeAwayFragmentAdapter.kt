/*
 * Displays one gadget's take-away products and categories in a RecyclerView, optionally preceded
 * by a header row describing the current category. Callers supply the full list with setAllTabData
 * and the New/Hot/Sale lists with setTakeAwayTabsGadgetItems, and showTab chooses which list
 * becomes mData. getItemViewType maps each position to a header, category or product type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each holder to its
 * own binder. Cart counts are read from CartController using the shared Realm and gadget id, and
 * add/remove taps pass stock and per-order checks before reaching OnInnerButtonClickListener.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.bumptech.glide.Glide
import io.realm.Realm
import java.util.Locale

/**
 * mContext is the hosting fragment and supplies the inflater's activity, Glide's lifecycle,
 * strings and resources; mCurrency is appended after every shown price; mRealm and mGadgetId scope
 * every cart count lookup.
 */
class TakeAwayFragmentAdapter(private val mRealm: Realm, private val mContext: Fragment, private val mCurrency: String, private val mGadgetId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Full item list for the All tab; showTab copies it into mData, and preloadImages iterates it.
     */
    private var mTakeAwayGadgetItems: List<RealmTakeAwayItem>? = null
    /**
     * List currently shown; when null, getItemCount counts only the header.
     */
    private var mData: List<RealmTakeAwayItem>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnInnerButtonClickListener: OnInnerButtonClickListener? = null
    /**
     * Shown as the first row, but only while the All tab is active.
     */
    private var mHeaderViewItem: RealmTakeAwayItem? = null
    private var mAllowPurchaseWithZeroPrice: Boolean = false
    private var mApplyFFG: Boolean = false
    /**
     * Holds a ViewModeController view type; product rows return this value unchanged as their view
     * type, so grid and list products get different layouts.
     */
    private var mCurrentMode: Int = 0
    private var mShowCategoryPhoto: Boolean = false
    private var mTakeAwayTabsGadgetItems: TakeAwayTabsGadgetItems? = null
    private var currentTab = TakeAwayActivity.TAB_ALL

    /**
     * A header shifts every data position by one: with a header on the All tab, position 3 maps to
     * mData[2].
     */
    val headersCount: Int
        get() = if (mHeaderViewItem != null && currentTab == TakeAwayActivity.TAB_ALL) 1 else 0

    /**
     * Re-applying the current tab makes the new list visible immediately when All is the active
     * tab.
     */
    fun setAllTabData(realmTakeAwayItems: List<RealmTakeAwayItem>?) {
        mTakeAwayGadgetItems = realmTakeAwayItems
        showTab(currentTab)
    }

    /**
     * Warms Glide's cache with each item's largePhoto without a target view, skipping empty URLs;
     * mTakeAwayGadgetItems must already be set or the !! throws.
     */
    private fun preloadImages() {
        for (item in mTakeAwayGadgetItems!!) {
            val photoUrl = item.largePhoto
            if (!TextUtils.isEmpty(photoUrl)) {
                Glide.with(mContext).load(photoUrl).preload()
            }
        }
    }

    fun setAllowPurchaseWithZeroPrice(isAllow: Boolean) {
        mAllowPurchaseWithZeroPrice = isAllow
    }

    fun setApplyFFG(isApplyFFG: Boolean) {
        mApplyFFG = isApplyFFG
    }

    fun setCurrentMode(currentMode: Int) {
        mCurrentMode = currentMode
    }

    /**
     * The header takes priority, then categories get a category type chosen by mode (any mode
     * other than list gives the grid category), and products fall through to the mode itself.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < headersCount) {
            return VIEW_TYPE_HEADER
        }

        val item = getItem(position)
        if (item.isCategory) {
            return if (mCurrentMode == ViewModeController.VIEW_TYPE_LIST) VIEW_TYPE_LIST_CATEGORY else VIEW_TYPE_GRID_CATEGORY
        }

        return mCurrentMode
    }

    /**
     * Product types build ViewHolder and category types build CategoryViewHolder; a type that
     * matches no branch gets null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val inflater = LayoutInflater.from(mContext.activity)
        if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_list_header, parent, false)
            return HeaderViewHolder(view)
        } else if (viewType == ViewModeController.VIEW_TYPE_GRID) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_grid_item, parent, false)
            return ViewHolder(view)
        } else if (viewType == VIEW_TYPE_GRID_CATEGORY) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_grid_item_category, parent, false)
            return CategoryViewHolder(view)
        } else if (viewType == ViewModeController.VIEW_TYPE_LIST) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_item, parent, false)
            return ViewHolder(view)
        } else if (viewType == VIEW_TYPE_LIST_CATEGORY) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_item_category, parent, false)
            return CategoryViewHolder(view)
        } else {
            return null
        }
    }

    /**
     * Recomputes the type from the position, so each cast relies on getItemViewType giving the
     * same answer it gave when onCreateViewHolder made this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        if (itemViewType == VIEW_TYPE_HEADER) {
            setHeaderView(holder as HeaderViewHolder)
        } else if (itemViewType == ViewModeController.VIEW_TYPE_GRID || itemViewType == ViewModeController.VIEW_TYPE_LIST) {
            setRecyclerViewItem(holder as ViewHolder, position)
        } else if (itemViewType == VIEW_TYPE_LIST_CATEGORY || itemViewType == VIEW_TYPE_GRID_CATEGORY) {
            setRecyclerViewCategoryItem(holder as CategoryViewHolder, position)
        }
    }

    /**
     * Subtracts the header offset; mData must be non-null here, which holds because getItemCount
     * reports only the header when it is null.
     */
    private fun getItem(position: Int): RealmTakeAwayItem {
        return mData!![position - headersCount]
    }

    /**
     * Holders are recycled, so every optional view is first set to one visibility;
     * setRecyclerViewItem passes GONE and then reveals only the views the current item needs.
     */
    private fun initViewHolder(viewHolder: ViewHolder, visibility: Int) {
        viewHolder.tvPrice.visibility = visibility
        viewHolder.tvStatus.visibility = visibility
        viewHolder.tvPiecesInPack.visibility = visibility
        viewHolder.tvPiecesInPackLabel.visibility = visibility
        viewHolder.tvBarcode1.visibility = visibility
        viewHolder.tvQuantity.visibility = visibility
        viewHolder.tvQuantityLabel.visibility = visibility
        viewHolder.tvDiscount.visibility = visibility
        viewHolder.saleBadgeContainer.visibility = visibility
        viewHolder.tvDiscountLabel.visibility = visibility
        viewHolder.tvSubtitle.visibility = visibility
        viewHolder.tvCountInCart.visibility = visibility
        viewHolder.tvTotalCountInCart.visibility = visibility
        viewHolder.imageView.visibility = visibility
        viewHolder.tvBaseQty.visibility = visibility
    }

    /**
     * Unlike product rows, an empty subtitle here becomes INVISIBLE, keeping its space in the
     * layout.
     */
    private fun setRecyclerViewCategoryItem(viewHolder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.tvTitle.text = item.name

        val subtitle = item.subtitle
        if (!TextUtils.isEmpty(subtitle)) {
            viewHolder.tvSubtitle.visibility = View.VISIBLE
            viewHolder.tvSubtitle.text = subtitle
        } else {
            viewHolder.tvSubtitle.visibility = View.INVISIBLE
        }

        viewHolder.tvCount.text = item.itemsCount.toString()

        loadImage(viewHolder.imageView, item)

        viewHolder.rootContainer.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClicked(item)
            }
        }
    }

    /**
     * The small photo is shown as a thumbnail while the large one loads; without a large URL the
     * image view is removed from the layout.
     */
    private fun loadImage(imageView: ImageView, item: RealmTakeAwayItem) {
        val photo = item.photo
        if (photo != null && !TextUtils.isEmpty(photo.large)) {
            imageView.visibility = View.VISIBLE
            Glide.with(mContext).load(photo.large)
                    .thumbnail(Glide.with(mContext).load(photo.small))
                    .dontAnimate()
                    .into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Binds a product row: price, discount, stock-dependent cart buttons, status, barcode, pack
     * size and current cart count.
     */
    private fun setRecyclerViewItem(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)

        val productId = item.id
        // Starts as the base price and is replaced by the first size's price when that price is
        // shown; it decides whether the cart buttons appear.
        var priceToAdd = item.price
        val percentDiscount = item.discount

        initViewHolder(viewHolder, View.GONE)

        viewHolder.tvTitle.text = item.name

        val subtitle = item.subtitle
        if (!TextUtils.isEmpty(subtitle)) {
            viewHolder.tvSubtitle.visibility = View.VISIBLE
            viewHolder.tvSubtitle.text = subtitle
        }

        // process price
        var formattedPrice: String? = null
        // Only the first priced size is used for display and for the button decision.
        if (!ListUtils.isEmpty(item.pricedSizes)) {
            val sizePrice = item.pricedSizes!![0]!!.price
            if (sizePrice > 0f || item.isShowPriceIfZero) {
                formattedPrice = String.format(Locale.getDefault(), "%.2f", sizePrice)
                priceToAdd = sizePrice
            }
            // Back-computes the pre-discount price from the size price: 80 with a 20 percent
            // discount gives 80 * 100 / 80 = 100. It is stored on the item before
            // formattedInitialPrice is read below.
            if (percentDiscount > 0f) {
                item.initialPrice = sizePrice * 100f / (100f - percentDiscount)
            }
        } else {
            if (priceToAdd > 0f || item.isShowPriceIfZero) {
                formattedPrice = item.formattedPrice
            }
        }

        // Stock counts as available when quantity is unlimited or the remaining quantity is above
        // zero.
        val isInStock = item.isRemainingQuantityNotLimited || item.remainingQuantityForCalculations > 0
        // Buttons need stock plus either a positive price or permission to buy at zero; a free
        // in-stock item stays without buttons unless mAllowPurchaseWithZeroPrice is set.
        if ((mAllowPurchaseWithZeroPrice || priceToAdd > 0f) && isInStock) {
            viewHolder.btnAddToCart.visibility = View.VISIBLE
            viewHolder.btnRemoveFromCart.visibility = View.VISIBLE

            viewHolder.btnAddToCart.setOnClickListener(ButtonClickListener(item, true))
            viewHolder.btnRemoveFromCart.setOnClickListener(ButtonClickListener(item, false))

            // The minimum order hint appears only alongside visible cart buttons and only when
            // more than one unit is required.
            if (item.baseQty != null && item.baseQty!! > 1) {
                viewHolder.tvBaseQty.visibility = View.VISIBLE
                viewHolder.tvBaseQty.text = mContext.getString(R.string.minimum_amount_to_order_is_d, item.baseQty)
            }

        } else {
            viewHolder.btnAddToCart.visibility = View.GONE
            viewHolder.btnRemoveFromCart.visibility = View.GONE
        }

        if (formattedPrice != null) {
            viewHolder.tvPrice.visibility = View.VISIBLE
            viewHolder.tvPrice.text = formattedPrice + " " + mCurrency
        }

        // List mode shows the discount next to its label, while grid mode shows it as a sale
        // badge.
        if (percentDiscount > 0) {
            val formattedDiscount = item.formattedDiscount
            val discountText = "$formattedDiscount%"

            if (mCurrentMode == ViewModeController.VIEW_TYPE_LIST) {
                viewHolder.tvDiscount.visibility = View.VISIBLE
                viewHolder.tvDiscountLabel.visibility = View.VISIBLE
                viewHolder.tvDiscount.text = discountText
            } else {
                viewHolder.saleBadgeContainer.visibility = View.VISIBLE
                viewHolder.tvSaleBadge.text = discountText
            }

            // with initial price
            if (formattedPrice != null) {
                val initialPriceFormatted = item.formattedInitialPrice
                val spannable = SpannableStringBuilder()

                spannable.append(formattedPrice)

                var start = 0
                var end = formattedPrice.length
                spannable.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannable.append(" ")
                start = spannable.length
                spannable.append(initialPriceFormatted)
                end = spannable.length
                spannable.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannable.append(" ").append(mCurrency.toString())
                viewHolder.tvPrice.text = spannable
            }
        }

        if (item.status != null && !TextUtils.isEmpty(item.status!!.name)) {
            viewHolder.tvStatus.text = item.status!!.name
            viewHolder.tvStatus.visibility = View.VISIBLE
        }

        val barcode1 = item.barcode1
        if (!TextUtils.isEmpty(barcode1)) {
            viewHolder.tvBarcode1.visibility = View.VISIBLE
            viewHolder.tvBarcode1.text = barcode1
        }

        val packItemCount = item.quantityInPack
        // Pack size appears when a pack holds more than one piece or when the item asks for it
        // even at one.
        if (packItemCount > 1 || item.isShowPacksForOne) {
            viewHolder.tvPiecesInPack.text = String.format(mContext.getString(R.string.take_away_pieces_in_pack), packItemCount)
            viewHolder.tvPiecesInPack.visibility = View.VISIBLE
            viewHolder.tvPiecesInPackLabel.visibility = View.VISIBLE
        }

        // Read from the cart on every bind. The total in pieces is packs times pack size, so 3
        // packs of 6 shows 18.
        val countInCart = getCountInCart(productId)
        if (countInCart > 0) {
            viewHolder.tvCountInCart.text = countInCart.toString()
            viewHolder.tvCountInCart.visibility = View.VISIBLE

            if (item.quantityInPack > 1) {
                viewHolder.tvTotalCountInCart.visibility = View.VISIBLE
                viewHolder.tvTotalCountInCart.text = (countInCart * item.quantityInPack).toString()
            }
        }

        loadImage(viewHolder.imageView, item)

        viewHolder.rootContainer.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClicked(item)
            }
        }

        // In list mode with the "Courier New" font, the row is forced to a taller fixed height by
        // writing layoutParams directly.
        if (mCurrentMode == ViewModeController.VIEW_TYPE_LIST) {
            val settings = AppContentSettings.getInstance()
            if ("Courier New" == settings.font) {
                val heightInPx = mContext.resources.getDimensionPixelSize(R.dimen.take_away_big_list_item)
                viewHolder.itemView.layoutParams.height = heightInPx
            }
        }
    }

    /**
     * Asks CartController for this product's total count within this gadget, using the adapter's
     * Realm; used both when binding and when a button is tapped.
     */
    private fun getCountInCart(productId: Long): Int {
        return CartController.getInstance().getTotalProductCount(mRealm, mGadgetId, productId)
    }

    override fun getItemCount(): Int {
        return if (mData == null) headersCount else headersCount + mData!!.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * Only reached for the header type, which requires mHeaderViewItem to be non-null, so the !!
     * below holds.
     */
    private fun setHeaderView(holder: HeaderViewHolder) {
        val item = mHeaderViewItem

        val headerTitle = item!!.name
        val description = item.description

        holder.tvTitle.text = headerTitle

        val photo = item.photo

        // The photo is capped at half the screen height and loads the tablet image with the large
        // image as an animated thumbnail, both through LogoTransformation.
        if (photo != null && mShowCategoryPhoto) {
            holder.ivPicture.maxHeight = mContext.resources.displayMetrics.heightPixels / 2

            Glide.with(mContext)
                    .load(photo.tablet)
                    .asBitmap()
                    .thumbnail(Glide.with(mContext)
                            .load(photo.large)
                            .asBitmap()
                            .animate(R.anim.image_appear))
                    .dontAnimate()
                    .transform(LogoTransformation(mContext.activity))
                    .into(holder.ivPicture)
        }

        // An empty description hides the description view instead of loading empty content.
        if (!TextUtils.isEmpty(description)) {
            holder.webViewDescription.loadData(description)
        } else {
            holder.webViewDescription.visibility = View.GONE
        }
    }

    fun setHeaderViewItem(headerItem: RealmTakeAwayItem?) {
        mHeaderViewItem = headerItem
    }

    fun setShowCategoryPhoto(showCategoryPhoto: Boolean) {
        mShowCategoryPhoto = showCategoryPhoto
    }

    fun setTakeAwayTabsGadgetItems(takeAwayTabsGadgetItems: TakeAwayTabsGadgetItems?) {
        mTakeAwayTabsGadgetItems = takeAwayTabsGadgetItems
    }

    /**
     * All uses the full list; New, Hot and Sale need the tabs object and otherwise show nothing.
     * An index matching none of the tabs, with the tabs object set, leaves mData as it was.
     */
    fun showTab(index: Int) {
        currentTab = index
        if (index == TakeAwayActivity.TAB_ALL) {
            mData = mTakeAwayGadgetItems
        } else {
            if (mTakeAwayTabsGadgetItems == null) {
                mData = null
            } else {
                if (index == TakeAwayActivity.TAB_NEW) {
                    mData = mTakeAwayTabsGadgetItems!!.newestItems
                } else if (index == TakeAwayActivity.TAB_HOT) {
                    mData = mTakeAwayTabsGadgetItems!!.hotItems
                } else if (index == TakeAwayActivity.TAB_SALE) {
                    mData = mTakeAwayTabsGadgetItems!!.discountedItems
                }
            }
        }
    }

    fun setOnInnerButtonClicked(onInnerButtonClickListener: OnInnerButtonClickListener) {
        mOnInnerButtonClickListener = onInnerButtonClickListener
    }

    interface OnItemClickListener {
        fun onItemClicked(takeAwayItem: RealmTakeAwayItem)
    }

    interface OnInnerButtonClickListener {
        fun onAddRemoveItemClicked(product: RealmTakeAwayItem, isAdded: Boolean)
    }

    /**
     * Guards cart changes in this order: no listener does nothing, removing at zero is ignored,
     * adding at or above remaining stock shows a toast, adding at or above the per-order maximum
     * shows a toast, and anything else is passed to the listener.
     */
    private inner class ButtonClickListener(private val item: RealmTakeAwayItem, private val isAdd: Boolean) : View.OnClickListener {

        override fun onClick(v: View) {
            if (mOnInnerButtonClickListener != null) {
                // The count is read at tap time, so taps since the last bind are reflected.
                val countInCart = getCountInCart(item.id)

                if (!isAdd && countInCart == 0) {
                    return
                }

                val remainingQuantity = item.remainingQuantityForCalculations
                // With 5 remaining and 5 already in the cart, another add is refused; unlimited
                // stock skips this check.
                if (isAdd && !item.isRemainingQuantityNotLimited && countInCart >= remainingQuantity) {
                    Toaster.showShort(mContext.activity, R.string.take_away_such_quantity_is_not_available)
                    return
                }

                val maxQuantityPerOrder = item.maxQuantityPerOrderForCalc
                // The limit applies only when maxQuantityPerOrder is set, while the comparison
                // uses maxQuantityPerOrderForCalc; mApplyFFG only chooses the wording of the
                // toast.
                if (isAdd && item.maxQuantityPerOrder != null && countInCart >= maxQuantityPerOrder) {
                    val stringId: Int

                    if (mApplyFFG) {
                        stringId = R.string.error_reached_max_quantity_per_order_ffg
                    } else {
                        stringId = R.string.error_reached_max_quantity_per_order
                    }

                    Toaster.showShort(mContext.activity, stringId)
                    return
                }

                mOnInnerButtonClickListener!!.onAddRemoveItemClicked(item, isAdd)
            }
        }
    }

    /**
     * Products reuse ViewModeController's mode values as view types, so these header and category
     * values must not equal those mode values or rows would get the wrong layout.
     */
    companion object {
        val VIEW_TYPE_HEADER = 0
        val VIEW_TYPE_GRID_CATEGORY = 4
        val VIEW_TYPE_LIST_CATEGORY = 5
        val VIEW_TYPE_PROGRESS = 3
    }
}
