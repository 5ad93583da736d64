/* Stand-in for AMap's marker icon factory (see BitmapDescriptor). */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * resourceId is ignored; the SDK decodes that drawable.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
