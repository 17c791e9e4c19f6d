/*
 * Stores one employee card in Realm, with two Photo objects and a contact list that it owns, and
 * shows the card as a list row titled by the employee's name. deleteCascade removes the photos and
 * contacts so that deleting the card row leaves none of them behind.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for one employee card: name, position, photo, description, QR code and contacts
 * (the first is the email, a second of type "phone" the phone).
 */
public class RealmEmployeesItem extends RealmObject implements RealmItem, RealmListItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String name;

    @SerializedName("employee_position")
    private String employeePosition;

    private String description;

    private Photo photo;

    @SerializedName("qr_code")
    private Photo qrCode;

    @SerializedName("is_owner")
    private boolean isOwner;

    private RealmList<RealmContact> contacts;

    public RealmEmployeesItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getName() {
        return name;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getDescription() {
        return description;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getQrCode() {
        return qrCode;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public RealmList<RealmContact> getContacts() {
        return contacts;
    }

    /**
     * The row title is the name, so a card without a name shows a null title.
     */
    @Override
    public String getListTitle() {
        return name;
    }

    /**
     * Deletes the photos and contacts. Must run inside a write transaction.
     */
    @Override
    public void deleteCascade() {
        // RealmUtils.deleteNotNull is called for each photo, so it also receives null when the
        // card has no photo or no QR code.
        RealmUtils.deleteNotNull(photo);
        RealmUtils.deleteNotNull(qrCode);
        // A null contact list is skipped; deleteAllFromRealm removes the contact rows themselves,
        // not only their links from this list.
        if (contacts != null) {
            contacts.deleteAllFromRealm();
        }
    }
}
