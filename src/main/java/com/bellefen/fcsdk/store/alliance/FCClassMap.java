package com.bellefen.fcsdk.store.alliance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Channel name, as the app's channel_name meta-data gives it, to the class of its AllianceUtility.
 * The classes are named as text: only the channel the app ships with is loaded, by reflection.
 */
public class FCClassMap extends HashMap<String, String> {

    public static final String CHANNEL_NAME = "channel_name";

    public FCClassMap() {
        put("guopan", "com.bellefen.guopan.GuopanUtility");
    }

    /**
     * The application's channel_name meta-data, or null when it has none.
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString(CHANNEL_NAME) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
