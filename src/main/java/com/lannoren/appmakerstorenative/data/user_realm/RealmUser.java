/*
 * Models the signed-in end user. Profile, avatar, custom fields, country and points are persisted
 * in the user Realm, while authentications, the SMS confirmation flag, token, country object and
 * password are marked @Ignore and exist only in memory. A static cache holds the current user:
 * getUser fills it lazily from storage, updateUser replaces both the cache and the stored row and
 * moves the anonymous session token to this user's id, and clear empties only the cache.
 * deleteCascade removes the row together with its points and avatar.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmUserRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RealmUser extends RealmObject implements RealmUserRealmProxyInterface {
    @PrimaryKey
    private long id;
    @SerializedName("locations_count")
    private int locationsCount;
    @SerializedName("is_team_member")
    private boolean isTeamMember;
    private String login;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String address;
    private String zip;
    private String city;
    private String phone;
    private Photo avatar;
    @SerializedName("custom_fields")
    private RealmList<EndUserCustomField> customFields;

    private long birth;
    @SerializedName("birthdate")
    private String birthdateStr;
    /**
     * Boxed so a stored user can have no value here; isFemale returns it as is and can therefore
     * return null, which unboxing into a boolean would turn into a NullPointerException.
     */
    private Boolean female;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("country_id")
    private long countryId;
    private String countryName;

    @SerializedName("total_points")
    private int totalPoints;
    private Points points;

    /**
     * Ignored by Realm, so these values are absent on the user getUser loads from the database;
     * they exist only on the parsed instance, including one passed to updateUser, which the cache
     * then holds.
     */
    @SerializedName("authentications")
    @Ignore
    private List<SocialModel> socialModelsList;
    @SerializedName("sms_confirmation")
    @Ignore
    private boolean smsConfirmation;
    @Ignore
    private String token;
    @Ignore
    private Country country;
    @Ignore
    private String password;

    @Ignore
    private static RealmUser sUser;

    /**
     * Lazily loads the first RealmUser row and caches a detached copy; copyFromRealm is needed
     * because the Realm is closed right after, which would invalidate a managed object. If no row
     * exists, null is returned and the lookup repeats on every call until a user is stored.
     * Setters called on the returned object change only this copy, not the database.
     */
    public static RealmUser getUser() {
        if (sUser == null) {
            Realm userRealm = RealmUtils.getUserRealm();
            RealmUser user = userRealm.where(RealmUser.class).findFirst();
            if (user != null) {
                sUser = userRealm.copyFromRealm(user);
            }
            userRealm.close();
        }
        return sUser;
    }

    public static void updateUser(@NonNull RealmUser user) {
        sUser = user;

        SessionToken.assignSessionTokenToUser(user);

        Realm userRealm = RealmUtils.getUserRealm();
        userRealm.executeTransaction((realm) -> {
            RealmUser realmUser = realm.where(RealmUser.class).findFirst();
            if (realmUser != null) {
                realmUser.deleteCascade();
            }
            realm.insertOrUpdate(user);
        });
        userRealm.close();
    }

    /**
     * Empties only the in-memory cache; the stored row stays, so the next getUser call reloads it
     * from the database.
     */
    public static void clear() {
        sUser = null;
    }

    /**
     * Joins the names with one space and drops an empty one: ("Ann", "Lee") gives "Ann Lee",
     * ("Ann", null) gives "Ann", ("", "Lee") gives "Lee". When the first name is empty, the last
     * name is returned unchanged, so the result may be null or empty.
     */
    public String getFullName() {
        String fullName;

        if (TextUtils.isEmpty(realmGet$firstName())) {
            fullName = realmGet$lastName();
        } else {
            fullName = realmGet$firstName();

            if (!TextUtils.isEmpty(realmGet$lastName())) {
                fullName = fullName + " " + realmGet$lastName();
            }
        }

        return fullName;
    }

    public boolean isSmsConfirmation() {
        return smsConfirmation;
    }

    public String getToken() {
        return token;
    }

    public List<SocialModel> getSocialModelsList() {
        return socialModelsList;
    }

    public String getCountryName() {
        return realmGet$countryName();
    }

    public String getLogin() {
        return realmGet$login();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public Photo getAvatar() {
        return realmGet$avatar();
    }

    public boolean isTeamMember() {
        return realmGet$isTeamMember();
    }

    public long getId() {
        return realmGet$id();
    }

    public int getLocationsCount() {
        return realmGet$locationsCount();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * On a managed user this is the stored list; on a detached or parsed user it is an unmanaged
     * RealmList, or null if nothing was set.
     */
    public RealmList<EndUserCustomField> getCustomFields() {
        return realmGet$customFields();
    }

    public void setCustomFields(RealmList<EndUserCustomField> customFields) {
        realmSet$customFields(customFields);
    }

    public long getBirth() {
        return realmGet$birth();
    }

    public String getBirthdateStr() {
        return realmGet$birthdateStr();
    }

    public Boolean isFemale() {
        return realmGet$female();
    }

    public String getContactEmail() {
        return realmGet$contactEmail();
    }

    public long getCountryId() {
        return realmGet$countryId();
    }

    public Country getCountry() {
        return country;
    }

    public String getPassword() {
        return password;
    }

    public Points getPoints() {
        return realmGet$points();
    }

    public void setPoints(Points points) {
        realmSet$points(points);
    }

    public int getTotalPoints() {
        return realmGet$totalPoints();
    }

    public void setTotalPoints(int totalPoints) {
        realmSet$totalPoints(totalPoints);
    }

    public void setTeamMember(boolean teamMember) {
        realmSet$isTeamMember(teamMember);
    }

    public void setLocationsCount(int locationsCount) {
        realmSet$locationsCount(locationsCount);
    }

    public void setLogin(String login) {
        realmSet$login(login);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setAvatar(Photo avatar) {
        realmSet$avatar(avatar);
    }

    public void setBirth(long birth) {
        realmSet$birth(birth);
    }

    public void setBirthdateStr(String birthdateStr) {
        realmSet$birthdateStr(birthdateStr);
    }

    public void setFemale(Boolean female) {
        realmSet$female(female);
    }

    public void setContactEmail(String contactEmail) {
        realmSet$contactEmail(contactEmail);
    }

    public void setCountryId(long countryId) {
        realmSet$countryId(countryId);
    }

    public void setCountryName(String countryName) {
        realmSet$countryName(countryName);
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialModelsList(List<SocialModel> socialModelsList) {
        this.socialModelsList = socialModelsList;
    }

    /**
     * Must run inside a write transaction on a managed instance, because deleteFromRealm and the
     * nested deletions change the database; updateUser calls it that way. Points go through their
     * own deleteCascade and the avatar is deleted only if present. The user row is deleted last,
     * because after deleteFromRealm its points and avatar links can no longer be read.
     */
    public void deleteCascade() {
        if (realmGet$points() != null) {
            realmGet$points().deleteCascade();
        }
        RealmUtils.deleteNotNull(realmGet$avatar());

        deleteFromRealm();
    }

    /**
     * Injects the Realm object context when the instance is a managed proxy, so
     * realmGet$/realmSet$ reach the stored row; unmanaged instances skip it.
     */
    public RealmUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public Photo realmGet$avatar() {
        return avatar;
    }

    @Override
    public long realmGet$birth() {
        return birth;
    }

    @Override
    public String realmGet$birthdateStr() {
        return birthdateStr;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$contactEmail() {
        return contactEmail;
    }

    @Override
    public long realmGet$countryId() {
        return countryId;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public RealmList realmGet$customFields() {
        return customFields;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public Boolean realmGet$female() {
        return female;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTeamMember() {
        return isTeamMember;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public int realmGet$locationsCount() {
        return locationsCount;
    }

    @Override
    public String realmGet$login() {
        return login;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    /**
     * getPoints and setPoints go through these accessors, so on a managed user they follow and
     * change the stored link to a Points object.
     */
    @Override
    public Points realmGet$points() {
        return points;
    }

    @Override
    public int realmGet$totalPoints() {
        return totalPoints;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$avatar(Photo avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$birth(long birth) {
        this.birth = birth;
    }

    @Override
    public void realmSet$birthdateStr(String birthdateStr) {
        this.birthdateStr = birthdateStr;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$contactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    @Override
    public void realmSet$countryId(long countryId) {
        this.countryId = countryId;
    }

    @Override
    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public void realmSet$customFields(RealmList customFields) {
        this.customFields = customFields;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$female(Boolean female) {
        this.female = female;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTeamMember(boolean isTeamMember) {
        this.isTeamMember = isTeamMember;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$locationsCount(int locationsCount) {
        this.locationsCount = locationsCount;
    }

    @Override
    public void realmSet$login(String login) {
        this.login = login;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$points(Points points) {
        this.points = points;
    }

    @Override
    public void realmSet$totalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
