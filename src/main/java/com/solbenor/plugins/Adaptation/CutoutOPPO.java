package com.solbenor.plugins.Adaptation;

import android.app.Activity;

/**
 * OPPO, Android 8.x: a notched screen has the system feature below, and its notch is 80px high.
 */
public class CutoutOPPO implements ICutout {
    static final String FEATURE_NOTCH = "com.oppo.feature.screen.heteromorphism";
    static final int NOTCH_HEIGHT_PX = 80;

    @Override
    public CutoutRect GetCutoutSize(Activity activity) {
        if (activity.getPackageManager().hasSystemFeature(FEATURE_NOTCH)) {
            return CutoutRect.atDeviceTop(activity, NOTCH_HEIGHT_PX);
        }
        return new CutoutRect();
    }
}
