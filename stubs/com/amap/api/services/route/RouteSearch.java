/*
 * Stand-in for AMap's route search, a server that can't be had here: a small working
 * replacement with no network. calculateWalkRouteAsyn answers the listener on the main thread
 * with a WalkRouteResult holding one WalkPath of one straight step from the start to the end
 * point. The path's distance is the great-circle distance between them and its duration that
 * distance at walking pace (1.2 m/s); the step's action is "直行", its road empty and its
 * instruction e.g. "向东北步行850米".
 * A query without both points is answered with a null result and error code 1901 (invalid
 * parameter); success is 1000, as in AMap.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** AMap's code for a successful search. */
    private static final int CODE_SUCCESS = 1000;
    /** AMap's code for an invalid query. */
    private static final int CODE_INVALID_PARAMETER = 1901;

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double WALK_SPEED_M_S = 1.2;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final WalkRouteResult result = walkRoute(query);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, result == null ? CODE_INVALID_PARAMETER : CODE_SUCCESS);
                }
            }
        });
    }

    private static WalkRouteResult walkRoute(WalkRouteQuery query) {
        if (query == null || query.getFromAndTo() == null) return null;
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        if (from == null || to == null) return null;

        float distance = (float) Math.round(distanceMetres(from, to));
        long duration = Math.round(distance / WALK_SPEED_M_S);

        WalkStep step = new WalkStep();
        step.setPolyline(new ArrayList<LatLonPoint>(Arrays.asList(from, to)));
        step.setAction("直行");
        step.setRoad("");
        step.setInstruction("向" + direction(from, to) + "步行" + (int) distance + "米");

        WalkPath path = new WalkPath();
        path.setSteps(new ArrayList<WalkStep>(Collections.singletonList(step)));
        path.setDistance(distance);
        path.setDuration(duration);

        List<WalkPath> paths = new ArrayList<WalkPath>();
        paths.add(path);
        return new WalkRouteResult(from, to, paths);
    }

    private static double distanceMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Compass direction (8 points, in Chinese) of the initial bearing from a to b. */
    private static String direction(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }

    public interface OnRouteSearchListener {
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
