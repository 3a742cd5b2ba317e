package com.bellefen.fcsdk.sdk.common;

import com.bellefen.fcsdk.sdk.common.domain.interfaces.LogInterface;

/**
 * Holds the event-log provider that the FC SDK host sets; store providers forward their events to it.
 */
public class FCEventLogger {

    private static volatile LogInterface sProvider;

    private FCEventLogger() {
    }

    public static LogInterface getProvider() {
        return sProvider;
    }

    public static void setProvider(LogInterface provider) {
        sProvider = provider;
    }
}
