/*
 * Declares accessors for the obligatory-fields settings, which consist only of two lists of
 * RealmString objects named endUser and order. Unlike most models here, it has no id field.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields};
 * a managed proxy implements them against the stored row.
 */
public interface SettingsObligatoryFieldsRealmProxyInterface {
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> realmGet$endUser();
    public void realmSet$endUser(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> value);
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> realmGet$order();
    public void realmSet$order(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> value);
}
