/*
 * Holds the app's appearance settings as a process-wide singleton built from the stored
 * `RealmAppContent`. On first access it reads a detached copy from the default Realm and
 * configures Calligraphy's default font. `RealmContentManager` calls `update` with each new
 * content object, which reconfigures the font and recomputes theme and colours. Colour strings
 * from the content are parsed into ints, classed as light or dark by luminance, and given a darker
 * or lighter secondary shade. `AppThemeUtils` builds drawables from these values. Getters that
 * read `mAppContent` need `isContentReady()` to be true.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;

import io.realm.Realm;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppContentSettings {

    public static final String DATE_FORMAT_EUROPE = "european";
    public static final String DATE_FORMAT_AMERICA = "american";
    public static final String FONT_TIMES_NEW_ROMAN = "Times New Roman";
    public static final String FONT_COURIER_NEW = "Courier New";
    public static final String FONT_B_YEKAN = "B yekan";
    public static final String FONT_HELVETICA = "Helvetica";
    public static final String FONT_VERDANA = "Verdana";
    public static final String FONT_GEORGIA = "Georgia";
    private static AppContentSettings sInstance;

    /**
     * Detached content object. It is null until content exists in the database or `update` is
     * called.
     */
    private RealmAppContent mAppContent;

    /**
     * These defaults stay in effect until `detectCurrentTheme` parses a non-empty colour string;
     * an empty string keeps the previous value.
     */
    private int mBackgroundColor = Color.WHITE;
    private int mMainBackgroundColor = Color.WHITE;
    private int mSecondaryMainBackgroundColor = Color.LTGRAY;
    private int mSecondaryBackgroundColor = Color.LTGRAY;
    /**
     * A value of 0 means the theme has not been detected yet; `getCurrentTheme` uses this to
     * detect it lazily.
     */
    private int mCurrentTheme;
    private boolean mIsLight = true;
    private boolean mMainIsLight = true;

    private AppContentSettings() {
    }

    public static AppContentSettings getInstance() {
        if (sInstance == null) {
            sInstance = new AppContentSettings();
            sInstance.init();
        }

        return sInstance;
    }

    /**
     * `copyFromRealm` detaches the content so it stays readable after `realm.close()`. The theme
     * is not computed here but on the first `getCurrentTheme` call.
     */
    private void init() {
        Realm realm = Realm.getDefaultInstance();
        RealmAppContent appContent = realm.where(RealmAppContent.class).findFirst();

        if (appContent != null) {
            mAppContent = realm.copyFromRealm(appContent);
        }

        realm.close();

        initCalligraphy();
    }

    /**
     * Replaces the content, then recomputes font configuration and theme.
     */
    public void update(RealmAppContent appContent) {
        mAppContent = appContent;

        initCalligraphy();

        detectCurrentTheme();
    }

    /**
     * Maps the content's font display name to a file under `fonts/`. A null or unrecognised name
     * still sets the font attribute but leaves no default font path. Without content nothing is
     * configured.
     */
    private void initCalligraphy() {
        if (!isContentReady()) {
            return;
        }

        String fontName;

        switch (getFont() == null ? "" : getFont()) {
            case FONT_TIMES_NEW_ROMAN:
                fontName = "times.ttf";
                break;
            case FONT_COURIER_NEW:
                fontName = "cour.ttf";
                break;
            case FONT_B_YEKAN:
                fontName = "byekan.ttf";
                break;
            case FONT_HELVETICA:
                fontName = "helvetica.ttf";
                break;
            case FONT_VERDANA:
                fontName = "verdana.ttf";
                break;
            case FONT_GEORGIA:
                fontName = "georgia.ttf";
                break;
            default:
                fontName = null;
                break;
        }

        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
        builder.setFontAttrId(R.attr.fontPath);
        if (fontName != null) {
            builder.setDefaultFontPath("fonts/" + fontName);
        }
        CalligraphyConfig.initDefault(builder.build());
    }

    public String getName() {
        return mAppContent.getName();
    }

    public boolean isEuropeanFormat() {
        return DATE_FORMAT_EUROPE.equals(mAppContent.getDateFormat());
    }

    public boolean isContentReady() {
        return mAppContent != null;
    }

    public int getMainBackgroundColor() {
        return mMainBackgroundColor;
    }

    public int getSecondaryMainBackgroundColor() {
        return mSecondaryMainBackgroundColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getSecondaryBackgroundColor() {
        return mSecondaryBackgroundColor;
    }

    /**
     * The tablet image is used only when it exists and the `isLand` boolean resource is true;
     * otherwise the regular image is returned.
     */
    public Photo getBackgroundImage(Context context) {
        Photo image = mAppContent.getBackgroundImage();
        Photo tabletImage = mAppContent.getTabletBackgroundImage();
        return tabletImage == null ?
                image : (context.getResources().getBoolean(R.bool.isLand) ?
                tabletImage : image);
    }

    public Photo getLogo() {
        return mAppContent.getLogo();
    }

    public Photo getPhoto() {
        return mAppContent.getPhoto();
    }

    public String getVerticalAlign() {
        return mAppContent.getVerticalAlign();
    }

    /**
     * Values 1 and 3 map to REPEAT; 2 and any other value map to CLAMP.
     */
    private Shader.TileMode getShaderTileMode(int tile) {
        switch (tile) {
            case 1:
                return Shader.TileMode.REPEAT;
            default:
            case 2:
                return Shader.TileMode.CLAMP;
            case 3:
                return Shader.TileMode.REPEAT;
        }
    }

    private int getHorizontalGravity(String horAlign) {
        switch (horAlign) {
            case "right":
                return Gravity.RIGHT;
            case "left":
                return Gravity.LEFT;
            default:
                return Gravity.CENTER_HORIZONTAL;
        }
    }

    private int getVerticalGravity(String verAlign) {
        switch (verAlign) {
            case "top":
                return Gravity.TOP;
            case "bottom":
                return Gravity.BOTTOM;
            default:
                return Gravity.CENTER_VERTICAL;
        }
    }

    /**
     * Null alignments become empty strings, which fall to the centre defaults. Example: horizontal
     * "left" and vertical null give `Gravity.LEFT | Gravity.CENTER_VERTICAL`.
     */
    public int getGravity() {
        String horAlign = mAppContent.getHorizontalAlign();
        String verAlign = mAppContent.getVerticalAlign();
        return getHorizontalGravity(horAlign == null ? "" : horAlign)
                | getVerticalGravity(verAlign == null ? "" : verAlign);
    }

    public String getHorizontalAlign() {
        return mAppContent.getHorizontalAlign();
    }

    public int getCurrentTheme() {
        if (mCurrentTheme == 0) {
            detectCurrentTheme();
        }

        return mCurrentTheme;
    }

    /**
     * Starts from the light theme, so missing main colour yields it. Luminance above 0.8 counts as
     * light; light colours get a darker secondary shade, dark colours a lighter one. The main
     * colour decides the theme; the plain background colour only affects `mBackgroundColor`,
     * `mIsLight` and its secondary shade.
     */
    private void detectCurrentTheme() {
        mCurrentTheme = R.style.LightTranslucentActionBar;

        String mainBackgroundColorStr = mAppContent.getMainBackgroundColor();

        if (!TextUtils.isEmpty(mainBackgroundColorStr)) {
            mMainBackgroundColor = getParsedColor(mainBackgroundColorStr);
            mMainIsLight = ColorUtils.luminance(mMainBackgroundColor) > 0.8;

            mCurrentTheme = mMainIsLight ?
                    R.style.LightTranslucentActionBar :
                    R.style.AppTheme_TranslucentActionBar;

            mSecondaryMainBackgroundColor = mMainIsLight ?
                    ColorUtils.darker(mMainBackgroundColor) :
                    ColorUtils.lighter(mMainBackgroundColor);
        }

        String backgroundColorStr = mAppContent.getBackgroundColor();

        if (!TextUtils.isEmpty(backgroundColorStr)) {
            mBackgroundColor = getParsedColor(backgroundColorStr);
            mIsLight = ColorUtils.luminance(mBackgroundColor) > 0.8;

            mSecondaryBackgroundColor = mIsLight ?
                    ColorUtils.darker(mBackgroundColor) :
                    ColorUtils.lighter(mBackgroundColor);
        }
    }

    /**
     * Stored colours lack the leading "#". Example: "FF0000" becomes "#FF0000", which parses to
     * red. Any string that fails to parse falls back to black.
     */
    private int getParsedColor(String colorString) {
        int result;

        try {
            result = Color.parseColor("#" + colorString);
        } catch (Exception ex) {
            result = Color.BLACK;
        }

        return result;
    }

    public boolean isMainLight() {
        return mMainIsLight;
    }

    public boolean isLight() {
        return mIsLight;
    }

    public String getTimezone() {
        return mAppContent.getTimezone();
    }

    @NotNull
    public String getMobileTheme() {
        // Falls back to "hong_kong" when the content has no mobile theme, keeping the `@NotNull`
        // contract.
        return mAppContent.getMobileTheme() == null ? "hong_kong" : mAppContent.getMobileTheme();
    }

    public float getBackgroundOpacity() {
        return mAppContent.getBackgroundOpacity();
    }

    @Nullable
    public List<Banner> getBanners() {
        // Null here means banners are switched off, not that the list is empty.
        if (!mAppContent.isMobileBanner()) {
            return null;
        }

        return mAppContent.getBanners();
    }

    public String getFont() {
        return mAppContent.getFont();
    }

    public boolean isTransparentColors() {
        return mAppContent.isTransparentColors();
    }

    public boolean isSharedTAPoints() {
        return mAppContent.isSharedTAPoints();
    }
}
