package com.solbenor.plugins;

/**
 * One version record of versions.json on the update server, or of the APK's assets/version.json.
 */
public class Version {
    public String version;
    public int versionCode;
    /** 2: a new APK. */
    public int type;
    /** Below the update server's address. */
    public String fileUrl;
    public String md5;
    public long size;

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        return "Version{version=" + version + ", versionCode=" + versionCode + ", type=" + type
                + ", fileUrl=" + fileUrl + ", md5=" + md5 + ", size=" + size + "}";
    }
}
