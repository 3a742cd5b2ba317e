/*
 * Fetches the device's coordinates once for a single pending callback. Setting the callback starts
 * a lookup that answers at once from a cached fix when one exists; otherwise it registers a
 * listener whose first update answers it. Provider choice prefers network over GPS, and with
 * neither enabled the callback receives 0, 0. After an answer the callback is cleared, updates are
 * removed and the singleton is reset, so the next getInstance builds a fresh instance.
 */
package com.solbenor.plugins;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.solbenor.plugins.ui.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationUtils {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance; it
     * is set back to null after each delivered location.
     */
    private static volatile LocationUtils uniqueInstance;
    private Context mContext;
    private boolean isInit = false;
    /**
     * Static list recreated with each new instance; addAddressCallback and removeAddressCallback
     * edit it and cleareAddressCallback empties it, but locations are delivered only to
     * addressCallback.
     */
    private static ArrayList<AddressCallback> addressCallbacks;

    private LocationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context passed on the first call after a reset is kept; later contexts are ignored
     * until removeLocationUpdatesListener clears the instance.
     */
    public static LocationUtils getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (LocationUtils.class) {
                if (uniqueInstance == null) {
                    addressCallbacks = new ArrayList<>();
                    uniqueInstance = new LocationUtils(context);
                }
            }
        }
        return uniqueInstance;
    }

    private LocationManager locationManager;
    /**
     * The single pending requester: non-null means a request is still unanswered, and it is nulled
     * as soon as an answer is delivered.
     */
    private AddressCallback addressCallback;

    private Location location;

    private LocationListener locationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            Log.e("Unity", "onProviderEnabled");
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            Log.e("Unity", "onProviderDisabled");
        }

        //当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {
            System.out.println("==onLocationChanged==");
            Log.e("Unity", "onLocationChanged");
            // Storing the fix before showLocation makes it take the delivery branch instead of
            // starting another lookup.
            LocationUtils.this.location = location;
            showLocation();
        }
    };


    private void addAddressCallback(AddressCallback cb) {
        addressCallbacks.add(cb);
        if (isInit) {
            showLocation();
        }
    }

    /**
     * Fallback used when the chosen provider has no cached fix: it listens on the network provider
     * every 10 s or 500 m and answers at once only if that provider has a cached fix.
     */
    private void getLngAndLatWithNetwork() {
        //检查定位权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either permission it returns silently, so the callback stays pending.
            return;
        }
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 500, locationListener);
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // 没有缓存位置时等待监听器回调，避免与getLocation互相递归
        if (location != null) {
            showLocation();
        }
    }

    /**
     * 定位
     */
    private void getLocation() {
        // Example: with only GPS enabled it reads the GPS cached fix; if that is null it tries
        // getLngAndLatWithNetwork, and if still unanswered it also registers a GPS listener.
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returning here calls no callback, leaving addressCallback pending.
            return;
        }
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);

        String locationProvider = null;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是Network
            System.out.println("=====NETWORK_PROVIDER=====");
            Log.e("Unity", "=====NETWORK_PROVIDER=====");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS
            System.out.println("=====GPS_PROVIDER=====");
            Log.e("Unity", "=====GPS_PROVIDER=====");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            System.out.println("=====NO_PROVIDER=====");
            if (addressCallback != null) {
                // With no enabled provider the requester gets 0, 0 as its answer, is cleared, and
                // the instance is torn down.
                addressCallback.onGetLocation(0, 0);
                addressCallback = null;
                cleareAddressCallback();
            }
            return;
        }
        // A cached fix answers at once. Otherwise the answer comes later from the network fallback
        // or the listener, which is registered only while the request is still unanswered.
        location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            System.out.println("==显示当前设备的位置信息==");
            showLocation();
        } else {
            System.out.println("==Google服务被墙的解决办法==");
            getLngAndLatWithNetwork();
        }
        if (addressCallback != null) {
            locationManager.requestLocationUpdates(locationProvider, 10000, 500, locationListener);
        }
    }

    /**
     * 获取位置信息
     */
    private void showLocation() {
        // 显示当前设备的位置信息
        if (location == null) {
            // No fix yet, so a lookup starts; getLocation calls back here only with a non-null
            // location, so this cannot recurse endlessly.
            getLocation();
        } else {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            if (addressCallback != null) {
                addressCallback.onGetLocation(latitude, longitude);
                // Nulling first also makes getLocation skip its final listener registration when
                // the answer came from a cached fix.
                addressCallback = null;
                cleareAddressCallback();
            }
        }
    }

    /**
     * Uses GameActivity's context rather than mContext, so no instance is needed; returns true if
     * either GPS or network location is enabled.
     */
    public static boolean isLocServiceEnable() {
        LocationManager locationManager
                = (LocationManager) GameActivity.activity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);

    }

    private void removeLocationUpdatesListener() {
        if (locationManager != null) {
            // 移除监听器
            locationManager.removeUpdates(locationListener);
            // Resetting the singleton means the next getInstance creates a new instance and list;
            // this only happens once getLocation has stored a manager.
            uniqueInstance = null;
        }
    }

    /**
     * 获取地址
     * @param latitude
     * @param longitude
     */
    private void getAddress(double latitude, double longitude) {
        // Reverse-geocodes to at most one result and passes it to addressCallback without clearing
        // it; an empty result or an IOException ends with no callback.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault()); // 默认Location, 默认语言

        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (null != addresses && addresses.size() > 0) {

                Address address = addresses.get(0);
                String countryName = address.getCountryName();
                String countryCode = address.getCountryCode();
                String adminArea = address.getAdminArea();
                String locality = address.getLocality();
                String subLocality = address.getSubLocality();
                String featureName = address.getFeatureName();
                String addressLine;
                // Lines are read by index until getAddressLine returns null, which it does past
                // the last index.
                for (int i = 0; null != (addressLine = address.getAddressLine(i)); i++) {
                    System.out.println("addressLine=====" + addressLine);
                }
                if (null != addressCallback) {
                    addressCallback.onGetAddress(address);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces any pending requester without notifying it, then starts a lookup; with a cached fix
     * the new callback is answered before this returns.
     */
    public void setAddressCallback(AddressCallback cb) {
        this.addressCallback = cb;
        showLocation();
    }

    public AddressCallback getAddressCallback() {
        return addressCallback;
    }

    /**
     * Besides emptying the list, this removes location updates and may reset the singleton, so an
     * instance held by a caller may no longer be the one getInstance returns.
     */
    public void cleareAddressCallback() {
        removeLocationUpdatesListener();
        addressCallbacks.clear();
    }

    public void removeAddressCallback(AddressCallback cb) {
        if (addressCallbacks.contains(cb)) {
            addressCallbacks.remove(cb);
        }
    }

    /**
     * onGetLocation receives 0, 0 when no provider is enabled; onGetAddress is called only from
     * getAddress.
     */
    public interface AddressCallback {
        void onGetAddress(Address address);

        /**
         * @param latitude
         * @param longitude
         */
        void onGetLocation(double latitude, double longitude);
    }

}
