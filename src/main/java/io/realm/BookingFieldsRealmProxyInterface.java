/*
 * Accessor contract for the BookingFields model, one getter and setter per stored column: a long
 * id and four strings for text, e-mail, name and phone.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.user_realm.BookingFields};
 * a managed proxy implements them against the stored row.
 */
public interface BookingFieldsRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
}
