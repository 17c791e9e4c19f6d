/*
 * Shows a popup for one information item found by id in Realm, with its title, address, optional
 * photo, phone button and average rating, plus a delete button for team members. newInstance puts
 * the id in the arguments. onViewCreated reads the id, loads a detached copy of the item, fills
 * the views and wires the clicks. onClick then draws a route in a RouteActivity host, calls the
 * phone, opens the item's details in GadgetActivity, deletes the item, or dismisses the popup by
 * popping the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.RatingView
import com.bumptech.glide.Glide

class MapPopupFragment : BaseAppFragment(), View.OnClickListener {

    /**
     * Id read from the arguments and kept on its own, so deleteItem can still look the item up
     * after mItem has been detached.
     */
    private var mItemId: Long = 0
    /**
     * Unmanaged copy of the item, or null when no item has mItemId, in which case setViews leaves
     * the layout as inflated.
     */
    private var mItem: RealmInformationItem? = null
    /**
     * Value of the first phone contact, cached by setViews for the phone button.
     */
    private var phone: String? = null

    /**
     * A host activity that implements this is told which item id is being removed before the Realm
     * delete runs.
     */
    interface MapPopupCallback {
        fun onItemRemove(itemId: Long)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater!!.inflate(R.layout.fragment_map_popup, container, false)


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // extractArgs must run first, because setViews and the click handlers read mItem.
        extractArgs()
        setViews()
        requireView().findViewById<Button>(R.id.btnRoute).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnPhone).setOnClickListener(this)
        // A tap on the root container dismisses the popup.
        requireView().findViewById<RelativeLayout>(R.id.flRootContainer).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlDetailsContainer).setOnClickListener(this)
    }

    private fun setViews() {
        if (mItem != null) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = mItem!!.title
            requireView().findViewById<TextView>(R.id.tvAddress).text = mItem!!.address
            val imageUrl = mItem!!.originalPhoto
            // When the item has no photo URL, the icon keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this).load(imageUrl).into(requireView().findViewById<ImageView>(R.id.ivIcon)!!)
                requireView().findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            }

            phone = getPhone()
            if (!TextUtils.isEmpty(phone)) {
                requireView().findViewById<Button>(R.id.btnPhone).visibility = View.VISIBLE
            }

            // The rating row appears only with at least one rating; for example, three ratings
            // show "(3)" next to the rounded average.
            if (mItem!!.ratings != null && !mItem!!.ratings.isEmpty()){
                requireView().findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
                requireView().findViewById<RatingView>(R.id.ratingView).setHeight(resources.getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size))
                requireView().findViewById<RatingView>(R.id.ratingView).setRating(RatingBarUtils.getAverageRating(mItem!!.ratings))
                requireView().findViewById<RatingView>(R.id.ratingView).loadImage(RatingBarUtils.getImageUrl(realm, mItem!!.gadgetId))
                requireView().findViewById<TextView>(R.id.tvRatingsCount).text = "(" + mItem!!.ratings.size + ")"
            }

            // Delete is offered only to team members and never for category items; its listener is
            // attached only here, so a hidden button has none.
            if (RealmUser.getUser() != null && RealmUser.getUser().isTeamMember && !mItem!!.isCategory) {
                requireView().findViewById<ImageButton>(R.id.btnDelete).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.btnDelete).setOnClickListener(this)
            }
        }
    }

    /**
     * First contact whose itemType is "phone", or null when the item or its contacts are missing
     * or none match.
     */
    private fun getPhone()= mItem?.contacts?.firstOrNull { it.itemType == "phone" }?.value

    private fun extractArgs() {
        mItemId = arguments!!.getLong(ARG_ITEM)
        mItem = realm.where(RealmInformationItem::class.java).equalTo("id", mItemId).findFirst()
        // copyFromRealm detaches the object, so its fields stay readable even after deleteItem
        // removes the stored row.
        if (mItem != null) mItem =  realm.copyFromRealm(mItem!!)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDelete -> {
                deleteItem()
            }
            R.id.rlDetailsContainer -> {
                openItemDetails()
            }
            R.id.btnRoute -> {
                val activity = activity
                // Routing happens only when the host is a RouteActivity; the popup closes either
                // way.
                if (activity is RouteActivity) {
                    activity.route(mItem!!.latitude!!, mItem!!.longitude!!)
                }
                fragmentManager?.popBackStack()
            }
            R.id.btnPhone -> IntentUtils.callPhone(activity, phone)
            R.id.flRootContainer -> fragmentManager?.popBackStack()
        }
    }

    private fun deleteItem() {
        // The host is notified before the delete, while the id still refers to a stored item.
        if (activity is MapPopupCallback){
            (activity as MapPopupCallback).onItemRemove(mItemId)
        }
        realm.executeTransaction { realm ->
            val item = realm.where(RealmInformationItem::class.java).equalTo("id", mItemId).findFirst()
            if (item != null) {
                // deleteCascade runs before deleteFromRealm because a deleted Realm object can no
                // longer be read; if the item is missing, the transaction changes nothing.
                item.deleteCascade()
                item.deleteFromRealm()
            }
        }
        fragmentManager?.popBackStack()
    }

    private fun openItemDetails() {
        if (mItem != null){
            val bundle = Bundle()
            // The detail screen gets the item's gadget id and the item id under these keys.
            bundle.putLong("gadget_id", mItem!!.gadgetId)
            bundle.putLong("param_id", mItem!!.id)
            GadgetActivity.start(activity, InformationMainFragment::class.java.name, bundle)
        }
    }

    companion object {

        val ARG_ITEM = "arg_item"

        /**
         * Only the item id is passed; everything else is loaded from Realm in extractArgs.
         */
        fun newInstance(itemId: Long): MapPopupFragment {
            val args = Bundle()
            args.putLong(ARG_ITEM, itemId)
            val fragment = MapPopupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
