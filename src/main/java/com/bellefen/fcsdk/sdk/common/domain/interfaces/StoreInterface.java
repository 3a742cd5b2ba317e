package com.bellefen.fcsdk.sdk.common.domain.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.bellefen.fcsdk.sdk.common.FCCommonError;
import com.bellefen.fcsdk.sdk.common.domain.callback.FunctionalCallback;
import com.bellefen.fcsdk.sdk.common.domain.callback.FunctionalCallback2;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreFinishPurchaseResult;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreIncompletePurchases;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreProduct;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StorePurchaseResult;

import java.util.List;

import org.json.JSONObject;

/**
 * A store that the FC SDK loads for one channel: sign-in, purchases, role reports and the
 * activity lifecycle it must hear about.
 */
public interface StoreInterface {

    interface AgreementInterface {
    }

    interface CustomerServiceInterface {
    }

    interface VerificationTokenInterface {
        String getVerificationToken();
    }

    interface DebugToolInterface {
    }

    void init(Activity activity, JSONObject info);

    void signIn(Activity activity, FunctionalCallback2<String, FCCommonError> callback);

    boolean isStoreIdTokenEqual(String idToken, String idTokenAtCallbackTimeUserInfo);

    void signOut(Activity activity, FunctionalCallback<FCCommonError> callback);

    void getAccountBindInfo(FunctionalCallback2<FCCommonError, String> callback);

    void bindAccount(Activity activity, String loginMethod, FunctionalCallback<FCCommonError> callback);

    void setSignOutListener(Activity activity, FunctionalCallback<String> callback);

    void showMenuBar(Activity activity, int position);

    void hideMenuBar(Activity activity);

    void showUserCenter(Activity activity);

    void scanCode(Activity activity);

    void getProductList(Activity activity, List<String> inAppSkuList, boolean isForSubscription,
                        FunctionalCallback2<FCCommonError, List<StoreProduct>> callback);

    void purchase(Activity activity, String transactionId, String storeProductInfo, String developerInfo,
                  FunctionalCallback2<FCCommonError, StorePurchaseResult> callback);

    void getIncompletePurchases(Activity activity, boolean isForSubscription,
                                FunctionalCallback2<FCCommonError, StoreIncompletePurchases> callback);

    void finishPurchaseTransaction(Activity activity, boolean isForSubscription, String transactionId,
                                   String receiptString, List<String> purchaseIdList,
                                   FunctionalCallback2<FCCommonError, StoreFinishPurchaseResult> callback);

    void quit(Activity activity, FunctionalCallback<Boolean> callback);

    void getSubscriptionInfo(Activity activity, FunctionalCallback2<FCCommonError, String> callback);

    void setAgreementInterface(Activity activity, AgreementInterface agreementInterface);

    void setCustomerServiceInterface(Activity activity, CustomerServiceInterface customerServiceInterface);

    void setVerificationTokenInterface(Activity activity, VerificationTokenInterface verificationTokenInterface);

    void setExtra(Activity activity, String event, String extra);

    void showAchievements(Activity activity, int requestCode);

    void unlockAchievement(Activity activity, String achievementId);

    void achievementIncrement(Activity activity, String achievementId, int increment);

    void requestAppReview(Activity activity);

    void setDebugToolInterface(Activity activity, DebugToolInterface storeActionInterface);

    void setLogEnable(boolean logEnable);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void getFriendsList(Activity activity, boolean refresh, FunctionalCallback2<FCCommonError, JSONObject> callback);
}
