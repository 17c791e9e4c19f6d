/*
 * Declares accessors for a take-away price: a long id, a String name and the price itself. The
 * price is a float, so values carry float precision.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice};
 * a managed proxy implements them against the stored row.
 */
public interface TakeAwayPriceRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public float realmGet$price();
    public void realmSet$price(float value);
}
