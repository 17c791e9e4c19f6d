/*
 * Realm-stored record of one form field entry, keyed by gadget id, token and field id, holding the
 * field's type and value; values are set through the full constructor and exposed read-only.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import io.realm.RealmObject;

public class FormEditorItemKeep extends RealmObject {

    /**
     * Equals the name of the token field below, for use as a Realm query field name.
     */
    public static final String FIELD_TOKEN = "token";

    private long gadgetId;
    private long fieldId;

    private String token;

    private String type;
    private String value;

    public FormEditorItemKeep() {}

    /**
     * Token is the second argument and fieldId the third, unlike the order the fields are declared
     * in.
     */
    public FormEditorItemKeep(long gadgetId, String token, long fieldId, String type, String value) {
        this.gadgetId = gadgetId;
        this.token = token;
        this.fieldId = fieldId;
        this.type = type;
        this.value = value;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getToken() {
        return token;
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
