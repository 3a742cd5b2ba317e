package com.solbenor.plugins.Msg;

import com.solbenor.plugins.PlatformStr;
import com.unity3d.player.UnityPlayer;

/**
 * Messages to the game's Unity object; the key names the C# method that receives the value.
 */
public class MsgTool {

    public static void SendMsg(String key) {
        SendMsg(key, "");
    }

    public static void SendMsg(String key, String value) {
        UnityPlayer.UnitySendMessage(PlatformStr.UnityObjName, key, value);
    }
}
