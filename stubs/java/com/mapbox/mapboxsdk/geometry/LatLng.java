// Stand-in for com.mapbox.mapboxsdk.geometry.LatLng (Mapbox Maps SDK for Android 9.x).
package com.mapbox.mapboxsdk.geometry;

public class LatLng {

    private final double latitude;
    private final double longitude;

    /**
     * Unlike the SDK, accepts any latitude; the SDK throws beyond ±90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
