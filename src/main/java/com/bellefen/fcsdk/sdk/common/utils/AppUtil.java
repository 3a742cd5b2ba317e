package com.bellefen.fcsdk.sdk.common.utils;

import android.app.Activity;
import android.os.Process;

public class AppUtil {

    private AppUtil() {
    }

    /**
     * Closes the activity and ends the app's process.
     */
    public static void exitApp(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
