/*
 * Stand-in for a marker on AMap's map (see LatLng): what AMap.addMarker returns. Its getters
 * let a test read what was put on the map; remove takes it off.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;

    /** Made by AMap.addMarker; onRemove takes it off that map. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }
}
