/*
 * Shows sub-gadgets, given by id in the arguments, as a horizontal list, and opens a tapped one
 * through the activity. The ids are queried from Realm asynchronously. Each change of the results
 * rebuilds the adapter with the gadgets ordered as the ids were requested. The fragment removes
 * itself when it receives no ids or the query yields no gadgets, and its change listeners live
 * from onViewCreated until onDestroyView.
 */
package com.lannoren.appmakerstorenative.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.kotlin.oneOf
import org.apache.commons.lang3.ArrayUtils
import android.support.v7.widget.RecyclerView

class SubGadgetFragment : BaseAppFragment(), OnSubGadgetClickListener {
    private var mGadgetResults: RealmResults<RealmGadget>? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_dynamic_subgadgets, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is read without a null check, so the fragment has to be created through
        // newInstance.
        val subgadgetIds = arguments.getLongArray(SUBGADGET_ARG)
        if (subgadgetIds != null && subgadgetIds.isNotEmpty()) {
            loadGadgets(subgadgetIds)
        } else {
            removeThisFragment()
        }
    }

    private fun removeThisFragment() {
        if (isAdded) {
            // commitAllowingStateLoss lets the removal go through even after state is saved, which
            // can happen when it runs from the async Realm callback.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private fun loadGadgets(subgadgetIds: LongArray) {
        // findAllAsync returns at once with empty results; the data arrives through the change
        // listener below.
        mGadgetResults = realm
                .where(RealmGadget::class.java)
                .oneOf("id", ArrayUtils.toObject(subgadgetIds))
                .findAllAsync()
        mGadgetResults?.addChangeListener(object : RealmChangeListener<RealmResults<RealmGadget>> {
            override fun onChange(subGadgets: RealmResults<RealmGadget>) {
                if (subGadgets.isEmpty()) {
                    removeThisFragment()
                    return
                }
                view.findViewById<RecyclerView>(R.id.rvGadgets).visibility = View.VISIBLE

                // Keep the order of the requested ids
                val gadgets = mutableListOf<RealmGadget>()
                // Example: ids [5, 2, 9] with results for 2 and 5 give the list [5, 2]. Ids
                // missing from the results are dropped.
                subgadgetIds.asList().mapNotNullTo(gadgets) { id ->
                    subGadgets.firstOrNull { it.id == id }
                }
                view.findViewById<RecyclerView>(R.id.rvGadgets).adapter = SubGadgetAdapter(this@SubGadgetFragment, gadgets)
            }
        })
        // The layout manager is set once; each later change only swaps the adapter.
        view.findViewById<RecyclerView>(R.id.rvGadgets).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onSubGadgetClick(gadget: RealmGadget) {
        (activity as? OnGadgetFragmentInteractionListener)?.let {
            // A gadget deleted from Realm since it was bound is no longer valid, and the tap is
            // ignored.
            if (gadget.isValid) {
                it.onNewGadgetSelected(gadget.key, gadget.id)
            }
        }
    }

    override fun onDestroyView() {
        // Listeners are removed so the async results stop calling into a destroyed view (a fragment
        // on the back stack keeps living without it).
        mGadgetResults?.removeAllChangeListeners()
        super.onDestroyView()
    }

    companion object {
        val SUBGADGET_ARG = "subgadget_arg"

        fun newInstance(initArgs: Bundle, subGadgets: LongArray?): SubGadgetFragment {
            // Copies initArgs so the caller's bundle is left unchanged. A null array is stored as
            // null, which leads to removal in onViewCreated.
            val bundle = Bundle(initArgs).apply {
                putLongArray(SUBGADGET_ARG, subGadgets)
            }
            return SubGadgetFragment().apply {
                arguments = bundle
            }
        }

        fun newInstance(initArgs: Bundle, subGadgetList: List<RealmLong>?): SubGadgetFragment {
            // Converts the RealmLong entries to primitive values; a null list becomes a null
            // array.
            return newInstance(initArgs, subGadgetList?.map { it.value }?.toLongArray())
        }
    }
}
