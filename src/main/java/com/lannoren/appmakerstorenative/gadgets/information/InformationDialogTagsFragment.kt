/*
 * Shows a dialog where the user ticks tags and chooses whether they combine with OR or AND, then
 * hands both back to the target fragment. newInstance puts the TagInfoHolder list and the OR flag
 * into the arguments, and onCreate reads them back. TagsCheckAdapter writes each checkbox click
 * straight into the isChecked field of the matching holder in that list. Show calls showResults,
 * which sends the same list and the radio choice under the argument keys and dismisses the dialog.
 * Cancel only dismisses and sends no result.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R

class InformationDialogTagsFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {

        val ARG_SELECTED_OR_CONDITION = "arg_selected_or_condition"
        val ARG_ARRAY_LIST_TAGS = "arg_array_list_tags"

        fun newInstance(tagsList: ArrayList<TagInfoHolder>, orCondition: Boolean): InformationDialogTagsFragment {
            val fragment = InformationDialogTagsFragment()

            val args = Bundle(2)
            args.putParcelableArrayList(ARG_ARRAY_LIST_TAGS, tagsList)
            args.putBoolean(ARG_SELECTED_OR_CONDITION, orCondition)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * This list is shared with TagsCheckAdapter, which flips isChecked on its elements, and
     * showResults returns this same list.
     */
    private var mTagsStateList: ArrayList<TagInfoHolder>? = null
    private  var selectedOrCondition: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTagsStateList = arguments!!.getParcelableArrayList(ARG_ARRAY_LIST_TAGS)
        // Falls back to OR when the key is absent, although newInstance always stores it.
        selectedOrCondition = arguments!!.getBoolean(ARG_SELECTED_OR_CONDITION, true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_information_dialog_tags, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        this.view!!.findViewById<Button>(R.id.btnShow).setOnClickListener(this)
        // The adapter receives this same list, so checkbox changes appear in what showResults
        // sends.
        this.view!!.findViewById<ListView>(R.id.listView).adapter = TagsCheckAdapter(activity!!, mTagsStateList)
        this.view!!.findViewById<RadioGroup>(R.id.radioGroup).check(if (selectedOrCondition) R.id.rbOr else R.id.rbAnd)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnCancel) {
            dismiss()
        } else if (v.id == R.id.btnShow) {
            showResults()
        }
    }

    private fun showResults() {
        val intent = Intent()
        // The flag is true only when the OR button is checked; AND, or no selection at all, sends
        // false.
        intent.putExtra(ARG_SELECTED_OR_CONDITION, view!!.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == R.id.rbOr)
        intent.putExtra(ARG_ARRAY_LIST_TAGS, mTagsStateList)
        // Requires a target fragment set by the caller, and the result is delivered directly to
        // its onActivityResult.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    /**
     * Its mTagsStateList parameter shadows the outer property but refers to the list passed in
     * onViewCreated. A null list shows zero rows.
     */
    private inner class TagsCheckAdapter(val context: Context, val mTagsStateList: List<TagInfoHolder>?) : BaseAdapter() {

        private val layoutInflater: LayoutInflater

        override fun getCount(): Int {
            return mTagsStateList?.size ?: 0
        }

        override fun getItem(position: Int): TagInfoHolder? {
            return mTagsStateList?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            var convertView = convertView

            val holder: ViewHolder

            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.fragment_information_dialog_tags_item, parent, false)

                // Creates a ViewHolder and store references to the two children views
                holder = ViewHolder(convertView)

                // The holder is kept in the view's tag so the else branch can recover it when
                // ListView hands this row back for reuse.
                convertView!!.tag = holder
            } else {

                // Get the ViewHolder back to get fast access to the TextView
                // and the CheckBox.
                holder = convertView.tag as ViewHolder
            }

            // Bind the data efficiently with the holder
            val tagInfoHolder = getItem(position)
            if (tagInfoHolder != null) {
                holder.title.text = tagInfoHolder.name
                holder.checkBox.isChecked = tagInfoHolder.isChecked

                // The listener is replaced on each bind, so a recycled row writes to the holder
                // now at this position, not the one it showed before.
                holder.checkBox.setOnClickListener {
                    tagInfoHolder.isChecked = holder.checkBox.isChecked
                }
            }

            return convertView
        }

        init {
            // This runs when the adapter is constructed, before any getView call, so
            // layoutInflater is ready when rows are inflated.
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        private inner class ViewHolder(view: View) {
            val title: TextView = view.findViewById(R.id.text_view_title)
            val checkBox: CheckBox = view.findViewById(R.id.check_box)
        }
    }
}
