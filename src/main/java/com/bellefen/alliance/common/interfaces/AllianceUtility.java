package com.bellefen.alliance.common.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One channel's SDK behind the store provider. A channel without a feature keeps the default
 * here: lifecycle calls and the menu bar do nothing, and no purchase is left pending.
 */
public abstract class AllianceUtility {

    protected AllianceInterface.VerificationTokenSupplier mVerificationToken;

    public abstract void init(Activity activity, JSONObject jsonParams);

    public abstract void signIn(Activity activity, String redirectUrl, AllianceInterface.OnSignInListener listener);

    public abstract void signOut(Activity activity);

    public abstract void setSignOutListener(Activity activity, AllianceInterface.OnSignOutListener listener);

    public abstract void purchase(Activity activity, String transactionId, String params, AllianceInterface.OnPurchaseListener listener);

    public abstract void setExtData(Activity activity, String ext);

    public abstract boolean quit(Activity activity);

    public abstract void setQuitListener(Activity activity, AllianceInterface.OnQuitListener listener);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public void getIncompletePurchase(Activity activity, AllianceInterface.OnIncompletePurchaseListener listener) {
        listener.onSuccess(new JSONObject(Collections.singletonMap("purchaseIdList", new JSONArray())));
    }

    public void finishPurchaseTransaction(Activity activity, boolean isForSubscription, String transactionId,
                                          String receiptString, List<String> purchaseIdList,
                                          AllianceInterface.OnConsume listener) {
        JSONArray finished = new JSONArray(purchaseIdList != null ? purchaseIdList : Collections.emptyList());
        listener.onSuccess(new JSONObject(Collections.singletonMap("purchaseIdList", finished)));
    }

    public void setVerificationToken(AllianceInterface.VerificationTokenSupplier supplier) {
        mVerificationToken = supplier;
    }

    public void showMenubar(Activity activity, int position) {
    }

    public void hideMenubar(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
