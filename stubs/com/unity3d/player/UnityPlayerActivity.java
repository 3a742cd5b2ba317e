// Stand-in for Unity's player activity, which comes with the Unity engine and no registry serves:
// a plain Activity for the game's activity to extend.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's class creates and hosts the player view, but this one adds nothing to Activity.
 */
public class UnityPlayerActivity extends Activity {
}
