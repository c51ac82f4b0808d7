/*
 * Lets the user choose where a ticket is located, then hands off to the ticket form. The user
 * first picks a province from a list that CatalogRepository loads, and then a city if that
 * province has any. Each choice animates the map there, and dragging the map afterwards re-centres
 * the chosen point. The shared fields latitude and longitude are written by the "my location"
 * jump, the jump to a picked place and the end of a drag, so whichever ran last is what gets
 * saved. On confirm, the coordinates, the user id and the address go into the static
 * ZanjabUtils.addStateModel, which also holds the location id set during picking, and
 * AddTicket_1_Activity is started.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.addTiket.AddTicket_1_Activity;
import com.quaviren.zanjab.model.locations.DataLocations;
import com.quaviren.zanjab.utils.LocationHelper;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.dialog.SearchListDialog;
import app.dialog.YesNoDialog;
import app.network.CatalogRepository;
import app.ui.binding.ActivityMapBinding;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends AppCompatActivity {

    ActivityMapBinding binding;

    private Activity context;
    private MapboxMap mapboxMap;
    private Style mapStyle;

    /**
     * Both stay 0.0 until the map loads and moveToCurrentLocation runs, so confirming earlier
     * would save 0.0 for each.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private LocationHelper locationHelper;
    /**
     * selectedStateId comes from the picked province and selectedCityId from the picked city; each
     * is looked up by list position in the matching id list.
     */
    int selectedStateId = 0, selectedCityId=0;
    /**
     * moveToCurrentLocation runs once when the style loads and again on every my-location tap, and
     * this flag lets only the first run add the move listener.
     */
    private boolean moveListenerAdded;
    /**
     * Static reference to the latest instance so other screens can reach it; it is overwritten on
     * every onCreate and cleared when that instance is destroyed.
     */
    public static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must be initialised with the access token before a layout containing a MapView is
        // inflated, so this call comes before the binding is created.
        Mapbox.getInstance(this, ZanjabUtils.mapToken );
        binding = ActivityMapBinding.inflate(LayoutInflater.from(this));
        setContentView( binding.getRoot() );
        // MapView needs every activity lifecycle event forwarded to it, starting with onCreate and
        // the saved state; the overrides below each forward one more event.
        binding.mapView.onCreate(savedInstanceState);

        ZanjabApplication.logActivity();

        setStatusBarWhite(this);
        context = this;
        currentActivity = this;

        bindClickListeners();

        initializeMap();

        // دکمه برای برگشت به موقعیت کاربر
        binding.btnMyLocation.setOnClickListener(v -> {
            // Until the map has loaded there is no camera to move.
            if (mapboxMap != null) moveToCurrentLocation();
        });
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
        // Clears the static reference only if it still points here, because a newer instance may
        // already have replaced it in its own onCreate.
        if (currentActivity == this) currentActivity = null;
    }

    private void bindClickListeners(){

        binding.txtState.setOnClickListener(this::showLocationPicker);
        binding.txtCity.setOnClickListener(this::showSubLocationPicker);
        binding.btnSetLocation.setOnClickListener(this::saveAddressAndContinue);

    }

    private void initializeMap() {
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                MapActivity.this.mapboxMap = mapboxMap;

                // Runs when the map is ready but before the style loads, so the location-services
                // prompt can appear while the map is still blank.
                checkLocationAvailability(context);

                // Style loading is asynchronous. mapStyle is assigned inside the callback before
                // moveToCurrentLocation, so that call can activate the location component.
                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.location);
                    style.addImage("custom-marker", icon);
                    mapStyle = style;
                    moveToCurrentLocation();
                });
            }
        });
    }

    private void setupLocationComponent(Style style) {
        LocationComponent locationComponent = mapboxMap.getLocationComponent();
        // The location component must be activated with a loaded style before it can be enabled or
        // have its camera and render modes set.
        locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(this, style).build());
        locationComponent.setLocationComponentEnabled(true); // Enable location component
        locationComponent.setCameraMode(24); // Camera mode: tracking
        locationComponent.setRenderMode(4); // Render mode: compass
    }

    /**
     * Reads the place's coordinates as strings. If the latitude is null, both values come from the
     * device position. If the latitude is present but the longitude is null, only the latitude
     * changes, so with map_lat "35.7" and map_lng null the camera goes to 35.7 and the previous
     * longitude. A non-numeric string makes Double.parseDouble throw NumberFormatException, and
     * nothing here catches it.
     */
    private void moveCameraToLocation(DataLocations location ) {
        ZanjabApplication.logToast(location.getName());
        String map_lat = location.getMap_lat();
        String map_lng = location.getMap_lng();

        LocationHelper locationHelper = new LocationHelper(context);

        double cur_lat = locationHelper.getLatitude(); // Fallback value
        double cur_lng = locationHelper.getLongitude(); // Fallback value

        if(map_lat!=null){
            latitude =  Double.parseDouble(map_lat);
            if(map_lng!=null){
                longitude = Double.parseDouble(map_lng) ;
            }
        }
        else{
            ZanjabApplication.logToast("Not_Location");
            // Fallback coordinates in case location is missing
            latitude = cur_lat;
            longitude = cur_lng;

        }

        // Same framing as moveToCurrentLocation: zoom 17 and tilt 20, animated over 3000 ms.
        CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder();
        cameraPositionBuilder.target(new LatLng(latitude, longitude));
        cameraPositionBuilder.zoom( 17d);
        cameraPositionBuilder.tilt(20d);

        CameraPosition position = cameraPositionBuilder.build();
        // Animate the camera to the new location
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 3000);

    }
    private void checkLocationAvailability(Activity activity) {
        // Stores the helper in the field. If location is off, a yes/no dialog opens, and "yes"
        // opens the system location settings screen.
        locationHelper = new LocationHelper(activity);
        if (!locationHelper.isLocationEnabled()) {
            new YesNoDialog(activity, (dialog, isYes) -> {
                if (isYes) {
                    activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }
    }



    /**
     * These are parallel lists: index i of the names, ids and DataLocations refers to the same
     * entry, and the position that SearchListDialog reports indexes all three.
     */
    List<String> locationNames;
    List<Integer> locationIds;
    List<DataLocations> locations;
    List<String> subLocationNames;
    List<Integer> subLocationIds;
    List<DataLocations> subLocations;
    private void showLocationPicker(View v) {

        // The lists are rebuilt and the provinces fetched again on every tap. The progress bar
        // stays visible until the callback runs.
        locationNames = new ArrayList<>();
        locationIds = new ArrayList<>();
        locations = new ArrayList<>();
        binding.progressBar.setVisibility(View.VISIBLE);
        CatalogRepository.getInstance(context).loadProvinces(new CatalogRepository.LocationsCallback() {
                    @Override
                    public void onLocations(List<DataLocations> loadedLocations) {
                        locations.addAll(loadedLocations);
                        binding.progressBar.setVisibility(View.GONE);
                        for (int i = 0; i < loadedLocations.size(); i++) {
                            locationNames.add(loadedLocations.get(i).getName());
                            locationIds.add(loadedLocations.get(i).getId());
                        }


                        new SearchListDialog(context, locationNames, new SearchListDialog.ItemSelectListener() {
                            @Override
                            public void onItemSelected(String itemName, int position) {

                                // Picking a province clears any earlier city and address and hides
                                // the confirm controls, so a choice from the previous province
                                // cannot be submitted.
                                binding.txtCity.setText("");
                                binding.addressEdit.setText("");
                                binding.btnSetLocation.setVisibility(View.GONE);
                                binding.txtMContent.setVisibility(View.GONE);
                                binding.rootContent.setVisibility(View.VISIBLE);
                                binding.addressEdit.setVisibility(View.GONE);

                                selectedStateId = locationIds.get(position);
                                binding.txtState.setText(itemName);

                                // انتخاب پیش‌فرض اولین شهر
                                subLocations = new ArrayList<>();
                                // If the province has cities, the first city becomes the default
                                // location id and the city field is shown. If it has none, the
                                // province id is used directly and the confirm controls and map
                                // jump follow at once.
                                CatalogRepository.getInstance(context).loadCities(selectedStateId, new CatalogRepository.LocationsCallback() {
                                    @Override
                                    public void onLocations(List<DataLocations> locations) {
                                        // showSubLocationPicker reads these two lists, and the
                                        // city field is made visible only after they are filled,
                                        // so picking a city depends on a province with cities
                                        // having been chosen.
                                        subLocationNames = new ArrayList<>();
                                        subLocationIds = new ArrayList<>();
                                        subLocations.addAll(locations);

                                        if (subLocations.size() > 0) {
                                            ZanjabUtils.addStateModel.setLocationId(subLocations.get(0).getId());
                                            for (int i = 0; i < subLocations.size(); i++) {
                                                subLocationNames.add(subLocations.get(i).getName());
                                                subLocationIds.add(subLocations.get(i).getId());
                                            }
                                            binding.txtCity.setVisibility(View.VISIBLE);
                                        }
                                        else{
                                            // The province itself is the location.
                                            ZanjabUtils.addStateModel.setLocationId(selectedStateId);
                                            binding.btnSetLocation.setVisibility(View.VISIBLE);
                                            binding.txtMContent.setVisibility(View.VISIBLE);
                                            binding.rootContent.setVisibility(View.GONE);
                                            binding.addressEdit.setVisibility(View.VISIBLE);
                                            // The qualifier is needed because the callback
                                            // parameter named locations hides the field holding
                                            // the provinces, and position indexes that field.
                                            moveCameraToLocation(MapActivity.this.locations.get(position));
                                        }
                                    }
                                });
                            }
                        });
                    }

                }

        );
    }

    private void showSubLocationPicker(View v) {
        new SearchListDialog(context, subLocationNames, new SearchListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String itemName, int position) {
                // position indexes subLocationIds and subLocations, the same parallel lists that
                // supplied the names to the dialog.
                selectedCityId = subLocationIds.get(position);
                ZanjabUtils.addStateModel.setLocationId(selectedCityId);
                binding.txtCity.setText(itemName);
                binding.btnSetLocation.setVisibility(View.VISIBLE);
                binding.txtMContent.setVisibility(View.VISIBLE);
                binding.rootContent.setVisibility(View.GONE);
                binding.addressEdit.setVisibility(View.VISIBLE);
                moveCameraToLocation(subLocations.get(position));
            }
        });
    }

    private void saveAddressAndContinue(View v) {

        // String concatenation stores each double in Java's default text form, so 35.7 becomes
        // "35.7".
        ZanjabUtils.addStateModel.setMapLatitude(""+latitude);
        ZanjabUtils.addStateModel.setMapLongitude(""+longitude);

        // The user ids are written before the address check, so they are set on the shared model
        // even when validation fails.
        ZanjabUtils.addStateModel.setCreate_user(ZanjabUtils.getSavedUser(context).getId());
        ZanjabUtils.addStateModel.setUser_id(ZanjabUtils.getSavedUser(context).getId());

        // An address with fewer than 5 characters is rejected: "abcd" (length 4) shows the toast
        // and field error and the screen stays, while "abcde" passes.
        if( binding.addressEdit.getText().toString().length()<5 ) {
            Toast.makeText(context, "آدرس را وارد کنید", Toast.LENGTH_SHORT).show();
            binding.addressEdit.setError( "پر کردن این فیلد الزامیست" );
        }
        else {

            ZanjabUtils.addStateModel.setAddress(binding.addressEdit.getText().toString());
            Intent i = new Intent(context,AddTicket_1_Activity.class);
            i.putExtra("isFirst",false);
            startActivity( i );

        }
    }
    /**
     * رفتن به موقعیت فعلی
     */
    private void moveToCurrentLocation() {
        // The my-location button checks only mapboxMap, so a tap before the style finishes loading
        // skips setting up the component but still moves the camera.
        if (mapStyle != null) setupLocationComponent(mapStyle);
        LocationHelper locationHelper = new LocationHelper(context);
        double cur_lat = locationHelper.getLatitude(); // Fallback value
        double cur_lng = locationHelper.getLongitude(); // Fallback value

        // Overwrites the stored coordinates with the device position, so confirming without
        // dragging saves that position.
        latitude = cur_lat;
        longitude = cur_lng;

        CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder();
        cameraPositionBuilder.target(new LatLng(cur_lat , cur_lng));
        cameraPositionBuilder.zoom( 17d);
        cameraPositionBuilder.tilt(20d);

        CameraPosition position = cameraPositionBuilder.build();
        // Animate the camera to the new location
        mapboxMap.animateCamera( CameraUpdateFactory.newCameraPosition(position), 3000 );


        // Registers a camera-move listener so that once a move ends, the map centre replaces the
        // stored coordinates. The first call adds it; later calls keep that one.
        if (moveListenerAdded) return;
        moveListenerAdded = true;
        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override
            public void onMoveBegin(MoveGestureDetector reason) {

            }

            @Override
            public void onMove(MoveGestureDetector reason) {

            }

            @Override
            public void onMoveEnd(MoveGestureDetector reason) {
                CameraPosition cameraPosition = mapboxMap.getCameraPosition();
                latitude = cameraPosition.target.getLatitude();
                longitude = cameraPosition.target.getLongitude();

                ZanjabApplication.logClick();
            }
        });

    }
    // Method to set the status bar color to white
    public static void setStatusBarWhite(Activity activity) {
        // On API levels below M the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
