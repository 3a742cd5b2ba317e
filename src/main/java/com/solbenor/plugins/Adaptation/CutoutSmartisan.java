package com.solbenor.plugins.Adaptation;

import android.app.Activity;
import android.util.Log;

/**
 * Smartisan, Android 8.x: DisplayUtilsSmt.isFeatureSupport(0x1) tells whether the screen has a
 * notch; the notch fills the status bar, so its height is the status bar's.
 */
public class CutoutSmartisan implements ICutout {
    private static final int FEATURE_NOTCH = 0x00000001;

    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        try {
            Class<?> display = Class.forName("smartisanos.api.DisplayUtilsSmt");
            if ((Boolean) display.getMethod("isFeatureSupport", int.class).invoke(null, FEATURE_NOTCH)) {
                int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
                return CutoutRect.atDeviceTop(activity, height);
            }
        } catch (Exception e) {
            Log.d(ScreenAdaptation.LogTag, "no Smartisan notch API: " + e);
        }
        return new CutoutRect();
    }
}
