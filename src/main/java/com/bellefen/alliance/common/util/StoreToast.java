package com.bellefen.alliance.common.util;

import android.content.Context;
import android.widget.Toast;

public final class StoreToast {

    private StoreToast() {
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
