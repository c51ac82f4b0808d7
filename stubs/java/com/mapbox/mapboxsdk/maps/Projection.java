// Stand-in for com.mapbox.mapboxsdk.maps.Projection (Mapbox Maps SDK for Android 9.x): converts
// between the MapView's pixels and coordinates by Web Mercator at the camera's target and zoom.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Both conversions ignore the camera's tilt and bearing, which Mapbox's projection takes into
 * account.
 */
public class Projection {

    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    private double worldSize() {
        // 512 density-independent pixels show the world at zoom 0.
        return 512 * Math.pow(2, map.getCameraPosition().zoom) * view.getResources().getDisplayMetrics().density;
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public PointF toScreenLocation(LatLng location) {
        LatLng target = map.getCameraPosition().target;
        double size = worldSize();
        return new PointF((float) ((x(location.getLongitude()) - x(target.getLongitude())) * size + view.getWidth() / 2.0),
                (float) ((y(location.getLatitude()) - y(target.getLatitude())) * size + view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize();
        double mx = x(camera.target.getLongitude()) + (point.x - view.getWidth() / 2.0) / size;
        double my = y(camera.target.getLatitude()) + (point.y - view.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - my) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, mx * 360 - 180);
    }
}
