/*
 * Stand-in for an AMap camera move (see AMap): the bounds to show and the padding around them
 * (getBounds/getPadding are stand-in hooks for tests).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }
}
