/*
 * Connects the store's alliance interface to the SDK behind IGPApi: sign-in, role reporting,
 * payment, real-name checks and exit. init reads appid and appkey from the alliance XML config.
 * signIn then gets the API object, registers the logout and switch-account observer, initialises
 * the SDK and logs in. A successful login sends the token, uid and username to the sign-in
 * listener, then starts the real-name query chain. setExtData uploads role info and keeps it in a
 * field, and purchase and quit both read that field. The listeners and flags live in fields of the
 * single instance, so init, signIn, setSignOutListener and setExtData must run before purchase,
 * quit or SDK events need them.
 */
package com.bellefen.guopan;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.bellefen.alliance.common.event.StoreEventLogger;
import com.bellefen.alliance.common.event.StoreLogEvent;
import com.bellefen.alliance.common.interfaces.AllianceInterface;
import com.bellefen.alliance.common.interfaces.AllianceUtility;
import com.bellefen.alliance.common.util.StoreLog;
import com.bellefen.alliance.common.util.StoreResource;
import com.bellefen.alliance.common.util.StoreToast;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPOpenCertWindowResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPOpenCertWindowObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Singleton adapter whose fields carry state between the platform calls and the SDK's asynchronous
 * callbacks, which all run on this one instance.
 */
public class GuopanUtility extends AllianceUtility{
    public static final String TAG = "GuopanUtility";
    /**
     * Created lazily by getInstance; listeners, role info and flags stay in this one object for
     * the life of the process.
     */
    private static GuopanUtility mInstance = null;
    private String mRedirectUrl = null;
    private String mAppID = null;
    private  String mAppKey = null;
    /**
     * Starts as the factory's default API object; signIn replaces it with the callback-supplied
     * one when the target SDK is 23 or higher.
     */
    private IGPApi mIGPApi = GPApiFactory.getGPApi();
    private AllianceInterface.OnSignInListener mOnSignInListener;
    private AllianceInterface.OnSignOutListener mOnSignOutListener;
    private AllianceInterface.OnQuitListener mOnQuitListener;
    /**
     * Set to true by the SDK switch-account event, reported as "isSwitchingAccount" by
     * buildRequestData, and cleared after the next successful login.
     */
    private boolean isSwitchingAccount = false;
    /**
     * Becomes true after the first role-info upload finishes, whatever its result code, and is
     * never reset; quit sends the exit-type upload only when it is true.
     */
    private boolean isuploadPlayerInfo = false;

    // 最近一次上传的角色信息，支付和退出时使用
    private GPSDKPlayerInfo gpsdkPlayerInfo;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static GuopanUtility getInstance() {
        if (null == mInstance) {
            mInstance = new GuopanUtility();
        }
        return mInstance;
    }

    @Override
    public void init(Activity activity, JSONObject jsonParams) {
        StoreLog.i(TAG, "init");

        StoreResource.getInstance().initialize(activity);
        // The parser walks the alliance XML until the first START_TAG named "guopan". If no such
        // tag exists, the loop ends at END_DOCUMENT and mAppID and mAppKey stay null, which
        // initAndLogin then passes to initSdk.
        XmlResourceParser xrp = StoreResource.getInstance().getAllianceParser();
        try {
            while(xrp.getEventType() != XmlPullParser.END_DOCUMENT)
            {
                // getName is non-null at a START_TAG, so the equals call only runs when the event
                // is an element start.
                if ((xrp.getEventType() == XmlPullParser.START_TAG) && (xrp.getName().equals("guopan")))
                {
                    mAppID = xrp.getAttributeValue(null, "appid");
                    mAppKey = xrp.getAttributeValue(null, "appkey");
                    // Stops at the first matching tag, so any later "guopan" elements are ignored.
                    break;
                }
                // next() advances one parse event; without it getEventType would return the same
                // event forever.
                xrp.next();
            }
        } catch (XmlPullParserException e) {
            StoreLog.e(TAG, e.getMessage());
            // Parse failures are reported as code 101 through the sign-in listener, once signIn
            // has stored one; before that they are only logged.
            if (mOnSignInListener != null) {
                mOnSignInListener.onFailed(101,e.getMessage());
            }
            return;
        } catch (IOException e) {
            StoreLog.e(TAG, e.getMessage());
            if (mOnSignInListener != null) {
                mOnSignInListener.onFailed(101,e.getMessage());
            }
            return;
        }
        StoreLog.i(TAG, "@appid:" + mAppID);
        // The key is masked in the log: "***" when present, "null" when the attribute was missing.
        StoreLog.i(TAG, "@appkey:" + (mAppKey != null ? "***" : null));
    }

