/*
 * Runs UpdateTool's check and APK update against a local HttpServer. The server answers named
 * files from the files map and the fixed APK bytes for any .apk path. setUp starts the server,
 * inits UpdateTool with a fresh GameActivity and binds the downloader service inside the test
 * process. Each test fills files, calls CheckUpdate and idles the main looper until a dialog, an
 * install intent or SET_UPDATE_FINISH shows up. Messages to Unity are read back from the
 * UnityPlayer log tag.
 */
package com.solbenor.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solbenor.plugins.ui.GameActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The update check and APK update as Unity calls them, against an update server on the port of
 * lmd_check_update_url.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateToolTest {

    /**
     * Every .apk request gets these bytes, so only the md5 in the version entry decides whether
     * verification passes. APK_MD5 must be the digest of these bytes for the install path to be
     * reached.
     */
    private static final byte[] APK = "apk-bytes-for-test".getBytes(StandardCharsets.UTF_8);
    private static final String APK_MD5 = "c57c08f6c5d0975d0a2dfca16a89984b";

    /**
     * Maps a path without its leading slash to the response body.
     */
    private final Map<String, String> files = new HashMap<>();
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            // substring(1) drops the leading slash, so "/versions.json" looks up "versions.json".
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = name.endsWith(".apk") ? APK
                    : files.getOrDefault(name, "missing").getBytes(StandardCharsets.UTF_8);
            // .apk paths always answer 200. Other names answer 200 only when present in files;
            // otherwise they get 404 with the body "missing".
            exchange.sendResponseHeaders(files.containsKey(name) || name.endsWith(".apk") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        UpdateTool.instance().Init(activity);
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, FileDownloadService.SeparateProcessService.class), binder);
        // Service and app share one JVM here: give the download messages back to the app's side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds one version entry with type 2 and size 1572864, which is 1.5 × 1048576 and shows in
     * the dialog as "1.50MB".
     */
    private static String version(String name, int code, String file, String md5) {
        return "{\"version\":\"" + name + "\",\"versionCode\":" + code + ",\"type\":2,\"fileUrl\":\"" + file
                + "\",\"md5\":\"" + md5 + "\",\"size\":1572864}";
    }

    /** Whether Unity was sent the message that starts with key, e.g. "SET_UPDATE_FINISH(". */
    private static boolean sent(String key) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith(PlatformStr.UnityObjName + "." + key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls for up to 20 seconds and fails with "timed out" after that. Idling the main looper
     * each turn lets posted callbacks run while the HTTP and download threads work.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns null when the check finished without a dialog, which is what the finishing tests
     * assert.
     */
    private AlertDialog checkUntilDialog() throws Exception {
        UpdateTool.instance().CheckUpdate();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null || sent("SET_UPDATE_FINISH"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerApkIsOfferedThenDownloadedCheckedAndInstalled() throws Exception {
        // Of the two entries, the higher versionCode (3) is offered, not the older one with md5
        // "x". The uppercase md5 means the comparison must ignore case.
        files.put("versions.json", "{\"datas\":[" + version("1.1.0", 2, "old.apk", "x") + ","
                + version("1.2.0", 3, "game-1.2.0.apk", APK_MD5.toUpperCase()) + "]}");

        AlertDialog dialog = checkUntilDialog();
        assertTrue(sent("UPDATE_LOADING_TXT"));
        assertEquals("Version 1.2.0 is available (installed: 1.0.0). Download size: 1.50MB.",
                shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A successful update must produce an ACTION_VIEW intent for the APK through the file
        // provider and must not send SET_UPDATE_FINISH.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || sent("SET_UPDATE_FINISH"));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.solbenor.unity_android_plugin.fileprovider/update/temp.apk",
                install.getData().toString());
        assertFalse(sent("SET_UPDATE_FINISH"));
    }

    @Test
    public void downloadWithWrongMd5FinishesWithoutInstall() throws Exception {
        // The md5 "0123" cannot match the downloaded bytes. The update therefore goes through
        // verifying and finishes with no install intent.
        files.put("versions.json", "{\"datas\":[" + version("1.1.0", 2, "bad.apk", "0123") + "]}");

        checkUntilDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sent("SET_UPDATE_FINISH"));

        assertTrue(sent("UPDATE_LOADING_TXT(Verifying update…)"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingNewerThanLocalRecordFinishesUpdate() throws Exception {
        // A local record with versionCode 5 is newer than the server's 3, so no dialog is shown.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "localVersion.dat"))) {
            out.write(version("1.4.0", 5, "", "").getBytes(StandardCharsets.UTF_8));
        }
        files.put("versions.json", "{\"datas\":[" + version("1.2.0", 3, "game.apk", APK_MD5) + "]}");

        assertNull(checkUntilDialog());
    }

    @Test
    public void newerVersionThatIsNoApkFinishesUpdate() throws Exception {
        // The type is switched to 1 on a .zip entry. The version is newer but not an APK, so the
        // update finishes without a dialog.
        files.put("versions.json", "{\"datas\":[" + version("1.2.0", 3, "res.zip", APK_MD5).replace("\"type\":2", "\"type\":1") + "]}");

        assertNull(checkUntilDialog());
    }

    @Test
    public void unreadableAnswerErrorStatusOrServerDownFinishUpdate() throws Exception {
        // The server answers with text that is not JSON.
        files.put("versions.json", "<html>not json</html>");
        assertNull(checkUntilDialog());

        // The log is cleared between cases, so the previous SET_UPDATE_FINISH cannot end the next
        // wait at once. Removing versions.json makes the server answer 404.
        files.remove("versions.json");
        ShadowLog.clear();
        assertNull(checkUntilDialog());

        // With the server down, the check still sends the loading text before it finishes.
        server.stop(0);
        ShadowLog.clear();
        assertNull(checkUntilDialog());
        assertTrue(sent("UPDATE_LOADING_TXT"));
    }
}
