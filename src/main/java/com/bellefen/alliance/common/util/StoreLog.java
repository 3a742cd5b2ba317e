package com.bellefen.alliance.common.util;

import android.util.Log;

/**
 * The store's log: android.util.Log, written only while logging is switched on.
 */
public final class StoreLog {

    private static final String TAG = "StoreLog";

    private static volatile boolean sLogEnable = false;

    private StoreLog() {
    }

    public static void setLogEnable(boolean logEnable) {
        sLogEnable = logEnable;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sLogEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sLogEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sLogEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
