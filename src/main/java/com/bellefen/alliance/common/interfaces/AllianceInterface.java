package com.bellefen.alliance.common.interfaces;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The listeners through which a channel answers the store provider.
 */
public interface AllianceInterface {

    interface OnSignInListener {
        void onSuccess(HashMap<String, String> hashMap);

        void onFailed(int statusCode, String message);

        void onCancel();
    }

    interface OnSignOutListener {
        void onComplete(String extra);
    }

    interface OnPurchaseListener {
        void onSuccess(String storeOrderId, String receipt, String originalOrderId);

        void onFailed(int errorCode, String message);

        void onCancel(String message);
    }

    interface OnIncompletePurchaseListener {
        void onSuccess(JSONObject json);

        void onError(int errorCode, String msg);
    }

    interface OnConsume {
        void onSuccess(JSONObject object);

        void onError(int errorCode, String msg);
    }

    interface OnQuitListener {
        void onComplete();
    }

    /**
     * Asked by the channel each time it needs the game's verification token.
     */
    interface VerificationTokenSupplier {
        String getVerificationToken();
    }
}
