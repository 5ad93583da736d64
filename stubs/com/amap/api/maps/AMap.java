/*
 * Stand-in for AMap's map controller (com.amap.api.maps.AMap); the real map is a native OpenGL
 * renderer that can't run here. This one keeps what is put on it: the markers and polylines
 * added, and the last camera move; its MapView draws them plainly. getMarkers, getPolylines
 * and getLastCameraUpdate are stand-in hooks for tests.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    private final View owner;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraUpdate lastCameraUpdate;

    AMap(View owner) {
        this.owner = owner;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] made = new Marker[1];
        made[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(made[0]);
                changed();
            }
        });
        markers.add(made[0]);
        changed();
        return made[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] made = new Polyline[1];
        made[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(made[0]);
                changed();
            }
        });
        polylines.add(made[0]);
        changed();
        return made[0];
    }

    public void moveCamera(CameraUpdate update) {
        lastCameraUpdate = update;
        changed();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
    }

    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }

    private void changed() {
        if (owner != null) owner.invalidate();
    }
}
