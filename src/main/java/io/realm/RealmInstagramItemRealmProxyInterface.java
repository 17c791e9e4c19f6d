/*
 * Declares accessors for an Instagram item: long id and gadgetId, strings title and url, and an
 * int position. It has the same field names and types as the links and news item interfaces.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem};
 * a managed proxy implements them against the stored row.
 */
public interface RealmInstagramItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
}
