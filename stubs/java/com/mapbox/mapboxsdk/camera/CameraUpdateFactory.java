// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (Mapbox Maps SDK for Android 9.x):
// a move to a CameraPosition; the values it leaves unset stay as the map has them.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(position.target != null ? position.target : current.target,
                    position.zoom >= 0 ? position.zoom : current.zoom,
                    position.tilt >= 0 ? position.tilt : current.tilt,
                    position.bearing >= 0 ? position.bearing : current.bearing);
        };
    }
}
