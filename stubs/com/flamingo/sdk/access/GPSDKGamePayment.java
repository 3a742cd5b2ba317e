// Stand-in for the Guopan channel SDK (com.flamingo.sdk.access), which no registry serves: only
// what GuopanUtility calls. GPApiStandIn does the work.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public Activity mCurrentActivity;
    public String mItemId;
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public float mItemOrigPrice;
    public int mItemCount;
    public String mSerialNumber;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
}
