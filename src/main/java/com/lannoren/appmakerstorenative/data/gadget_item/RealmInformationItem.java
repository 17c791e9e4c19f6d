/*
 * Stores one information entry or category as a Realm object keyed by id. Some fields take JSON
 * keys through Gson SerializedName. An entry counts as a category when type equals "category", and
 * items nests further entries of this same class, so they form a tree. Helpers build display text
 * from the tags and photo, and updateSearchFieldsToUpperCase fills searchableTitle from title for
 * searches. deleteCascade removes the linked photo, ratings and contacts, and the FIELD_ constants
 * name stored fields for queries and sorting.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.text.SpannableStringBuilder;

import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmInformationItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RealmInformationItem extends RealmObject implements RealmItem,
        RealmChildItem, RealmSearchableItem, RealmInformationItemRealmProxyInterface {

    /**
     * Values of type. isCategory compares against TYPE_CATEGORY, and any other value, null
     * included, counts as not a category.
     */
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_ITEM = "item";

    /**
     * Dotted link path. A query on it matches through the ratings list into each InfoRating's
     * userId field.
     */
    public static final String FIELD_USER_RATING = "ratings.userId";
    public static final String FIELD_TYPE = "type";

    public RealmInformationItem() {
        // Context injection runs only when this is Realm's proxy subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Primary key, so Realm stores at most one entry per id value.
     */
    @PrimaryKey
    private long id;

    private String type;

    private String title;

    private String description;

    private Photo photo;

    /**
     * Gson reads the JSON keys parent_id and category_id into these two fields instead of their
     * Java names.
     */
    @SerializedName("parent_id")
    private long parentId;

    @SerializedName("category_id")
    private long categoryId;

    /**
     * Child entries of a category, of this same class. The getItems override exposes this same
     * list rather than a copy.
     */
    private RealmList<RealmInformationItem> items;

    public static final String FIELD_LATITUDE = "latitude";
    /**
     * Boxed Double, so a missing coordinate can be null rather than 0.0. Callers must check before
     * unboxing.
     */
    private Double latitude;

    public static final String FIELD_LONGITUDE = "longitude";
    private Double longitude;

    private String address;

    private RealmList<RealmString> tags;

    private RealmList<RealmContact> contacts;

    private RealmList<InfoRating> ratings;

    public static final String FIELD_DISTANCE = "distance";
    /**
     * Written here only through setDistance. FIELD_DISTANCE names it for queries or sorting.
     */
    private int distance;

    /**
     * Gson fills both flags from the is_team_editing and is_team_adding keys. isTeamEditing and
     * isTeamAdding return them unchanged.
     */
    @SerializedName("is_team_editing")
    private boolean isTeamEditing;

    @SerializedName("is_team_adding")
    private boolean isTeamAdding;

    private long gadgetId;

    /**
     * No public getter or setter. It is reached through the realm accessors and queries on
     * FIELD_POSITION.
     */
    private int position;

    public static final String FIELD_ID = "id";
    public static final String FIELD_POSITION = "position";

    /*---------------------------------------------------------------------------------------*/

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    /**
     * Overwrites whatever category_id Gson read from JSON.
     */
    public void setCategoryId(long categoryId) {
        realmSet$categoryId(categoryId);
    }

    public boolean isTeamEditing() {
        return realmGet$isTeamEditing();
    }

    public boolean isTeamAdding() {
        return realmGet$isTeamAdding();
    }

    @Override
    public List<? extends RealmItem> getItems() {
        // Returns the children under the interface's wider element type, without copying.
        return realmGet$items();
    }

    public RealmList<RealmContact> getContacts() {
        return realmGet$contacts();
    }

    /*---------------------------------------------------------------------------------------*/

    @Override
    public long getId() {
        return realmGet$id();
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public long getParentId() {
        return realmGet$parentId();
    }

    public long getCategoryId() {
        return realmGet$categoryId();
    }

    public String getType() {
        return realmGet$type();
    }

    public boolean isCategory() {
        // Calling equals on the constant keeps a null type from throwing; null gives false.
        return TYPE_CATEGORY.equals(realmGet$type());
    }

    public Photo getPhoto() {
        return realmGet$photo();
    }

    public RealmList<RealmString> getTags() {
        return realmGet$tags();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public RealmList<InfoRating> getRatings() {
        return realmGet$ratings();
    }

    public int getDistance() {
        return realmGet$distance();
    }

    public void setDistance(int distance) {
        realmSet$distance(distance);
    }

    public String getOriginalPhoto() {
        // Gives null when no photo is linked instead of throwing; otherwise the photo's original
        // value.
        if (realmGet$photo() != null)
            return realmGet$photo().getOriginal();
        else return null;
    }

    public String getLargePhoto() {
        // Gives null when no photo is linked; otherwise the photo's large value.
        if (realmGet$photo() != null)
            return realmGet$photo().getLarge();
        else return null;
    }

    @Override
    public void deleteCascade() {
        // Deletes the linked photo, then every rating and contact object held in the two lists.
        // Realm empties the lists as it deletes. This item itself stays, and the calls need an
        // open write transaction.
        RealmUtils.deleteNotNull(realmGet$photo());
        realmGet$ratings().deleteAllFromRealm();
        realmGet$contacts().deleteAllFromRealm();
    }

    public CharSequence getTagsFromList() {
        // A null tag list gives null, and an empty list gives an empty builder.
        if (realmGet$tags() == null) return null;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < realmGet$tags().size(); i++) {
            ssb.append(realmGet$tags().get(i).getValue());
            // A separator follows every tag but the last. Tags a, b, c give "a, b, c", and a
            // single tag gives just "a".
            if (i < realmGet$tags().size() - 1) {
                ssb.append(", ");
            }
        }
        return ssb;
    }

    /**
     * Copy of title passed through RealmSearchableItem.getInUpperCase. It goes stale unless
     * updateSearchFieldsToUpperCase runs after title changes, and then searches on
     * FIELD_SEARCHABLE_TITLE miss the new title.
     */
    private String searchableTitle;

    public static final String FIELD_SEARCHABLE_TITLE = "searchableTitle";

    @Override
    public void updateSearchFieldsToUpperCase() {
        realmSet$searchableTitle(RealmSearchableItem.getInUpperCase(realmGet$title()));
    }

    @Override
    public String realmGet$address() {
        // These accessors are the single path to the data: unmanaged objects use the fields, and
        // managed proxies override the accessors.
        return address;
    }

    @Override
    public long realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public RealmList<RealmContact> realmGet$contacts() {
        return contacts;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$distance() {
        return distance;
    }

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTeamAdding() {
        return isTeamAdding;
    }

    @Override
    public boolean realmGet$isTeamEditing() {
        return isTeamEditing;
    }

    @Override
    public RealmList<RealmInformationItem> realmGet$items() {
        return items;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public long realmGet$parentId() {
        return parentId;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public RealmList<InfoRating> realmGet$ratings() {
        return ratings;
    }

    @Override
    public String realmGet$searchableTitle() {
        return searchableTitle;
    }

    @Override
    public RealmList<RealmString> realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$categoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$contacts(RealmList<RealmContact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$distance(int distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTeamAdding(boolean isTeamAdding) {
        this.isTeamAdding = isTeamAdding;
    }

    @Override
    public void realmSet$isTeamEditing(boolean isTeamEditing) {
        this.isTeamEditing = isTeamEditing;
    }

    @Override
    public void realmSet$items(RealmList<RealmInformationItem> items) {
        this.items = items;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$parentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$ratings(RealmList<InfoRating> ratings) {
        this.ratings = ratings;
    }

    @Override
    public void realmSet$searchableTitle(String searchableTitle) {
        this.searchableTitle = searchableTitle;
    }

    @Override
    public void realmSet$tags(RealmList<RealmString> tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
