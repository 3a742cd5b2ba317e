package com.solbenor.plugins;

/**
 * versions.json: the versions the update server offers.
 */
public class VersionData {
    public Version[] datas;
}
