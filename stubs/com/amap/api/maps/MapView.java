/*
 * Stand-in for AMap's MapView; the real one renders map tiles with native OpenGL code that
 * can't run here. This FrameLayout owns one AMap and draws what is on it plainly: a pale
 * ground, the polylines and the visible markers, fitted to the last camera bounds (or to
 * everything on the map). The lifecycle calls have nothing to do.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, as are onResume, onPause and onDestroy; in AMap's SDK these calls drive
     * the map's native renderer, so onCreate has to run before the map shows and onDestroy
     * releases it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF1EFE8);
        List<LatLng> all = new ArrayList<LatLng>();
        CameraUpdate camera = map.getLastCameraUpdate();
        if (camera != null && camera.getBounds() != null) {
            all.add(camera.getBounds().southwest);
            all.add(camera.getBounds().northeast);
        } else {
            for (Polyline line : map.getPolylines()) all.addAll(line.getPoints());
            for (Marker marker : map.getMarkers()) if (marker.getPosition() != null) all.add(marker.getPosition());
        }
        if (all.isEmpty()) return;
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng p : all) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        float pad = camera != null ? Math.max(camera.getPadding(), 16) : 48;
        float w = Math.max(1, getWidth() - 2 * pad), h = Math.max(1, getHeight() - 2 * pad);
        double spanX = Math.max(east - west, 1e-6), spanY = Math.max(north - south, 1e-6);
        double scale = Math.min(w / spanX, h / spanY);
        float offX = (float) (pad + (w - spanX * scale) / 2), offY = (float) (pad + (h - spanY * scale) / 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> pts = line.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                canvas.drawLine(x(pts.get(i - 1), west, scale, offX), y(pts.get(i - 1), north, scale, offY),
                        x(pts.get(i), west, scale, offX), y(pts.get(i), north, scale, offY), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // Each visible marker is drawn as the same pair of circles in this stub, whatever icon its
        // options carry; AMap draws the marker's icon.
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            float cx = x(marker.getPosition(), west, scale, offX), cy = y(marker.getPosition(), north, scale, offY);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, 12, paint);
            paint.setColor(0xFF37474F);
            canvas.drawCircle(cx, cy, 8, paint);
        }
    }

    private static float x(LatLng p, double west, double scale, float off) {
        return (float) (off + (p.longitude - west) * scale);
    }

    private static float y(LatLng p, double north, double scale, float off) {
        return (float) (off + (north - p.latitude) * scale);
    }
}
