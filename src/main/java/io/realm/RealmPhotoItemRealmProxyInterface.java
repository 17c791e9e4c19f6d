/*
 * Declares accessors for a photo item: long id and gadgetId, strings name and description, an int
 * position, and a photo field that holds a Photo object. Compared with the goods item, it has a
 * position where the goods item has a link text.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem};
 * a managed proxy implements them against the stored row.
 */
public interface RealmPhotoItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public com.lannoren.appmakerstorenative.data.realm.Photo realmGet$photo();
    public void realmSet$photo(com.lannoren.appmakerstorenative.data.realm.Photo value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public int realmGet$position();
    public void realmSet$position(int value);
}
