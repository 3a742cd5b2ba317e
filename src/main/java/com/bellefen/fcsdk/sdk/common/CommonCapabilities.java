package com.bellefen.fcsdk.sdk.common;

/**
 * Settings the FC SDK host sets before it loads a store provider.
 */
public class CommonCapabilities {

    private static final CommonCapabilities sInstance = new CommonCapabilities();

    private volatile boolean mLogEnabled = false;

    private CommonCapabilities() {
    }

    public static CommonCapabilities getInstance() {
        return sInstance;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        mLogEnabled = logEnabled;
    }
}
