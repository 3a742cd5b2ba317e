/*
 * Picks a display-cutout measuring strategy based on platform level and device maker, then asks it
 * for the cutout rectangle of the current game activity. It also provides helpers that clamp
 * negative values to zero, convert display rotation to degrees, and let the window extend into the
 * cutout on Android P and later. StartScreenAdapation fetches the activity itself; the other
 * helpers take it as an argument.
 */
package com.solbenor.plugins.Adaptation;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.solbenor.plugins.ui.GameActivity;

public class ScreenAdaptation {
    public static final String LogTag = "ScreenAdapation";
    public ScreenAdaptation() {
    }

    /**
     * On API 28 and later the platform implementation is used. On API 26–27 the maker reported by
     * PhoneManufacturersJudgeTools selects a vendor implementation; the makers are checked in a
     * fixed order, so the first match wins. Any other case falls back to an ICutout that returns a
     * default CutoutRect.
     */
    public static CutoutRect StartScreenAdapation() {
        Activity activity = GameActivity.activity();
        ICutout cutout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cutout = new CutoutAndroidP();
        } else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PhoneManufacturersJudgeTools pmjTools = PhoneManufacturersJudgeTools.PMJTools();
            if(pmjTools.isHuaWei()){
                cutout = new CutoutHUAWEI();
            } else
            if(pmjTools.isXiaoMi()){
                cutout = new CutoutXIAOMI();
            } else
            if(pmjTools.isOppo()){
                cutout = new CutoutOPPO();
            }  else
            if(pmjTools.isVivo()){
                cutout = new CutoutVIVO();
            } else
            if(pmjTools.isSmartisan()){
                cutout = new CutoutSmartisan();
            }
            else {
                cutout = new ICutout() {
                    @Override
                    public CutoutRect GetCutoutSize(Activity activity) {
                        return new CutoutRect();
                    }
                };
            }
        } else {
            cutout = new ICutout() {
                @Override
                public CutoutRect GetCutoutSize(Activity activity) {
                    return new CutoutRect();
                }
            };
        }
        // The chosen strategy measures against the activity taken from GameActivity at the start
        // of this method.
        return cutout.GetCutoutSize(activity);
    }


    /**
     * Example: -5 and 0 both give 0, and 7 gives 7.
     */
    public static int NumberClamp0Value(int value) {
        return value <= 0 ? 0 : value;
    }


    /**
     * Maps the Surface rotation constant to degrees, so ROTATION_270 gives 270. A null activity or
     * an unrecognised value gives 0.
     */
    public static int GetDisplayRotation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    public static void SetWindowLayoutParams(Activity activity) {
        // Below API 28 nothing is changed, because layoutInDisplayCutoutMode exists only from P
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // SHORT_EDGES lets content draw into the cutout area along the short edges of the
                // screen. The attributes must be set back on the window for the change to take
                // effect.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }//安卓P以上版本使用layoutInDisplayCutoutMode适配刘海屏
            catch (Exception e) {
                Log.e("安卓P 适配 activity", "not support layoutInDisplayCutoutMode!");
            }//异常捕获
        }
    }
}
