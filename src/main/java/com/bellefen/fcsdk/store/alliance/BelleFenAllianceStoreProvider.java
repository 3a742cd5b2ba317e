/*
 * Connects the SDK's generic store interface to a channel-specific AllianceUtility, which is
 * created by reflection when the provider is initialised. init reads the channel name through
 * FCClassMap, resolves it to a class, obtains that class's singleton and initialises it. It also
 * registers a relay that passes sign-out events to whatever callback is stored at that moment.
 * Most other methods forward to mAllianceUtility and convert its listener results into (error,
 * result) callbacks, or report an error or do nothing when the utility is null. init must
 * therefore run before sign-in, purchase or lifecycle calls can reach the store. Subscriptions,
 * account binding and friends are not supported and answer with empty data or errors.
 */
package com.bellefen.fcsdk.store.alliance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bellefen.alliance.common.event.StoreEventLogger;
import com.bellefen.alliance.common.interfaces.AllianceInterface;
import com.bellefen.alliance.common.interfaces.AllianceUtility;
import com.bellefen.alliance.common.util.StoreLog;
import com.bellefen.fcsdk.sdk.common.CommonCapabilities;
import com.bellefen.fcsdk.sdk.common.FCCommonError;
import com.bellefen.fcsdk.sdk.common.FCCommonErrorCode;
import com.bellefen.fcsdk.sdk.common.FCEventLogger;
import com.bellefen.fcsdk.sdk.common.domain.callback.FunctionalCallback;
import com.bellefen.fcsdk.sdk.common.domain.callback.FunctionalCallback2;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.LogInterface;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.StoreInterface;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreFinishPurchaseResult;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreIncompletePurchases;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreProduct;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StorePurchaseResult;
import com.bellefen.fcsdk.sdk.common.utils.AppUtil;
import com.bellefen.fcsdk.sdk.common.utils.JsonUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BelleFenAllianceStoreProvider implements StoreInterface {

    private final static String TAG = BelleFenAllianceStoreProvider.class.getSimpleName();

    /**
     * Assigned only in init from the reflected factory. It stays null when the channel name is
     * empty or loading the class throws, and every null check below depends on that.
     */
    private AllianceUtility mAllianceUtility;
    /**
     * Replaced by setSignOutListener and read by the relay registered in init only when a sign-out
     * actually happens, so the listener may be set before or after init.
     */
    private FunctionalCallback<String> mSignOutCallback;
    /**
     * Resolved once in init. signIn reports it as the loginMethod alongside the credential.
     */
    private String mChannelName;

    @Override
    public void init(Activity activity, JSONObject info) {

        // Logging is configured before the channel lookup so that the missing-meta-data error
        // below already follows the SDK's log flag and event logger.
        StoreLog.setLogEnable(CommonCapabilities.getInstance().isLogEnabled());
        setStoreLogInterface(FCEventLogger.getProvider());

        FCClassMap storeClassMap = new FCClassMap();
        mChannelName = storeClassMap.getChannelName(activity);
        StoreLog.i(TAG, "channel name:" + mChannelName);

        // Without a channel name no utility is created, so every later call takes its null branch,
        // for example SYSTEM_ERROR in signIn or PURCHASE_ERROR in purchase.
        if (TextUtils.isEmpty(mChannelName)) {
            StoreLog.e(TAG, "Not find <meta-data android:name=\"channel_name\" android:value=\"{your channel}\" /> node in AndroidManifest.xml");
            return;
        }

        try {
            // The same map is used to turn the channel name into the name of the class to load.
            // getAllianceUtility fails if that class is absent or lacks getInstance.
            String className = storeClassMap.get(mChannelName);
            mAllianceUtility = getAllianceUtility(className);
            mAllianceUtility.init(activity, info);
            // The lambda reads mSignOutCallback each time it fires instead of capturing it, so a
            // listener set after init is still reached.
            mAllianceUtility.setSignOutListener(activity, extra -> {
                if (mSignOutCallback != null) {
                    mSignOutCallback.onComplete(extra);
                }
            });

        } catch (Exception e) {
            // Catches failures from class lookup, reflection and the utility's own init. If init
            // itself threw, mAllianceUtility is already assigned and stays non-null.
            StoreLog.e(TAG, "Init Alliance Utility error, message:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Loads the class by name and calls its public no-argument getInstance. The receiver passed to
     * invoke is ignored for a static method. A missing class or method, an exception thrown inside
     * getInstance, or a result that is not an AllianceUtility all propagate to the caller.
     */
    public static AllianceUtility getAllianceUtility(String className) throws Exception {
        Class<?> importClass = Class.forName(className);
        Method factory = importClass.getMethod("getInstance");
        return (AllianceUtility) factory.invoke(importClass);
    }

    /**
     * Wraps the SDK LogInterface in the store library's own logger interface, so all three
     * logEvent variants pass through unchanged. A null argument leaves StoreEventLogger as it was.
     */
    public void setStoreLogInterface(LogInterface logInterface) {
        if (logInterface != null) {
            StoreEventLogger.init(new StoreEventLogger.LogInterface() {
                @Override
                public void logEvent(String event, String parameters) {
                    logInterface.logEvent(event, parameters);
                }

                @Override
                public void logEvent(String subject, String event, String parameters) {
                    logInterface.logEvent(subject, event, parameters);
                }

                @Override
                public void logPurchaseEvent(String subject, String event, String parameters) {
                    logInterface.logPurchaseEvent(subject, event, parameters);
                }
            });
        }
    }

    @Override
    public void signIn(Activity activity, FunctionalCallback2<String, FCCommonError> callback) {
        StoreLog.i(TAG, "signIn");
        // Fails fast when init did not create a utility, reporting SYSTEM_ERROR without touching
        // the UI thread.
        if (mAllianceUtility == null) {
            StoreLog.e(TAG, "AllianceUtility is null");
            if (callback != null) {
                callback.onComplete(null, new FCCommonError(FCCommonErrorCode.SYSTEM_ERROR, "FCUtility is null"));
            }
            return;
        }
        // The store sign-in is started on the UI thread. The callback is invoked from whichever
        // thread the store listener uses.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAllianceUtility.signIn(activity, null, new AllianceInterface.OnSignInListener() {
                    @Override
                    public void onSuccess(HashMap<String, String> hashMap) {
                        try {
                            // These entries are dropped so that only the remaining key/value pairs
                            // become the credential. The result has the form {"loginMethod":
                            // channel name, "credential": {remaining pairs}}.
                            hashMap.remove("redirectUrl");
                            hashMap.remove("from");
                            hashMap.remove("isSwitchingAccount");
                            JSONObject credential = new JSONObject(hashMap);
                            JSONObject object = new JSONObject();
                            object.put("loginMethod", mChannelName);
                            object.put("credential", credential);
                            StoreLog.i(TAG, "credential obtained, loginMethod:" + mChannelName);
                            if (callback != null) {
                                callback.onComplete(object.toString(), null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                String errMsg = "get credential error: " + e.getMessage();
                                callback.onComplete(null, new FCCommonError(FCCommonErrorCode.SIGN_IN_REQUIRED, errMsg));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (callback != null) {
                            // The store status and message are packed into a JSON string used as
                            // the error message, for example status -1 and message "x" give a
                            // string with "status":-1 and "message":"x".
                            HashMap<String, Object> errorMap = new HashMap<>(2);
                            errorMap.put("status", statusCode);
                            errorMap.put("message", message);
                            callback.onComplete(null, new FCCommonError(FCCommonErrorCode.SIGN_IN_ERROR, JsonUtil.toJSONString(errorMap)));
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onComplete(null, new FCCommonError(FCCommonErrorCode.USER_CANCEL, "user cancel"));
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isStoreIdTokenEqual(String idToken, String idTokenAtCallbackTimeUserInfo) {
        // A null or empty idToken always compares unequal, even when the second token is also
        // empty. Otherwise this is a plain equals, so a null second token also gives false.
        if (!TextUtils.isEmpty(idToken)) {
            return idToken.equals(idTokenAtCallbackTimeUserInfo);
        }
        return false;
    }

    @Override
    public void signOut(Activity activity, FunctionalCallback<FCCommonError> callback) {
        StoreLog.i(TAG, "signOut");
        if (mAllianceUtility == null) {
            StoreLog.e(TAG, "AllianceUtility is null");
            if (callback != null) {
                callback.onComplete(new FCCommonError(FCCommonErrorCode.SYSTEM_ERROR, "FCUtility is null"));
            }
            return;
        }
        // Success is reported right after the store call returns, without waiting for any store
        // confirmation.
        mAllianceUtility.signOut(activity);
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    @Override
    public void getAccountBindInfo(FunctionalCallback2<FCCommonError, String> callback) {
        // Account binding is not offered by this store, so both binding calls always report
        // SYSTEM_ERROR.
        if (callback != null) {
            callback.onComplete(new FCCommonError(FCCommonErrorCode.SYSTEM_ERROR, "Unsupported operation"), null);
        }
    }

    @Override
    public void bindAccount(Activity activity, String loginMethod, FunctionalCallback<FCCommonError> callback) {
        if (callback != null) {
            callback.onComplete(new FCCommonError(FCCommonErrorCode.SYSTEM_ERROR, "Unsupported operation"));
        }
    }

    @Override
    public void setSignOutListener(Activity activity, FunctionalCallback<String> callback) {
        StoreLog.i("setSignOutListener");
        // Only stores the callback. It is invoked by the relay installed in init, so nothing fires
        // if init never created the utility.
        mSignOutCallback = callback;
    }

    @Override
    public void showMenuBar(Activity activity, int position) {
        // The position is handed to the store unchanged. Both menu bar calls do nothing when the
        // utility is null.
        StoreLog.i(TAG, "Show menu bar  position:" + position);
        if (mAllianceUtility != null) {
            mAllianceUtility.showMenubar(activity, position);
        }
    }

    @Override
    public void hideMenuBar(Activity activity) {
        StoreLog.i(TAG, "Hide menu bar");
        if (mAllianceUtility != null) {
            mAllianceUtility.hideMenubar(activity);
        }
    }

    @Override
    public void showUserCenter(Activity activity) {
        // The user center and code scanning calls only log and never contact the store.
        StoreLog.i(TAG, "No user center feature");
    }

    @Override
    public void scanCode(Activity activity) {
        StoreLog.i(TAG, "No scanning code feature");
    }

    @Override
    public void getProductList(
            Activity activity, List<String> inAppSkuList, boolean isForSubscription,
            FunctionalCallback2<FCCommonError, List<StoreProduct>> callback) {
        if (callback != null) {
            // Each requested SKU becomes a placeholder product with price 0 and currency CNY and
            // empty other fields. For example, the SKUs a and b give two such products. A
            // subscription request returns an empty list.
            List<StoreProduct> list = new ArrayList<>();
            // Subscriptions are not offered, so only in-app products are listed
            if (!isForSubscription) {
                for (String s: inAppSkuList) {
                    list.add(new StoreProduct(s, "", new BigDecimal(0), "CNY", "", "", ""));
                }
            }
            callback.onComplete(null, list);
        }
    }

    @Override
    public void purchase(
            Activity activity, final String transactionId, String storeProductInfo, String developerInfo, final FunctionalCallback2<FCCommonError, StorePurchaseResult> callback) {

        // With no callback the purchase is not started at all.
        if (callback == null) {
            return;
        }

        try {
            StoreLog.d(TAG, storeProductInfo);
            // storeProductInfo must be a JSON object. A parse failure lands in the catch below as
            // PURCHASE_ERROR.
            final JSONObject goodsJSONObject = new JSONObject(storeProductInfo);

            JSONObject developerPayloadObject;
            // Non-empty developerInfo must itself be JSON and gains the product's productId. Empty
            // developerInfo yields an empty payload without productId. This payload is what the
            // store purchase receives.
            if (!TextUtils.isEmpty(developerInfo)) {
                developerPayloadObject = new JSONObject(developerInfo);
                developerPayloadObject.put("productId", goodsJSONObject.optString("productId"));
            } else {
                developerPayloadObject = new JSONObject();
            }

            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("transactionId", transactionId);
            jsonObject.put("sku", goodsJSONObject.optString("productId"));
            // optDouble yields NaN when price is absent or not numeric, and JSONObject.put rejects
            // NaN with JSONException, so such product info ends as PURCHASE_ERROR before the store
            // is called.
            jsonObject.put("price", goodsJSONObject.optDouble("price"));
            jsonObject.put("currency", goodsJSONObject.optString("currencyCode"));
            jsonObject.put("priceCurrencies", "");
            jsonObject.put("description", goodsJSONObject.optString("title"));

            jsonObject.put("itemName", goodsJSONObject.optString("title"));

            jsonObject.put("developerPayLoad", goodsJSONObject.optString("productPayload"));

            jsonObject.put("purchaseInfo", developerPayloadObject);
            jsonObject.put("type", 0);

            if (mAllianceUtility != null) {
                mAllianceUtility.purchase(activity, transactionId, developerPayloadObject.toString(), new AllianceInterface.OnPurchaseListener() {
                    @Override
                    public void onSuccess(String storeOrderId, String receipt, String originalOrderId) {
                        StoreLog.i(TAG, "The alliance store purchase success, receipt: " + receipt);
                        // The store order id is preferred. When the store gives null, the caller's
                        // transactionId is reported instead.
                        String thisTransactionId = storeOrderId != null ? storeOrderId : transactionId;
                        callback.onComplete(null, new StorePurchaseResult(thisTransactionId, receipt, originalOrderId));
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        StoreLog.i(TAG, "Purchase failed, message: " + message);
                        callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, message), null);
                    }

                    @Override
                    public void onCancel(String message) {
                        StoreLog.i(TAG, "Purchase cancel. message: " + message);
                        callback.onComplete(new FCCommonError(FCCommonErrorCode.USER_CANCEL, message), null);
                    }
                });
            } else {
                StoreLog.e(TAG, "Not implements IBelleFenPay interface");
                callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, "not implements IBelleFenPay interface"), null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, e.getMessage()), null);
        }
    }

    @Override
    public void getIncompletePurchases(
            Activity activity, boolean isForSubscription, FunctionalCallback2<FCCommonError, StoreIncompletePurchases> callback) {

        if (callback == null) {
            return;
        }

        // Subscriptions are answered with success and an empty result (both fields null), without
        // querying the store.
        if (isForSubscription) {
            StoreLog.i(TAG, "Fetching incomplete purchase from store success.");
            StoreIncompletePurchases allianceIncompletePurchases = new StoreIncompletePurchases(null, null);
            callback.onComplete(null, allianceIncompletePurchases);
            return;
        }

        if (mAllianceUtility != null) {
            StoreLog.i(TAG, "Fetching incomplete purchase from store.");
            mAllianceUtility.getIncompletePurchase(activity, new AllianceInterface.OnIncompletePurchaseListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    StoreLog.i(TAG, "Fetching incomplete purchase success: " + json);
                    // A null store payload completes with neither error nor result, so callers
                    // must handle a null result on success.
                    if (json != null) {
                        callback.onComplete(
                                null,
                                JsonUtil.toObject(json.toString(), StoreIncompletePurchases.class));
                    } else {
                        callback.onComplete(null, null);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    StoreLog.e(TAG, "Fetching incomplete purchase failed, errorCode: " + errorCode + ", errorMsg: " + msg);
                    callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, msg), null);
                }
            });
        } else {
            StoreLog.e(TAG, "Fetching incomplete purchase failed, purchase provider is null.");
            callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, "FCUtility is null"), null);
        }
    }

    @Override
    public void finishPurchaseTransaction(
            Activity activity,
            boolean isForSubscription,
            String transactionId,
            String receiptString,
            List<String> purchaseIdList,
            FunctionalCallback2<FCCommonError, StoreFinishPurchaseResult> callback) {

        StoreLog.d(TAG, "finishPurchaseTransaction");
        if (callback == null) {
            return;
        }

        // Subscriptions are refused before reaching the store, so the isForSubscription value
        // forwarded below is always false.
        if (isForSubscription) {
            StoreLog.e(TAG, "Failed to finish purchase transaction, subscription is unsupported.");
            callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, "Subscription is unsupported."), null);
            return;
        }

        if (mAllianceUtility != null) {
            mAllianceUtility.finishPurchaseTransaction(activity, isForSubscription, transactionId, receiptString, purchaseIdList, new AllianceInterface.OnConsume() {
                @Override
                public void onSuccess(JSONObject object) {
                    // As with incomplete purchases, a null store object yields a successful
                    // completion with a null result.
                    if (object != null) {
                        callback.onComplete(null, JsonUtil.toObject(object.toString(), StoreFinishPurchaseResult.class));
                    } else {
                        callback.onComplete(null, null);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, msg), null);
                }
            });
        } else {
            StoreLog.e(TAG, "Failed to finish purchase transaction, the payment provider is null.");
            callback.onComplete(new FCCommonError(FCCommonErrorCode.PURCHASE_ERROR, "FCUtility is null"), null);
        }
    }

    @Override
    public void quit(Activity activity, final FunctionalCallback<Boolean> callback) {
        StoreLog.d(TAG, "quit");
        // A quit listener is registered first so that when the store reports quit completion the
        // app is exited through AppUtil. If the utility or the activity is null, the callback
        // below is never invoked.
        if (mAllianceUtility != null) {
            mAllianceUtility.setQuitListener(activity, () -> {
                StoreLog.d(TAG, "onQuitComplete");
                AppUtil.exitApp(activity);
            });
        }
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAllianceUtility != null) {
                        // The store's boolean decision is forwarded as is. It is computed on the
                        // UI thread because the store may show a dialog there.
                        boolean quit = mAllianceUtility.quit(activity);
                        if (callback != null) {
                            callback.onComplete(quit);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getSubscriptionInfo(Activity activity, FunctionalCallback2<FCCommonError, String> callback) {
        // Subscription info is always reported as success with a null value.
        if (callback != null) {
            callback.onComplete(null, null);
        }
    }

    /**
     * Agreement and customer service interfaces are accepted and ignored.
     */
    @Override
    public void setAgreementInterface(Activity activity, AgreementInterface agreementInterface) {}

    @Override
    public void setCustomerServiceInterface(Activity activity, CustomerServiceInterface customerServiceInterface) {}

    @Override
    public void setVerificationTokenInterface(Activity activity, VerificationTokenInterface verificationTokenInterface) {
        try {
            // The supplier asks the given interface for a fresh token on every request and returns
            // null when no interface was given. Any exception while registering, including when
            // init created no utility, is only logged.
            mAllianceUtility.setVerificationToken(() -> {
                if (verificationTokenInterface != null) {
                    return verificationTokenInterface.getVerificationToken();
                } else {
                    return null;
                }
            });
        } catch (Exception e) {
            StoreLog.e(TAG, "Failed to set verification token interface: " + e.getMessage());
        }
    }

    /**
     * roleLevel:角色等级
     * roleName:角色名称
     * balance:角色余额
     * createRoleTime:角色创建时间
     * vip:VIP等级
     * partyName:所属帮派
     */
    @Override
    public void setExtra(Activity activity, String event, String extra) {
        StoreLog.d(TAG, "setExtra: eventName = " + event + ", extraData = " + extra);
        // Both event and extra must be non-empty. Otherwise nothing is sent. extra must parse as a
        // JSON object.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(extra)) {
            StoreLog.e(TAG, "event or extarData is null");
            return;
        }
        try {
            JSONObject extJSONObject = new JSONObject(extra);
            // Defaults are added only for absent keys, so values the caller sent, even 0 or empty,
            // are kept. roleName alone is also replaced when it is empty.
            if (!extJSONObject.has("roleLevel")) {
                extJSONObject.put("roleLevel", "1");
            }

            if (!extJSONObject.has("balance")) {
                extJSONObject.put("balance", "0");
            }
            if (!extJSONObject.has("vip")) {
                extJSONObject.put("vip", "0");
            }

            if (!extJSONObject.has("partyName")) {
                extJSONObject.put("partyName", "");
            }
            if (!extJSONObject.has("roleName") || extJSONObject.opt("roleName") == null || "".equals(extJSONObject.opt("roleName"))) {
                // The replacement is a fixed placeholder name.
                extJSONObject.put("roleName", "无");
            }
            // optLong gives 0 when createRoleTime is missing or not a number. For example,
            // "createRoleTime":"12345" gives roleCTime 12345, and an absent key gives 0.
            extJSONObject.put("roleCTime", extJSONObject.optLong("createRoleTime"));
            // The event name becomes the _id with its first letter lowercased, for example
            // EnterServer becomes enterServer. event is already known to be non-empty here.
            String eventStr = toLowerCaseFirstLetter(event);
            if (TextUtils.isEmpty(eventStr)) {
                StoreLog.e(TAG, "event " + event + " is not define");
                return;
            }
            extJSONObject.put("_id", eventStr);
            if (mAllianceUtility != null) {
                // The enriched JSON reaches the store only when the utility exists. Otherwise the
                // prepared data is discarded silently.
                mAllianceUtility.setExtData(activity, extJSONObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            StoreLog.e(TAG, e.getMessage());
        }
    }

    /**
     * These remaining store features are empty here. setLogEnable has no effect, because logging
     * is set once in init from CommonCapabilities.
     */
    @Override
    public void showAchievements(Activity activity, int requestCode) {}

    @Override
    public void unlockAchievement(Activity activity, String achievementId) {}

    @Override
    public void achievementIncrement(Activity activity, String achievementId, int increment) {}

    @Override
    public void requestAppReview(Activity activity) {}

    @Override
    public void setDebugToolInterface(Activity activity, StoreInterface.DebugToolInterface storeActionInterface) {}

    @Override
    public void setLogEnable(boolean logEnable) {}

    /**
     * Requires a non-null, non-empty string, since charAt(0) throws otherwise. LevelUp becomes
     * levelUp, levelUp is returned as is, and 1st keeps its content because digits have no
     * lowercase form.
     */
    public static String toLowerCaseFirstLetter(String str) {
        if (Character.isLowerCase(str.charAt(0))) {
            return str;
        } else {
            return String.valueOf(Character.toLowerCase(str.charAt(0))) + str.substring(1);
        }
    }

    /**
     * This and the following lifecycle hooks forward their arguments unchanged to the utility and
     * are skipped when init did not create it. The host must call them from the matching Activity
     * callbacks for the store to track state.
     */
    @Override
    public void onCreate(Activity activity) {
        StoreLog.i(TAG, "onCreate()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onCreate(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        StoreLog.i(TAG, "onStart()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        StoreLog.i(TAG, "onRestart()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onRestart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        StoreLog.i(TAG, "onResume()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        StoreLog.i(TAG, "onPause()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        StoreLog.i(TAG, "onStop()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        StoreLog.i(TAG, "onDestroy()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        StoreLog.i(TAG, "onNewIntent()");
        if (mAllianceUtility != null) {
            mAllianceUtility.onNewIntent(activity, intent);
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        StoreLog.i(TAG, "onActivityResult()");
        if (mAllianceUtility != null) {
            // Request and result codes are not filtered, so the store sees every activity result,
            // including ones started by other components.
            mAllianceUtility.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        StoreLog.i(TAG, "onConfigurationChanged");
        if (mAllianceUtility != null) {
            mAllianceUtility.onConfigurationChanged(activity, newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StoreLog.i(TAG, "onRequestPermissionsResult");
        if (mAllianceUtility != null) {
            // Permission results are forwarded whole, so the store receives the same arrays the
            // Activity got.
            mAllianceUtility.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void getFriendsList(Activity activity, boolean refresh, FunctionalCallback2<FCCommonError, JSONObject> callback) {
        // Friend lists are not offered by this store. The call always reports SYSTEM_ERROR and
        // expects a non-null callback.
        callback.onComplete(new FCCommonError(FCCommonErrorCode.SYSTEM_ERROR, "Friend list is unsupported"), null);
    }

}
