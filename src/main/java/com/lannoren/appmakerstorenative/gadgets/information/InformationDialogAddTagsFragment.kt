/*
 * Shows a dialog where the user builds a list of tag strings and returns it to the target fragment
 * as one comma-separated string. newInstance stores the incoming string under TAGS_ARG. onCreate
 * splits it into mTags, and onViewCreated hands that same list to InformationTagsAdapter, so
 * adding and removing both edit one list. OK calls showResults, which joins mTags into the result
 * Intent under the same key and dismisses the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.view.ThemedButton

class InformationDialogAddTagsFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Holds the tags being edited. The adapter's data is this same list, so each change here must
     * be followed by a matching notify call.
     */
    private lateinit var mTags: ArrayList<String>
    private lateinit var mAdapter: InformationTagsAdapter

    companion object {
        /**
         * Serves as both the argument key read in onCreate and the extra key of the result Intent.
         */
        val TAGS_ARG = "tags_arg"
        val REQUEST_CODE = 22

        fun newInstance(commaSeparatedTags: String?): InformationDialogAddTagsFragment {
            val fragment = InformationDialogAddTagsFragment()
            val args = Bundle()
            args.putString(TAGS_ARG, commaSeparatedTags)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default covers a missing or null argument, which TextUtils.isEmpty then turns into
        // an empty list.
        val tagsString = arguments!!.getString(TAGS_ARG, "")
        mTags = if (TextUtils.isEmpty(tagsString)) {
            ArrayList()
        } else {
            // Splits on commas and trims each piece, so "a,b" and "a, b" both give ["a", "b"].
            ArrayList(tagsString.split(",").map { it.trim() })
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_information_dialog_add_tags, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<RecyclerView>(R.id.rvTags).layoutManager = LinearLayoutManager(activity)
        this.view!!.findViewById<RecyclerView>(R.id.rvTags).itemAnimator = DefaultItemAnimator()
        this.view!!.findViewById<RecyclerView>(R.id.rvTags).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // activity must be non-null here. The adapter gets mTags itself, which addCurrentTag and
        // the remove buttons depend on.
        mAdapter = InformationTagsAdapter(activity!!, mTags)
        this.view!!.findViewById<RecyclerView>(R.id.rvTags).adapter = mAdapter

        this.view!!.findViewById<ThemedButton>(R.id.btnAdd).setOnClickListener(this)
        this.view!!.findViewById<ThemedButton>(R.id.btnOk).setOnClickListener(this)

        KeyboardUtil.show(this.view!!.findViewById(R.id.etTag))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnAdd) {
            addCurrentTag()
        } else if (v.id == R.id.btnOk) {
            showResults()
        }
    }

    private fun addCurrentTag() {
        // The text is taken as typed, without trimming, so "a" and " a" count as different tags.
        val tag = view!!.findViewById<EditText>(R.id.etTag).text.toString()
        if (!TextUtils.isEmpty(tag)) {
            // Empty input and exact duplicates are ignored, and in both cases the field keeps its
            // text.
            if (!mTags.contains(tag)) {
                mTags.add(tag)
                view!!.findViewById<EditText>(R.id.etTag).setText(null)
                // The new tag is now the last item: with two tags the size becomes 3, so position
                // 2 is reported as inserted.
                mAdapter.notifyItemInserted(mAdapter.itemCount - 1)
            }
        }
    }

    private fun showResults() {
        KeyboardUtil.hide(view!!.findViewById(R.id.etTag))

        val intent = Intent()
        // joinToString() separates with ", " and onCreate trims each piece after splitting on ",",
        // so reopening with this result gives back the same tags.
        intent.putExtra(TAGS_ARG, mTags.joinToString())
        // The caller must have set a target fragment before showing the dialog, because the result
        // goes straight to that fragment's onActivityResult with its request code.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    inner class InformationTagsAdapter(private val mContext: Context, val data: List<String>) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_tags_item, viewGroup,
                    false)

            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val tag = data[position]
            viewHolder.tvTitle.text = tag
            viewHolder.btnRemove.setOnClickListener {
                // data is the same list as mTags, so removing from mTags updates the adapter
                val removePosition = viewHolder.adapterPosition
                if (removePosition != RecyclerView.NO_POSITION) {
                    mTags.removeAt(removePosition)
                    notifyItemRemoved(removePosition)
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Caches the row's title and remove button so onBindViewHolder does not look them up on each
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val btnRemove: View = itemView.findViewById(R.id.btnRemove)
    }
}
