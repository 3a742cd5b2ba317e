// Stand-in for Unity's player, which comes with the Unity engine and no registry serves: each
// message the plug-in sends to a C# object is written to the log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static final String TAG = "Unity";

    /**
     * Unity runs the named C# method on that GameObject, but this stub only logs the call.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}
