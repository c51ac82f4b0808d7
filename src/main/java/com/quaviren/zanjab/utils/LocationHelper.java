/*
 * Takes one snapshot at construction: if either location permission is granted, it keeps the
 * newest last-known fix among the enabled providers. No updates are requested, so the position
 * never changes after the constructor. The getters return that fix, or the fixed fallback pair
 * when there is none.
 */
package com.quaviren.zanjab.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position. Without a fix or without the permission it answers with
 * the position the map screens already fall back to.
 */
public class LocationHelper {
    private static final double DEFAULT_LATITUDE = 29.649868677972304;
    private static final double DEFAULT_LONGITUDE = 52.42248990007174;

    private final LocationManager manager;
    private Location location;

    public LocationHelper(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp; a provider that has no fix returns null
                // and is skipped.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
    }

    /**
     * Checks the providers' state at each call, apart from the stored fix, so it can be true while
     * the getters still return the fallback.
     */
    public boolean isLocationEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : DEFAULT_LATITUDE;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : DEFAULT_LONGITUDE;
    }
}
