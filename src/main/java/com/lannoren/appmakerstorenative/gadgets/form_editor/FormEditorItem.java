/*
 * Holds the state of one form field while the form is filled in. The field's settings are read
 * through to the RealmFormEditorItem. What the user has entered lives in plain fields that start
 * empty. The selection starts at CHOOSER_ITEM_ID, and the field is shown by default. Each kind of
 * field uses only the members that fit it: select, multiselect, location, date, text or image.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A field of the form (a detached copy of its Realm element) with its layout and what the user
 * has given for it. A field is shown until its conditional logic hides it; a select holds -1
 * (FormEditorMainFragment.CHOOSER_ITEM_ID) until an option is chosen.
 */
public class FormEditorItem {

    /**
     * The settings of the field. Every read-only getter below reads straight from it.
     */
    private final RealmFormEditorItem mItem;
    /**
     * The view that shows this field. It stays null until setLinearLayout is called.
     */
    private LinearLayout mLinearLayout;
    private boolean mShow = true;
    private long mSelected = FormEditorMainFragment.CHOOSER_ITEM_ID;
    /**
     * Maps option id to whether it is ticked, for a multiselect field. getMultiselect returns this
     * live map, so callers change it in place.
     */
    private HashMap<Long, Boolean> mMultiselect = new HashMap<>();
    /**
     * The location the user picked, or null while none is picked.
     */
    private FormEditorLocation mFormEditorLocation;
    /**
     * The entered date, input text and image path stay null until the user gives them.
     */
    private String mDate;
    private String mInput;
    private String mImagePath;

    public FormEditorItem(RealmFormEditorItem item) {
        mItem = item;
    }

    public long getId() {
        return mItem.getId();
    }

    public String getType() {
        return mItem.getElementType();
    }

    public String getTitle() {
        return mItem.getTitle();
    }

    public String getTitleHelp() {
        return mItem.getTitleHelp();
    }

    public boolean isConditionalLogic() {
        return mItem.isConditional();
    }

    public boolean isKeepAfterSubmit() {
        return mItem.isKeepAfterSubmit();
    }

    public boolean isMandatory() {
        return mItem.isMandatory();
    }

    public boolean isAddress() {
        return mItem.isAddress();
    }

    public boolean isSenderEmail() {
        return mItem.isSenderEmail();
    }

    public List<FormEditorSelectOption> getSelectOptions() {
        return mItem.getSelectOptions();
    }

    public List<FormEditorLocation> getFormEditorLocationList() {
        // With no locations, a new empty list is returned so callers can loop over it. Anything
        // added to that list is not kept.
        return mItem.getLocations() != null ? mItem.getLocations() : new ArrayList<FormEditorLocation>();
    }

    public LinearLayout getLinearLayout() {
        return mLinearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        mLinearLayout = linearLayout;
    }

    public boolean isShow() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
    }

    public long getSelected() {
        return mSelected;
    }

    public void setSelected(long selected) {
        mSelected = selected;
    }

    public HashMap<Long, Boolean> getMultiselect() {
        return mMultiselect;
    }

    public void setMultiselect(HashMap<Long, Boolean> multiselect) {
        mMultiselect = multiselect;
    }

    public FormEditorLocation getFormEditorLocation() {
        return mFormEditorLocation;
    }

    public void setFormEditorLocation(FormEditorLocation formEditorLocation) {
        mFormEditorLocation = formEditorLocation;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getInput() {
        return mInput;
    }

    public void setInput(String input) {
        mInput = input;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }
}
