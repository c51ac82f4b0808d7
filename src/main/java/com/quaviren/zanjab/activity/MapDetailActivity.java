/*
 * Shows one destination on a map: reads "lat", "lng" and "title" from the launching intent, places
 * a marker there and animates the camera to it. Map setup waits for fine-location permission. If
 * permission is missing, onCreate requests it and onRequestPermissionsResult starts the map only
 * when it is granted. Once the map is ready, the permission and device location services are
 * checked again, and the marker is drawn only after the style has loaded.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.utils.LocationHelper;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.dialog.YesNoDialog;
import app.ui.binding.ActivityMapDetailBinding;
import androidx.core.content.ContextCompat;

public class MapDetailActivity extends AppCompatActivity {

    ActivityMapDetailBinding binding;
    private Activity context;

    private MapboxMap mapboxMap;
    private Style mapStyle;


    /**
     * Hold the coordinates the marker is actually drawn at after showTargetMarker applies its
     * fallback rules, not the raw intent values.
     */
    private double latitude=0.0,longitude=0.0;
    private LocationHelper locationHelper;

    /**
     * Two request codes are used. onRequestPermissionsResult acts only on locationRequestCode, the
     * one requested from onCreate.
     */
    int fineLocationRequestCode = 100;
    int locationRequestCode = 120;
    private String title = "";

    private double targetLatitude = 0.0;
    private double targetLongitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mapbox.getInstance(this, ZanjabUtils.mapToken );
        binding = ActivityMapDetailBinding.inflate(LayoutInflater.from(this));
        setContentView( binding.getRoot() );
        binding.mapView.onCreate(savedInstanceState);

        ZanjabApplication.logActivity();

        setStatusBarWhite(this);
        context = this;

        // دریافت مختصات مقصد از Intent
        targetLatitude = Double.parseDouble(getIntent().getExtras().getString("lat"));
        targetLongitude = Double.parseDouble(getIntent().getExtras().getString("lng"));
        title = getIntent().getExtras().getString("title");

        // Check for permission and initialize the map
        if (ZanjabApplication.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initMap();
        } else {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    private void initMap() {
        // آماده‌سازی نقشه
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                MapDetailActivity.this.mapboxMap = mapboxMap;

                // Runs before the style loads: it may request the permission again and shows the
                // settings prompt if location services are off.
                checkLocationService(context);

                mapboxMap.setStyle( "mapbox://styles/mapbox/streets-v11", style -> {
                    // افزودن Marker مقصد
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.location);
                    style.addImage("custom-marker", icon);
                    mapStyle = style;
                    // Called from the style callback so the map and style both exist when the
                    // marker and camera move are applied.
                    showTargetMarker(targetLatitude, targetLongitude);
                });
            }

        });
    }

    //Permission For LOCATION
    private void checkLocationService(Activity activity) {

        requestLocationPermission();

        locationHelper = new LocationHelper(activity);
        if (!locationHelper.isLocationEnabled()) {
            new YesNoDialog(activity, new YesNoDialog.YesNoListener() {
                @Override
                public void onResult(Dialog d, boolean isYes) {
                    if (isYes)
                        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }
    }
    // Permission check function
    private void requestLocationPermission() {

        // Below API M there is no runtime check; startLocationUpdates is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (context != null) {
                for (String permission : PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS, fineLocationRequestCode);
                    } else {
                        startLocationUpdates();
                    }
                }
            }
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant starts the map. A denial, or an empty result array when the request is
        // interrupted, shows a toast and leaves the map uninitialised.
        if ( requestCode ==  locationRequestCode ) {
            if( grantResults.length>0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED )
                initMap();
            else Toast.makeText(context, "لطفا از قسمت تنظیمات گوشی،دسترسی لوکیشن را فعال کنید", Toast.LENGTH_SHORT).show();
        }
    }

    //موقعیت مکانی مقصد را روی نقشه رسم کن
    private void showTargetMarker(double targetLatitude, double targetLongitude) {

        // A destination is used only when the latitude is above 0. If the latitude passes but the
        // longitude is 0 or below, the longitude keeps its previous value, initially 0.0. A
        // latitude of 0 or below, as with 0.0 or -33.9, switches both values to the fixed
        // coordinate pair.
        if(targetLatitude>0.0){
            latitude = targetLatitude;
            if(targetLongitude>0.0){
                longitude  = targetLongitude;
            }
        }else{
            ZanjabApplication.logToast("Not_Location");
            latitude = 29.649868677972304;
            longitude = 52.42248990007174;
        }

        // The marker's info title is the intent's "title" extra, and its icon comes from the same
        // resource that was registered with the style.
        mapboxMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title).icon(IconFactory.getInstance(context).fromResource(R.mipmap.location)));


        mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

            }
        });

        // Frames the destination at zoom 17 and tilt 20, animating over 3000 ms.
        CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder();
        cameraPositionBuilder.target(new LatLng(latitude, longitude));
        cameraPositionBuilder.zoom(17d);
        cameraPositionBuilder.tilt(20d);

        CameraPosition position = cameraPositionBuilder.build();
        // Animate the camera to the new location
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 3000);

    }
    private void startLocationUpdates() {
    }
    // Method to set the status bar color to white
    public static void setStatusBarWhite(Activity activity) {
        // On API levels below M the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
