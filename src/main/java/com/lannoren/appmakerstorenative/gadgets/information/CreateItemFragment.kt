/*
 * Fragment screen that either creates a new information item or edits a stored one. It gathers a
 * title, description, tags, a location, a picture and any number of contact rows, and posts them
 * as one JSON payload. The arguments from newInstance set the mode in extractArgs, and in edit
 * mode initViews fills the form from the Realm item. Results from the place picker, the tags
 * dialog and the image chooser arrive through onActivityResult and are kept in fields until
 * saveItem reads them. When the request succeeds, the screen closes by pressing back on its
 * activity.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.InfoCreateUpdateItemRequest
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.rengwuxian.materialedittext.MaterialEditText

import java.io.File

class CreateItemFragment : BaseAppFragment(), View.OnClickListener {

    companion object {
        /**
         * Argument key for the create/edit flag; extractArgs reads it back with the same key.
         */
        val ARG_EDIT = "arg_edit"
        /**
         * onActivityResult tests this code before the tags and image codes, so any other request
         * that used the value 1 would be handled as a place pick.
         */
        private val PLACE_PICKER_REQUEST = 1

        /**
         * The meaning of itemId depends on edit: with true it is the item to load, with false it
         * is the category for the new item. For example, newInstance(5, 12, false) gives
         * mCategoryId 12 and leaves mItemId at 0.
         */
        fun newInstance(gadgetId: Long, itemId: Long, edit: Boolean): CreateItemFragment {
            val args = Bundle()
            args.putLong("gadget_id", gadgetId)
            args.putLong("current_item_id", itemId)
            args.putBoolean(ARG_EDIT, edit)
            val fragment = CreateItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only one of mItemId and mCategoryId is set, chosen by this flag in extractArgs.
     */
    private var mIsEdit: Boolean = false
    private var mGadgetId: Long = 0
    private var mItemId: Long = 0
    private var mCategoryId: Long = 0

    /**
     * Holds every contact row added in this session. In edit mode, rows the user removed stay
     * here, flagged, so saveItem can report their server ids.
     */
    private val mContactHolders = ArrayList<ContactHolder>()
    private var mChooseImageHelper: ChooseImageHelper? = null
    /**
     * These picker results stay null until a picker or initViews sets them, and saveItem sends
     * them as they are.
     */
    private var mAddress: String? = null
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    /**
     * Set only by the image chooser. An edited item whose photo is not replaced therefore sends a
     * null path.
     */
    private var mPicturePath: String? = null
    private var mTags: String? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_gadget_information_create_item, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the click listeners are attached, because the picture click, permission
        // results and image results all dereference it.
        mChooseImageHelper = ChooseImageHelper(this)

        // Must run before mIsEdit is read below.
        extractArgs()
        setHasOptionsMenu(true)
        requireView().findViewById<ImageView>(R.id.ivPicture).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCreateLocation).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTags).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAddPhone).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAddEmail).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAddLink).setOnClickListener(this)
        if (mIsEdit) {
            ActionBarUtils.setTitle(activity, getString(R.string.edit_article))
            initViews()
        } else {
            ActionBarUtils.setTitle(activity, getString(R.string.create_article))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mChooseImageHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initViews() {
        // Looks up a row of type "item" with the edited id. If none is found, the form stays
        // blank, but saving still sends an update for mItemId.
        val item = realm.where(RealmInformationItem::class.java)
                .equalTo("type", "item")
                .equalTo("id", mItemId).findFirst()

        if (item != null) {
            requireView().findViewById<TextInputEditText>(R.id.etTitle).setText(item.title)
            requireView().findViewById<EditText>(R.id.etDescription).setText(item.description)
            if (!ListUtils.isEmpty(item.tags)) {
                mTags = item.tagsFromList!!.toString()
                requireView().findViewById<TextView>(R.id.tvTags).text = mTags
            }

            val contacts = item.contacts
            if (contacts != null) {
                for (contact in contacts) {
                    val id: Int
                    when (contact.itemType) {
                        "link" -> id = R.id.tvAddLink
                        "email" -> id = R.id.tvAddEmail
                        // phone and any unknown type
                        else -> id = R.id.tvAddPhone
                    }
                    val holder = addContactView(id)
                    holder.etTitle.setText(contact.label)
                    holder.etValue.setText(contact.value)
                    holder.type = contact.itemType
                    // A positive id marks a contact that already exists on the server. saveItem
                    // uses it to send an update or a removal.
                    holder.id = contact.id
                }
            }

            // Only the view shows the old photo; mPicturePath stays null here.
            if (item.originalPhoto != null) {
                Glider.show(activity, item.originalPhoto, requireView().findViewById<ImageView>(R.id.ivPicture))
            }

            if (!TextUtils.isEmpty(item.address)) {
                mAddress = item.address
                requireView().findViewById<TextView>(R.id.tvCreateLocation).text = mAddress
            }

            // Coordinates are copied even when the address is empty, so a stored position survives
            // an edit untouched.
            mLatitude = item.latitude
            mLongitude = item.longitude
        }
    }

    private fun extractArgs() {
        val args = this.arguments
        // Requires arguments, as set by newInstance. Without them this throws.
        mGadgetId = args!!.getLong("gadget_id")
        mIsEdit = args.getBoolean(ARG_EDIT)
        if (mIsEdit) {
            mItemId = args.getLong("current_item_id")
        } else {
            mCategoryId = args.getLong("current_item_id")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so earlier tags, location and picture stay in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLACE_PICKER_REQUEST) {
                processPlacePickerResults(data)
            } else if (requestCode == InformationDialogAddTagsFragment.REQUEST_CODE) {
                processTagsResults(data)
            } else if (requestCode == ChooseImageHelper.REQUEST_CAMERA || requestCode == ChooseImageHelper.REQUEST_GALLERY) {
                // image chooser request codes
                processImageChooserResults(requestCode, data)
            }
        }
    }

    private fun processTagsResults(data: Intent?) {
        // A missing intent or extra leaves mTags null, and the label goes back to the default tags
        // title.
        mTags = data?.getStringExtra(InformationDialogAddTagsFragment.TAGS_ARG)
        if (!TextUtils.isEmpty(mTags)) {
            requireView().findViewById<TextView>(R.id.tvTags).text = mTags
        } else {
            requireView().findViewById<TextView>(R.id.tvTags).setText(R.string.tags_title)
        }
    }

    private fun processPlacePickerResults(data: Intent?) {
        // A null place leaves the previous address and coordinates as they were.
        val place = PlacePicker.getPlace(activity, data!!)
        if (place != null) {
            mAddress = place.address.toString()
            mLatitude = place.latLng.latitude
            mLongitude = place.latLng.longitude
            requireView().findViewById<TextView>(R.id.tvCreateLocation).text = mAddress
        }
    }

    private fun processImageChooserResults(requestCode: Int, data: Intent?) {
        // A null result leaves the image view unchanged.
        mPicturePath = mChooseImageHelper!!.onActivityResult(requestCode, data)
        if (mPicturePath != null) {
            Glider.show(activity, File(mPicturePath!!), requireView().findViewById<ImageView>(R.id.ivPicture))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Every tap appends a new row, and there is no upper limit.
            R.id.tvAddPhone, R.id.tvAddEmail, R.id.tvAddLink -> addContactView(v.id)
            R.id.ivPicture -> mChooseImageHelper?.selectImage()
            R.id.tvCreateLocation -> runPlacePicker()
            R.id.tvTags -> {
                // Opens with the current tags. The answer comes back through the target fragment
                // into onActivityResult under REQUEST_CODE.
                val addTagsFragment = InformationDialogAddTagsFragment
                        .newInstance(mTags)
                addTagsFragment.setTargetFragment(this, InformationDialogAddTagsFragment.REQUEST_CODE)
                addTagsFragment.show(fragmentManager, null)
            }
        }
    }

    /**
     * If Play Services cannot show the picker, the exception is only printed and the location
     * stays unchanged.
     */
    private fun runPlacePicker() {
        val builder = PlacePicker.IntentBuilder()
        try {
            startActivityForResult(builder.build(activity), PLACE_PICKER_REQUEST)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

    }

    /**
     * Builds one contact row for the given add-button id. It inflates the row without attaching
     * it, configures it, appends it to the container and registers it in mContactHolders. The
     * holder is returned so initViews can fill in stored values.
     */
    private fun addContactView(id: Int): ContactHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.fragment_gadget_information_contact,
                requireView().findViewById<LinearLayout>(R.id.llContactsContainer), false)
        val holder = ContactHolder(v)
        val string = getString(R.string.formvalidations_empty)

        // One validator instance is shared by the label and value fields, so both must be
        // non-empty.
        val emptyValidator = MaterialEditTextMassValidator.EmptyValidator(string)

        holder.etTitle.addValidator(emptyValidator)
        holder.etValue.addValidator(emptyValidator)


        // Stays 0 when the id matches none of the three buttons, and then no icon is set.
        var icId = 0

        when (id) {
            R.id.tvAddPhone -> {
                holder.type = "phone"
                holder.etValue.inputType = InputType.TYPE_CLASS_PHONE
                icId = R.drawable.ic_phone_dark
            }

            R.id.tvAddEmail -> {
                holder.type = "email"
                holder.etValue.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                icId = R.drawable.ic_email_dark
                val invalidEmail = getString(R.string.formvalidations_not_email)
                val emailValidator = MaterialEditTextMassValidator.EmailValidator(invalidEmail)
                // Email rows get format checking on top of the empty check.
                holder.etValue.addValidator(emailValidator)
            }

            R.id.tvAddLink -> {
                holder.type = "link"
                holder.etValue.inputType = InputType.TYPE_TEXT_VARIATION_URI
                holder.etValue.setText("http://")
                icId = R.drawable.ic_link_dark
                val invalidLink = getString(R.string.formvalidations_not_link)
                val linkValidator = MaterialEditTextMassValidator.LinkValidator(invalidLink)
                holder.etValue.addValidator(linkValidator)
            }
        }

        if (icId > 0) {
            holder.etValue.setCompoundDrawablesWithIntrinsicBounds(icId, 0, 0, 0)
        }

        requireView().findViewById<LinearLayout>(R.id.llContactsContainer).addView(v)

        mContactHolders.add(holder)

        // The remove button detaches the row from the screen. In edit mode the holder is only
        // flagged, so an existing contact's id can be sent for deletion. In create mode no server
        // id exists, so the holder is dropped.
        v.findViewById<View>(R.id.ivRemove).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llContactsContainer).removeView(holder.view)
            if (mIsEdit) {
                holder.isMarkedForDestroy = true
            } else {
                mContactHolders.remove(holder)
            }
        }
        return holder
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater!!.inflate(R.menu.information_create_item_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.menu_item_save) {
            saveItem()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checks the title, then validates the contacts, builds the JSON, and sends a create or an
     * update request. It stops at the first failing stage, and no request is made unless every
     * check passes.
     */
    private fun saveItem() {
        KeyboardUtil.hide(requireView().findViewById<EditText>(R.id.etDescription))
        val etTitle = requireView().findViewById<TextInputEditText>(R.id.etTitle)

        val title = etTitle.text.toString()
        // Only a zero-length title is rejected, so a title of only spaces passes. The method
        // returns before the contacts are validated.
        if (title.length == 0) {
            requireView().findViewById<TextInputLayout>(R.id.tilTitle).error = getString(R.string.formvalidations_empty)
            return
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilTitle).isErrorEnabled = false
        }

        var hasErrors = false

        // No break, so every row not marked for removal runs its validators and shows its own
        // errors before the single snackbar.
        for (holder in mContactHolders) {
            // Flagged rows are hidden, so their errors are skipped.
            if (!holder.isMarkedForDestroy && !holder.validate()) {
                hasErrors = true
            }
        }

        if (hasErrors) {
            Snackbar.make(requireView(), R.string.please_fix_errors_and_try_again, Snackbar.LENGTH_SHORT).show()
            return
        }

        // Resulting shape: {"widget_information_data": {title, tag_list?, address, latitude,
        // longitude, description?, contacts_attributes?, category_id?}, "remove_contacts"?:
        // [ids]}. Note that remove_contacts sits at the top level.
        val data = JsonObject()
        val itemData = JsonObject()
        data.add("widget_information_data", itemData)
        itemData.addProperty("title", title)

        if (!TextUtils.isEmpty(mTags)) {
            itemData.addProperty("tag_list", mTags)
        }
        // Gson stores a null value as JSON null, so these three keys are always present even when
        // no location was picked.
        itemData.addProperty("address", mAddress)
        itemData.addProperty("latitude", mLatitude)
        itemData.addProperty("longitude", mLongitude)

        val etItemDescription = requireView().findViewById<EditText>(R.id.etDescription)

        val description = etItemDescription.text.toString()
        if (!TextUtils.isEmpty(description)) {
            itemData.addProperty("description", description)
        }

        if (!mContactHolders.isEmpty()) {
            val contactsArray = JsonArray()
            val contactsIdToDelete = ArrayList<Long>()
            // Example: holders with id 7 flagged, id 0 flagged and id 9 kept give
            // contacts_attributes [{id: 9, ...}] and remove_contacts [7]. The new row that was
            // removed is simply dropped.
            for (i in mContactHolders.indices) {
                val contact = mContactHolders.get(i)
                if (contact.isMarkedForDestroy) {
                    if (contact.id > 0) {
                        contactsIdToDelete.add(contact.id)
                    }
                } else {
                    val contactTitle = contact.etTitle.text.toString()
                    val contactValue = contact.etValue.text.toString()

                    val contactJsonObject = JsonObject()
                    // Rows without an id are sent with no id key, which asks for a new contact to
                    // be created.
                    if (contact.id > 0) {
                        contactJsonObject.addProperty("id", contact.id)
                    }
                    contactJsonObject.addProperty("item_type", contact.type)
                    contactJsonObject.addProperty("label", contactTitle)
                    contactJsonObject.addProperty("value", contactValue)
                    contactJsonObject.addProperty("as_typed", true)

                    contactsArray.add(contactJsonObject)
                }
            }

            // An empty array is left out, for example when every row was removed.
            if (contactsArray.size() != 0) {
                itemData.add("contacts_attributes", contactsArray)
            }

            if (!contactsIdToDelete.isEmpty()) {
                val removeJsonArray = JsonArray()
                for (id in contactsIdToDelete) {
                    removeJsonArray.add(JsonPrimitive(id))
                }
                data.add("remove_contacts", removeJsonArray)
            }
        }


        // The listener stops this progress whether or not the request succeeds.
        startProgress()
        val request: InfoCreateUpdateItemRequest
        // Edit mode passes the item id to the request. Create mode puts category_id into the item
        // data instead.
        if (mIsEdit) {
            request = InfoCreateUpdateItemRequest(activity, mGadgetId, data, mPicturePath, mItemId)
        } else {
            itemData.addProperty("category_id", mCategoryId)
            request = InfoCreateUpdateItemRequest(activity, mGadgetId, data, mPicturePath)
        }
        spiceManager.execute(request, object : BaseErrorRequestListener<RealmInformationItem>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                stopProgress(false)
                // The fragment may have been detached while the request ran, so the screen is
                // closed only if it is still added.
                if (success && isAdded) {
                    activity!!.onBackPressed()
                }
            }
        })
    }

    /**
     * View references and state for one contact row. An id of 0 means the contact is not yet
     * stored on the server, and type is the string sent as item_type.
     */
    private inner class ContactHolder(view: View) {
        var id: Long = 0
        var isMarkedForDestroy: Boolean = false
        var type: String? = null
        internal var view: View = view
        val etValue: MaterialEditText
        val etTitle: MaterialEditText

        init {
            etTitle = view.findViewById<View>(R.id.etTitle) as MaterialEditText
            etValue = view.findViewById<View>(R.id.etValue) as MaterialEditText
        }

        fun validate(): Boolean {
            // The && short-circuits: if the label fails, the value's validators do not run.
            return etTitle.validate() && etValue.validate()
        }
    }
}
