// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK for Android 9.x), without a
// renderer: it keeps the style, camera, markers and listeners. setStyle reports the loaded style
// from the main looper; camera moves apply at once and tell the camera-move listeners; the MapView's
// drag gestures pan the camera and report begin, move and end to the move listeners; a tap reports
// the marker under it, or else the point, to the click listeners.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * animateCamera ignores durationMs and sets the new camera at once, calling each camera-move
 * listener a single time, where Mapbox animates over that many milliseconds. The marker click
 * listener's return value is ignored here, while Mapbox shows the marker's info window when it
 * returns false.
 */
public final class MapboxMap {

    private final MapView view;
    private final Projection projection;
    private final LocationComponent locationComponent = new LocationComponent();
    private final MoveGestureDetector moveGestureDetector = new MoveGestureDetector();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private Style style;

    MapboxMap(MapView view) {
        this.view = view;
        this.projection = new Projection(this, view);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        Style loading = new Style(uri);
        view.postToMap(() -> {
            style = loading;
            callback.onStyleLoaded(loading);
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        setCamera(update.getCameraPosition(this));
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        view.invalidate();
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) listener.onCameraMove();
    }

    /** A drag by the given pixels: 0 begins it, 1 moves the camera, 2 ends it. */
    void onDrag(int phase, float dx, float dy) {
        if (phase == 1) {
            LatLng target = projection.fromScreenLocation(new PointF(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy));
            setCamera(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
        }
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            if (phase == 0) listener.onMoveBegin(moveGestureDetector);
            else if (phase == 1) listener.onMove(moveGestureDetector);
            else listener.onMoveEnd(moveGestureDetector);
        }
    }

    void onTap(float x, float y) {
        float radius = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            PointF point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            // A tap counts on the icon, whose bottom centre stands on the position, or near the position.
            boolean onIcon = icon != null && Math.abs(x - point.x) <= icon.getWidth() / 2f
                    && y <= point.y && y >= point.y - icon.getHeight();
            float distance = (float) Math.hypot(point.x - x, point.y - y);
            if (onIcon || distance <= radius) {
                radius = distance;
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(hit);
            return;
        }
        LatLng point = projection.fromScreenLocation(new PointF(x, y));
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) return;
        }
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
