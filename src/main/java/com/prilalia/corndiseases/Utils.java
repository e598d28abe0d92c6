package com.prilalia.corndiseases;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    /**
     * Converts density-independent pixels into pixels of this screen's density.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
