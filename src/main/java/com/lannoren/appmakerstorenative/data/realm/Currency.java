/*
 * A Realm model of two Gson-filled strings, code and symbol, exposed only through getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for a gadget's currency: its code (e.g. "EUR") and, when the server has one, its
 * symbol.
 */
public class Currency extends RealmObject {

    private String code;
    /**
     * Null when the server sends no symbol.
     */
    private String symbol;

    public Currency() {
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }
}
