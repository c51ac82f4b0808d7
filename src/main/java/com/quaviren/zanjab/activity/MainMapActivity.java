/*
 * Shows a Mapbox map centred on the device location and marks nearby properties on it. onCreate
 * initialises Mapbox with the token before inflating the layout. Once the map and its style load,
 * it enables the location component, animates to the current position and adds a single move
 * listener that reloads markers whenever the camera centre drifts 500 m or more from the last
 * load. Tapping a marker fills the bottom property card through showPropertyCard; tapping the card
 * opens DetailRealStateActivity, and tapping the map or pressing back hides it. The lifecycle
 * callbacks are forwarded to the MapView.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;
import com.quaviren.zanjab.utils.LocationHelper;

import app.ui.binding.ActivityMainMapBinding;
import app.dialog.YesNoDialog;
import app.network.ApiClient;
import app.network.RealStateHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMapActivity extends AppCompatActivity {

    ActivityMainMapBinding binding;
    /**
     * Null until onMapReady runs; the location button checks it before using it.
     */
    private MapboxMap mapboxMap;
    private Activity activity;
    /**
     * Set once the style has loaded; moveCameraToCurrentLocation enables the location component
     * only when this is non-null.
     */
    private Style mapStyle;
    private LocationHelper locationHelper;
    /**
     * Camera centre of the last marker load. Both start at 0.0, so the first finished move is
     * measured against point (0,0) and loads markers unless the centre lies within 500 m of it.
     */
    double lastLatitude, lastLongitude;
    /**
     * Keeps repeated presses of the location button from adding a second move listener.
     */
    private boolean moveListenerAdded;

    /**
     * The activation options are built from the given style, so this must run only after that
     * style has loaded.
     */
    private void enableLocationComponent(Style loadedMapStyle) {
        final LocationComponent locationComponent = mapboxMap.getLocationComponent();
        LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions.builder(MainMapActivity.this, loadedMapStyle).build();
        locationComponent.activateLocationComponent(activationOptions);
        locationComponent.setLocationComponentEnabled(true);
        // 24: tracking camera mode, 4: compass render mode
        locationComponent.setCameraMode(24);
        locationComponent.setRenderMode(4);
    }

    /**
     * Prompts only when location is switched off. Confirming opens the system location settings,
     * and declining does nothing.
     */
    private void checkLocationSettings(Activity activity) {
        locationHelper = new LocationHelper(activity);
        if (!locationHelper.isLocationEnabled()) {
            new YesNoDialog(activity, new YesNoDialog.YesNoListener() {
                @Override
                public void onResult(Dialog dialog, boolean isConfirm) {
                    if (isConfirm)
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }
    }

    /**
     * A new LocationHelper is created on each call, so every press of the location button reads
     * the device position again. The location component is enabled again each time the style is
     * available.
     */
    private void moveCameraToCurrentLocation() {
        if (mapStyle != null) enableLocationComponent(mapStyle);
        LocationHelper currentLocation = new LocationHelper(activity);
        double latitude = currentLocation.getLatitude();
        double longitude = currentLocation.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(latLng);
        builder.zoom(17.0);
        builder.tilt(20f);
        CameraPosition newCameraPosition = builder.build();
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition), 3000);

        // One move listener serves every later press of the location button.
        if (moveListenerAdded) return;
        moveListenerAdded = true;
        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override
            public void onMoveEnd(MoveGestureDetector detector) {
                CameraPosition position = mapboxMap.getCameraPosition();
                double currentLat = position.target.getLatitude();
                double currentLng = position.target.getLongitude();

                // Reload nearby properties only after the camera center moved at least 500 m
                double dist = ZanjabUtils.distanceMeters(currentLat, currentLng, lastLatitude, lastLongitude);
                // For example, a first pan to a point 1.2 km from the last load fetches markers
                // and records the new centre, while a following 300 m pan only logs the click.
                if (dist >= 500) {
                    loadNearbyProperties(currentLat, currentLng);
                    // The centre is recorded only after a load, so several small pans add up until
                    // their total drift from the last load reaches 500 m.
                    lastLatitude = currentLat;
                    lastLongitude = currentLng;
                }
                ZanjabApplication.logClick();
            }

            @Override
            public void onMoveBegin(MoveGestureDetector detector) {}

            @Override
            public void onMove(MoveGestureDetector detector) {}
        });
    }

    private void loadNearbyProperties(double lat, double lng) {
        // All markers are cleared before the request is sent, so the map stays empty until a reply
        // with data arrives, and stays empty if the call fails.
        mapboxMap.clear();
        ApiClient.getService()
                .searchNearbyProperties(ZanjabUtils.getSavedUser(activity).getId(), lat + "", lng + "", 10)
                .enqueue(new Callback<CallRealState>() {
                    @Override
                    public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                        // A null body, as with an error status, leaves the map without markers.
                        if (response.body() == null) return;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            DataRealState item = response.body().getData().get(i);
                            // Items with a null latitude get no marker.
                            if (item.getMapLat() == null) continue;

                            mapboxMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(item.getMapLat()), Double.parseDouble(item.getMapLng())))
                                    .icon(IconFactory.getInstance(activity).fromResource(R.mipmap.location)));

                            // Setting the listener inside the loop replaces it on every pass, but
                            // every instance reads the same response, so the last one behaves like
                            // the rest.
                            mapboxMap.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // A marker is matched to items by latitude alone. Every item
                                    // with that exact latitude is shown in turn, so the last match
                                    // is what stays in the card. Returning false lets the map run
                                    // its default marker-click handling.
                                    for (int j = 0; j < response.body().getData().size(); j++) {
                                        if (response.body().getData().get(j).getMapLat() != null && marker.getPosition().getLatitude() == Double.valueOf(response.body().getData().get(j).getMapLat())) {
                                            showPropertyCard(response.body().getData().get(j));
                                        }
                                    }
                                    return false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<CallRealState> call, Throwable t) {
                        ZanjabApplication.showNetworkErrorToastRetry(activity);
                    }
                });
    }

    public static void setStatusBarWhite(Activity activity) {
        // Below API 23 the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public void showPropertyCard(DataRealState item) {
        // The card is made visible before it is filled. If the image fails to load, Glide shows
        // no_image_small instead.
        binding.itemMain.rootLayout.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(item.getOriginalImage())
                .error(R.mipmap.no_image_small)
                .into(binding.itemMain.imgBanner);

        binding.itemMain.txtTime.setText(item.getTitle());
        binding.itemMain.txtRoomCount.setText(item.getTimeAgo());
        binding.itemMain.txtTitle.setText(item.getCatname());
        binding.itemMain.txtArea.setText(item.getLocationName().trim());
        binding.itemMain.txtMetraj.setText(item.getSquare() + " متر");
        ((TextView) binding.itemMain.rootLayout.findViewById(R.id.txtPrice2)).setText(item.getBed() + " اتاق");

        // Property type 1 selects one label text and any other type the alternative, both here and
        // for the price caption below.
        if (item.getPropertyType() == 1) {
            binding.itemMain.txtMPrice2.setText("خرید و فروش");
        } else {
            binding.itemMain.txtMPrice2.setText("رهن و اجاره");
        }

        // The same property type that picks the labels is passed to formatPrice with the raw
        // price.
        String price = ZanjabUtils.formatPrice(item.getPropertyType(), item.getPrice());
        binding.itemMain.txtPrice1.setText(price);

        if (item.getPropertyType() == 1) {
            binding.itemMain.txtMPrice1.setText("قیمت :  ");
        } else {
            binding.itemMain.txtMPrice1.setText("قیمت اجاره :  ");
            ZanjabApplication.logClick();
        }

        // A null flag or any value other than "1" shows ic_addfav; only "1" shows ic_addfav2.
        if (item.getIsFavorite() != null) {
            if (item.getIsFavorite().equals("1")) {
                binding.itemMain.btnSave.setImageResource(R.drawable.ic_addfav2);
            } else {
                binding.itemMain.btnSave.setImageResource(R.drawable.ic_addfav);
            }
        } else {
            binding.itemMain.btnSave.setImageResource(R.drawable.ic_addfav);
        }

        // The listener captures this item, so the card opens the detail screen for whichever
        // property was shown in it last.
        binding.itemMain.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DetailRealStateActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press hides an open card; back finishes the activity only when the card
        // is hidden.
        if (binding.itemMain.rootLayout.getVisibility() == View.VISIBLE) {
            binding.itemMain.rootLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox has to be initialised with the token before the layout holding the MapView is
        // inflated.
        Mapbox.getInstance(this, ZanjabUtils.mapToken);
        binding = ActivityMainMapBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The MapView receives onCreate with the saved state here and its other lifecycle calls
        // from the overrides below.
        binding.mapView.onCreate(savedInstanceState);
        ZanjabApplication.logActivity();
        setStatusBarWhite(this);
        activity = this;
        emptyHook();
        // The card starts hidden until a marker tap or a RealStateHolder result fills it.
        binding.itemMain.rootLayout.setVisibility(View.GONE);

        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap map) {
                mapboxMap = map;
                // The location-settings prompt runs only after the map is ready.
                checkLocationSettings(activity);

                mapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public boolean onMapClick(LatLng point) {
                        // Any map tap hides the card; returning false lets other click handlers
                        // still run.
                        binding.itemMain.rootLayout.setVisibility(View.GONE);
                        return false;
                    }
                });

                // Camera movement waits for the style: onStyleLoaded stores it and then moves to
                // the current location, which also enables the location component.
                map.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style loadedStyle) {
                        // Registers the location bitmap in the style under "custom-marker";
                        // markers added later take the same resource through IconFactory.
                        loadedStyle.addImage("custom-marker", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.location));
                        mapStyle = loadedStyle;
                        moveCameraToCurrentLocation();
                    }
                });
            }
        });

        binding.btnMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the map has loaded there is no camera to move.
                if (mapboxMap != null) moveCameraToCurrentLocation();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Runs on every resume, including the first. A non-null property from RealStateHolder is
        // shown in the card, and null leaves the card as it was.
        RealStateHolder.getInstance(activity).fetchRealState(new RealStateHolder.RealStateCallback() {
            @Override
            public void onRealState(DataRealState realState) {
                if (realState != null) {
                    showPropertyCard(realState);
                }
            }
        });
    }

    private void emptyHook() {}
}
