/*
 * Read-only Realm row for one conditional rule: operator compares a form field, identified by its
 * id, with the option id held in input.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for one rule of a form's conditional logic: the form field (by id) "is" or "is not"
 * the option input.
 */
public class Rules extends RealmObject {

    private long field;
    private String operator;
    private long input;

    public Rules() {
    }

    public long getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }

    public long getInput() {
        return input;
    }
}
