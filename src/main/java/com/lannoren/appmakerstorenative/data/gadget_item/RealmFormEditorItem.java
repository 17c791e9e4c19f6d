/*
 * Form fields of a form-editor gadget, parsed by Gson from snake_case JSON and stored in Realm by
 * primary key id, with gadgetId set separately. Each field carries its title, element type, help
 * text, identifiers, flags such as mandatory or conditional, and two owned lists of select options
 * and locations. The accessors are read-only. deleteCascade clears both owned lists before the
 * field itself is removed.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFormEditorItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    /**
     * Has no JSON key; the owning gadget's id is assigned through setGadgetId after parsing.
     */
    private long gadgetId;

    private String title;
    /**
     * These conditional settings are kept as the raw ints from the JSON, not as booleans like the
     * other flags.
     */
    @SerializedName("cond_is_all")
    private int condIsAll;
    @SerializedName("cond_is_show")
    private int condIsShow;
    /**
     * The explicit keys map snake_case JSON names, such as is_conditional, onto these camelCase
     * fields.
     */
    @SerializedName("is_conditional")
    private boolean isConditional;

    @SerializedName("keep_after_submit")
    private boolean isKeepAfterSubmit;

    @SerializedName("element_type")
    private String elementType;
    @SerializedName("is_address")
    private boolean isAddress;
    @SerializedName("is_sender_email")
    private boolean isSenderEmail;
    @SerializedName("is_mandatory")
    private boolean isMandatory;
    @SerializedName("title_help")
    private String titleHelp;
    @SerializedName("field_id")
    private String fieldId;
    @SerializedName("field_name")
    private String fieldName;
    /**
     * These lists hold separate Realm rows rather than embedded values, which is why deleteCascade
     * must remove them explicitly.
     */
    @SerializedName("select_options")
    private RealmList<FormEditorSelectOption> selectOptions;
    @SerializedName("location_options")
    private RealmList<FormEditorLocation> locations;

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getTitle() {
        return title;
    }

    public int getCondIsAll() {
        return condIsAll;
    }

    public int getCondIsShow() {
        return condIsShow;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public boolean isKeepAfterSubmit() {
        return isKeepAfterSubmit;
    }

    public String getElementType() {
        return elementType;
    }

    public boolean isAddress() {
        return isAddress;
    }

    public boolean isSenderEmail() {
        return isSenderEmail;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getTitleHelp() {
        return titleHelp;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public RealmList<FormEditorSelectOption> getSelectOptions() {
        return selectOptions;
    }

    public RealmList<FormEditorLocation> getLocations() {
        return locations;
    }

    /**
     * Clears the location rows, then the select-option rows when that list is present, so no child
     * rows remain once this field is deleted.
     */
    @Override
    public void deleteCascade() {
        getLocations().deleteAllFromRealm();
        if (getSelectOptions() != null) {
            getSelectOptions().deleteAllFromRealm();
        }
    }
}
