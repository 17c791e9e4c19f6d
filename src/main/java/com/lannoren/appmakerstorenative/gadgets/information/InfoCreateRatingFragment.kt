/*
 * Lets the user pick a star rating from 1 to MAX_RATE, enter a name and a comment, and post them
 * to the server for one item of a gadget. onViewCreated reads the gadget and item ids from the
 * arguments, draws the star preview and, for a logged-in user, fills the name field. Tapping the
 * rating row opens a single-choice dialog whose adapter draws one star row per value. On send,
 * createRating builds a JSON body and runs InfoRatingCreateRequest through the spice manager; on
 * success it marks the item as rated for the user in Realm, stores the rating only if the server
 * confirmed it, and goes back. mCurrentRating, mRatingSize and mImagePath are shared by the
 * preview and the dialog rows, and onViewCreated sets them.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.InfoRatingCreateRequest
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.view.RatingView
import com.google.gson.JsonObject

class InfoCreateRatingFragment : BaseAppFragment(), View.OnClickListener {
    /**
     * Kept within 1..MAX_RATE by setCurrentRating and sent to the server as "rate".
     */
    private var mCurrentRating = 0
    private var mImagePath:String? = null
    private var mRatingSize = 0
    /**
     * Set only by initUserName when a logged-in user is stored; it stays 0 otherwise, which makes
     * onRequestSuccess skip marking the item as rated.
     */
    private var userId: Long = 0

    companion object {
        internal val MAX_RATE = 5
        val DEFAULT_RATING = MAX_RATE

        /**
         * The ids travel in the arguments bundle, and onViewCreated reads them back under the same
         * keys.
         */
        fun newInstance(gadgetId: Long, itemId: Long): InfoCreateRatingFragment {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putLong("current_item_id", itemId)
            }

            return InfoCreateRatingFragment().apply { arguments = args  }
        }
    }

    private var mGadgetId: Long = 0
    private var mItemId: Long = 0

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_gadget_information_rate, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mItemId = arguments.getLong("current_item_id");
        mGadgetId = arguments.getLong("gadget_id")
        if (!UserToken.isAuthorized()) {
            // Only guests get the name field made visible here; for logged-in users initUserName
            // fills it instead, and its text is sent as "name" in both cases.
            view!!.findViewById<View>(R.id.etName).visibility = View.VISIBLE
        }
        view!!.findViewById<View>(R.id.btnCancel).setOnClickListener(this)
        view.findViewById<View>(R.id.btnSend).setOnClickListener(this)
        view.findViewById<View>(R.id.flRating).setOnClickListener(this)
        // The form starts at the highest value, 5 stars, before the preview below is drawn.
        setCurrentRating(DEFAULT_RATING)
        // The size and image path are kept in fields because RatingAdapter.getView reuses them for
        // every dialog row.
        mRatingSize = resources.getDimensionPixelSize(R.dimen.info_gadget_rating_img_size)
        mImagePath = RatingBarUtils.getImageUrl(realm, mGadgetId)
        view.findViewById<RatingView>(R.id.ratingView).setRating(mCurrentRating);
        view.findViewById<RatingView>(R.id.ratingView).setHeight(mRatingSize);
        view.findViewById<RatingView>(R.id.ratingView).loadImage(mImagePath)
        initUserName()
    }

    private fun openRatingChooser() {
        // Passing -1 as the checked item leaves no row preselected; the tapped index maps to a
        // star count of i + 1, so row 0 gives 1 star and row 4 gives 5.
        AlertDialog.Builder(activity).setSingleChoiceItems(RatingAdapter(), -1,
                { dialogInterface, i ->  // The 'which' argument contains the index position
                    // of the selected item
                    val currentStar = i + 1
                    setCurrentRating(currentStar)
                    view!!.findViewById<RatingView>(R.id.ratingView).setRating(mCurrentRating)
                    dialogInterface.dismiss()
                }
        ).show()

    }

    /**
     * Builds "first last" from whichever parts are non-empty; for example, a first name alone
     * leaves a trailing space that the trim below removes.
     */
    private fun initUserName() {
        if (UserToken.isAuthorized()) {
            val user = RealmUser.getUser()
            if (user != null) {
                userId = user.id
                val firstName = user.firstName
                val lastName = user.lastName
                var name = ""
                if (!TextUtils.isEmpty(firstName)) {
                    name += firstName + " "
                }
                if (!TextUtils.isEmpty(lastName)) {
                    name += lastName
                }
                view!!.findViewById<TextInputEditText>(R.id.etName).setText(name.trim { it <= ' ' })
            }
        }
    }

    /**
     * Clamps the value into 1..MAX_RATE, so 0 becomes 1 and 7 becomes 5.
     */
    private fun setCurrentRating(rating: Int) {
        mCurrentRating = rating
        if (mCurrentRating < 1) {
            mCurrentRating = 1
        } else if (mCurrentRating > MAX_RATE) {
            mCurrentRating = MAX_RATE
        }
    }

    private fun createRating() {
        val jsonObject = JsonObject()
        // The name and comment are sent as typed, including empty text.
        jsonObject.addProperty("name", view!!.findViewById<TextInputEditText>(R.id.etName).text.toString())
        jsonObject.addProperty("comment", view!!.findViewById<TextInputEditText>(R.id.etComment).text.toString())
        jsonObject.addProperty("rate", mCurrentRating)
        // The progress started here is stopped in onRequestFinished below.
        startProgress()
        getSpiceManager().execute(InfoRatingCreateRequest(activity, mGadgetId, mItemId, jsonObject),
                object : BaseErrorRequestListener<InfoRating>(activity) {
                    override fun onRequestSuccess(infoRating: InfoRating) {
                        super.onRequestSuccess(infoRating)

                        // Guests, and logged-in users with no stored user record, skip the local
                        // rated mark.
                        if (UserToken.isAuthorized() && userId > 0)
                            checkRatingAsAdded()
                         // add created rating to DB
                        if (infoRating.isConfirmed)
                            // Unconfirmed ratings are not stored locally; the list screen then
                            // shows the moderation text when the item is marked as rated but its
                            // stored list is empty.
                            addRatingToRealm(infoRating)
                        activity.onBackPressed()
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                    }
                })
    }

    /**
     * Records mItemId under the user's RatedInfoItem and creates that record on the user's first
     * rating, all inside one Realm transaction.
     */
    private fun checkRatingAsAdded() {
        realm.executeTransaction {
            var ratedInfoItem = it.where(RatedInfoItem::class.java).equalTo("userId", userId).findFirst()

            if (ratedInfoItem == null)
                // copyToRealmOrUpdate returns the managed copy, so addRatedItem changes the stored
                // object and not the unmanaged new instance.
                it.copyToRealmOrUpdate(RatedInfoItem(userId)).addRatedItem(mItemId)
            else
                ratedInfoItem.addRatedItem(mItemId)
        }
    }

    /**
     * Appends the rating to the stored item's list inside a transaction; if the item is not in
     * Realm, nothing is added.
     */
    private fun addRatingToRealm(infoRating: InfoRating?) {
        realm.executeTransaction {
            val informationItem = it.where(RealmInformationItem::class.java).equalTo("id", mItemId).findFirst();
            if (informationItem != null) {
                val ratings = informationItem.getRatings()
                ratings?.add(infoRating)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.flRating -> openRatingChooser()
            R.id.btnSend -> createRating()
            R.id.btnCancel -> activity.onBackPressed();
        }
    }

    /**
     * Gives the dialog MAX_RATE rows, where row pos shows pos + 1 stars. getItem returns null
     * because only the position is used, and getView inflates a fresh row each time without
     * reusing the given view.
     */
    private inner class RatingAdapter : BaseAdapter() {

            override fun getCount(): Int {
                return MAX_RATE
            }

            override fun getItem(i: Int): Any? {
                return null
            }

            override fun getItemId(i: Int): Long {
                return i.toLong()
            }

            override fun getView(pos: Int, view: View?, viewGroup: ViewGroup): View {
                val rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_gadget_information_rate_spinner_item, viewGroup, false);
                val ratingView = rootView.findViewById<RatingView>(R.id.ratingView)
                ratingView.setRating(pos + 1)
                ratingView.setHeight(mRatingSize)
                ratingView.loadImage(mImagePath)
                return rootView
            }
        }

}
