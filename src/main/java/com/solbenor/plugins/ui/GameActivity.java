package com.solbenor.plugins.ui;

import android.app.Activity;
import android.os.Bundle;

import com.solbenor.plugins.Adaptation.ScreenAdaptation;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity; the plug-in's tools run in the instance that was created last.
 */
public class GameActivity extends UnityPlayerActivity {

    private static Activity sActivity;

    public static Activity activity() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        ScreenAdaptation.SetWindowLayoutParams(this);
    }
}
