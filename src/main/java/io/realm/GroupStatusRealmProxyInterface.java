/*
 * Accessor pair for the one stored field of GroupStatus, its message string.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.gadgets.events.GroupStatus};
 * a managed proxy implements them against the stored row.
 */
public interface GroupStatusRealmProxyInterface {
    public String realmGet$message();
    public void realmSet$message(String value);
}
