/*
 * Event records from a JSON payload, stored as Realm objects keyed by id, with the owning gadget's
 * id set separately through setGadgetId. Gson fills the annotated fields from snake_case keys,
 * while isNew starts true from the no-argument constructor and is stored with the rest. Accessors
 * expose the values, convert the start time to milliseconds and pick the photo's original image.
 * deleteCascade removes the owned group statuses and photo before the event itself is deleted.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmEventsItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Every instance built through this constructor begins flagged as new, including ones Gson
     * creates while parsing.
     */
    public RealmEventsItem() {
        this.isNew = true;
    }

    /**
     * These strings must match the field names below exactly, since Realm queries refer to fields
     * by name.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_IS_NEW = "isNew";
    public static final String FIELD_START_AT = "startAt";

    @PrimaryKey
    private long id;
    /**
     * Carries no JSON key of its own; the owning gadget's id is assigned through setGadgetId.
     */
    private long gadgetId;
    @SerializedName("name")
    private String name;

    @SerializedName("attends_count")
    private int attendsCount;
    @SerializedName("participants_count")
    private int participantsCount;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("description")
    private String description;
    @SerializedName("address")
    private String address;
    @SerializedName("photo")
    private Photo photo;
    @SerializedName("auto_approve")
    private boolean autoApprove;
    @SerializedName("group_statuses")
    private RealmList<GroupStatus> groupStatuses;

    private boolean isNew;


    @Override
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

    public String getName() {
        return name;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getAttendsCount() {
        return attendsCount;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public long getStartAt() {
        return startAt;
    }

    /**
     * startAt holds seconds, and multiplying a long keeps large values exact, so 1500 seconds
     * becomes 1500000 milliseconds.
     */
    public long getStartAtMillis() {
        return startAt * 1000;
    }

    /**
     * Returns null when no photo is attached instead of failing on the missing object.
     */
    public String getImageUrl() {
        return getPhoto() == null ? null : getPhoto().getOriginal();
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAutoApprove() {
        return autoApprove;
    }

    public Photo getPhoto() {
        return photo;
    }

    public RealmList<GroupStatus> getGroupStatuses() {
        return groupStatuses;
    }

    /**
     * Child rows are removed first, while this object is still live and its links can still be
     * read.
     */
    @Override
    public void deleteCascade() {
        getGroupStatuses().deleteAllFromRealm();
        RealmUtils.deleteNotNull(getPhoto());
    }

    @Override
    public String getListTitle() {
        return getName();
    }
}
