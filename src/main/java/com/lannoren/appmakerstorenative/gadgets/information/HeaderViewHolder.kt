package com.lannoren.appmakerstorenative.gadgets.information

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appRadioTrassa.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.AppThemeUtils
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.ZoomImageViewerActivity
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.lannoren.appmakerstorenative.view.RatingView
import com.bumptech.glide.Glide

/**
 * Fills the header row of a list from one RealmInformationItem: each optional part is shown when
 * its data is present and set to GONE otherwise, and contact and map entries are inflated as
 * buttons into llContacts.
 */
internal class HeaderViewHolder(headerView : View) : RecyclerView.ViewHolder(headerView) {

    private val tvTitle = headerView.findViewById(R.id.tvTitle) as TextView
    private val webViewDescription = headerView.findViewById(com.lannoren.appmakerstorenative.R.id.webViewDescription) as CustomWebView
    private val tvTags = headerView.findViewById(R.id.tvTags) as TextView
    private val ivPicture = headerView.findViewById(R.id.ivPicture) as ImageView
    private val tvAddress = headerView.findViewById(R.id.tvAddress) as TextView
    private val llContacts = headerView.findViewById(com.lannoren.appmakerstorenative.R.id.llInformationContacts) as LinearLayout
    private val llRating = headerView.findViewById(R.id.llRating) as LinearLayout
    private val btnRateIt = headerView.findViewById(com.lannoren.appmakerstorenative.R.id.btnRateIt) as Button

    /**
     * Clears llContacts first so a recycled holder does not keep buttons from an earlier item; a
     * map button added by initMapButton before this call would be removed too, so adding it
     * afterwards places it below the contacts.
     */
    fun setHeaderView(context: Activity, item: RealmInformationItem) {
        llContacts.removeAllViews()

        val title = item.getTitle()
        val description = item.getDescription()
        val address = item.getAddress()

        //title
        tvTitle.text = title
        tvTitle.visibility = View.VISIBLE

        // The description goes to the web view only when non-empty; a null or "" description hides
        // the view instead of loading blank content.
        if (!TextUtils.isEmpty(description)) {
            //description
            webViewDescription.visibility = View.VISIBLE
            webViewDescription.loadData(description)
        } else {
            //hide
            webViewDescription.visibility = View.GONE
        }

        val originalPhoto = item.getOriginalPhoto()
        if (!TextUtils.isEmpty(originalPhoto)) {
            ivPicture.visibility = View.VISIBLE
            // Glide loads the photo as a bitmap and applies LogoTransformation before showing it;
            // the request is tied to the given Activity.
            Glide.with(context).load(originalPhoto)
                    .asBitmap()
                    .transform(LogoTransformation(context))
                    .into(ivPicture)
            // The listener captures this item's photo URL, and the else branch does not clear it,
            // so a hidden picture keeps its old listener until it is shown again.
            ivPicture.setOnClickListener { ZoomImageViewerActivity.start(context, originalPhoto) }
        } else {
            ivPicture.visibility = View.GONE
        }

        // The explicit null check comes before TextUtils.isEmpty, which also returns true for
        // null, so both null and "" hide the address.
        if (address != null && !TextUtils.isEmpty(address)) {
            tvAddress.visibility = View.VISIBLE
            tvAddress.text = address
        } else {
            tvAddress.visibility = View.GONE
        }

        //contact
        initContacts(context, item)

        //tags
        initTagsText(item)
    }

    /**
     * Hides only the picture, address, description and title; tags, contacts, rating and the rate
     * button keep whatever visibility they had.
     */
    internal fun hideViews() {
        ivPicture.visibility = View.GONE
        tvAddress.visibility = View.GONE
        webViewDescription.visibility = View.GONE
        tvTitle.visibility = View.GONE
    }

    @SuppressLint("ResourceType")
    private fun initContacts(context: Activity, item: RealmInformationItem) {
        val contacts = item.getContacts()
        if (!ListUtils.isEmpty(contacts)) {
            llContacts.visibility = View.VISIBLE

            // The three attributes are read from the Activity theme in array order, so index 0 is
            // the email icon, 1 the phone icon and 2 the link icon; changing the array order
            // requires changing the getDrawable indices to match.
            val attributes = context.theme.obtainStyledAttributes(
                    intArrayOf(com.lannoren.appmakerstorenative.R.attr.emailDrawable,
                            com.lannoren.appmakerstorenative.R.attr.phoneDrawable,
                            com.lannoren.appmakerstorenative.R.attr.linkDrawable)
            )
            val emailDrawable = attributes.getDrawable(0)
            val phoneDrawable = attributes.getDrawable(1)
            val linkDrawable = attributes.getDrawable(2)
            // The TypedArray is recycled once the drawables are read; the drawables stay usable
            // after that.
            attributes.recycle()

            // Each contact gets a newly inflated button, so no icon or text is carried over from
            // an earlier contact.
            for (contact in contacts) {
                val contactButton = getButtonView(context)

                val label = contact.label
                val value = contact.getValue()
                val type = contact.getItemType()

                // The click handler receives the raw value and type, so what a click does depends
                // on the type string.
                contactButton.setOnClickListener(ContactClickListener(context, value, type))

                val tvTitle = contactButton.findViewById(com.lannoren.appmakerstorenative.R.id.text1) as TextView
                tvTitle.text = label

                val tvValue = contactButton.findViewById(com.lannoren.appmakerstorenative.R.id.text2) as TextView
                tvValue.text = value

                val ivIcon = contactButton.findViewById(R.id.ivIcon) as ImageView
                // The type string must match "link", "email" or "phone" exactly; any other value,
                // including a different case, hides the icon and leaves only the label and value.
                when (type) {
                    "link" -> ivIcon.setImageDrawable(linkDrawable)
                    "email" -> ivIcon.setImageDrawable(emailDrawable)
                    "phone" -> ivIcon.setImageDrawable(phoneDrawable)
                    else -> ivIcon.visibility = View.GONE
                }

                llContacts.addView(contactButton)
            }
        }
    }

