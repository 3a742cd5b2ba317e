package com.bellefen.fcsdk.store.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.bellefen.alliance.common.event.StoreLogEvent;
import com.bellefen.alliance.common.interfaces.AllianceInterface;
import com.bellefen.fcsdk.sdk.common.CommonCapabilities;
import com.bellefen.fcsdk.sdk.common.FCCommonError;
import com.bellefen.fcsdk.sdk.common.FCCommonErrorCode;
import com.bellefen.fcsdk.sdk.common.FCEventLogger;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.LogInterface;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.StoreInterface;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreFinishPurchaseResult;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreIncompletePurchases;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StoreProduct;
import com.bellefen.fcsdk.sdk.common.domain.model.purchase.StorePurchaseResult;
import com.bellefen.fcsdk.sdk.common.utils.JsonUtil;
import com.bellefen.guopan.GuopanUtility;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;
import com.solbenor.plugins.ui.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The store as the FC SDK drives it, through GuopanUtility and the Guopan stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BelleFenAllianceStoreProviderTest {

    /**
     * The role JSON has no roleName and no level, so the reported player info must fall back to
     * defaults, as the setExtra test expects.
     */
    private static final String ROLE = "{\"roleId\":\"r7\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\"}";
    /**
     * Purchase payload. Its PAY_BILL "B1" is expected back inside the receipt of a paid purchase.
     */
    private static final String PAY = "{\"PAY_PRODUCT_ID\":\"gem60\",\"PAY_PRODUCT_NAME\":\"60 gems\","
            + "\"PAY_PRODUCT_DESCRIPTION\":\"gems\",\"PAY_PRODUCT_PRICE\":\"6.00\",\"PAY_AMOUNT\":1,"
            + "\"PAY_BILL\":\"B1\",\"PAY_PRODUCT_ORIGIN_PRICE\":6}";

    /**
     * Only the two-argument logEvent records anything, so the subject-based events never appear in
     * this list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * answer overwrites both slots on every callback, so an assertion always sees the latest
     * callback only.
     */
    private final Object[] result = new Object[2];
    private GPApiStandIn guopan;
    private Activity activity;
    private StoreInterface store;

    @Before
    public void setUp() {
        // Clearing mInstance makes every test build a new GuopanUtility, so a login from one test
        // cannot carry into the next. The tests read guopan's login values as the expected
        // credential, so sApi must hold this same instance.
        ReflectionHelpers.setStaticField(GuopanUtility.class, "mInstance", null);
        guopan = new GPApiStandIn();
        ReflectionHelpers.setStaticField(GPApiFactory.class, "sApi", guopan);
        // Logging stays on here. The no-channel test turns it off to check that nothing is logged.
        CommonCapabilities.getInstance().setLogEnabled(true);
        FCEventLogger.setProvider(new LogInterface() {
            @Override
            public void logEvent(String event, String parameters) {
                events.add(event);
            }

            @Override
            public void logEvent(String subject, String event, String parameters) {
            }

            @Override
            public void logPurchaseEvent(String subject, String event, String parameters) {
            }
        });
        // The application's meta-data carries FCClassMap.CHANNEL_NAME. The last test removes it to
        // run without a channel.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        store = new BelleFenAllianceStoreProvider();
        store.init(activity, new JSONObject());
    }

    /**
     * Serves as the method reference for every two-argument callback. One-argument callbacks reach
     * it through a lambda.
     */
    private void answer(Object first, Object second) {
        result[0] = first;
        result[1] = second;
    }

    /**
     * The cast fails with a ClassCastException when the slot holds something other than an error,
     * which turns a wrong answer into a test error.
     */
    private FCCommonError error(int index) {
        return (FCCommonError) result[index];
    }

    /**
     * Matches a substring in any log of any tag recorded during the test.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every purchase uses transaction id "T1" and PAY. Only the product JSON varies.
     */
    private void purchase(String product) {
        store.purchase(activity, "T1", product, PAY, this::answer);
    }

    /**
     * Relies on getProductList answering synchronously. It serialises the first product the way
     * the SDK would pass it back into purchase.
     */
    private String productJson() {
        store.getProductList(activity, Collections.singletonList("gem60"), false, this::answer);
        return JsonUtil.toJSONString(((List<?>) result[1]).get(0));
    }

    @Test
    public void signInGivesGuopanCredentialAndRunsRealNameCheck() throws Exception {
        store.signIn(activity, this::answer);

        // On success, slot 0 holds the sign-in JSON text and slot 1 no error.
        JSONObject signIn = new JSONObject((String) result[0]);
        assertNull(result[1]);
        assertEquals("guopan", signIn.getString("loginMethod"));
        JSONObject credential = signIn.getJSONObject("credential");
        assertEquals(guopan.getLoginUin(), credential.getString("uid"));
        assertEquals(guopan.getLoginToken(), credential.getString("token"));
        assertEquals(guopan.getAccountName(), credential.getString("username"));
        // The credential carries only uid, token and username, and the other optional keys must be
        // absent.
        assertFalse(credential.has("redirectUrl") || credential.has("from") || credential.has("isSwitchingAccount"));
        // The presence of this log text shows that the real-name check ran during sign-in.
        assertTrue(logged("玩家的年龄：18"));
        // The list must match exactly: the two init events from setUp come first, then the two
        // login events, and no other one-argument event is allowed.
        assertEquals(Arrays.asList(StoreLogEvent.ALLIANCE_INIT, StoreLogEvent.ALLIANCE_INIT_SUCCESS,
                StoreLogEvent.ALLIANCE_LOGIN_INIT, StoreLogEvent.ALLIANCE_LOGIN_SUCCESS), events);
    }

    @Test
    public void failedLoginGivesSignInError() throws Exception {
        // The subclass replaces only login, and it is swapped in after setUp's init. signIn must
        // still reach it.
        ReflectionHelpers.setStaticField(GPApiFactory.class, "sApi", new GPApiStandIn() {
            @Override
            public void login(Context context, IGPUserObsv obsv) {
                obsv.onFinish(new GPUserResult(1));
            }
        });

        store.signIn(activity, this::answer);

        // The sign-in callback puts the credential first and the error second, the reverse of the
        // purchase callback.
        assertNull(result[0]);
        assertEquals(FCCommonErrorCode.SIGN_IN_ERROR, error(1).getCode());
        JSONObject message = new JSONObject(error(1).getMessage());
        // The error message is itself JSON, and its status is checked for this login result.
        assertEquals(101, message.getInt("status"));
        assertTrue(events.contains(StoreLogEvent.ALLIANCE_LOGIN_ERROR));
    }

    @Test
    public void channelLogoutReachesSignOutListener() {
        // A one-element array lets the lambda record that the listener fired.
        boolean[] signedOut = new boolean[1];
        store.setSignOutListener(activity, extra -> signedOut[0] = true);
        store.signIn(activity, this::answer);

        store.signOut(activity, e -> answer(e, "done"));

        assertTrue(signedOut[0]);
        // "done" shows that the signOut callback ran, and a null in slot 0 means it reported no
        // error.
        assertEquals("done", result[1]);
        assertNull(result[0]);
        assertNull(guopan.getLoginUin());
    }

    @Test
    public void setExtraReportsRoleWithDefaultsAndEventType() {
        store.signIn(activity, this::answer);

        // An empty extra is ignored, so no player info is reported.
        store.setExtra(activity, "CreateRole", "");
        assertFalse(logged("GPSDKPlayerInfo"));

        store.setExtra(activity, "CreateRole", ROLE);
        // The expected logs pin the event id, the mType for CreateRole with the defaulted fields,
        // and the upload finishing with 0.
        assertTrue(logged("_id\":\"createRole"));
        assertTrue(logged("GPSDKPlayerInfo{mType=102, mGameLevel=1, mPlayerId=r7, mPlayerNickName=无, mServerId=s1"));
        assertTrue(logged("onUploadFinish : 0"));
    }

    @Test
    public void purchaseAnswersUnpaidUnlessPaidOrCancelled() throws Exception {
        store.signIn(activity, this::answer);
        // Role info from StartPlay must be set before purchasing, as the next test shows.
        store.setExtra(activity, "StartPlay", ROLE);
        String product = productJson();

        purchase(product);
        assertEquals(FCCommonErrorCode.PURCHASE_ERROR, error(0).getCode());
        assertEquals("余额不足", new JSONObject(error(0).getMessage()).getString("errMsg"));
        assertNull(result[1]);

        // With pay answer 0, slot 1 gets a StorePurchaseResult with the caller's transaction id
        // and a receipt that combines the product id with PAY_BILL.
        guopan.setPayAnswer(0);
        purchase(product);
        assertNull(result[0]);
        StorePurchaseResult paid = (StorePurchaseResult) result[1];
        assertEquals("T1", paid.transactionId);
        JSONObject receipt = new JSONObject(paid.receipt);
        assertEquals("gem60", receipt.getString("productId"));
        assertEquals("B1", receipt.getString("PAY_BILL"));

        // With pay answer 4, the purchase is reported as USER_CANCEL instead of PURCHASE_ERROR.
        guopan.setPayAnswer(4);
        purchase(product);
        assertEquals(FCCommonErrorCode.USER_CANCEL, error(0).getCode());
    }

    @Test
    public void purchaseFailsOnBadProductJsonAndWithoutRoleInfo() throws Exception {
        store.signIn(activity, this::answer);
        String product = productJson();

        // No role info has been set yet, so the purchase fails before ALLIANCE_PURCHASE_INIT is
        // logged.
        purchase(product);
        assertEquals(FCCommonErrorCode.PURCHASE_ERROR, error(0).getCode());
        assertTrue(events.contains(StoreLogEvent.ALLIANCE_PURCHASE_ERROR));
        assertFalse(events.contains(StoreLogEvent.ALLIANCE_PURCHASE_INIT));

        store.setExtra(activity, "StartPlay", ROLE);
        // With role info present, a product string that is not JSON still fails before
        // ALLIANCE_PURCHASE_INIT.
        purchase("not json");
        assertEquals(FCCommonErrorCode.PURCHASE_ERROR, error(0).getCode());
        assertFalse(events.contains(StoreLogEvent.ALLIANCE_PURCHASE_INIT));
    }

    @Test
    public void productsAndPendingPurchasesForInAppAndSubscription() {
        // The in-app query (false) returns gem60 priced in CNY. The subscription query (true)
        // returns an empty list.
        store.getProductList(activity, Collections.singletonList("gem60"), false, this::answer);
        StoreProduct product = (StoreProduct) ((List<?>) result[1]).get(0);
        assertEquals("gem60", product.productId);
        assertEquals("CNY", product.currencyCode);
        store.getProductList(activity, Collections.singletonList("gem60"), true, this::answer);
        assertTrue(((List<?>) result[1]).isEmpty());

        // Incomplete purchases come back without error: an empty id list for in-app, and a null
        // list for subscriptions.
        store.getIncompletePurchases(activity, false, this::answer);
        assertNull(result[0]);
        assertTrue(((StoreIncompletePurchases) result[1]).purchaseIdList.isEmpty());
        store.getIncompletePurchases(activity, true, this::answer);
        assertNull(result[0]);
        assertNull(((StoreIncompletePurchases) result[1]).purchaseIdList);

        // Finishing an in-app transaction echoes the given purchase ids. The subscription form
        // answers PURCHASE_ERROR.
        store.finishPurchaseTransaction(activity, false, "T1", "r", Collections.singletonList("p1"), this::answer);
        assertNull(result[0]);
        assertEquals(Collections.singletonList("p1"), ((StoreFinishPurchaseResult) result[1]).purchaseIdList);
        store.finishPurchaseTransaction(activity, true, "T1", "r", Collections.singletonList("p1"), this::answer);
        assertEquals(FCCommonErrorCode.PURCHASE_ERROR, error(0).getCode());

        store.getSubscriptionInfo(activity, this::answer);
        assertNull(result[0]);
        assertNull(result[1]);
    }

    @Test
    public void quitReportsExitRecordAndExitsApp() {
        store.signIn(activity, this::answer);
        // LevelUp leaves role info for quit to report with its own mType, checked in the log
        // below.
        store.setExtra(activity, "LevelUp", ROLE);

        // quit answers true, reports the player info and finishes the activity.
        store.quit(activity, quit -> answer(quit, null));

        assertEquals(true, result[0]);
        assertTrue(logged("quit GPSDKPlayerInfo: GPSDKPlayerInfo{mType=103"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsupportedCallsAnswerErrorsAndOtherCallsPassThrough() {
        // Account binding and the friends list are unsupported and answer SYSTEM_ERROR.
        // isStoreIdTokenEqual is true for equal non-empty tokens and false for two empty ones.
        store.getAccountBindInfo(this::answer);
        assertEquals(FCCommonErrorCode.SYSTEM_ERROR, error(0).getCode());
        store.bindAccount(activity, "guopan", e -> answer(e, null));
        assertEquals(FCCommonErrorCode.SYSTEM_ERROR, error(0).getCode());
        store.getFriendsList(activity, true, this::answer);
        assertEquals(FCCommonErrorCode.SYSTEM_ERROR, error(0).getCode());
        assertTrue(store.isStoreIdTokenEqual("a", "a"));
        assertFalse(store.isStoreIdTokenEqual("", ""));

        store.setVerificationTokenInterface(activity, () -> "vt-1");
        // Reading mVerificationToken back by reflection shows the supplier reached GuopanUtility
        // and returns what the SDK supplied.
        AllianceInterface.VerificationTokenSupplier supplier =
                ReflectionHelpers.getField(GuopanUtility.getInstance(), "mVerificationToken");
        assertEquals("vt-1", supplier.getVerificationToken());

        // The lifecycle and menu calls only have to pass through without throwing. Only the
        // permission result leaves a log checked here.
        store.showMenuBar(activity, 1);
        store.hideMenuBar(activity);
        store.onCreate(activity);
        store.onStart(activity);
        store.onRestart(activity);
        store.onResume(activity);
        store.onPause(activity);
        store.onStop(activity);
        store.onDestroy(activity);
        store.onNewIntent(activity, null);
        store.onActivityResult(activity, 1, 0, null);
        store.onConfigurationChanged(activity, activity.getResources().getConfiguration());
        store.onRequestPermissionsResult(activity, 1, new String[0], new int[0]);
        assertTrue(logged("onRequestPermissionsResult"));
    }

    @Test
    public void withoutChannelCallsAnswerUtilityErrorsAndLogIsOff() {
        // Removing the channel name before a new provider's init leaves it without a utility, so
        // calls fail with "FCUtility is null".
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove(FCClassMap.CHANNEL_NAME);
        // Logging is switched off and the log cleared, so the final check shows that nothing about
        // the channel name was logged.
        CommonCapabilities.getInstance().setLogEnabled(false);
        ShadowLog.clear();
        store = new BelleFenAllianceStoreProvider();
        store.init(activity, new JSONObject());

        store.signIn(activity, this::answer);
        assertEquals(FCCommonErrorCode.SYSTEM_ERROR, error(1).getCode());
        assertEquals("FCUtility is null", error(1).getMessage());
        store.getIncompletePurchases(activity, false, this::answer);
        assertEquals("FCUtility is null", error(0).getMessage());
        store.finishPurchaseTransaction(activity, false, "T1", "r", null, this::answer);
        assertEquals("FCUtility is null", error(0).getMessage());
        // purchase fails with a different message, about the IBelleFenPay interface.
        store.purchase(activity, "T1", "{\"price\":6}", "", this::answer);
        assertEquals("not implements IBelleFenPay interface", error(0).getMessage());
        assertFalse(logged("channel name"));
    }
}
