package com.solbenor.plugins.Adaptation;

import android.app.Activity;
import android.util.Log;

/**
 * vivo, Android 8.x: FtFeature.isFeatureSupport(0x20) tells whether the screen has a notch,
 * which is 27dp high.
 */
public class CutoutVIVO implements ICutout {
    private static final int VIVO_NOTCH = 0x00000020;
    private static final int NOTCH_HEIGHT_DP = 27;

    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        try {
            Class<?> feature = activity.getClassLoader().loadClass("android.util.FtFeature");
            if ((Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(null, VIVO_NOTCH)) {
                float density = activity.getResources().getDisplayMetrics().density;
                return CutoutRect.atDeviceTop(activity, Math.round(NOTCH_HEIGHT_DP * density));
            }
        } catch (Exception e) {
            Log.d(ScreenAdaptation.LogTag, "no vivo notch API: " + e);
        }
        return new CutoutRect();
    }
}
