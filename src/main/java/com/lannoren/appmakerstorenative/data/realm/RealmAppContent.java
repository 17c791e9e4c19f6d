/*
 * Realm-stored layout and styling data for one app, keyed by id: fonts, date and time settings,
 * colors, corner rounding, background and logo photos, banners and theme values, read from JSON
 * through Gson key mappings. The gadgets list exists only on the Java object and is never stored.
 * The cascade delete removes each banner's children first, then the banner rows, then the four
 * photos and finally this row, so the getters are read while the object is still valid.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmAppContent extends RealmObject {

    @PrimaryKey
    private long id;
    private String viewuid;
    private String name;
    private String font;
    @SerializedName("updated_at")
    private long updatedAt;
    private String timezone;
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("corners_rounded")
    private boolean cornersRounded;
    @SerializedName("rounded_radius")
    private float roundedRadius;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("main_background_color")
    private String mainBackgroundColor;
    @SerializedName("vertical_align")
    private String verticalAlign;
    @SerializedName("horizontal_align")
    private String horizontalAlign;
    /**
     * Phone and tablet backgrounds are separate Photo rows, and the cascade delete removes both.
     */
    @SerializedName("background_image")
    private Photo backgroundImage;
    @SerializedName("tablet_background_image")
    private Photo tabletBackgroundImage;
    private Photo logo;
    private Photo photo;
    private String emptyField;
    @SerializedName("transparent_colors")
    private boolean isTransparentColors;
    @SerializedName("shared_ta_points")
    private boolean sharedTAPoints;
    @SerializedName("banners")
    private RealmList<Banner> banners;
    @SerializedName("is_mobile_banner")
    private boolean isMobileBanner;
    @SerializedName("mobile_theme")
    private String mobileTheme;
    @SerializedName("background_opacity")
    private float backgroundOpacity;
    /**
     * This field has no SerializedName, so Gson matches it by its own name, totalTAPointsCount.
     */
    private int totalTAPointsCount;

    public long getId() {
        return id;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public Photo getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isCornersRounded() {
        return cornersRounded;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public Photo getLogo() {
        return logo;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public float getRoundedRadius() {
        return roundedRadius;
    }

    public Photo getTabletBackgroundImage() {
        return tabletBackgroundImage;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUserId() {
        return userId;
    }

    public String getViewuid() {
        return viewuid;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getMobileTheme() {
        return mobileTheme;
    }

    public RealmList<Banner> getBanners() {
        return banners;
    }

    public boolean isMobileBanner() {
        return isMobileBanner;
    }

    public float getBackgroundOpacity() {
        return backgroundOpacity;
    }

    public boolean isSharedTAPoints() {
        return sharedTAPoints;
    }

    public int getTotalTAPointsCount() {
        return totalTAPointsCount;
    }

    public boolean isTransparentColors() {
        return isTransparentColors;
    }

    public String getFont() {
        return font;
    }

    /**
     * Realm skips this field, so a list set here is not persisted and is absent when the object is
     * read back from the store.
     */
    @Ignore
    private List<RealmGadget> gadgets;

    public List<RealmGadget> getGadgets() {
        return gadgets;
    }

    public RealmAppContent() {
    }

    /**
     * Tile modes returned by resolveTileMode.
     */
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_SCALE = 2;
    public static final int ALIGN_REPEAT = 3;

    // Maps an alignment name to a tile mode; unknown names fall back to center.
    private int resolveTileMode(String align) {
        // A null align throws NullPointerException, because a switch on a String calls hashCode;
        // "tile" gives 3, while an unknown name such as "stretch" gives 1.
        switch (align) {
            case "center":
                return ALIGN_CENTER;
            case "scale":
                return ALIGN_SCALE;
            case "tile":
                return ALIGN_REPEAT;
            default:
                return ALIGN_CENTER;
        }
    }

    /**
     * Must run inside a Realm write transaction. Each banner's children are deleted before
     * deleteAllFromRealm removes the banner rows, which the loop reads from.
     */
    public void deleteCascade(){
        for(Banner banner : getBanners()){
            banner.deleteCascade();
        }
        getBanners().deleteAllFromRealm();
        // The photos are fetched through the getters before deleteFromRealm, because a deleted
        // object's fields can no longer be accessed.
        RealmUtils.deleteNotNull(getTabletBackgroundImage());
        RealmUtils.deleteNotNull(getBackgroundImage());
        RealmUtils.deleteNotNull(getLogo());
        RealmUtils.deleteNotNull(getPhoto());
        // This comes last, because after it the object is invalid and no getter may be called on
        // it.
        deleteFromRealm();
    }
}
