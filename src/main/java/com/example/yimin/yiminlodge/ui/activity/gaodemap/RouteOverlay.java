/*
 * Base map layer for a route. It records every marker and polyline it adds to the AMap, so
 * removeFromMap can take exactly those off again and zoomToSpan can fit the camera to them. The
 * constructor stores only the context. aMap, startPoint and endPoint are protected fields left for
 * a subclass to set, and the add methods do nothing while aMap is null. The walk color, line width
 * and walk icon come from getters that a subclass can override.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.yimin.yiminlodge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的基类：起点、终点标记，途经点标记和路线，以及把它们从地图上移除、把镜头移到整条路线。
 */
public class RouteOverlay {
    protected final Context context;
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;

    /**
     * These lists hold the handles the map returns. Only objects listed here are taken off by
     * removeFromMap.
     */
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();

    public RouteOverlay(Context context) {
        this.context = context;
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null || aMap == null) {
            return;
        }
        markers.add(aMap.addMarker(options));
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null || aMap == null) {
            return;
        }
        polylines.add(aMap.addPolyline(options));
    }

    protected void addStartAndEndMarker() {
        if (aMap == null) {
            return;
        }
        if (startPoint != null) {
            // The start and end markers also go into markers, so removeFromMap clears them along
            // with the rest.
            markers.add(aMap.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.dir_start)).title("起点")));
        }
        if (endPoint != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.dir_end)).title("终点")));
        }
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.arrow_up);
    }

    protected int getWalkColor() {
        return Color.parseColor("#3CB371");
    }

    protected float getRouteWidth() {
        return 18f;
    }

    /** 移除本图层加到地图上的标记和路线。 */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing after removal makes a second call do nothing and lets the layer be added again
        // without stale handles.
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /** 把镜头移到能看到起点、终点和整条路线的范围。 */
    public void zoomToSpan() {
        if (aMap == null || startPoint == null || endPoint == null) {
            return;
        }
        // The bounds start from the two endpoints and then take in every polyline vertex, so a
        // route that bends outside the start-to-end box stays in view. 50 is the padding around
        // the bounds.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (Polyline polyline : polylines) {
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
