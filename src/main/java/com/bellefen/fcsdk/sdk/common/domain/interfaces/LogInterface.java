package com.bellefen.fcsdk.sdk.common.domain.interfaces;

/**
 * The FC SDK's event log.
 */
public interface LogInterface {
    void logEvent(String event, String parameters);

    void logEvent(String subject, String event, String parameters);

    void logPurchaseEvent(String subject, String event, String parameters);
}
