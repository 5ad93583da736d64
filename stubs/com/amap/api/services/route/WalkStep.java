/*
 * Stand-in for one step of an AMap walking path (see RouteSearch): its points, action,
 * road and instruction. A blank WalkStep has no points and
 * empty texts (the app's step list uses two as its start and end rows).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep {
    private List<LatLonPoint> polyline = new ArrayList<LatLonPoint>();
    private String action = "";
    private String road = "";
    private String instruction = "";

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
