package com.base.common.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the screen's density.
 */
public class DisplayUtil {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Rounded to whole pixels. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp2px(context, dp) + 0.5f);
    }
}
