/*
 * Stand-in for a polyline on AMap's map (see LatLng): what AMap.addPolyline returns. Its
 * getters let a test read what was drawn; remove takes it off.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final Runnable onRemove;

    /** Made by AMap.addPolyline; onRemove takes it off that map. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.points = Collections.unmodifiableList(new ArrayList<LatLng>(options.getPoints()));
        this.color = options.getColor();
        this.width = options.getWidth();
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }
}
