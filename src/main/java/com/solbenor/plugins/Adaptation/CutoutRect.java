package com.solbenor.plugins.Adaptation;

import android.app.Activity;

/**
 * How far the display cutout reaches in from each edge of the screen, in pixels; all zero when
 * there is none.
 */
public class CutoutRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * A notch of the given height at the top of the device, on the screen edge where the
     * current rotation puts that top.
     */
    static CutoutRect atDeviceTop(Activity activity, int notchHeight) {
        CutoutRect rect = new CutoutRect();
        int height = ScreenAdaptation.NumberClamp0Value(notchHeight);
        switch (ScreenAdaptation.GetDisplayRotation(activity)) {
            case 90:
                rect.left = height;
                break;
            case 180:
                rect.bottom = height;
                break;
            case 270:
                rect.right = height;
                break;
            default:
                rect.top = height;
                break;
        }
        return rect;
    }

    @Override
    public String toString() {
        return "CutoutRect{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
