// Stand-in for the Guopan channel SDK (com.flamingo.sdk.access), which no registry serves: only
// what GuopanUtility calls. GPApiStandIn does the work.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {

    private static IGPApi sApi = new GPApiStandIn();

    public static IGPApi getGPApi() {
        return sApi;
    }

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(sApi);
    }
}
