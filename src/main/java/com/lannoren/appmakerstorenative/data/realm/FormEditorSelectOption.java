/*
 * A Realm model of one option's id and display title, both exposed read-only through getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for one option of a form editor select or multiselect field.
 */
public class FormEditorSelectOption extends RealmObject {

    private long id;
    private String title;

    public FormEditorSelectOption() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
