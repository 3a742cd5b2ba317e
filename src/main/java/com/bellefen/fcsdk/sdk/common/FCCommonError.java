package com.bellefen.fcsdk.sdk.common;

/**
 * An error handed back to the FC SDK: what kind it is and what happened.
 */
public class FCCommonError {

    private final FCCommonErrorCode mCode;
    private final String mMessage;

    public FCCommonError(FCCommonErrorCode code, String message) {
        mCode = code;
        mMessage = message;
    }

    public FCCommonErrorCode getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return mCode + ": " + mMessage;
    }
}
