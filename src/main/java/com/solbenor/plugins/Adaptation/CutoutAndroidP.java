package com.solbenor.plugins.Adaptation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Android 9 and later: the safe insets of the window's display cutout.
 */
@TargetApi(Build.VERSION_CODES.P)
public class CutoutAndroidP implements ICutout {
    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        CutoutRect rect = new CutoutRect();
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        if (cutout != null) {
            rect.left = cutout.getSafeInsetLeft();
            rect.top = cutout.getSafeInsetTop();
            rect.right = cutout.getSafeInsetRight();
            rect.bottom = cutout.getSafeInsetBottom();
        }
        return rect;
    }
}
