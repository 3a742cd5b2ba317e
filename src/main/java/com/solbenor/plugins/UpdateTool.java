/*
 * Checks a server version list for a newer app build and, once the user confirms, downloads the
 * APK, verifies its MD5 and passes it to PlatformTool for installation. The single shared instance
 * needs Init with an activity before CheckUpdate, because Init sets up FileDownloader and derives
 * the check URL and file paths. CheckUpdate's asynchronous callback picks the highest server
 * version and reconciles it with a persisted local version file and the bundled asset version. It
 * then either shows the confirm dialog or ends the stage. Skips and most failures send
 * SET_UPDATE_FINISH, and progress text goes out as UPDATE_LOADING_TXT.
 */
package com.solbenor.plugins;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.solbenor.plugins.Msg.MsgTool;
import com.solbenor.tool.AssetHelper;
import com.solbenor.tool.Format;
import com.solbenor.tool.JsonTool;
import com.solbenor.tool.MD5;
import com.solbenor.tool.OkHttpTool;
import com.solbenor.unity_android_plugin.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateTool {
    final static String TAG = "UpdateTool";
    private String localFilePath;
    private String localVersionFilePath;
    private String localTempPath;
    private Activity activity;
    private static UpdateTool mInstance = null;

    private UpdateTool() {
    }
    /**
     * Default endpoint; initPath replaces it with the configured update URL plus versions.json.
     */
    String checkNewUrl = "http://127.0.1.1:8080/";
    private void initPath() {
        // Both the version list and the APK file URLs are resolved against this same string
        // resource.
        checkNewUrl = activity.getString(R.string.lmd_check_update_url) + "versions.json";

        localFilePath = activity.getFilesDir() + File.separator;
        // JSON copy of the version treated as installed. It lives in the internal files directory,
        // while downloads go to the cache directory.
        localVersionFilePath = localFilePath + "localVersion.dat";
        localTempPath = activity.getCacheDir() + File.separator;
    }

    /**
     * Lazily creates the single instance and rechecks inside the class lock, so concurrent first
     * calls create only one object.
     */
    public static UpdateTool instance() {
        if (mInstance == null) {
            synchronized (UpdateTool.class) {
                if (mInstance == null) {
                    mInstance = new UpdateTool();
                }
            }
        }
        return mInstance;
    }

    /**
     * Must run before CheckUpdate. A null activity is rejected with a NullPointerException.
     */
    public void Init(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        this.activity = activity;
        FileDownloader.setup(activity);
        initPath();
    }

    /**
     * Sorts the given array in place by descending version code, with nulls last, and returns the
     * first entry. A null or empty array yields null, and so does an array whose entries are all
     * null. Example: codes 3, 7, 5 sort to 7, 5, 3, and the version with code 7 is returned.
     */
    private Version getNewVersion(Version[] list) {
        if (list != null) {
            Arrays.sort(list, new Comparator<Version>() {
                @Override
                public int compare(Version lv, Version rv) {

                    // Null-safe compare
                    if ((lv == null) && (rv != null)) {
                        return 1;
                    } else if ((lv != null) && (rv == null)) {
                        return -1;
                    } else if ((lv == null) && (rv == null)) {
                        return 0;
                    } else {
                        // Negating the difference reverses the natural order, so higher codes come
                        // first.
                        return -(lv.getVersionCode() - rv.getVersionCode());
                    }
                }
            });
            if (list.length > 0) {
                return list[0];
            }
        }
        return null;
    }

    /**
     * Tells the message receiver that the update stage is over so it can continue.
     */
    private void skipUpdate() {
        MsgTool.SendMsg("SET_UPDATE_FINISH");
    }
    private void ProcessUpdate(final Version newVersion, final Version localVersion) {
        // Only type 2 triggers an APK update. Any other type ends the update stage without action.
        int type = newVersion.type;
        // type 2: apk update
        if (type == 2) {
            UpdateApk(newVersion, localVersion);
        } else {
            skipUpdate();
        }
    }

    /**
     * Downloads to tempSavePath with up to three automatic retries and reports progress text along
     * the way. On completion, installation is requested only if the file's MD5 equals the expected
     * hash.
     */
    private void downloadFile(final String url, final String tempSavePath, final Version newVersion) {
        Log.d(TAG, "downloadFile:" + url + "  " + newVersion);
        if (newVersion == null) {
            Log.e(TAG, "downloadFile versionData == null");
            return;
        }
        File tempFile = new File(tempSavePath);
        // Any old file is removed first, so the download starts fresh instead of reusing leftover
        // data.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        FileDownloader.disableAvoidDropFrame();
        FileDownloader.getImpl().create(url)
            .setPath(tempSavePath, false)
            .setAutoRetryTimes(3)
            .setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Example: 512000 of 1024000 bytes shows both sizes as formatted by
                    // Format.byteToStr, followed by 50 as the percentage.
                    MsgTool.SendMsg("UPDATE_LOADING_TXT",
                        activity.getText(R.string.lmd_update_is_download) +
                            Format.byteToStr(soFarBytes) + "/" +
                            Format.byteToStr(totalBytes) + "   " +
                            Format.floatToStr(soFarBytes * 100F /totalBytes) + "%");
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    MsgTool.SendMsg("UPDATE_LOADING_TXT", activity.getString(R.string.lmd_is_unziping));
                    String file_md5 = MD5.getFile(new File(tempSavePath));
                    // The expected hash is lower-cased before the comparison with MD5.getFile's
                    // result. A mismatch abandons the install and ends the update stage.
                    if (!newVersion.md5.toLowerCase().equals(file_md5)){
                        skipUpdate();
                        Log.e(TAG, "File md5 not Match down:" + file_md5 + "  latest:" + newVersion.toString());
                        return;
                    }

                    PlatformTool.getInstance().installApkAtPath(tempSavePath);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Log.d(TAG, "downloadFile paused");
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // On download failure the user sees an error message and the flow moves on
                    // without updating.
                    MsgTool.SendMsg("UPDATE_LOADING_TXT", activity.getString(R.string.lmd_download_error));
                    skipUpdate();
                    Log.d(TAG, "downloadFile error" + e.toString());
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    Log.d(TAG, "downloadFile warn");
                }
            }).start();
    }
    /**
     * Overwrites the whole file with the string's bytes in the default charset, creating missing
     * parent directories first. Null arguments do nothing, and I/O errors are only logged.
     */
    private void saveStrToFile(String path, String info) {
        if (path == null || info == null) {
            return;
        }
        File file = new File(path);
        try {
            // 如果父目录不存在，创建父目录
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileWriter = new FileOutputStream(file);
            fileWriter.write(info.getBytes());
            fileWriter.close();
        } catch (Exception e) {
            Log.e(TAG, "saveFile" + e.toString());
        }
    }
    /**
     * Reads the persisted version JSON. If the file is missing or doesn't parse into a Version, it
     * falls back to the bundled asset version and writes that back, so later calls read it from
     * disk. Any exception also falls back to the asset version, but without saving it.
     */
    private Version getLocalVersion(String path) {
        Version localVersionResult = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                int length = fis.available(); // 获取文件长度
                byte[] buffer = new byte[length];
                fis.read(buffer);
                String s_local = new String(buffer);
                fis.close();
                localVersionResult = JsonTool.toObj(s_local, Version.class);
            }

            // 本地版本文件不存在或无法解析时, 读取apk中的版本并保存
            if (localVersionResult == null) {
                localVersionResult = getApkVersion();
                saveStrToFile(path, JsonTool.toStr(localVersionResult));
            }
        } catch (Exception e) {
            Log.e(TAG, "getLocalVersion " + e.toString());
            localVersionResult = getApkVersion();
        }
        return localVersionResult;
    }
    /**
     * Reads version.json bundled in the APK assets and returns null when that string can't be
     * read.
     */
    private Version getApkVersion() {
        String s_apk = AssetHelper.readString(activity, "version.json");
        if (s_apk == null) {
            Log.d(TAG, "read apk str null");
            return null;
        }
        return JsonTool.toObj(s_apk, Version.class);
    }

    /**
     * Requires Init first. The response is handled on OkHttp's callback thread, which is why the
     * dialog is later posted through runOnUiThread.
     */
    public void CheckUpdate() {
        MsgTool.SendMsg("UPDATE_LOADING_TXT", activity.getString(R.string.lmd_is_check_new));

        // 是否有新版本
        Request request = new Request.Builder().url(checkNewUrl).build();
        OkHttpTool.client().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        MsgTool.SendMsg("UPDATE_LOADING_TXT", activity.getString(R.string.lmd_check_new_error));
                        Log.e(TAG, "checkNewVersion" + e.toString());
                        skipUpdate();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Any non-200 status ends the update stage. The response is closed here
                        // because its body is never read.
                        if(response.code() != 200){
                            Log.e(TAG, "Resp Code Err" + response.code());
                            response.close();
                            skipUpdate();
                            return;
                        }
                        String s_server = response.body().string();
                        VersionData versionData = JsonTool.toObj(s_server, VersionData.class);
                        // A body that doesn't parse yields a null list, which getNewVersion then
                        // turns into null.
                        Version[] versions = versionData != null ? versionData.datas : null;
                        Version newVersion = getNewVersion(versions);
                        if (newVersion == null) {
                            Log.e(TAG, "Read server version error:" + s_server);
                            skipUpdate();
                            return;
                        }

                        Version localVersion = getLocalVersion(localVersionFilePath);
                        // The bundled version is required; without it the update is skipped.
                        Version apkVersion = getApkVersion();
                        if (apkVersion == null) {
                            Log.d(TAG, "apkVersion == null");
                            skipUpdate();
                            return;
                        }

                        Log.d(TAG, "getNewVersion:" + newVersion + "\nlocalVersion:" + localVersion + "\napkVersion:" + apkVersion);

                        // 覆盖安装了新版本 apk更新到最新版本 覆盖之前无用本地版本持久文件
                        if (apkVersion.getVersionCode() > localVersion.getVersionCode()) {
                            saveStrToFile(localVersionFilePath, JsonTool.toStr(apkVersion));
                            Log.d(TAG, "del local old version. apk:" + apkVersion.getVersionCode() + "  local:" + localVersion.getVersionCode());
                            localVersion = apkVersion;
                        }

                        // Equal codes count as up to date; only a strictly higher server code
                        // proceeds to the update.
                        if (newVersion.getVersionCode() > localVersion.getVersionCode()) {
                            ProcessUpdate(newVersion, localVersion);
                        } else { // 服务器版本不高于本地版本 跳过更新
                            Log.d(TAG,"skip update");
                            skipUpdate();
                        }
                    }
                });
    }

    /**
     * Builds a non-cancelable dialog showing the new version, the current version and the download
     * size. Confirming downloads to temp.apk in the cache directory. Declining finishes the
     * activity and exits the process, so the app does not continue on the old version.
     */
    private void UpdateApk(final Version newVersion, Version localVersion) {
        final String finalDownloadUrl = activity.getString(R.string.lmd_check_update_url) + newVersion.fileUrl;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.lmd_update_apk_title);
        // String.format fills the content resource's placeholders in this order: new version,
        // local version, download size.
        builder.setMessage(String.format(activity.getString(R.string.lmd_update_apk_content),
            newVersion.version,
            localVersion.version,
                Format.byteToStr(newVersion.size)))
        .setPositiveButton(R.string.lmd_btn_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                downloadFile(finalDownloadUrl, localTempPath + "temp.apk", newVersion);
            }
        })
        .setNegativeButton(R.string.lmd_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
                System.exit(0);
            }
        }).setCancelable(false);

        // The dialog is shown on the UI thread because this method is reached from the HTTP
        // callback thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }
}
