/*
 * Shows the stored ratings of one information item below a header that holds the average star
 * rating, the rating count and a rate button. onCreateView reads the ids from the arguments, loads
 * the item from Realm and detaches its ratings with copyFromRealm. That copy feeds both
 * InfoRatingsAdapter and the average. The rate button opens InfoCreateRatingFragment through the
 * host activity's listener, passing the same gadget and item ids.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.InfoRatingsAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.view.RatingView

class InfoRatingsListFragment : BaseAppFragment() {

    private var mGadgetId: Long = 0
    private var mItemId: Long = 0

    companion object {
        fun newInstance(gadgetId: Long, parentId: Long): InfoRatingsListFragment {
            val args = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putLong("current_item_id", parentId)
            }

            return InfoRatingsListFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_gadget_information_ratings_list, container, false)
        // This must run before the Realm lookups below, because they use mGadgetId and mItemId.
        extractArgs()

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvRatings)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayout.VERTICAL))
        val imgPath = RatingBarUtils.getImageUrl(realm, mGadgetId)
        val adapter = InfoRatingsAdapter(activity, imgPath)
        val header = inflater.inflate(R.layout.fragment_gadget_information_ratings_header, recyclerView, false)
        val llRating = header.findViewById<LinearLayout>(R.id.llRating)
        adapter.setHeaderView(header)
        // The item must already be stored, since the !! on the next line needs a non-null result
        // from findFirst.
        val informationItem = realm.where(RealmInformationItem::class.java).equalTo("id", mItemId).findFirst()
        // copyFromRealm returns plain objects, so the adapter, the average and the count all work
        // from one snapshot that later Realm writes do not change.
        val ratings = realm.copyFromRealm(informationItem!!.getRatings())
        val rating = RatingBarUtils.getAverageRating(ratings)
        val height = resources.getDimensionPixelSize(R.dimen.info_gadget_rating_img_size)

        // Show average rating
        val ratingView = RatingView(activity, height, rating)
        ratingView.loadImage(imgPath)
        llRating.addView(ratingView)

        // Add ratings count
        val tvCount = TextView(activity)
        // For example, three ratings show " (3)" next to the average stars.
        tvCount.text = " (${ratings.size})"
        tvCount.setTextSize(21.0f)
        llRating.addView(tvCount)

        adapter.setData(ratings)
        recyclerView.adapter = adapter
        val isItemRated = RatingBarUtils.isItemRated(realm, mItemId)
        val btnRateIt = header.findViewById<Button>(R.id.btnRateIt)

        // Not yet rated shows the button and makes it open the create screen; rated with an empty
        // list shows the moderation text with no click handler; rated with ratings leaves the
        // button as the layout sets it.
        if (isItemRated) {
            if (ratings.isEmpty()) {
                btnRateIt.visibility = View.VISIBLE;
                btnRateIt.setText(R.string.your_feedback_is_waiting_for_moderation)
            }
        } else {
            btnRateIt.visibility = View.VISIBLE;
            btnRateIt.setOnClickListener { openCreateRatingFragment() }
        }
        return view
    }

    private fun extractArgs() {
        mGadgetId = arguments.getLong("gadget_id")
        mItemId = arguments.getLong("current_item_id")
    }

    private fun openCreateRatingFragment() {
        val activity = activity
        // If the host activity does not implement the listener, the click does nothing.
        if (activity is OnGadgetChildFragmentInteractionListener) {
            val fragment = InfoCreateRatingFragment.newInstance(mGadgetId, mItemId)
            // The listener gets the fragment's class and arguments, not the instance itself.
            activity.onGadgetChildSelected(fragment.javaClass, fragment.arguments, true)
        }
    }
}
