/*
 * Holds one booking form entry (free text, email, name and phone) as a Realm-persisted object
 * keyed by a numeric id. The public getters and the four-argument constructor go through the
 * realmGet$/realmSet$ accessors rather than the fields. The same code therefore reads and writes
 * the stored row when the instance is a managed Realm proxy, and the plain fields when it is not.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import io.realm.BookingFieldsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class BookingFields extends RealmObject implements BookingFieldsRealmProxyInterface {
    /**
     * The four-argument constructor never sets this, so instances built with it carry id 0 until
     * realmSet$id is called.
     */
    @PrimaryKey
    private long id;

    private String text;
    private String email;
    private String name;
    private String phone;

    public BookingFields() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Arguments come in the order email, name, phone, text, which differs from the field order;
     * since all four are strings, swapping two of them still compiles.
     */
    public BookingFields(String email, String name, String phone, String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$email(email);
        realmSet$name(name);
        realmSet$phone(phone);
        realmSet$text(text);
    }

    public long getId() {
        return realmGet$id();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getText() {
        return realmGet$text();
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
