/*
 * Declares accessors for the stored user profile: identity and contact text, address parts, an
 * avatar Photo, custom fields, birth data, country and points. Numeric and boolean fields are
 * primitive, except female, which is boxed.
 */
package io.realm;


/**
 * realmGet$/realmSet$ pair for each persisted field of
 * {@link com.lannoren.appmakerstorenative.data.user_realm.RealmUser};
 * a managed proxy implements them against the stored row.
 */
public interface RealmUserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$locationsCount();
    public void realmSet$locationsCount(int value);
    public boolean realmGet$isTeamMember();
    public void realmSet$isTeamMember(boolean value);
    public String realmGet$login();
    public void realmSet$login(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public com.lannoren.appmakerstorenative.data.realm.Photo realmGet$avatar();
    public void realmSet$avatar(com.lannoren.appmakerstorenative.data.realm.Photo value);
    /**
     * customFields is a raw RealmList with no element type, so callers get no compile-time check
     * of what its items are.
     */
    public RealmList realmGet$customFields();
    public void realmSet$customFields(RealmList value);
    /**
     * Birth data is kept twice, as a long birth value and as the birthdateStr string. The two
     * setters are independent, so nothing here keeps them in step.
     */
    public long realmGet$birth();
    public void realmSet$birth(long value);
    public String realmGet$birthdateStr();
    public void realmSet$birthdateStr(String value);
    /**
     * Boolean rather than boolean, so female can also be null besides true and false.
     */
    public Boolean realmGet$female();
    public void realmSet$female(Boolean value);
    public String realmGet$contactEmail();
    public void realmSet$contactEmail(String value);
    public long realmGet$countryId();
    public void realmSet$countryId(long value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    /**
     * totalPoints is a plain int while points holds a Points object; as with birth, the two are
     * set separately.
     */
    public int realmGet$totalPoints();
    public void realmSet$totalPoints(int value);
    public com.lannoren.appmakerstorenative.data.user_realm.Points realmGet$points();
    public void realmSet$points(com.lannoren.appmakerstorenative.data.user_realm.Points value);
}