    @Override
    public void signIn(final Activity activity, String redirectUrl, AllianceInterface.OnSignInListener listener) {
        StoreLog.i(TAG, "signIn");

        if (activity == null) {
            StoreLog.e(TAG, "activity is null!");
            return;
        }
        if (listener == null) {
            StoreLog.e(TAG, "listener is null!");
            return;
        }
        mOnSignInListener = listener;
        mRedirectUrl = redirectUrl;

        // Apps targeting API 23 or higher (runtime permissions) get the API object asynchronously
        // and must call its onCreate before init. Lower targets keep the factory object and go
        // straight to initAndLogin.
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= 23) {
            GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
                @Override
                public void onCallBack(IGPApi igpApi) {
                    StoreLog.i(TAG, "onCreate sdk>=23");
                    mIGPApi = igpApi;
                    mIGPApi.setLogOpen(false);
                    mIGPApi.onCreate(activity);
                    // Both SDK events call mOnSignOutListener directly, so setSignOutListener must
                    // be called before the SDK can raise them. The switch event also marks the
                    // next login as an account switch.
                    mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                        @Override
                        public void onSdkLogout() {
                            StoreLog.i(TAG, "sdk登出回调:登录成功");
                            mOnSignOutListener.onComplete(null);
                        }

                        @Override
                        public void onSdkSwitchAccount() {
                            isSwitchingAccount = true;
                            StoreLog.i(TAG, "sdk切换回调:登录成功1");
                            mOnSignOutListener.onComplete(null);
                        }
                    });
                    // Runs inside the callback so init uses the newly supplied API object rather
                    // than the default one.
                    initAndLogin(activity);
                }
            });
        } else {
            StoreLog.i(TAG, "onCreate sdk<23");
            mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                @Override
                public void onSdkLogout() {
                    StoreLog.i(TAG, "sdk登出回调:登录成功");
                    mOnSignOutListener.onComplete(null);
                }

                @Override
                public void onSdkSwitchAccount() {
                    isSwitchingAccount = true;
                    StoreLog.i(TAG, "sdk切换回调:登录成功2");
                    mOnSignOutListener.onComplete(null);
                }
            });

            initAndLogin(activity);
        }
    }

    @Override
    public void signOut(Activity activity) {
        StoreLog.i(TAG, "signOut");
        // Asks the SDK to log out; this method calls no listener itself.
        mIGPApi.logout();
    }

    @Override
    public void setSignOutListener(Activity activity, AllianceInterface.OnSignOutListener listener)
    {
        StoreLog.i(TAG, "setSignOutListener");
        this.mOnSignOutListener = listener;
    }

    @Override
    public void purchase(final Activity activity, String transactionId, final String params, final AllianceInterface.OnPurchaseListener listener) {
        StoreLog.i(TAG, "purchase: " + params);

        try {
            JSONObject payParams = new JSONObject(params);
            final GPSDKGamePayment payParam = new GPSDKGamePayment();
            payParam.mCurrentActivity = activity;
            payParam.mItemId = payParams.getString("PAY_PRODUCT_ID");
            payParam.mItemName = payParams.getString("PAY_PRODUCT_NAME");
            payParam.mPaymentDes = payParams.getString("PAY_PRODUCT_DESCRIPTION");
            // The price is read as a string and parsed to float, for example "6.00" becomes 6.0f.
            // A non-numeric value throws NumberFormatException, which the catch below reports.
            payParam.mItemPrice = Float.parseFloat(payParams.getString("PAY_PRODUCT_PRICE"));
            payParam.mItemCount = payParams.getInt("PAY_AMOUNT");
            payParam.mSerialNumber = payParams.getString("PAY_BILL");

            String extInfo;
            // mReserved takes "extraInfo" when the key exists and falls back to the bill number.
            // For example {"PAY_BILL":"A1"} with no extraInfo gives "A1".
            if(payParams.has("extraInfo"))
                extInfo = payParams.optString("extraInfo");
            else
                extInfo = payParams.getString("PAY_BILL");

            payParam.mReserved = extInfo;
            // getInt throws JSONException when PAY_PRODUCT_ORIGIN_PRICE is missing or not numeric,
            // which ends the purchase through the catch.
            payParam.mItemOrigPrice = payParams.getInt("PAY_PRODUCT_ORIGIN_PRICE");
            // Requires role info stored earlier by setExtData or uploadPlayerInfo. If none exists,
            // this dereference throws and the catch reports failure 400 before buy is reached.
            payParam.mPlayerId = gpsdkPlayerInfo.mPlayerId;
            payParam.mPlayerNickName = gpsdkPlayerInfo.mPlayerNickName;
            payParam.mServerId = gpsdkPlayerInfo.mServerId;
            payParam.mServerName = gpsdkPlayerInfo.mServerName;
            StoreLog.i(TAG, payParam.mReserved);


            // The init event is logged only after every field was filled, so a parse error logs
            // just the error event.
            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_INIT);
            // buy returns at once; the outcome arrives later in onPayFinish on the same listener.
            mIGPApi.buy(payParam, new IGPPayObsv() {
                @Override
                public void onPayFinish(GPPayResult payResult) {
                    if(payResult == null)
                    {
                        listener.onFailed(400,"pay result is null");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR,"pay result is null");
                        return;
                    }

                    // Each non-null result records its numeric code as {"errCode":"<code>"} for
                    // the event log.
                    HashMap<String, String> log_data = new HashMap<>();
                    log_data.put("errCode", String.valueOf(payResult.mErrCode));

                    // Codes 0, 3 and 7 report onSuccess with the original params string, and 4
                    // reports onCancel. Every other code, including unknown ones, reports
                    // onFailed(400) with a JSON errMsg. All codes except 0 also show a toast. For
                    // example, code 3 toasts, calls onSuccess(null, params, null) and logs success
                    // with {"errCode":"3"}.
                    switch (payResult.mErrCode) {
                        case -2:
                            StoreLog.i(TAG, "支付回调:参数错误");
                            StoreToast.showShortToast(activity, "参数错误");
                            listener.onFailed(400, buildErrorMsg("参数错误"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case -1:
                            StoreLog.i(TAG, "支付回调:无登陆");
                            StoreToast.showShortToast(activity, "无登陆");
                            listener.onFailed(400, buildErrorMsg("没有登陆"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 8:
                            StoreLog.i(TAG, "支付回调:后台购买超时");
                            StoreToast.showShortToast(activity, "后台购买超时");
                            listener.onFailed(400, buildErrorMsg("后台购买超时"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 0:
                            StoreLog.i(TAG, "支付回调:购买成功");
                            listener.onSuccess(null,params,null);
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_SUCCESS);
                            break;
                        case 4:
                            StoreLog.i(TAG, "支付回调:用户取消");
                            StoreToast.showShortToast(activity, "用户取消");
                            listener.onCancel(buildErrorMsg("用户取消"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 1:
                            StoreLog.i(TAG, "支付回调:用户被限制");
                            StoreToast.showShortToast(activity, "用户被限制");
                            listener.onFailed(400, buildErrorMsg("用户被限制"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 5:
                            StoreLog.i(TAG, "支付回调:服务器错误");
                            StoreToast.showShortToast(activity, "服务器错误");
                            listener.onFailed(400, buildErrorMsg("服务器错误"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 2:
                            StoreLog.i(TAG, "支付回调:余额不足");
                            StoreToast.showShortToast(activity, "余额不足");
                            listener.onFailed(400, buildErrorMsg("余额不足"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 3:
                            StoreLog.i(TAG, "支付回调:该订单已经完成");
                            StoreToast.showShortToast(activity, "该订单已经完成");
                            listener.onSuccess(null,params,null);
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_SUCCESS, new JSONObject(log_data).toString());
                            break;
                        case 6:
                            StoreLog.i(TAG, "支付回调:后台正在轮循购买");
                            StoreToast.showShortToast(activity, "后台正在轮循购买");
                            listener.onFailed(400, buildErrorMsg("后台正在轮循购买"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 7:
                            StoreLog.i(TAG, "支付回调:后台购买成功");
                            StoreToast.showShortToast(activity, "后台购买成功");
                            listener.onSuccess(null,params,null);
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_SUCCESS, new JSONObject(log_data).toString());
                            break;
                        case 9:
                            StoreLog.i(TAG, "支付回调:登录态失效");
                            StoreToast.showShortToast(activity, "登录态失效");
                            listener.onFailed(400, buildErrorMsg("登录态失效"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        case 1000:
                            StoreLog.i(TAG, "支付回调:其他错误");
                            StoreToast.showShortToast(activity, "其他错误");
                            listener.onFailed(400, buildErrorMsg("其他错误"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                            break;
                        default:
                            StoreLog.i(TAG, "支付回调:未知错误 " + payResult.toString());
                            StoreToast.showShortToast(activity, "fail " + payResult.toString());
                            listener.onFailed(400, buildErrorMsg("未知错误"));
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, new JSONObject(log_data).toString());
                    }
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
            // getMessage may be null, in which case the listener receives a null message.
            listener.onFailed(400, e.getMessage());
            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_PURCHASE_ERROR, e.getMessage());
        }
    }

    @Override
    public void setExtData(final Activity activity, String ext) {
        StoreLog.i(TAG, "setExtData ext:" + ext);

        try
        {
            JSONObject jo = new JSONObject(ext);

            // Filled in a local object: the field takes it only through uploadPlayerInfo, so if a
            // later getString throws, the field keeps the earlier role info and the upload is skipped.
            GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();

            String active = jo.getString("_id");
            StoreLog.d(TAG, "active:" + active);
            // "startPlay", "levelUp" and "createRole" map to types 100, 101 and 102. Any other
            // value is logged, and the upload still runs with mType as the GPSDKPlayerInfo
            // constructor left it.
            switch (active) {
                case "startPlay":
                    gpsdkPlayerInfo.mType = 100;
                    break;
                case "levelUp":
                    gpsdkPlayerInfo.mType = 101;
                    break;
                case "createRole":
                    gpsdkPlayerInfo.mType = 102;
                    break;
                default:
                    StoreLog.e(TAG, "setExtData active event is wrong, active: " + active);
            }

            // Level is passed as a string, as given in the JSON.
            gpsdkPlayerInfo.mGameLevel = jo.getString("roleLevel");
            gpsdkPlayerInfo.mPlayerId = jo.getString("roleId");
            gpsdkPlayerInfo.mPlayerNickName = jo.getString("roleName");
            gpsdkPlayerInfo.mServerId = jo.getString("zoneId");
            gpsdkPlayerInfo.mServerName = jo.getString("zoneName");
            // 暂时无此类数据信息，则默认传递无。
            gpsdkPlayerInfo.mBalance = 0;
            gpsdkPlayerInfo.mGameVipLevel = "0";
            gpsdkPlayerInfo.mPartyName = "无";

            StoreLog.i(TAG, "GPSDKPlayerInfo: " + gpsdkPlayerInfo.toString());
            uploadPlayerInfo(gpsdkPlayerInfo);
        }
        catch(JSONException jsonExp) 
        {
            // After a JSON error nothing is uploaded and the stored role info is left unchanged.
            StoreLog.e(TAG, jsonExp.toString());
            jsonExp.printStackTrace();
        }
    }

    // 保存角色信息并上传到SDK
    public void uploadPlayerInfo(GPSDKPlayerInfo gpsdkPlayerInfo) {
        this.gpsdkPlayerInfo = gpsdkPlayerInfo;
        mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
                // Set on every finish whatever mResultCode says, so one finished upload is enough
                // for quit to send the exit-type upload.
                isuploadPlayerInfo = true;
                StoreLog.d(TAG, "uploadPlayerInfo -- onUploadFinish : " + gpUploadPlayerInfoResult.mResultCode);
            }
        });
    }
    
    /**
     * 方法描述：判断某一Service是否正在运行
     * @param context
     * @param className Service的全路径： 包名 + service的类名
     * @return true表示正在运行，false表示没有运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 获取最多1000个正在运行的服务
        final int maxNumberOfServicesInspected = 1000;
        // At most 1000 entries are returned, so a service outside that limit would read as not
        // running.
        List<ActivityManager.RunningServiceInfo>  serviceList = activityManager.getRunningServices(maxNumberOfServicesInspected);

        // Returns false early when the list is empty.
        if (serviceList.size() <= 0)
            return false;

        StoreLog.i(TAG, "Max number of services which will be indexed: " + maxNumberOfServicesInspected);
        StoreLog.i(TAG, "Number of services running: " + serviceList.size());
        // 遍历每一个运行服务的信息，如果找到指定服务则表示运行
        for (int i = 0; i < serviceList.size(); i++) {
            // Matches the exact fully qualified class name, so a shortened name never matches.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        StoreLog.i(TAG, "Is service '" + className + "' running: " + isRunning);

        return isRunning;
    }

    @Override
    public void onCreate(Activity activity) {
        // Only logs; for apps targeting API 23 or higher, the SDK's onCreate is called from signIn
        // instead.
        StoreLog.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        StoreLog.i(TAG, "onDestroy");

        // 手动停止国盘SDK的ProxyService
        if (isServiceRunning(activity, "com.flamingo.sdk.plugin.proxy.ProxyService")) {
            StoreLog.d(TAG, "com.flamingo.sdk.plugin.proxy.ProxyService.");
            try {
                Class<?> clazz = Class.forName("com.flamingo.sdk.plugin.proxy.ProxyService");
                StoreLog.d(TAG, "can find class ProxyService!");
                Intent intent = new Intent(activity,clazz);
                activity.stopService(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialises the SDK with the appid and appkey read by init, so init must run first. Code 0
     * goes on to login. Codes 1 to 3 only log an error event with an action label, and other codes
     * do nothing, so the sign-in listener is not called when init fails.
     */
    private void initAndLogin(final Activity activity) {

        StoreLog.i(TAG, "initSDK");
        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_INIT);
        mIGPApi.initSdk(activity, mAppID, mAppKey, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(GPSDKInitResult initResult) {
                StoreLog.i(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
                HashMap<String,String> log_data = new HashMap<>();
                log_data.put("errCode", String.valueOf(initResult.mInitErrCode));

                switch (initResult.mInitErrCode) {
                    case 0:
                        StoreLog.i(TAG, "初始化回调:初始化成功");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_INIT_SUCCESS);
                        login(activity);
                        break;
                    case 1:
                        StoreLog.e(TAG, "初始化回调:初始化网络错误");
                        log_data.put("action", "GPSDKInitResult.GPInitErrorCodeNet");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_INIT_ERROR,new JSONObject(log_data).toString());
                        break;
                    case 2:
                        StoreLog.e(TAG, "初始化回调:初始化配置错误");
                        log_data.put("action", "GPSDKInitResult.GPInitErrorCodeConfig");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_INIT_ERROR,new JSONObject(log_data).toString());
                        break;
                    case 3:
                        StoreLog.e(TAG, "初始化回调:游戏需要更新");
                        log_data.put("action", "GPSDKInitResult.GPInitErrorCodeNeedUpdate");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_INIT_ERROR,new JSONObject(log_data).toString());
                        break;
                }
            }
        });
    }

    /**
     * Starts the SDK login with the application context. Code 0 sends the request data to the
     * sign-in listener, then starts the real-name query. Code 1 reports onFailed(101). Other codes
     * call no listener.
     */
    private void login(final Activity activity)
    {
        StoreLog.i(TAG, "login");
        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_LOGIN_INIT);
        mIGPApi.login(activity.getApplicationContext(), new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult gpUserResult) {
                switch (gpUserResult.mErrCode) {
                    case 0:
                        StoreLog.i(TAG, "登录回调:登录成功");
                        // The data is read from the SDK after it reports success, so the token and
                        // uid belong to the account just logged in.
                        HashMap<String,String> data = buildRequestData();
                        if(mOnSignInListener != null){
                            mOnSignInListener.onSuccess(data);
                            StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_LOGIN_SUCCESS);
                            // 查询实名信息
                            invokeQueryCertInfo();
                        }else {
                            StoreLog.e(TAG,"mListener is null.");
                        }
                        // Cleared even when no listener was present, so a later plain login does
                        // not report a switch.
                        isSwitchingAccount = false;
                        break;
                    case 1:
                        StoreLog.e(TAG, "登录回调:登录失败");
                        StoreEventLogger.logEvent(StoreLogEvent.ALLIANCE_LOGIN_ERROR);
                        // Unlike case 0, this case has no null check on the listener; signIn
                        // always stores a non-null listener before login can run.
                        mOnSignInListener.onFailed(101, "GPUserResult.USER_RESULT_LOGIN_FAIL");
                        break;
                }
            }
        });

    }

    // 整理用数据
    private HashMap<String, String> buildRequestData() {
        // Builds the map the sign-in listener receives. For example, after a switch it holds
        // redirectUrl, from "weak", token, uid, username and isSwitchingAccount "true".
        String token = mIGPApi.getLoginToken();
        String userUIN = mIGPApi.getLoginUin();
        String userName = mIGPApi.getAccountName();

        StoreLog.i(TAG, "用户UIN：" + mIGPApi.getLoginUin());

        // The initial capacity of 12 holds the six entries without resizing.
        HashMap<String,String> params = new HashMap<>(12);

        params.put("redirectUrl", mRedirectUrl);
        params.put("from", "weak");
        params.put("token", token);
        params.put("uid", userUIN);
        params.put("username", userName);

        params.put("isSwitchingAccount", String.valueOf(isSwitchingAccount));
        return params;
    }

    private void invokeQueryCertInfo() {
        // Checks the player's real-name status after login. If not certified, it opens the
        // certification window, and on code 2 queries again to read the age. Each outcome is only
        // logged and no listener hears about it.
        mIGPApi.queryCertInfo(new IGPQueryCertInfoObsv() {
            @Override
            public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult, GPQueryCertInfo gpQueryCertInfo) {
                // A non-zero query code ends the chain with a log entry; the window is not opened
                // in that case.
                if (gpQueryCertResult.mErrCode == 0) {
                    StoreLog.e(TAG, "玩家是否已实名：" + gpQueryCertInfo.mHasCertified);
                    if (gpQueryCertInfo.mHasCertified) {
                        StoreLog.e(TAG, "玩家的年龄：" + gpQueryCertInfo.mAge);
                    } else {
                        // invoke open API
                        mIGPApi.openCertWindow(new IGPOpenCertWindowObsv() {
                            @Override
                            public void onOpenCertWindowFinish(GPOpenCertWindowResult gpOpenCertWindowResult) {
                                switch (gpOpenCertWindowResult.mErrCode) {
                                    case 1:
                                        StoreLog.e(TAG, "玩家本次取消实名认证");
                                        break;
                                    case 2:
                                        StoreLog.e(TAG, "实名认证成功，可调用query查询");
                                        mIGPApi.queryCertInfo(new IGPQueryCertInfoObsv() {
                                            @Override
                                            public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult, GPQueryCertInfo gpQueryCertInfo) {
                                                // Both the query code and the certified flag must
                                                // hold before the age is read from this second
                                                // query.
                                                if (gpQueryCertResult.mErrCode == 0 && gpQueryCertInfo.mHasCertified) {
                                                    StoreLog.e(TAG, "玩家的年龄：" + gpQueryCertInfo.mAge);
                                                }
                                                else {
                                                    // failed, for example, user haven't login.
                                                    StoreLog.e(TAG, "认证失败，此次不再进行认证");
                                                }
                                            }
                                        });
                                        break;
                                    case 0:
                                        StoreLog.e(TAG, "调起实名弹窗失败");
                                        break;
                                }
                            }
                        });
                    }

                } else {
                    // failed, for example, user haven't login.
                    StoreLog.e(TAG, "查询认证信息失败，可能是未登录、未初始化等原因");
                }
            }
        });
    }

    /**
     * Wraps a message as a one-key JSON object string under "errMsg", the form purchase passes to
     * onFailed and onCancel.
     */
    private String buildErrorMsg(String msg) {

        HashMap<String,String> errMap = new HashMap<>();
        errMap.put("errMsg",msg);
        return new JSONObject(errMap).toString();
    }

    @Override
    public boolean quit(final Activity activity) {
        StoreLog.i(TAG, "quit");
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult exitResult) {
                switch (exitResult.mResultCode)
                {
                    case 1:
                        StoreLog.i(TAG, "退出回调:调用退出游戏，请执行退出逻辑");
                        StoreLog.i(TAG, "GPSDKExitResultCodeExitGame");
                        StoreLog.e(TAG, "isuploadPlayerInfo:" + isuploadPlayerInfo);
                        // Reuses the last stored role info and changes its mType in place to 103
                        // before uploading again. purchase reads that same object afterwards.
                        if (isuploadPlayerInfo){
                            gpsdkPlayerInfo.mType = 103;
                            StoreLog.i(TAG, "quit GPSDKPlayerInfo: " + gpsdkPlayerInfo.toString());
                            uploadPlayerInfo(gpsdkPlayerInfo);
                        }
                        // Called right after the exit upload starts, without waiting for its
                        // finish callback.
                        mOnQuitListener.onComplete();
                        break;
                    case 6:
                        StoreLog.e(TAG, "退出回调:调用退出弹框失败");
                        break;
                    case 7:
                        StoreLog.i(TAG, "退出回调:调用关闭退出弹框");
                        break;
                    default:
                        break;
                }
            }
        });
        return true;
    }

    @Override
    public void setQuitListener(Activity activity, AllianceInterface.OnQuitListener listener)
    {
        StoreLog.i(TAG, "setQuitListener");
        this.mOnQuitListener = listener;
    }
}
