/*
 * Tests how LocationUtils answers onGetLocation once per request: from a last known fix, from a
 * later update, or with zeros when no provider is on. Each test resets the uniqueInstance
 * singleton by reflection and starts with the GPS and network providers disabled, so it only sees
 * the providers it enables. Answers collect in a list so that exactly one call can be told apart
 * from several.
 */
package com.solbenor.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.solbenor.plugins.ui.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Location as Unity's scripts ask for it in the game's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private final List<double[]> answers = new ArrayList<>();
    /**
     * onGetAddress is left empty, and only coordinates are recorded.
     */
    private final LocationUtils.AddressCallback callback = new LocationUtils.AddressCallback() {
        @Override
        public void onGetAddress(Address address) {
        }

        @Override
        public void onGetLocation(double latitude, double longitude) {
            answers.add(new double[] {latitude, longitude});
        }
    };
    private Activity activity;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(LocationUtils.class, "uniqueInstance", null);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /**
     * The fix is stamped with the current time, since a new Location otherwise carries time 0.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void grant() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void networkFixAnswersOnce() {
        grant();
        // With the network provider on and a last known fix, the answer comes from that fix
        // (31.23, 121.47), not from the simulated (1, 2) that follows. Afterwards no update
        // listener remains registered.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 31.23, 121.47));

        LocationUtils.getInstance(activity).setAddressCallback(callback);
        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 1, 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LocationUtils.isLocServiceEnable());
        assertEquals(1, answers.size());
        assertEquals(31.23, answers.get(0)[0], 1e-9);
        assertEquals(121.47, answers.get(0)[1], 1e-9);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gpsFixArrivingLaterAnswersOnce() {
        grant();
        // GPS has no last known fix, so nothing answers at once. The first update (39.9) answers,
        // and the second (1, 2) is ignored.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LocationUtils.getInstance(activity).setAddressCallback(callback);
        assertTrue(answers.isEmpty());
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));
        shadowOf(Looper.getMainLooper()).idle();
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 1, 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals(39.9, answers.get(0)[0], 1e-9);
    }

    @Test
    public void fixHandedToListenerIsTheAnswer() {
        grant();
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LocationUtils.getInstance(activity).setAddressCallback(callback);
        // Calling the registered listener directly gives the same single answer. This shows the
        // answer comes from that listener and that it unregisters itself.
        locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).get(0)
                .onLocationChanged(fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));

        assertEquals(1, answers.size());
        assertEquals(116.4, answers.get(0)[1], 1e-9);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutPermissionNothingAndWithoutProviderZero() {
        // Without the permission, no answer arrives at all.
        LocationUtils.getInstance(activity).setAddressCallback(callback);
        assertTrue(answers.isEmpty());

        grant();
        // Setting the callback again after the grant starts a new request. With both providers
        // off, it answers once with 0, 0, and isLocServiceEnable is false.
        LocationUtils.getInstance(activity).setAddressCallback(callback);

        assertFalse(LocationUtils.isLocServiceEnable());
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0)[0], 0);
        assertEquals(0, answers.get(0)[1], 0);
    }
}
