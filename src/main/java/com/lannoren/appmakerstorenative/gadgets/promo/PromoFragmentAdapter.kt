/*
 * Feeds a RecyclerView with promotions: an optional top header for one promo item, then, for each
 * promo gadget, a group-header row followed by that gadget's items shown as list or grid cards.
 * The data is a flat list of ListItem in which an entry with no promoItem is a group header, and
 * adapter positions are shifted by headersCount (0 or 1) to reach that list. getItemViewType picks
 * the header, group-header or currentMode code, and onCreateViewHolder and onBindViewHolder
 * dispatch on the same codes to three holder classes. Cart counts are read through CartController
 * with the shared Realm, and clicks go to onItemClickListener, with the +/- buttons first checking
 * stock and per-order limits. Setting headerViewItem or currentMode refreshes nothing by itself;
 * only the data methods call notifyDataSetChanged.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget
import com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeController
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.bumptech.glide.Glide

import io.realm.Realm

import java.util.ArrayList
import java.util.Locale

/**
 * The constructor gadgetId is used only for per-item cart counts in getCountInCart, while
 * group-header badges use each row's own gadget.id.
 */
class PromoFragmentAdapter(private val context: Context, private val realm: Realm, private val gadgetId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes share one int space with the ViewModeController list and grid codes that
     * getItemViewType returns for item rows, so all of them must stay distinct.
     */
    companion object {
        val VIEW_TYPE_PROGRESS = 3
        val VIEW_TYPE_HEADER = 0
        val VIEW_TYPE_GROUP_HEADER = 4
    }

    /**
     * Stays null until a data method runs; getItemCount treats null as an empty list, while
     * getItem unwraps it with !!.
     */
    private var mData: MutableList<ListItem>? = null
    /**
     * When non-null, it adds one extra row at position 0 and shifts every data row down by one.
     */
    var headerViewItem: RealmPromoItem? = null
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Caps the items per group in setData(promoGadgets) only; a promo with 10 items adds its
     * header plus 6 rows, 7 entries in all.
     */
    private val ITEMS_LIMIT = 6

    /**
     * Returned as the view type of every item row, so changing it swaps between the list and grid
     * layouts, and it decides whether a discount shows as a label or a badge.
     */
    var currentMode = ViewModeController.VIEW_TYPE_LIST

    private val headersCount: Int
        get() = if (headerViewItem == null) 0 else 1

    /**
     * Rebuilds the list from scratch. For example, promos A with 3 items, B with none and C with 8
     * give A's header plus 3 rows and C's header plus 6 rows, 11 entries; with headerViewItem set,
     * getItemCount is 12.
     */
    fun setData(promoGadgets: List<PromoGadget>?) {
        mData = ArrayList()

        if (promoGadgets != null) {
            promoGadgets
                .filter { !ListUtils.isEmpty(it.items) } // исключаем пустые акции
                .forEach { promoGadget ->
                    mData?.add(ListItem(null, promoGadget))
                    // The group-header entry added just before these rows is what getItemViewType
                    // turns into VIEW_TYPE_GROUP_HEADER.
                    promoGadget.items
                        .take(ITEMS_LIMIT)
                        .map { ListItem(it, promoGadget) }
                        .also { mData?.addAll(it) }
                }
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps only the gadget whose id matches the parameter, which shadows the constructor
     * gadgetId, and adds its items with no group-header row and no ITEMS_LIMIT cap.
     */
    fun setData(promoGadgets: List<PromoGadget>?, gadgetId : Long) {
        mData = ArrayList()

        if (promoGadgets != null) {
            promoGadgets
                .filter { it.id == gadgetId && !ListUtils.isEmpty(it.items) }
                .forEach { promoGadget ->
                    promoGadget.items
                        .map { ListItem(it, promoGadget) }
                        .also { mData?.addAll(it) }
                }
        }
        notifyDataSetChanged()
    }

    //todo в один метод?
    fun setListData(adapterData: MutableList<ListItem>?) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // in the adapter on the next refresh; null empties the adapter down to its header rows.
        mData = adapterData
        notifyDataSetChanged()
    }

    fun addListData(adapterData: List<ListItem>) {
        // Creates the list on first use so that appending works even before any setData call; the
        // whole adapter is then refreshed, not just the added range.
        if (mData == null) {
            mData = ArrayList()
        }
        mData?.addAll(adapterData)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, because headersCount is at most 1.
        if (position < headersCount) {
            return VIEW_TYPE_HEADER
        }
        return if (getItem(position).promoItem != null) {
            currentMode
        } else {
            VIEW_TYPE_GROUP_HEADER
        }
    }

    /**
     * The grid and list codes share the ViewHolder class but inflate different layouts; a code
     * matching none of the four branches gives no holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {

        val inflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.fragment_gadget_promo_header, parent, false)
            return PromoFragmentAdapter.HeaderViewHolder(view)
        }

        if (viewType == ViewModeController.VIEW_TYPE_GRID) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_grid_item, parent, false)
            return PromoFragmentAdapter.ViewHolder(view)
        }

        if (viewType == ViewModeController.VIEW_TYPE_LIST) {
            val view = inflater.inflate(R.layout.fragment_gadget_take_away_item, parent, false)
            return PromoFragmentAdapter.ViewHolder(view)
        }

        if (viewType == VIEW_TYPE_GROUP_HEADER) {
            val view = inflater.inflate(R.layout.fragment_gadget_promo_group_header, parent, false)
            return PromoFragmentAdapter.GroupHeaderViewHolder(view)
        }

        return null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Recomputes the view type for the position, so each cast matches the holder class that
        // onCreateViewHolder built for the same code.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> setHeaderView(viewHolder as PromoFragmentAdapter.HeaderViewHolder)
            ViewModeController.VIEW_TYPE_LIST, ViewModeController.VIEW_TYPE_GRID -> setRecyclerViewItem(viewHolder as PromoFragmentAdapter.ViewHolder, position)
            VIEW_TYPE_GROUP_HEADER -> setGroupHeader(viewHolder as PromoFragmentAdapter.GroupHeaderViewHolder, position)
            else -> {}
        }
    }

    /**
     * Fills a group-header row from the row's gadget: the title, the "more" and cart click
     * handlers, a background taken from AppContentSettings, and a cart badge.
     */
    private fun setGroupHeader(holder: PromoFragmentAdapter.GroupHeaderViewHolder, position: Int) {
        val gadget = getItem(position).gadget
        holder.tvTitle.text = gadget.title

        holder.tvMore.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                onItemClickListener?.onMoreClicked(gadget)
            }
        })

        holder.btnCart.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                onItemClickListener?.onCartClicked(gadget)
            }
        })

        AppContentSettings.getInstance().run {
            val backgroundColor = backgroundColor
            val color = ColorDrawable(backgroundColor)
            ViewCompat.setBackground(holder.itemView, color)
        }

        // Counts the cart for this row's gadget.id; the badge is hidden at zero, so a recycled row
        // never keeps an old number.
        val totalCount = CartController.getInstance().getTotalCount(realm, gadget.id)
        if (totalCount > 0) {
            holder.tvCountInCart.visibility = View.VISIBLE
            holder.tvCountInCart.text = totalCount.toString()
        } else{
            holder.tvCountInCart.visibility = View.GONE
        }
    }

    private fun getItem(position: Int): ListItem {
        // Converts the adapter position to a list index; with a header, position 1 maps to index
        // 0.
        return mData!![position - headersCount]
    }

    /**
     * Holders are recycled, so every optional view is hidden first and setRecyclerViewItem then
     * shows only what applies to the current item. The cart buttons are not reset here because
     * both branches at 249 set them.
     */
    private fun initViewHolder(holder: PromoFragmentAdapter.ViewHolder, visibility: Int) {
        holder.tvPrice.visibility = visibility
        holder.tvStatus.visibility = visibility
        holder.tvPiecesInPack.visibility = visibility
        holder.tvPiecesInPackLabel.visibility = visibility
        holder.tvBarcode1.visibility = visibility
        holder.tvQuantity.visibility = visibility
        holder.tvQuantityLabel.visibility = visibility
        holder.saleBadgeContainer.visibility = visibility
        holder.tvDiscount.visibility = visibility
        holder.tvDiscountLabel.visibility = visibility
        holder.tvSubtitle.visibility = visibility
        holder.tvCountInCart.visibility = visibility
        holder.tvTotalCountInCart.visibility = visibility
        holder.tvBaseQty.visibility = visibility
    }

    /**
     * Visibility depends only on the large photo; the small photo is loaded as a thumbnail request
     * that shows while the large one arrives.
     */
    private fun loadImage(imageView: ImageView, item: RealmTakeAwayItem) {
        val imageUrlLarge = item.largePhoto
        if (!TextUtils.isEmpty(imageUrlLarge)) {
            imageView.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrlLarge)
                .thumbnail(Glide.with(context)
                    .load(item.smallPhoto))
                .dontAnimate()
                .into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Builds one product card. Every optional piece stays hidden from initViewHolder unless its
     * data is present.
     */
    private fun setRecyclerViewItem(holder: PromoFragmentAdapter.ViewHolder, position: Int) {

        // Safe to unwrap here because getItemViewType returns currentMode only for entries whose
        // promoItem is non-null.
        val item = getItem(position).promoItem!!
        val promoGadget = getItem(position).gadget

        // The currency comes from the row's gadget, so items of different promos can show
        // different symbols.
        val currencySymbol = promoGadget.currencySymbol

        val itemId = item.id

        initViewHolder(holder, View.GONE)

        holder.tvTitle.text = item.name
        val subTitle = item.subtitle
        if (!TextUtils.isEmpty(subTitle)) {
            holder.tvSubtitle.visibility = View.VISIBLE
            holder.tvSubtitle.text = subTitle
        }

        val price = item.price
        val discountPercent = item.discount
        var formattedPrice: String? = null

        // With priced sizes, the first size's price is shown with two decimals in the default
        // locale, e.g. 12.5 becomes "12.50", or "12,50" in a comma-decimal locale; otherwise a
        // price appears only when it is above zero.
        val hasPricedSizes = item.pricedSizes?.isNotEmpty() ?: false
        if (hasPricedSizes) {
            val firstPricedSize = item.pricedSizes[0]
            val firstPrice = firstPricedSize.price
            formattedPrice = String.format(Locale.getDefault(), "%.2f", firstPrice)
        } else if (price > 0) {
            formattedPrice = item.formattedPrice
        }

        // Stock counts as empty only when it is limited and the remaining quantity is exactly 0.
        val isEmptyStock = !item.isRemainingQuantityNotLimited && item.getRemainingQuantityForCalculations() == 0
        // The +/- buttons appear only for an item with a nonzero price, no priced sizes and stock
        // left; sized items are added elsewhere, through the item click.
        if (price != 0f && !hasPricedSizes && !isEmptyStock) {
            holder.btnAddToCart.visibility = View.VISIBLE
            holder.btnRemoveFromCart.visibility = View.VISIBLE
            holder.btnAddToCart.setOnClickListener(ButtonClickListener(promoGadget, item, true))
            holder.btnRemoveFromCart.setOnClickListener(ButtonClickListener(promoGadget, item, false))

            // A null base quantity counts as 0, and the minimum-order hint appears only when it is
            // above 1.
            val baseQty = item.getBaseQty() ?: 0
            if (baseQty > 1) {
                holder.tvBaseQty.visibility = View.VISIBLE
                holder.tvBaseQty.text = context.getString(R.string.minimum_amount_to_order_is_d, item.getBaseQty())
            }

        } else {
            holder.btnAddToCart.visibility = View.GONE
            holder.btnRemoveFromCart.visibility = View.GONE
        }

        // Plain price text, which the discount branch below replaces with a styled version.
        if (formattedPrice != null) {
            holder.tvPrice.visibility = View.VISIBLE
            //todo brand symbol
            holder.tvPrice.text = formattedPrice + " " + currencySymbol
        }

        // List mode shows the discount as a label and value, and grid mode shows it as a badge;
        // both read formattedDiscount with "%" appended.
        if (discountPercent > 0) {
            val formattedDiscount = item.formattedDiscount + "%"
            if (currentMode == ViewModeController.VIEW_TYPE_LIST) {
                holder.tvDiscount.visibility = View.VISIBLE
                holder.tvDiscountLabel.visibility = View.VISIBLE
                holder.tvDiscount.text = formattedDiscount
            } else {
                holder.saleBadgeContainer.visibility = View.VISIBLE
                holder.tvSaleBadge.text = formattedDiscount
            }

            // Shows the current price in red, then the struck-through initial price, then the
            // symbol. For "80.00" and "100.00", red covers characters 0 to 5 and the strike covers
            // 6 to 12, since the span starts at the length minus the initial price's length.
            if (formattedPrice != null) {
                val formattedInitialPrice = item.formattedInitialPrice
                val str = SpannableStringBuilder()
                str.append(formattedPrice)
                str.setSpan(ForegroundColorSpan(0xffff0000.toInt()), 0, formattedPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.append(" ")
                str.append(formattedInitialPrice)
                str.setSpan(StrikethroughSpan(), str.length - formattedInitialPrice.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.append(" ")
                str.append(currencySymbol)
                holder.tvPrice.text = str
            }
        }

        // The status is shown only when it exists and has a non-empty name.
        if (item.status != null) {
            val status = item.status
            if (!TextUtils.isEmpty(status.name)) {
                holder.tvStatus.text = status.name
                holder.tvStatus.visibility = View.VISIBLE
            }
        }

        val barcode1 = item.barcode1
        if (!TextUtils.isEmpty(barcode1)) {
            holder.tvBarcode1.visibility = View.VISIBLE
            holder.tvBarcode1.text = barcode1
        }

        // The pack size is shown only for packs of more than one piece.
        val quantityInPack = item.quantityInPack
        if (quantityInPack > 1) {
            holder.tvPiecesInPack.text = String.format(context.getString(R.string.take_away_pieces_in_pack), quantityInPack)
            holder.tvPiecesInPack.visibility = View.VISIBLE
            holder.tvPiecesInPackLabel.visibility = View.VISIBLE
        }

        // Uses the constructor gadgetId. With 3 packs in the cart and 12 pieces per pack, the
        // total shown is 36.
        val cartItemCount = getCountInCart(itemId)
        if (cartItemCount > 0) {
            holder.tvCountInCart.text = cartItemCount.toString()
            holder.tvCountInCart.visibility = View.VISIBLE

            if (item.quantityInPack > 1) {
                holder.tvTotalCountInCart.visibility = View.VISIBLE
                holder.tvTotalCountInCart.text = (cartItemCount * item.quantityInPack).toString()
            }
        }

        loadImage(holder.imageView, item)

        // A click on the card passes the item itself, not its position, to the listener.
        holder.rootContainer.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                onItemClickListener?.onItemClicked(item)
            }

        })

        // In list mode with the app font "Courier New", the row height is set to the large
        // list-item dimension; in other cases the layout params are not touched here.
        if (currentMode ==  ViewModeController.VIEW_TYPE_LIST) {
            val coolFontEnabled = "Courier New" == AppContentSettings.getInstance().font
            if (coolFontEnabled) {
                holder.itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.take_away_big_list_item)
            }
        }
    }

    private fun getCountInCart(itemId: Long): Int {
        // Looks up the cart by the adapter's gadgetId and the item id; ButtonClickListener uses
        // the same count to check limits.
        return CartController.getInstance().getTotalProductCount(realm, gadgetId, itemId)
    }

    override fun getItemCount(): Int {

        val data = mData

        // A null list still reports the header row, if any.
        return if (data == null) headersCount else data.size + headersCount
    }

    /**
     * Called only at position 0 when headersCount is 1, so headerViewItem is non-null here.
     */
    private fun setHeaderView(holder: PromoFragmentAdapter.HeaderViewHolder) {

        val item = headerViewItem!!

        val gadgetDescription = item.description

        // The photo is loaded as a bitmap through LogoTransformation; with no photo, ivPicture is
        // not loaded.
        if (!TextUtils.isEmpty(item.originalPhoto)) {
            Glide.with(context)
                .load(item.originalPhoto)
                .asBitmap()
                .transform(LogoTransformation(context))
                .into(holder.ivPicture)
        }

        if (!TextUtils.isEmpty(gadgetDescription)) {
            holder.webViewDescription.loadData(gadgetDescription)
            holder.webViewDescription.visibility = View.VISIBLE
        } else {
            holder.webViewDescription.visibility = View.GONE
        }
    }

    /**
     * Shared by the list and grid layouts, so both must contain every id looked up here, because
     * each lookup is cast to a non-null type.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image) as ImageView
        val tvTitle: TextView = view.findViewById(android.R.id.text1) as TextView
        val tvPrice: TextView = view.findViewById(R.id.take_away_price) as TextView
        val tvSubtitle: TextView = view.findViewById(R.id.text_view_subtitle) as TextView
        val tvBarcode1: TextView = view.findViewById(R.id.tvBarcode1) as TextView
        val btnRemoveFromCart: View = view.findViewById(R.id.btnRemoveFromCart) as View
        val btnAddToCart: View = view.findViewById(R.id.btnAddToCart) as View
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount) as TextView
        val tvDiscountLabel: TextView = view.findViewById(R.id.tvDiscountLabel) as TextView
        val tvStatus: TextView = view.findViewById(R.id.tvStatus) as TextView
        val tvPiecesInPack: TextView = view.findViewById(R.id.tvPiecesInPack) as TextView
        val tvPiecesInPackLabel: TextView = view.findViewById(R.id.tvPiecesInPackLabel) as TextView
        val rootContainer: ViewGroup = view.findViewById(R.id.rootContainer) as ViewGroup
        val tvQuantity: TextView = view.findViewById(R.id.tvQuantity) as TextView
        val tvQuantityLabel: TextView = view.findViewById(R.id.tvQuantityLabel) as TextView
        val tvCountInCart: TextView = view.findViewById(R.id.tvCountInCart) as TextView
        val tvTotalCountInCart: TextView = view.findViewById(R.id.tvTotalCountInCart) as TextView
        val tvSaleBadge: TextView = view.findViewById(R.id.tvSale) as TextView
        val saleBadgeContainer: ViewGroup = view.findViewById(R.id.llSaleBadge) as ViewGroup
        val tvBaseQty: TextView = view.findViewById(R.id.tvBaseQty) as TextView
    }

    /**
     * Holds the views of the group-header row that setGroupHeader fills.
     */
    class GroupHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle) as TextView
        val tvCountInCart: TextView = view.findViewById(R.id.tvCountInCart) as TextView
        val tvMore: TextView = view.findViewById(R.id.tvMore) as TextView
        val btnCart: ImageButton = view.findViewById(R.id.btnCart) as ImageButton
    }

    /**
     * Holds the views of the top header that setHeaderView fills.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val webViewDescription: CustomWebView = view.findViewById(R.id.webViewDescription) as CustomWebView
        val ivPicture: ImageView = view.findViewById(R.id.ivPicture) as ImageView
    }

    /**
     * Handles the + and - buttons of one item. Without a listener it does nothing, and removing at
     * a count of 0 is ignored. Adding stops with a toast once limited stock is reached, for
     * example 5 in the cart with 5 remaining. Otherwise the request goes to
     * onAddRemoveItemClicked; the toasts need the adapter's context to be an Activity.
     */
    private inner class ButtonClickListener(private val gadget: PromoGadget, private val item: RealmTakeAwayItem, private val isAdd: Boolean) : View.OnClickListener {
        override
        fun onClick(v: View) {
            val listener = onItemClickListener
            if (listener != null) {
                val itemCount = getCountInCart(item.id)
                if (!isAdd && itemCount == 0) {
                    return
                }

                if (isAdd && !item.isRemainingQuantityNotLimited && itemCount >= item.getRemainingQuantityForCalculations()) {
                    Toaster.showShort(context as Activity, R.string.take_away_such_quantity_is_not_available)
                    return
                }

                val maxQuantityPerOrder = item.getMaxQuantityPerOrderForCalc()
                // The limit applies only when getMaxQuantityPerOrder is set, but the count is
                // compared with the value from getMaxQuantityPerOrderForCalc.
                if (isAdd && item.getMaxQuantityPerOrder() != null && itemCount >= maxQuantityPerOrder) {
                    Toaster.showShort(context as Activity, R.string.error_reached_max_quantity_per_order)
                } else {
                    onItemClickListener?.onAddRemoveItemClicked(gadget, item, isAdd)
                }
            }
        }
    }
}
