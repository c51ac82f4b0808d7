// Stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK for Android 9.x), without a
// renderer: it hands its MapboxMap to getMapAsync from the main looper, draws a plain map ground with
// the markers' icons, turns drags into camera moves and taps into marker or map clicks. Of the lifecycle calls
// the activities forward, only onDestroy does something: it drops the map's pending callbacks.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.annotations.Marker;

public class MapView extends FrameLayout {

    private final MapboxMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private boolean dragging;
    private float downX, downY, lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new MapboxMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        postToMap(() -> callback.onMapReady(map));
    }

    void postToMap(Runnable runnable) {
        handler.post(runnable);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#EDE9E1"));
        for (Marker marker : map.getMarkers()) {
            // Icon-less markers are skipped; the SDK draws its default marker for them.
            if (marker.getIcon() == null) continue;
            PointF point = map.getProjection().toScreenLocation(marker.getPosition());
            // The icon's bottom centre stands on the marker's position.
            canvas.drawBitmap(marker.getIcon().getBitmap(),
                    point.x - marker.getIcon().getBitmap().getWidth() / 2f,
                    point.y - marker.getIcon().getBitmap().getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps; the SDK also pinches, rotates and tilts.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.onDrag(0, 0, 0);
                }
                if (dragging) map.onDrag(1, event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) map.onDrag(2, 0, 0);
                else map.onTap(event.getX(), event.getY());
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.onDrag(2, 0, 0);
                dragging = false;
                break;
        }
        return true;
    }
}
