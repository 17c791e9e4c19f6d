/*
 * Accessor contract for RealmAppStatus, one pair per stored field. The fields fall into three
 * kinds: plain values (ids, strings, boolean flags and the updatedAt long), single linked objects
 * (poweredByInfo, appPublishData) and lists of linked objects (customFieldsList, endUserFields,
 * widgetUpdates). A managed proxy implements each pair against the stored row, while an unmanaged
 * object just keeps the values in memory.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.realm.RealmAppStatus};
 * a managed proxy implements them against the stored row.
 */
public interface RealmAppStatusRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$viewuid();
    public void realmSet$viewuid(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$privacyPolicyText();
    public void realmSet$privacyPolicyText(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public boolean realmGet$protection();
    public void realmSet$protection(boolean value);
    public boolean realmGet$canRegister();
    public void realmSet$canRegister(boolean value);
    public boolean realmGet$isCyDomain();
    public void realmSet$isCyDomain(boolean value);
    public String realmGet$paypalClientId();
    public void realmSet$paypalClientId(String value);
    /**
     * On a managed object this returns a live RealmList, so adding to or removing from it changes
     * the stored row and must happen inside a write transaction.
     */
    public RealmList<com.lannoren.appmakerstorenative.data.realm.EndUserCustomField> realmGet$customFieldsList();
    public void realmSet$customFieldsList(RealmList<com.lannoren.appmakerstorenative.data.realm.EndUserCustomField> value);
    public RealmList<com.lannoren.appmakerstorenative.data.realm.EndUserField> realmGet$endUserFields();
    public void realmSet$endUserFields(RealmList<com.lannoren.appmakerstorenative.data.realm.EndUserField> value);
    public boolean realmGet$isSearchInAppAvailable();
    public void realmSet$isSearchInAppAvailable(boolean value);
    public boolean realmGet$poweredByAms();
    public void realmSet$poweredByAms(boolean value);
    /**
     * A single link holds one related object, or null when none is set.
     */
    public com.lannoren.appmakerstorenative.data.realm.PoweredByInfo realmGet$poweredByInfo();
    public void realmSet$poweredByInfo(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo value);
    public com.lannoren.appmakerstorenative.data.realm.AppPublishData realmGet$appPublishData();
    public void realmSet$appPublishData(com.lannoren.appmakerstorenative.data.realm.AppPublishData value);
    /**
     * The same live-list rule as customFieldsList applies to widgetUpdates.
     */
    public RealmList<com.lannoren.appmakerstorenative.data.realm.WidgetUpdates> realmGet$widgetUpdates();
    public void realmSet$widgetUpdates(RealmList<com.lannoren.appmakerstorenative.data.realm.WidgetUpdates> value);
    public boolean realmGet$renewPasswordBySms();
    public void realmSet$renewPasswordBySms(boolean value);
}
