/*
 * Stand-in for AMap's marker icon (see LatLng). Nothing decodes it here: it only remembers the
 * drawable resource it was made from (getResourceId is a stand-in hook for tests).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
