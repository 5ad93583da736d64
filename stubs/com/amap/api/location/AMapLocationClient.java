/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which needs AMap's servers, an API
 * key and the device's radios, none of which can be had here: only the members this app calls.
 * The fix comes from a setting of this machine, the system properties amap.latitude,
 * amap.longitude and amap.city, read when startLocation runs. startLocation delivers one fix
 * to the listener on the main thread; without the properties (or with unreadable ones) the fix
 * carries error code 12 and an error text, as AMap does when it has no location source.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** AMap's error code for "no location permission / no location source". */
    static final int ERROR_NO_LOCATION_SOURCE = 12;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation fix = readFix();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) listener.onLocationChanged(fix);
            }
        };
        mainHandler.post(pending);
    }

    /** Drops a fix that has not been delivered yet. */
    public void stopLocation() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static AMapLocation readFix() {
        AMapLocation fix = new AMapLocation("amap.properties");
        String lat = System.getProperty("amap.latitude");
        String lon = System.getProperty("amap.longitude");
        if (lat == null || lon == null || lat.trim().isEmpty() || lon.trim().isEmpty()) {
            fix.setErrorCode(ERROR_NO_LOCATION_SOURCE);
            fix.setErrorInfo("缺少定位权限: no location source (system properties amap.latitude/amap.longitude are not set)");
            return fix;
        }
        try {
            fix.setLatitude(Double.parseDouble(lat.trim()));
            fix.setLongitude(Double.parseDouble(lon.trim()));
        } catch (NumberFormatException e) {
            fix.setErrorCode(ERROR_NO_LOCATION_SOURCE);
            fix.setErrorInfo("缺少定位权限: unreadable amap.latitude/amap.longitude: " + lat + "," + lon);
            return fix;
        }
        fix.setCity(System.getProperty("amap.city", ""));
        fix.setErrorCode(0);
        fix.setErrorInfo("success");
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
