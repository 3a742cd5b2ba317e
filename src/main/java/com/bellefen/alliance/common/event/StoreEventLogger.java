package com.bellefen.alliance.common.event;

/**
 * Sends a channel's events to the log that the store provider hands in; before init they are dropped.
 */
public final class StoreEventLogger {

    public interface LogInterface {
        void logEvent(String event, String parameters);

        void logEvent(String subject, String event, String parameters);

        void logPurchaseEvent(String subject, String event, String parameters);
    }

    private static volatile LogInterface sLogInterface;

    private StoreEventLogger() {
    }

    public static void init(LogInterface logInterface) {
        sLogInterface = logInterface;
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, String parameters) {
        LogInterface logInterface = sLogInterface;
        if (logInterface != null) {
            logInterface.logEvent(event, parameters);
        }
    }
}
