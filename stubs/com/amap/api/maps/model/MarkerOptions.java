/* Stand-in for AMap's marker options (see LatLng): the fluent setters the route overlay calls. */
package com.amap.api.maps.model;

/**
 * snippet and icon are ignored in this stub, unlike AMap's MarkerOptions, which keeps both.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    boolean visible = true;
    float anchorU = 0.5f, anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
