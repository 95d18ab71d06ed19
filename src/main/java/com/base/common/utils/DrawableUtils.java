/*
 * Builds GradientDrawable backgrounds in code: rounded corners with an optional stroke and an
 * optional solid fill. Corner radii and stroke widths are converted from dp to pixels through
 * DisplayUtil, except in fullDrawableTop, which uses raw pixels.
 */
package com.base.common.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * Sets only the corner radius, converted from dp.
     */
    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dp2px(context, radius));
        return drawable;
    }

    /**
     * The radius goes through dp2px as a float, and the stroke width through dip2px, because
     * setStroke takes whole pixels.
     */
    public static GradientDrawable radiusStrokeDrawable(Context context, float radius, int strokeWidthDp, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dp2px(context, radius));
        drawable.setStroke(DisplayUtil.dip2px(context, strokeWidthDp), strokeColor);
        return drawable;
    }

    public static GradientDrawable fullDrawable(Context context, float radius, int fullColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dip2px(context, radius));
        drawable.setColor(fullColor);
        return drawable;
    }
    /**
     * The radii array holds x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * with radius used as raw pixels.
     */
    public static GradientDrawable fullDrawableTop(Context context, int radius, int fullColor) {
        GradientDrawable drawable = new GradientDrawable();
        // only the top-left and top-right corners are rounded
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0,0,0,0});
        drawable.setColor(fullColor);
        return drawable;
    }

    public static GradientDrawable radiusStrokeFullDrawable(Context context, float radius, int strokeWidthDp, int strokeColor, int fullColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dp2px(context, radius));
        drawable.setStroke(DisplayUtil.dip2px(context, strokeWidthDp), strokeColor);
        drawable.setColor(fullColor);
        return drawable;
    }
}
