/*
 * Accessors for PointDetails: a long gadget id plus three int counters named spent, available and
 * total, each read and written on its own.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.user_realm.PointDetails};
 * a managed proxy implements them against the stored row.
 */
public interface PointDetailsRealmProxyInterface {
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public int realmGet$spent();
    public void realmSet$spent(int value);
    public int realmGet$available();
    public void realmSet$available(int value);
    public int realmGet$total();
    public void realmSet$total(int value);
}
