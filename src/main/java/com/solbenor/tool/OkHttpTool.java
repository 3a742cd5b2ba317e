/*
 * Holds one OkHttpClient, created when the class loads, and hands that same instance to every
 * caller.
 */
package com.solbenor.tool;

import okhttp3.OkHttpClient;

public class OkHttpTool {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The one client the plug-in's requests share, with its connection pool and threads.
     */
    public static OkHttpClient client() {
        return CLIENT;
    }
}
