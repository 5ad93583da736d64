/*
 * Shows a walking route from the device's current position to a lodge. initData reads the lodge
 * point from the intent and asks for a single high-accuracy location fix. That fix triggers an
 * asynchronous walk route search. The search callback draws the first path with WalkRouteOverlay,
 * writes a distance and time summary, and lists the steps. The activity forwards its onCreate,
 * onResume, onPause and onDestroy to the MapView.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;

/**
 * 路线：从当前位置步行到民宿的路线（地图 + 每一步的说明）。
 * Extras: "jing" 民宿经度, "wei" 民宿纬度（字符串）。
 */
public class RouteActivity extends BaseActivity implements AMapLocationListener, RouteSearch.OnRouteSearchListener {
    /**
     * The status code the route search reports on success. onWalkRouteSearched treats any other
     * code as no route.
     */
    private static final int SEARCH_SUCCESS = 1000;

    MapView mapView;
    AMap aMap;
    TextView summaryView;
    ListView stepListView;

    private AMapLocationClient locationClient;
    private RouteSearch routeSearch;
    private WalkRouteOverlay walkRouteOverlay;
    // 民宿的位置
    private LatLonPoint lodgePoint;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_route);
        setTitleBar("路线", null);
        mapView = (MapView) findViewById(R.id.route_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    protected void initViews() {
        summaryView = (TextView) findViewById(R.id.route_summary);
        stepListView = (ListView) findViewById(R.id.route_step_list);
    }

    @Override
    protected void initListeners() {
        // Created in initListeners, which runs before initData, so the search object exists before
        // the first location fix uses it.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void initData() {
        lodgePoint = readLodgePoint(getIntent());
        summaryView.setText("正在定位…");
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is enough. Each fix starts a new route search, and the route needs only one
        // start point.
        option.setOnceLocation(true);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    private static LatLonPoint readLodgePoint(Intent intent) {
        // LatLonPoint takes latitude first, so "wei" is read first and "jing" second. Both extras
        // must be present numeric strings, since parseDouble throws on a missing or malformed
        // value.
        return new LatLonPoint(Double.parseDouble(intent.getStringExtra("wei")), Double.parseDouble(intent.getStringExtra("jing")));
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // An error code of 0 means a valid fix. Any other value shows the error text and returns
        // without searching.
        if (location.getErrorCode() != 0) {
            summaryView.setText("定位失败：" + location.getErrorInfo());
            return;
        }
        summaryView.setText("正在规划步行路线…");
        LatLonPoint start = new LatLonPoint(location.getLatitude(), location.getLongitude());
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(start, lodgePoint)));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Covers a failed search and a successful one with no path. In both cases the summary says
        // no route was found.
        if (errorCode != SEARCH_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            summaryView.setText("没有找到步行路线");
            return;
        }
        WalkPath path = result.getPaths().get(0);
        // The earlier overlay is removed first, so a repeated result does not leave a second route
        // on the map.
        if (walkRouteOverlay != null) {
            walkRouteOverlay.removeFromMap();
        }
        walkRouteOverlay = new WalkRouteOverlay(this, aMap, path, result.getStartPos(), result.getTargetPos());
        walkRouteOverlay.addToMap();
        walkRouteOverlay.zoomToSpan();
        summaryView.setText("步行" + formatDistance(path.getDistance()) + "，约" + formatDuration(path.getDuration()));
        stepListView.setAdapter(new WalkStepAdapter(this, path.getSteps()));
    }

    /**
     * Below 1000 metres the value is rounded to whole metres, so 850.4 gives "850米". Otherwise it
     * is rounded to a tenth of a kilometre, so 1234 gives 12 tenths and "1.2公里".
     */
    private static String formatDistance(float metres) {
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return (Math.round(metres / 100f) / 10.0) + "公里";
    }

    private static String formatDuration(long seconds) {
        // Rounds seconds to the nearest minute, with a floor of 1, so 20 seconds shows "1分钟". 4500
        // seconds is 75 minutes and shows "1小时15分钟".
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return (minutes / 60) + "小时" + (minutes % 60) + "分钟";
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        if (routeSearch != null) {
            // Detaching the listener keeps a search that finishes after destroy from writing to
            // the released views.
            routeSearch.setRouteSearchListener(null);
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
