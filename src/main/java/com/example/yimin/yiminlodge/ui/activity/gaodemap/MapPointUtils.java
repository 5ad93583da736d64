/*
 * Converts search-result coordinates into map coordinates, for one point or a whole list, keeping
 * latitude and longitude unchanged.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的坐标（LatLonPoint）与地图坐标（LatLng）之间的转换。
 */
public class MapPointUtils {

    private MapPointUtils() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<LatLng> toLatLngList(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<LatLng>();
        // A null input gives an empty list rather than null, so callers can iterate the result
        // directly.
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(toLatLng(point));
            }
        }
        return list;
    }
}
