package com.solbenor.plugins.Adaptation;

import android.app.Activity;
import android.util.Log;

/**
 * Xiaomi, Android 8.x: the system property ro.miui.notch is 1 on a notched screen, and the
 * system dimension notch_height is the notch's height.
 */
public class CutoutXIAOMI implements ICutout {
    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            int notch = (Integer) properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0);
            if (notch == 1) {
                int id = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
                return CutoutRect.atDeviceTop(activity, height);
            }
        } catch (Exception e) {
            Log.d(ScreenAdaptation.LogTag, "no Xiaomi notch property: " + e);
        }
        return new CutoutRect();
    }
}
