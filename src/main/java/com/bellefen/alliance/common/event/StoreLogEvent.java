package com.bellefen.alliance.common.event;

/**
 * Names of the events a channel logs through StoreEventLogger.
 */
public final class StoreLogEvent {

    public static final String ALLIANCE_INIT = "alliance_init";
    public static final String ALLIANCE_INIT_SUCCESS = "alliance_init_success";
    public static final String ALLIANCE_INIT_ERROR = "alliance_init_error";
    public static final String ALLIANCE_LOGIN_INIT = "alliance_login_init";
    public static final String ALLIANCE_LOGIN_SUCCESS = "alliance_login_success";
    public static final String ALLIANCE_LOGIN_ERROR = "alliance_login_error";
    public static final String ALLIANCE_PURCHASE_INIT = "alliance_purchase_init";
    public static final String ALLIANCE_PURCHASE_SUCCESS = "alliance_purchase_success";
    public static final String ALLIANCE_PURCHASE_ERROR = "alliance_purchase_error";

    private StoreLogEvent() {
    }
}
