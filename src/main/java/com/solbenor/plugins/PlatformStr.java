/*
 * Holds shared string constants: one object name under two fields, plus callback and status names
 * for battery, screenshot, asset copying, sign-in, word filtering and social login events. Each
 * value equals its field's name except the two name fields.
 */
package com.solbenor.plugins;

public class PlatformStr {

    /**
     * UnityObjName and Name hold the same value, so either compares equal to the other.
     */
    public static final String UnityObjName = "PlatformTool";

    public static final String Name = "PlatformTool";

    public static final String JPusEventCallback = "JPusEventCallback";

    public static final String BatteryChangedCallback = "BatteryChangedCallback";

    /**
     * A pair of battery charging states, one for each side of the charge check.
     */
    public static final String BatteryStatusNoCharge = "BatteryStatusNoCharge";

    public static final String BatteryStatusIsCharge = "BatteryStatusIsCharge";

    public static final String ScreenShotCallback = "ScreenShotCallback";

    /**
     * Progress count, success and failure names for the asset copy, kept together so each stage
     * has its own name.
     */
    public static final String CopyAssetFile_NowNum = "CopyAssetFile_NowNum";

    public static final String CopyAssetFile_Success = "CopyAssetFile_Success";

    public static final String CopyAssetFile_Fail = "CopyAssetFile_Fail";

    public static final String AsyncFunctionCallback = "AsyncFunctionCallback";

    public static final String GooglePGSSignInSuccess = "GooglePGSSignInSuccess";

    public static final String GooglePGSSignOutSuccess = "GooglePGSSignOutSuccess";

    public static final String ShieldSDKFilterShieldWords = "ShieldSDKFilterShieldWords";

    public static final String InitShieldSDK_Success = "InitShieldSDK_Success";

    public static final String InitShieldSDK_Fail = "InitShieldSDK_Fail";

    public static final String GetFacebookFriendsCallBack = "GetFacebookFriendsCallBack"; //获取Facebook好友信息返回

    public static final String GetFacebookLoginDataCallBack = "GetFacebookLoginDataCallBack"; // 获取Facebook登录授权返回

    public static final String IsGoogleLoginCallBack = "IsGoogleLoginCallBack";


}
