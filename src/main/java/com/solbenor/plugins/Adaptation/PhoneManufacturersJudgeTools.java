package com.solbenor.plugins.Adaptation;

import android.os.Build;

/**
 * Which maker built the device, from Build.MANUFACTURER.
 */
public class PhoneManufacturersJudgeTools {

    private static final PhoneManufacturersJudgeTools sInstance = new PhoneManufacturersJudgeTools();

    public static PhoneManufacturersJudgeTools PMJTools() {
        return sInstance;
    }

    private boolean is(String manufacturer) {
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isHuaWei() {
        return is("HUAWEI");
    }

    public boolean isXiaoMi() {
        return is("Xiaomi");
    }

    public boolean isOppo() {
        return is("OPPO");
    }

    public boolean isVivo() {
        return is("vivo");
    }

    public boolean isSmartisan() {
        return is("smartisan");
    }
}
