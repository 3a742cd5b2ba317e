package com.solbenor.plugins.Adaptation;

import android.app.Activity;

public interface ICutout {
    CutoutRect GetCutoutSize(Activity activity);
}
