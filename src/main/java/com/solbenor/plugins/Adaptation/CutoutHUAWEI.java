package com.solbenor.plugins.Adaptation;

import android.app.Activity;
import android.util.Log;

/**
 * Huawei, Android 8.x: HwNotchSizeUtil tells whether the screen has a notch and its size
 * (width, height).
 */
public class CutoutHUAWEI implements ICutout {
    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            if ((Boolean) util.getMethod("hasNotchInScreen").invoke(null)) {
                int[] size = (int[]) util.getMethod("getNotchSize").invoke(null);
                return CutoutRect.atDeviceTop(activity, size[1]);
            }
        } catch (Exception e) {
            Log.d(ScreenAdaptation.LogTag, "no Huawei notch API: " + e);
        }
        return new CutoutRect();
    }
}
