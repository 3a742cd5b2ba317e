// Stand-in for the Guopan channel SDK (com.flamingo.sdk.access), which no registry serves: only
// what GuopanUtility calls, answering at once with no window.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The one IGPApi of the stand-in. Init needs an app id and key; login makes a new account;
 * a purchase answers unpaid (2, balance too low) unless a test sets another answer.
 */
public class GPApiStandIn implements IGPApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private IGPSDKInnerEventObserver mObserver;
    private boolean mInitialized;
    private String mUin;
    private String mToken;
    private String mAccountName;
    private boolean mCertified;
    private GPSDKPlayerInfo mPlayerInfo;
    private int mPayAnswer = 2;

    /** For tests only: the code that buy answers for a signed-in player. */
    public void setPayAnswer(int errCode) {
        mPayAnswer = errCode;
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        mObserver = observer;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        mInitialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        obsv.onInitFinish(new GPSDKInitResult(mInitialized ? 0 : 2));
    }

    @Override
    public void login(Context context, IGPUserObsv obsv) {
        if (!mInitialized) {
            obsv.onFinish(new GPUserResult(1));
            return;
        }
        mUin = String.valueOf(10000000 + RANDOM.nextInt(90000000));
        mToken = UUID.randomUUID().toString();
        mAccountName = "gp" + mUin;
        mCertified = false;
        obsv.onFinish(new GPUserResult(0));
    }

    @Override
    public void logout() {
        mUin = null;
        mToken = null;
        mAccountName = null;
        if (mObserver != null) {
            mObserver.onSdkLogout();
        }
    }

    @Override
    public String getLoginToken() {
        return mToken;
    }

    @Override
    public String getLoginUin() {
        return mUin;
    }

    @Override
    public String getAccountName() {
        return mAccountName;
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        mPlayerInfo = playerInfo;
        obsv.onUploadFinish(new GPUploadPlayerInfoResult(mUin != null ? 0 : 1));
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        obsv.onPayFinish(new GPPayResult(mUin != null ? mPayAnswer : -1));
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        obsv.onQueryCertInfoFinish(new GPQueryCertResult(mUin != null ? 0 : 1),
                new GPQueryCertInfo(mUin != null && mCertified, mCertified ? 18 : 0));
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        // 2: certified; 0: the window can't open without a player.
        mCertified = mUin != null;
        obsv.onOpenCertWindowFinish(new GPOpenCertWindowResult(mCertified ? 2 : 0));
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        // 1: the player confirms the exit.
        obsv.onExitFinish(new GPExitResult(1));
    }
}
