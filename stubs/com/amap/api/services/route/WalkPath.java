/* Stand-in for AMap's walking path (see RouteSearch): its steps, length in metres and time in seconds. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private List<WalkStep> steps = new ArrayList<WalkStep>();
    private float distance;
    private long duration;

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
