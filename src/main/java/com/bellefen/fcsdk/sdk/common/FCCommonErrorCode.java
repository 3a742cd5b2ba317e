package com.bellefen.fcsdk.sdk.common;

public enum FCCommonErrorCode {
    SYSTEM_ERROR,
    SIGN_IN_REQUIRED,
    SIGN_IN_ERROR,
    USER_CANCEL,
    PURCHASE_ERROR
}
