/*
 * Stand-in for AMap's location options (see AMapLocationClient): the setters this app calls.
 * They are kept but change nothing: the stand-in always delivers one fix per startLocation.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * The SDK also has Battery_Saving and Device_Sensors; not here.
     */
    public enum AMapLocationMode {
        Hight_Accuracy // (sic) the SDK's spelling
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000L;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        this.onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        this.interval = millis;
        return this;
    }
}
