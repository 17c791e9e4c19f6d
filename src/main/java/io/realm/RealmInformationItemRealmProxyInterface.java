/*
 * Declares accessors for the largest item model here, an information item with text, a photo,
 * coordinates, tags, contacts, ratings and ordering fields. Lists of other models are passed as
 * RealmList values. The item can also hold a list of its own type, so items can nest into a tree.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem};
 * a managed proxy implements them against the stored row.
 */
public interface RealmInformationItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public com.lannoren.appmakerstorenative.data.realm.Photo realmGet$photo();
    public void realmSet$photo(com.lannoren.appmakerstorenative.data.realm.Photo value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    public long realmGet$categoryId();
    public void realmSet$categoryId(long value);
    /**
     * The element type is this same item class, so an item can contain child items; parentId and
     * categoryId are separate long fields beside this list.
     */
    public RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem> realmGet$items();
    public void realmSet$items(RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem> value);
    /**
     * Latitude and longitude are boxed Double, so unlike the primitive fields they can be set to
     * null.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * Tags are kept as a list of RealmString objects, not as plain String values.
     */
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> value);
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmContact> realmGet$contacts();
    public void realmSet$contacts(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmContact> value);
    public RealmList<com.lannoren.appmakerstorenative.data.realm.InfoRating> realmGet$ratings();
    public void realmSet$ratings(RealmList<com.lannoren.appmakerstorenative.data.realm.InfoRating> value);
    public int realmGet$distance();
    public void realmSet$distance(int value);
    /**
     * The two team flags are primitive boolean, so they always hold true or false and can never be
     * null, unlike latitude and longitude.
     */
    public boolean realmGet$isTeamEditing();
    public void realmSet$isTeamEditing(boolean value);
    public boolean realmGet$isTeamAdding();
    public void realmSet$isTeamAdding(boolean value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$searchableTitle();
    public void realmSet$searchableTitle(String value);
}