    private fun initTagsText(item: RealmInformationItem) {
        val tags = item.getTags()
        // The tags text comes from getTagsFromList, but whether it is shown depends on the getTags
        // list being non-empty.
        if (!ListUtils.isEmpty(tags)) {
            tvTags.visibility = View.VISIBLE
            tvTags.text = item.getTagsFromList()
        } else {
            //hide tags view
            tvTags.visibility = View.GONE
        }
    }

    fun initRatingBar(context: Activity, item: RealmInformationItem, imageUrl: String, onItemClickListener: InformationFragmentAdapter.OnItemClickListener?, isItemRated: Boolean) {
        val ratings = item.getRatings()
        // With no ratings the rate button is shown; if the user has already rated, the button text
        // changes to the moderation message and no new listener is set.
        if (ratings.isEmpty()) {
            if (isItemRated) {
                btnRateIt.setText(com.lannoren.appmakerstorenative.R.string.your_feedback_is_waiting_for_moderation)
            } else {
                btnRateIt.setOnClickListener { onItemClickListener?.onRatingClick() }
            }

            btnRateIt.visibility = View.VISIBLE
            llRating.visibility = View.GONE
        } else {
            // Old rating views are removed first so a rebind does not add a second star row and
            // count.
            llRating.removeAllViews()
            llRating.visibility = View.VISIBLE
            llRating.setOnClickListener { onItemClickListener?.onRatingClick() }

            // The average is computed from all ratings and drawn by RatingView at the size in
            // info_gadget_rating_img_size, using imageUrl for the rating image.
            val averageRating = RatingBarUtils.getAverageRating(ratings)
            val itemSize = context.resources.getDimensionPixelSize(com.lannoren.appmakerstorenative.R.dimen.info_gadget_rating_img_size)
            val ratingView = RatingView(context, itemSize, averageRating)
            ratingView.loadImage(imageUrl)
            llRating.addView(ratingView)

            val tvCount = TextView(context)
            // Shows the number of ratings, not the average: for 3 ratings the text is " (3)".
            tvCount.text = " (" + ratings.size + ")"
            // The Kotlin textSize setter calls setTextSize(float), which reads 21 as scaled
            // pixels.
            tvCount.textSize = 21F
            llRating.addView(tvCount)
        }
    }

    private fun getButtonView(context: Context): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing llContacts with attachToRoot false lets the layout get that parent's layout
        // params without being added, so the caller must add it.
        val button = layoutInflater.inflate(
                com.lannoren.appmakerstorenative.R.layout.fragment_gadget_info_contact_item, llContacts, false
        )
        ViewCompat.setBackground(button, AppThemeUtils.getRoundedButtonDrawable(context))
        return button
    }

    fun initMapButton(context: Context, latitude: Double?, longitude: Double?, onItemClickListener: InformationFragmentAdapter.OnItemClickListener?) {
        // Both coordinates must be non-null; if either is missing no button is added and
        // llContacts visibility is not changed.
        if (latitude != null && longitude != null) {
            llContacts.visibility = View.VISIBLE

            val attributes = context.theme.obtainStyledAttributes(
                    intArrayOf(com.lannoren.appmakerstorenative.R.attr.pinDrawable)
            )
            val mapDrawable = attributes.getDrawable(0)
            attributes.recycle()

            val mapButtonView = getButtonView(context)
            mapButtonView.setOnClickListener { onItemClickListener?.onShowMapClick() }

            val tvTitle = mapButtonView.findViewById(com.lannoren.appmakerstorenative.R.id.text1) as TextView
            tvTitle.setText(com.lannoren.appmakerstorenative.R.string.poi_open_on_map)

            // The map button has no value line, so the second text view is hidden and only the
            // "open on map" title shows beside the pin icon.
            val tvValue = mapButtonView.findViewById<View>(com.lannoren.appmakerstorenative.R.id.text2)
            tvValue.visibility = View.GONE

            val ivIcon = mapButtonView.findViewById(R.id.ivIcon) as ImageView
            ivIcon.setImageDrawable(mapDrawable)

            llContacts.addView(mapButtonView)
        }
    }
}
