/*
 * Builds backgrounds and colours for views from the colours in `AppContentSettings`. Buttons use
 * the background colour pair, and the main-area drawable and badge use the main colour pair.
 * Rounded shapes stack a full-size border layer under a fill inset by one dp, so a one-dp ring of
 * the border colour shows around the fill. State lists are filled most-specific first because
 * `StateListDrawable` picks the first matching entry.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.lannoren.appmakerstorenative.R;

public abstract class AppThemeUtils {

    /**
     * Black on a light background, white on a dark one, judged by `isLight()`.
     */
    public static int getInverseColor() {
        return AppContentSettings.getInstance().isLight() ? Color.BLACK : Color.WHITE;
    }

    /**
     * Gray border with the background colour as fill, switching to the secondary background shade
     * while pressed.
     */
    public static StateListDrawable getRoundedButtonDrawable(Context context) {
        AppContentSettings settings = AppContentSettings.getInstance();

        float cornerSize = context.getResources().getDimension(R.dimen.rounded_button_corner);

        // `RoundRectShape` takes eight radii, an x/y pair for each of the four corners, all equal
        // here.
        float[] cornersRadii = new float[]{cornerSize, cornerSize, cornerSize, cornerSize, cornerSize,
                cornerSize, cornerSize, cornerSize};

        RoundRectShape roundRectShape = new RoundRectShape(cornersRadii, null, null);

        ShapeDrawable borderDrawable = new ShapeDrawable(roundRectShape);
        borderDrawable.getPaint().setColor(context.getResources().getColor(android.R.color.darker_gray));

        ShapeDrawable normalInsetDrawableShape = new ShapeDrawable(roundRectShape);
        normalInsetDrawableShape.getPaint().setColor(settings.getBackgroundColor());

        ShapeDrawable pressedInsetDrawableShape = new ShapeDrawable(roundRectShape);
        pressedInsetDrawableShape.getPaint().setColor(settings.getSecondaryBackgroundColor());

        int insetDrawableInset = context.getResources().getDimensionPixelSize(R.dimen.one_dp);

        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{
                borderDrawable,
                new InsetDrawable(normalInsetDrawableShape, insetDrawableInset),
        });

        // The same border drawable instance is shared by both state layers.
        LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[]{
                borderDrawable,
                new InsetDrawable(pressedInsetDrawableShape, insetDrawableInset),
        });

        StateListDrawable result = new StateListDrawable();
        result.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // The empty state set matches everything, so it must come after the pressed entry or
        // pressing would never show.
        result.addState(new int[]{}, normalDrawable);

        return result;
    }

    /**
     * Applies directly to the view instead of returning a drawable: the border uses the secondary
     * main colour and the fill uses the main colour, with no pressed state.
     */
    public static void setMainRoundedDrawable(Context context, View v) {
        AppContentSettings settings = AppContentSettings.getInstance();

        float cornerSize = context.getResources().getDimension(R.dimen.rounded_button_corner);

        float[] cornersRadii = new float[]{cornerSize, cornerSize, cornerSize, cornerSize, cornerSize,
                cornerSize, cornerSize, cornerSize};

        RoundRectShape roundRectShape = new RoundRectShape(cornersRadii, null, null);

        ShapeDrawable borderDrawable = new ShapeDrawable(roundRectShape);
        borderDrawable.getPaint().setColor(settings.getSecondaryMainBackgroundColor());

        ShapeDrawable normalInsetDrawableShape = new ShapeDrawable(roundRectShape);
        normalInsetDrawableShape.getPaint().setColor(settings.getMainBackgroundColor());

        int insetDrawableInset = context.getResources().getDimensionPixelSize(R.dimen.one_dp);

        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{
                borderDrawable,
                new InsetDrawable(normalInsetDrawableShape, insetDrawableInset),
        });

        // Padding is saved before and restored after setting the background, since setting a
        // background can replace the view's padding with the drawable's.
        int startPadding = v.getPaddingLeft();
        int endPadding = v.getPaddingRight();
        int bottomPadding = v.getPaddingBottom();
        int topPadding = v.getPaddingTop();

        ViewCompat.setBackground(v, normalDrawable);

        v.setPadding(startPadding, topPadding, endPadding, bottomPadding);
    }

    /**
     * Rounded fill in the secondary main colour with a one-dp light gray stroke drawn by the
     * `GradientDrawable` itself rather than by layering.
     */
    public static Drawable getBadgeDrawable(Context context) {
        AppContentSettings settings = AppContentSettings.getInstance();

        float cornerSize = context.getResources().getDimension(R.dimen.rounded_button_corner);

        GradientDrawable normalDrawableShape = new GradientDrawable();
        normalDrawableShape.setCornerRadius(cornerSize);
        normalDrawableShape.setColor(settings.getSecondaryMainBackgroundColor());

        int insetDrawableInset = context.getResources().getDimensionPixelSize(R.dimen.one_dp);

        normalDrawableShape.setStroke(insetDrawableInset,
                context.getResources().getColor(R.color.light_gray));

        return normalDrawableShape;
    }

    /**
     * Square-cornered states: light gray when disabled, secondary background when pressed or
     * checked, background colour otherwise.
     */
    public static StateListDrawable getStateListDrawable() {
        AppContentSettings settings = AppContentSettings.getInstance();
        RectShape rectShape = new RectShape();

        ShapeDrawable disableShape = new ShapeDrawable(rectShape);
        disableShape.getPaint().setColor(Color.LTGRAY);

        ShapeDrawable normalShape = new ShapeDrawable(rectShape);
        normalShape.getPaint().setColor(settings.getBackgroundColor());

        ShapeDrawable pressedShape = new ShapeDrawable(rectShape);
        pressedShape.getPaint().setColor(settings.getSecondaryBackgroundColor());

        StateListDrawable result = new StateListDrawable();
        // The negative attribute matches views that are not enabled. Listed first so a disabled
        // view stays gray even while pressed or checked.
        result.addState(new int[]{-android.R.attr.state_enabled}, disableShape);
        result.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        result.addState(new int[]{android.R.attr.state_checked}, pressedShape);
        result.addState(new int[]{}, normalShape);

        return result;
    }
}
