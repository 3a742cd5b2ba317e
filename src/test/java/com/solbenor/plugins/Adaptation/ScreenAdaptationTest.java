/*
 * Checks the cutout rect that ScreenAdaptation.StartScreenAdapation returns and the cutout mode
 * GameActivity sets, faking the SDK level and the manufacturer through Robolectric. The real
 * SDK_INT is captured in a field when each test instance is built and restored after each test.
 * Without that, the static changed by one test would carry into later ones.
 */
package com.solbenor.plugins.Adaptation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import com.solbenor.plugins.ui.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * The cutout adaptation as Unity's scripts and GameActivity use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdaptationTest {

    private final int sdk = Build.VERSION.SDK_INT;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Joins the sides as "left,top,right,bottom", so one string comparison checks all four.
     */
    private static String rect() {
        CutoutRect rect = ScreenAdaptation.StartScreenAdapation();
        return rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
    }

    @Test
    public void deviceWithoutCutoutGivesZero() {
        assertEquals("0,0,0,0", rect());
    }

    @Test
    public void gameActivityLaysOutIntoShortEdgeCutout() {
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void android8NotchOfItsMakerFollowsRotation() {
        // At SDK level O_MR1, the first manufacturer yields no rect. The second yields none until
        // its notch feature is declared, then a top inset of 80. After a 90-degree rotation, that
        // inset moves to the left side.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals("0,0,0,0", rect());

        ShadowBuild.setManufacturer("OPPO");
        assertEquals("0,0,0,0", rect());
        shadowOf(activity.getPackageManager()).setSystemFeature(CutoutOPPO.FEATURE_NOTCH, true);
        assertEquals("0,80,0,0", rect());

        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        assertEquals("80,0,0,0", rect());
    }
}
