/*
 * Shows the promo gadget screen. Once the host activity exists, it places a promo-type
 * PromoListFragment in the container, sets up the root subgadgets and starts a network request for
 * this gadget's promo content. The list is attached before the request starts, so it shows stored
 * content first and redraws when the new data is saved.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.PromoContentRequest
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

class PromoMainFragment : BaseRealmGadgetFragment() {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws if the framework passes a null inflater.
        return inflater!!.inflate(R.layout.fragment_gadget_promo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPromoFragment()
        initRootSubgadgets()
        loadPromoContent()
    }

    /**
     * The lists read the stored RealmPromoContent; this request replaces it with the server's
     * content for this gadget, and their Realm listeners then redraw them.
     */
    private fun loadPromoContent() {
        // The anonymous listener overrides nothing, so a failed request gets only
        // BaseErrorRequestListener's own handling.
        spiceManager.execute(PromoContentRequest(activity, gadgetId),
                object : BaseErrorRequestListener<RealmPromoContent>(activity) {})
    }

    private fun initPromoFragment() {
        // The fragment's own arguments are passed on unchanged, so the list receives the same
        // gadget arguments as this screen.
        val fragment = PromoListFragment.newInstance(
                arguments, PromoListFragment.TYPE_PROMO, true)
        // Using replace instead of add means that running this again after the activity is
        // recreated swaps the list in flContainer rather than stacking a second one.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit()
    }
}
