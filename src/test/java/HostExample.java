/*
 * Drives the store provider and the plug-in end to end under Robolectric, printing each callback
 * through print instead of asserting. The SDK half registers an event logger, then calls init, the
 * sign-out listener, signIn, setExtra, getProductList, purchase and signOut on one provider,
 * passing the product JSON from getProductList into purchase. The Unity half reads the cutout
 * rect, fakes a network location fix, wires the downloader service into the test process and runs
 * the update check. If a dialog appears, it accepts the dialog and waits for the installer. quit
 * runs last on the same provider and activity.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import com.bellefen.fcsdk.sdk.common.CommonCapabilities;
import com.bellefen.fcsdk.sdk.common.FCCommonError;
import com.bellefen.fcsdk.sdk.common.FCEventLogger;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.LogInterface;
import com.bellefen.fcsdk.sdk.common.domain.interfaces.StoreInterface;
import com.bellefen.fcsdk.sdk.common.utils.JsonUtil;
import com.bellefen.fcsdk.store.alliance.BelleFenAllianceStoreProvider;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solbenor.plugins.LocationUtils;
import com.solbenor.plugins.UpdateTool;
import com.solbenor.plugins.Adaptation.ScreenAdaptation;
import com.solbenor.plugins.ui.GameActivity;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the code in its hosts, under Robolectric: first as the FC SDK drives the store provider,
 * then as Unity's scripts call the plug-in. Run: mvn -B test -Dtest=HostExample, with the update
 * server of stubs/update on port 8080 (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Builds one "==> call: ..." line. Strings, errors and nulls print as their toString. Any
     * other result prints as JSON through JsonUtil, so a product list shows as a JSON array.
     */
    private static void print(String call, Object... results) {
        StringBuilder line = new StringBuilder("==> ").append(call).append(':');
        for (Object result : results) {
            boolean data = result != null && !(result instanceof String || result instanceof FCCommonError);
            line.append(' ').append(data ? JsonUtil.toJSONString(result) : result);
        }
        System.out.println(line);
    }

    /**
     * A message sent to Unity is found as a log under the "Unity" tag that starts with
     * "PlatformTool." followed by the method name.
     */
    private static boolean unityGot(String method) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("PlatformTool." + method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls at most 1000 times, 20 ms apart, which is about 20 seconds. Each turn idles the main
     * looper so posted callbacks run. It stops early once Unity got SET_UPDATE_FINISH, or,
     * depending on forInstall, once an activity was started or an alert dialog exists. On timeout
     * it returns without failing, so the caller must handle a null dialog or intent.
     */
    private static void waitFor(GameActivity activity, boolean forInstall) throws InterruptedException {
        for (int i = 0; i < 1000 && !unityGot("SET_UPDATE_FINISH") && (forInstall
                ? shadowOf(activity).peekNextStartedActivity() == null
                : ShadowAlertDialog.getLatestAlertDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // setup() runs create, start and resume, so the activity is in a usable state as the host
        // for every call below.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        // The FC SDK's part.
        FCEventLogger.setProvider(new LogInterface() {
            @Override
            public void logEvent(String event, String parameters) {
                print("FC event", event, parameters);
            }

            @Override
            public void logEvent(String subject, String event, String parameters) {
                print("FC event", subject, event, parameters);
            }

            @Override
            public void logPurchaseEvent(String subject, String event, String parameters) {
                print("FC purchase event", subject, event, parameters);
            }
        });
        CommonCapabilities.getInstance().setLogEnabled(true);
        StoreInterface store = new BelleFenAllianceStoreProvider();
        store.init(activity, new JSONObject());
        store.setSignOutListener(activity, extra -> print("signed out", extra));
        store.signIn(activity, (credential, error) -> print("signIn", credential, error));
        store.setExtra(activity, "CreateRole",
                "{\"roleId\":\"1001\",\"roleName\":\"Hero\",\"zoneId\":\"1\",\"zoneName\":\"Server 1\",\"createRoleTime\":1760000000}");
        // A one-element array lets the lambda hand the product JSON out. This relies on
        // getProductList answering before it returns; otherwise product[0] is still null when
        // purchase runs.
        String[] product = new String[1];
        store.getProductList(activity, Collections.singletonList("gem60"), false, (error, products) -> {
            print("getProductList", error, products);
            // products.get(0) throws on an empty list, so this line needs at least one product for
            // "gem60".
            product[0] = JsonUtil.toJSONString(products.get(0));
        });
        String pay = "{\"PAY_PRODUCT_ID\":\"gem60\",\"PAY_PRODUCT_NAME\":\"60 gems\",\"PAY_PRODUCT_DESCRIPTION\":\"60 gems\","
                + "\"PAY_PRODUCT_PRICE\":\"6.00\",\"PAY_AMOUNT\":1,\"PAY_BILL\":\"order-1\",\"PAY_PRODUCT_ORIGIN_PRICE\":6}";
        // The transaction id passed here repeats PAY_BILL from the pay JSON.
        store.purchase(activity, "order-1", product[0], pay, (error, result) -> print("purchase", error, result));
        store.signOut(activity, error -> print("signOut", error));

        // Unity's part.
        print("StartScreenAdapation", ScreenAdaptation.StartScreenAdapation());

        // The permission is granted and the network provider is enabled with a last known fix
        // before LocationUtils is asked. That way the callback can answer from that fix (31.2304,
        // 121.4737) without a live update.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        LocationUtils.getInstance(activity).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {
                print("onGetLocation", latitude + ", " + longitude);
            }
        });

        // Robolectric creates the download service and its binder. Registering the binder for that
        // ComponentName makes the app's bindService receive it inside this one process.
        IBinder downloader = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, FileDownloadService.SeparateProcessService.class), downloader);
        // Routes the downloader's message snapshots back to the app side, since service and app
        // run in one JVM here.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        UpdateTool.instance().Init(activity);
        UpdateTool.instance().CheckUpdate();
        // If the check finishes without offering a version, no dialog exists and the download and
        // install steps are skipped.
        waitFor(activity, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            print("update dialog", shadowOf(dialog).getMessage().toString());
            // Accepting the dialog starts the download. waitFor(activity, true) then waits for the
            // install intent or the finish message.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(activity, true);
            // getNextStartedActivity consumes the intent, and String.valueOf prints "null" if none
            // arrived before the timeout.
            print("installer", String.valueOf(shadowOf(activity).getNextStartedActivity()));
        }

        // quit comes last because it finishes the activity, as the callback's isFinishing output
        // shows.
        store.quit(activity, quit -> print("quit", quit, "activity finishing: " + activity.isFinishing()));
    }
}
