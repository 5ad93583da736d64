package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * 步行路线图层类。
 */
public class WalkRouteOverlay
        extends RouteOverlay
{
    private PolylineOptions polylineOptions;
    private BitmapDescriptor iconDescriptor = null;
    private WalkPath walkPath;

    /**
     * Start and end are converted to LatLng once here, so addToMap can add them to the line
     * directly.
     */
    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end)
    {
        super(context);
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.startPoint = MapPointUtils.toLatLng(start);
        this.endPoint = MapPointUtils.toLatLng(end);
    }

    /**
     * The line runs start point, then every step's points in order, then end point. Each step also
     * gets one marker at its first point.
     */
    public void addToMap()
    {
        // This builds new options on every call, so calling addToMap again starts a fresh line.
        initPolyline();
        try {
            List<WalkStep> steps = this.walkPath.getSteps();

            this.polylineOptions.add(this.startPoint);

            for (int i = 0; i < steps.size(); i++) {
                WalkStep step = steps.get(i);

                // get(0) throws on a step with an empty polyline. The catch below then stops the
                // whole drawing, and the line is never added.
                addStepMarker(step, MapPointUtils.toLatLng(step.getPolyline().get(0)));
                addStepPolyline(step);
            }

            this.polylineOptions.add(this.endPoint);

            addStartAndEndMarker();

            addPolylineToMap();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // Joins two steps with a segment when the first one's end differs from the second one's start.
    private void connectSteps(WalkStep current, WalkStep next)
    {
        LatLonPoint lastPoint = getLastPoint(current);

        LatLonPoint firstPoint = getFirstPoint(next);
        if (!lastPoint.equals(firstPoint))
            drawLine(lastPoint, firstPoint);
    }

    private LatLonPoint getLastPoint(WalkStep step)
    {
        return step.getPolyline().get(step.getPolyline().size() - 1);
    }

    private LatLonPoint getFirstPoint(WalkStep step)
    {
        return step.getPolyline().get(0);
    }

    private void drawLine(LatLonPoint from, LatLonPoint to)
    {
        LatLng fromLatLng = MapPointUtils.toLatLng(from);
        LatLng toLatLng = MapPointUtils.toLatLng(to);

        addLine(fromLatLng, toLatLng);
    }

    private void addLine(LatLng from, LatLng to)
    {
        this.polylineOptions.add(from, to);
    }

    private void addStepPolyline(WalkStep step) {
        this.polylineOptions.addAll(MapPointUtils.toLatLngList(step.getPolyline()));
    }

    private void addStepMarker(WalkStep step, LatLng position) {
        // The 0.5/0.5 anchor centres the icon on the step's first point. The title combines the
        // action and the road name.
        addStationMarker(new MarkerOptions().position(position).title("方向:" + step.getAction() + "\n道路:" + step.getRoad()).snippet(step.getInstruction()).visible(this.nodeIconVisible).anchor(0.5F, 0.5F).icon(this.iconDescriptor));
    }

    private void initPolyline()
    {
        // The icon is created once and reused for every step marker and for later calls.
        if (this.iconDescriptor == null) {
            this.iconDescriptor = getWalkBitmapDescriptor();
        }
        this.polylineOptions = new PolylineOptions();
        this.polylineOptions.color(getWalkColor()).width(getRouteWidth());
    }

    private void addPolylineToMap()
    {
        addPolyLine(this.polylineOptions);
    }
}
