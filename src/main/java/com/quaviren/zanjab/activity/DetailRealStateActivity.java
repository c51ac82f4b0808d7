/*
 * Shows one real-estate listing, fetched by the id in the intent extra "id", with an image slider,
 * an optional inline video, a Mapbox map, feature lists and an HTML description. onCreate inflates
 * the binding, starts the listing request and starts the map load at the same time. Either the
 * listing response or the map style callback can move the camera; the one that arrives later uses
 * the listing's coordinates. The shared field data starts as an empty placeholder and is replaced
 * by the first item of the response, and the click, favorite, share and report handlers all read
 * it. MapView lifecycle calls are forwarded from the activity's own callbacks, and RealStateHolder
 * passes a listing in on back and out on resume.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.EmkanatModel;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.realState.DataRealState;
import com.quaviren.zanjab.model.realState.NamaRealState;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.LocationHelper;
import com.quaviren.zanjab.utils.ZanjabUtils;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;

import app.adapter.RealStateAdapter;
import app.adapter.ProductImageSliderAdapter;
import app.adapter.EmkanatAdapter;
import app.adapter.EmkanatAdapter2;
import app.adapter.NamaAdapter;
import app.network.ApiClient;
import app.network.RealStateHolder;
import app.ui.binding.RealStateDetailBinding;
import app.dialog.YesNoDialog;
import app.dialog.ContactDialog;
import app.dialog.ReportDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailRealStateActivity extends AppCompatActivity {


    /**
     * Set from the listing's mobile field in bindListingData, so callOwner does nothing until a
     * listing has been bound.
     */
    String phoneNumber;
    /**
     * Stays null until the map style has loaded; loadRealState checks it to decide whether the
     * camera can be moved yet.
     */
    private Style style ;
    /**
     * Placeholder until the first successful response; handlers that run before then read this
     * empty object.
     */
    DataRealState data = new DataRealState();
    private LocationHelper locationChecker;
    private MapboxMap mapboxMap;
    /**
     * Rewritten by each moveCameraToLocation call; a value from a previous call can remain if only
     * one coordinate is present.
     */
    private double latitude=0.0,longitude=0.0;
    RealStateDetailBinding binding ;
    Activity activity;
    /**
     * Rebuilt by bindListingData and sent, as JSON, to the gallery screen.
     */
    List <String> imageUrls = new ArrayList<>();
    /**
     * Null until loadSimilarList runs, which happens only after a listing is bound; onResume
     * relies on this to skip its refresh.
     */
    RealStateAdapter publishAdapter;
    /**
     * Read from the intent extra "id"; a missing extra gives 0.
     */
    int realStateId;

    /**
     * Wires only the buttons that need nothing from the listing; the video, full-screen and
     * map-detail clicks are wired in bindListingData because they capture the listing's values.
     */
    private void setupClickListeners() {
        binding.btnReport.setOnClickListener(this::onReportClick);
        binding.imageSlider.setOnClickListener(this::openGallery);
        binding.btnMap.setOnClickListener(this::toggleMapVideo);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnCallOwner.setOnClickListener(this::callOwner);
        binding.btnSave.setOnClickListener(this::onFavoriteClick);
        binding.btnInfoOwner.setOnClickListener(this::contactOwner);
        binding.btnShare.setOnClickListener(this::onShareClick);

    }
    /**
     * Requests the listing for the saved user and realStateId, then binds the first element of the
     * returned list. Both callbacks hide the shimmer, but only onResponse shows rootData.
     */
    private void loadRealState() {

        ApiClient.getService()
                .getFavoriteProperty(ZanjabUtils.getSavedUser(activity).getId(),realStateId).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(@NonNull Call<CallRealState> call, @NonNull Response<CallRealState> response) {
                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                binding.rootData.setVisibility(View.VISIBLE);

                if (response.body() != null) {

                    // An empty data list leaves the placeholder in place and binds nothing.
                    if (response.body().getData().size() > 0) {

                      data =   response.body().getData().get(0);
                        bindListingData();
                        // The style may have loaded before the listing came: the camera moves now.
                        if (style != null && ZanjabApplication.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            moveCameraToLocation();
                        }
                    }

                } else {
                    // When the body is null, the error body is read and a click is logged; the
                    // user sees no message.
                    try {
                        response.errorBody().string();
                        ZanjabApplication.logClick();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CallRealState> call, Throwable t) {

                binding.shimmerSeasonRecycler.setVisibility(View.GONE);
                // rootData is not made visible on a network failure, so only the toast tells the
                // user.
                Toast.makeText(activity,"خطا در برقراری ارتباط",Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Parses the listing's map coordinates with Double.parseDouble, so a non-numeric string throws
     * NumberFormatException. When the latitude is present but the longitude is null, only the
     * latitude changes. For example, lat "35.7" with lng null on the first call targets (35.7,
     * 0.0). Each caller runs after onMapReady has stored mapboxMap.
     */
    private void moveCameraToLocation() {
        if (data.getMapLat() != null) {
            latitude=Double.parseDouble(data.getMapLat());
            if (data.getMapLng() != null) {
                longitude=Double.parseDouble(data.getMapLng());
            }

        } else {

            // Without a latitude, the fixed fallback pair below is used for both coordinates.
            ZanjabApplication.logToast("Not_Location");
            // در صورت null بودن مقدار، مکان پیش‌فرض استفاده شود
            latitude = 29.649868677972304;
            longitude = 52.42248990007174;
        }

        // تنظیم موقعیت دوربین
        CameraPosition.Builder builder = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(17)
                .tilt(20);

        // The camera animates to zoom 17 with a 20 degree tilt over 3000 ms.
        CameraPosition position = builder.build();

        // تغییر دوربین در نقشه
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 3000);

    }


    /**
     * Builds a fresh similar-listings adapter and fills it from one request for published listings
     * in the current listing's category. It is called from bindListingData, so data already holds
     * the loaded listing's category id.
     */
    private void loadSimilarList() {

        // دریافت عرض صفحه نمایش
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The screen width in pixels is handed to the adapter.
        int width = point.x;

        // ایجاد آداپتر و تنظیمات مربوطه
        publishAdapter = new RealStateAdapter(width, activity, new RealStateAdapter.RealStateCallback() {

        });

        // The third argument turns on reverse layout, so the horizontal list starts from its end.
        binding.mainListSameCategory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true));
        binding.mainListSameCategory.setAdapter(publishAdapter);

        // ارسال درخواست به سرور
        ApiClient.getService()
                .getProperties("publish",data.getCategoryId(),ZanjabUtils.getSavedUser(activity).getId(),1)
                .enqueue(new Callback<CallRealState>() {
                    @Override
                    public void onResponse(@NonNull Call<CallRealState> call, @NonNull Response<CallRealState> response) {
                        // The whole returned list is appended to the adapter; a null body only
                        // logs.
                        if (response.body() != null) {
                            publishAdapter.addItems(response.body().getData()); // ارسال داده‌ها به آداپتر
                        } else {
                            try {
                                response.errorBody().string();
                                ZanjabApplication.logClick();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // On failure the list simply stays empty.
                    @Override
                    public void onFailure(Call<CallRealState> call, Throwable t) {
                        // خطا نادیده گرفته می‌شود
                    }
                });
    }

    /**
     * Must run before loadRealState, which reads both activity and realStateId.
     */
    private void initData() {
        realStateId= getIntent().getIntExtra("id",0);
        activity=this;
        data=new DataRealState();
    }


    /**
     * Asks for fine location first. If the device's location service is off, it then offers a
     * yes/no dialog whose yes answer opens the system location settings. It is called once the map
     * is ready.
     */
    private void checkLocationSettings(Activity context) {
        // بررسی مجوزهای اندروید
        requestLocationPermission();

        locationChecker = new LocationHelper(context);


        if (!locationChecker.isLocationEnabled()) {
            // نمایش دیالوگ
            new YesNoDialog(context, new YesNoDialog.YesNoListener() {

                @Override
                public void onResult(Dialog dialog, boolean yes) {
                    if (yes) {
                        // باز کردن تنظیمات موقعیت مکانی
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            });

        }
    }

    /**
     * The two request codes mark the two places that ask for fine location;
     * onRequestPermissionsResult accepts either one.
     */
    private int locationRequestCode = 120; // کد درخواست مجوز
    private int permissionRequestCode = 100;


    // درخواست مجوز دسترسی به موقعیت مکانی
    private void requestLocationPermission() {
        // دریافت مجوزهای مورد نیاز
        String[] permissions;

        // Only fine location is requested, so the loop below runs once.
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};


        // بررسی مجوزها
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // بررسی و درخواست مجوزها
            if (activity != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        // درخواست مجوز در صورت نیاز
                        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
                    } else {
                        onLocationReady();
                    }
                }
            }
        } else {
            onLocationReady();
        }
    }

    // بعد از گرفتن مجوزهای لازم
    private void onLocationReady() {
    }



    private void onReportClick(View view) {
        reportListing();

    }

    /**
     * The image list is passed as a JSON string under the extra "galery", so it is empty if tapped
     * before the listing loads.
     */
    private void openGallery(View view) {

        Intent intent=new Intent(activity, ProductPicActivity.class);
        intent.putExtra("galery",  ZanjabApplication.toJson(imageUrls));
        startActivity(intent);

    }

    /**
     * Switches between two states, keyed on whether the map is visible. Leaving the map restores
     * the slider or the placeholder picture. Entering the map hides every media container. Either
     * way, a playing video is paused and rewound to 0 so it does not keep running hidden.
     */
    private void toggleMapVideo(View view) {

        if (binding.rootMap.getVisibility() == View.VISIBLE) {

            binding.rootVideo.setVisibility(View.GONE);
            // playVideo hides the video button, so it is shown again here, but only when the
            // listing has a non-empty video URL.
            if (data.getVideo()!=null && !data.getVideo().equals("")){
                binding.btnVideo.setVisibility(View.VISIBLE);
            }
            binding.rootMap.setVisibility(View.GONE);

            binding.videoFullScreen.setVisibility(View.GONE);

            // `imageUrls` stays empty until `bindListingData` fills it, so before the listing has
            // loaded the placeholder picture comes back.
            if (imageUrls.size()>0){
                binding.rootSlider.setVisibility(View.VISIBLE);
                binding.rootPicture.setVisibility(View.GONE);

            }else {

                binding.rootSlider.setVisibility(View.GONE);
                binding.rootPicture.setVisibility(View.VISIBLE);
            }
            // The button caption names what the next tap will show: "نقشه" (map) here and "تصویر"
            // (picture) in the other branch.
            binding.btnMap.setText("نقشه");
            if (binding.videoView != null) {
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                    binding.videoView.seekTo(0); // بازنشانی پخش
                }
            }

        } else {
            if (data.getVideo()!=null && !data.getVideo().equals("")){
                binding.btnVideo.setVisibility(View.VISIBLE);
            }

            binding.rootSlider.setVisibility(View.GONE);
            binding.rootPicture.setVisibility(View.GONE);
            binding.rootVideo.setVisibility(View.GONE);
            binding.videoFullScreen.setVisibility(View.GONE);
            binding.rootMap.setVisibility(View.VISIBLE);
            binding.btnMap.setText("تصویر");
            if (binding.videoView != null) {
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                    binding.videoView.seekTo(0); // بازنشانی پخش
                }
            }




        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself,
     * so no call permission is involved.
     */
    private void callOwner(View view) {
        if (phoneNumber != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        }
    }
    /**
     * An isFavorite value of "1" removes the listing from favorites, and any other value,
     * including null, adds it. A user who is not logged in is sent to LoginActivity instead.
     */
    private void onFavoriteClick(View view) {

        if (ZanjabUtils.checkLoggedIn(activity)) {

            if (data.getIsFavorite()!= null){
                if (data.getIsFavorite().equals("1")){
                    removeFromFavorites(data);
                }else {
                    addToFavorites(data);
                }
            }else {
                addToFavorites(data);
            }
        }else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * Passes the owner's name, bio and mobile from the current listing to the contact dialog.
     */
    private void contactOwner(View view) {
        new ContactDialog(activity,data.getUserName(),data.getUserBio(),data.getMobile(),"");

    }
    private void onShareClick(View view) {
        shareListing(data);

    }
    /**
     * Hides the map, pictures, slider and video button, then plays the URL inline with a
     * MediaController attached. toggleMapVideo is the way back to the other views.
     */
    private void playVideo(String videoUrl, View view) {
        binding.rootMap.setVisibility(View.GONE);
        binding.rootPicture.setVisibility(View.GONE);
        binding.rootSlider.setVisibility(View.GONE);
        binding.btnVideo.setVisibility(View.GONE);

        binding.rootVideo.setVisibility(View.VISIBLE);
        binding.videoView.setVideoPath(videoUrl);
        binding.videoView.start();

        MediaController mediaController = new MediaController(activity);
        binding.videoView.setMediaController(mediaController);
        // The full-screen button appears only while the inline video container is shown; its click
        // opens VideoActivity.
        binding.videoFullScreen.setVisibility(View.VISIBLE);

    }
    private void openVideoActivity(String videoUrl, View view) {
        // The same video URL goes to VideoActivity under the extra "video".
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video", videoUrl);
        startActivity(intent);
    }
    /**
     * Passes the listing's raw latitude and longitude strings, which may be null, together with
     * its title.
     */
    private void openMapDetail(View view) {
        Intent intent = new Intent(activity, MapDetailActivity.class);
        intent.putExtra("lat", data.getMapLat());
        intent.putExtra("lng", data.getMapLng());
        intent.putExtra("title", data.getTitle());
        startActivity(intent);
    }
    private void reportListing(){
        // Reporting requires the saved user's login flag; the dialog gets a title and a subject
        // built from the listing's title and id.
        if (ZanjabUtils.getSavedUser(activity).isLogin()) {

            new ReportDialog(activity,"گزارش آگهی "+data.getTitle(),"گزارش ملک"+data.getId());
        } else {

            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Applies the same rule as onFavoriteClick: a filled icon for "1", an outline icon otherwise.
     * From onCreate it runs on the placeholder, so the outline icon shows until bindListingData
     * sets the real state.
     */
    private void updateFavoriteIcon() {
        binding.videoFullScreen.setVisibility(View.GONE);
        if (data.getIsFavorite()!= null){
            if (data.getIsFavorite().equals("1")){
                binding.btnSave.setImageResource(R.drawable.ic_addfav2);
            }else {
                binding.btnSave.setImageResource(R.drawable.ic_addfav);
            }
        }else {
            binding.btnSave.setImageResource(R.drawable.ic_addfav);
        }
    }

    /**
     * Fills every section of the screen from data and is called once per successful listing
     * response. Roughly in order, it handles the video controls, the image slider, the map-detail
     * click, the favorite icon, the similar list, the header image, the facilities and nama grids,
     * the address, the feature rows, the price captions and the description.
     */
    private void bindListingData() {

         String video= data.getVideo();

        if (video!=null && !video.equals("")){
            binding.btnVideo.setVisibility(View.VISIBLE);

        }else {
            binding.videoFullScreen.setVisibility(View.GONE);
            binding.btnVideo.setVisibility(View.GONE);
        }

        // The lambdas capture the local video string, so later changes to data do not change the
        // URL that is played.
        binding.btnVideo.setOnClickListener(view -> playVideo(video,view));

        binding.videoFullScreen.setOnClickListener(view -> openVideoActivity(video,view));

         // A new list replaces the old one, so the slider and the gallery see only this listing's
         // images. The original image comes first, then each gallery entry that is not the string
         // "false". For example, "a.jpg" with a gallery of ["b.jpg","false"] gives
         // ["a.jpg","b.jpg"].
         imageUrls = new ArrayList<>();
        if (data.getOriginalImage()!=null && !data.getOriginalImage().equals("")){

            imageUrls.add(data.getOriginalImage());
        }
        for (int i=0;i<data.getGallery().size();i++){

            if (!data.getGallery().get(i).equals("false")){
                imageUrls.add(data.getGallery().get(i));}



        }

        ProductImageSliderAdapter adapter = new ProductImageSliderAdapter(this, imageUrls);
        binding.imageSlider.setSliderAdapter(adapter);
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        // Uses the slider when there is at least one image, and the single placeholder picture
        // otherwise.
        if (imageUrls.size()>0){
            binding.rootSlider.setVisibility(View.VISIBLE);
            binding.rootPicture.setVisibility(View.GONE);

        }else {

            binding.rootSlider.setVisibility(View.GONE);
            binding.rootPicture.setVisibility(View.VISIBLE);


        }

        binding.clickMap.setOnClickListener(view -> openMapDetail(view));
        if (data.getIsFavorite()!= null){
            if (data.getIsFavorite().equals("1")){
                binding.btnSave.setImageResource(R.drawable.ic_addfav2);
            }else {
                binding.btnSave.setImageResource(R.drawable.ic_addfav);
            }
        }else {
            binding.btnSave.setImageResource(R.drawable.ic_addfav);
        }
        // Runs only after data is set, because the request needs the listing's category id.
        loadSimilarList();


        // If the image fails to load, the no_image_larg mipmap is shown in its place.
        Glide.with(activity)
                .load(data.getOriginalImage())
                .error(R.mipmap.no_image_larg).into(binding.detailImage);


        // The facilities section is made visible when the list is non-empty; it is not hidden here
        // otherwise.
        if (data.getEmkanat().size()>0){
            binding.rootEmkanat.setVisibility(View.VISIBLE);
        }
        phoneNumber = data.getMobile();

        String  emkan="";

        for (int i=0;i< data.getEmkanat().size();i++){


            if (i<data.getEmkanat().size()-1 ){

                emkan=emkan+data.getEmkanat().get(i).getName()+"\n";

            }else {

                emkan=emkan+data.getEmkanat().get(i).getName();
            }


        }
        binding.listAttribute.setLayoutManager(new GridLayoutManager(activity,2));

        // Facility names are shown in a two-column grid.
        EmkanatAdapter2 emkanatAdapter = new EmkanatAdapter2(activity,data.getEmkanat());
        binding.listAttribute.setLayoutManager(new GridLayoutManager(activity,2));
        binding.listAttribute.setAdapter(emkanatAdapter);

binding.listNama.setLayoutManager(new GridLayoutManager(activity,2));
        List<NamaRealState> nama=data.getNama();
// The nama adapter is attached only when there are entries; otherwise its container is hidden.
if (nama.size()>0){
        NamaAdapter namadapter=new NamaAdapter(activity,nama);
        binding.listNama.setAdapter(namadapter);
        binding.rootNama.setVisibility(View.VISIBLE);
        }else {

        binding.rootNama.setVisibility(View.GONE);
        }

        if (data.getAddress() != null) {
            binding.txtAddress.setText(data.getAddress());
        } else {
            binding.txtAddress.setText("ثبت نشده");
        }



        // Builds the single-column feature rows. A category row appears when the category name
        // exists, and the bedroom, year-built, bathroom, built-area and total-area rows appear
        // only for values above 0. The remodel row needs a non-empty string. Parking always adds a
        // row, either with a count or with the "none" caption. For example, bed 2, garages 0, null
        // category and everything else 0 gives the bedroom row and the no-parking row.
        List<EmkanatModel> emkanatList = new ArrayList<>();
        if (data.getCatname() != null) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_category);
            emkanatModel.setTitle(data.getCatname());
            emkanatList.add(emkanatModel);
        }

        if (data.getBed() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_bed);
            emkanatModel.setTitle(data.getBed() + " خوابه ");
            emkanatList.add(emkanatModel);
        }
        if (data.getGarages() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_parking);
            emkanatModel.setTitle(data.getGarages() + " جای پارک");
            emkanatList.add(emkanatModel);
        }
        else {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_parking);
            emkanatModel.setTitle(" پارکینگ :  ندارد ");
            emkanatList.add(emkanatModel);
        }

        if (data.getYearBuilt() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_salesakht);
            emkanatModel.setTitle(data.getYearBuilt() + " ساخته شده ");
            emkanatList.add(emkanatModel);
        }
        if (data.getRemodalYear()!=null && !data.getRemodalYear().equals("")){
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_salesakht);
            emkanatModel.setTitle(data.getRemodalYear() + " بازسازی شده ");
            emkanatList.add(emkanatModel);
        }
        if (data.getBathroom() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_bath);
            emkanatModel.setTitle(data.getBathroom() + " حمام ");
            emkanatList.add(emkanatModel);
        }
        if (data.getArea() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_metraj);
            emkanatModel.setTitle("متراژ ساخت: " + data.getArea());
            emkanatList.add(emkanatModel);
        }
        if (data.getSquare() > 0) {
            EmkanatModel emkanatModel = new EmkanatModel();
            emkanatModel.setIcon(R.drawable.ic_metraj);
            emkanatModel.setTitle("متراژ کل: " + data.getSquare());
            emkanatList.add(emkanatModel);
        }

        binding.listVijegiha.setLayoutManager(new GridLayoutManager(activity, 1));
        EmkanatAdapter emkanatListAdapter = new EmkanatAdapter(activity, emkanatList);
        binding.listVijegiha.setAdapter(emkanatListAdapter);


        binding.txtToolbar.setText(data.getTitle());
        binding.txtTime.setText(data.getTimeAgo());
        // This text view shows the listing id, converted to a string.
        binding.txtTitle.setText(data.getId()+"");


        // A property type of 1 gets the sale captions, and any other value gets the rent captions.
        if (data.getPropertyType() == 1) {
            binding.txtMPrice2.setText("خرید و فروش");
        } else {
            binding.txtMPrice2.setText("رهن و اجاره");
        }

        // The formatting helper receives the property type together with the price.
        String price = ZanjabUtils.formatPrice( data.getPropertyType(),data.getPrice());
        binding.txtPrice1.setText(price);

        if (data.getPropertyType() == 1) {
            binding.txtMPrice1.setText("قیمت :  ");
        } else {
            binding.txtMPrice1.setText("قیمت اجاره :  ");

            ZanjabApplication.logClick();
        }


        ZanjabUtils.stringOrInt( data.getDeposit(), 0);
        String depositText = ZanjabUtils.formatMillionToman(data.getDeposit()).trim();

        // The caption set here replaces the one set just above. The deposit row, with its trimmed
        // million-toman text, is shown only for types other than 1.
        if (data.getPropertyType() == 1) {
            binding.txtMPrice1.setText("قیمت: ");
            binding.rootDeposit.setVisibility(View.GONE);

        } else {
            binding.txtMPrice1.setText("اجاره: ");
            binding.rootDeposit.setVisibility(View.VISIBLE);
            binding.txtDeposit.setText(depositText);

        }

        // The CSS loads a font from the app assets and lays the description out justified and
        // right-to-left; it is prepended to the description HTML.
        String head = "<style> "
                + "@font-face {"
                + "font-family: 'arial';"
                + "src: url('file:///android_asset/fonts/iran_sans_lite.ttf');"
                + "}"
                + "body{font-family: arial;text-align: justify;direction:rtl; background:"+  (getResources().getColor(R.color.green_800)) + "; margin:0; padding:0} p{color:#757575;} img{display:inline; height:auto; max-width:100%;}"
                + "</style>";
        String desc = "";

        // A null description is replaced by a fixed "no description" text.
        if (data.getContent() != null) {
            desc=data.getContent();
        }else {
            desc="بدون توضیحات";
        }

        binding.txtDescriptionWebView.getSettings().setLoadWithOverviewMode(true);
        // The HTML is loaded with a null base URL, as UTF-8 text/html.
        binding.txtDescriptionWebView.loadDataWithBaseURL(null,head+desc , "text/html; charset=utf-8", "UTF-8", null);

    }



    /**
     * Disables the save button for the whole request so repeated taps cannot send duplicates; both
     * callbacks enable it again. Only a response code of "1" switches the icon and marks the
     * listing "1". The server's message is shown for any non-null body.
     */
    public void addToFavorites(DataRealState listing) {
        binding.btnSave.setEnabled(false);

      ApiClient.getService()
                .addFavorite(listing.getId(), ZanjabUtils.getSavedUser(activity).getId()).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(@NonNull Call<CallAddToFavorites> call, @NonNull Response<CallAddToFavorites> response) {

                binding.btnSave.setEnabled(true);
                // A null body only re-enables the button, with no message.
                if (response.body() != null) {


                    if (response.body().getCode().equals("1")){

                        binding.btnSave.setImageResource(R.drawable.ic_addfav2);
                        listing.setIsFavorite("1");
                    }
                    Toast.makeText(activity,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallAddToFavorites> call, @NonNull Throwable t) {
                binding.btnSave.setEnabled(true);
                ZanjabApplication.showNetworkErrorToastRetry(activity);
            }
        });
    }

    /**
     * Stores the current listing, with its latest favorite flag, in RealStateHolder so a screen
     * that reads the holder can pick it up.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RealStateHolder.getInstance(activity).setRealState(data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox instance is initialised before the layout holding the MapView is inflated.
        Mapbox.getInstance(this,ZanjabUtils.mapToken);
        binding = RealStateDetailBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());
        // The MapView needs the saved state passed to its own onCreate.
        binding.mapView.onCreate(savedInstanceState);
        ZanjabApplication.logActivity();
        // initData has to come before loadRealState, which reads the id and the activity.
        initData();
        loadRealState();
        updateFavoriteIcon();
        updateFavoriteIcon();
        setupClickListeners();
        // بارگذاری نقشه
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                DetailRealStateActivity.this.mapboxMap = mapboxMap;

                // The location permission and settings checks start only once the map exists, so a
                // granted result always finds mapboxMap set.
                checkLocationSettings(activity);

                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        // The marker bitmap is registered with the style under the name
                        // "custom-marker".
                        style.addImage("custom-marker", BitmapFactory.decodeResource(
                                activity.getResources(), R.mipmap.location));
                        DetailRealStateActivity.this.style = style;

                        // بررسی مجوزها و دسترسی به موقعیت

                        if (ZanjabApplication.hasPermissions(activity,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {

                            // The camera only moves when fine location is granted. Otherwise it
                            // moves later from `onRequestPermissionsResult` if the user grants it,
                            // or when the listing arrives after the style.
                            moveCameraToLocation();
                        } else {
                            // This request uses code 120; the camera then moves from
                            // onRequestPermissionsResult if the user grants it.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);

                        }
                    }
                });
            }
        });








    }


// کد دریافت نتیجه درخواست مجوز دسترسی به موقعیت مکانی
@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The request made when the map is ready (code 100) and the one from the style callback
    // (code 120) both move the camera here.
    if (requestCode == locationRequestCode || requestCode == permissionRequestCode) {
        // Only the first result is checked, since each request asks for one permission. An empty
        // array, as from a cancelled request, counts as denied and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            moveCameraToLocation();

        } else {
            Toast.makeText(activity, "لطفا از قسمت تنظیمات گوشی،دسترسی لوکیشن را فعال کنید", Toast.LENGTH_SHORT).show();
        }
    }
}



    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback forwards to the MapView so the map starts, pauses, stops and
        // releases its resources along with the activity.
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's camera and other state are saved into the same bundle that onCreate later
        // hands to mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    /**
     * Refreshes one item in the similar list from RealStateHolder, but only after the listing has
     * loaded and the adapter exists. This activity itself stores its listing in the holder on
     * back, so the holder can carry a listing changed on another detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        if (publishAdapter!=null){

            RealStateHolder.getInstance(activity).fetchRealState(new RealStateHolder.RealStateCallback() {
                @Override
                public void onRealState(DataRealState listing) {
                    // A null listing from the holder leaves the list unchanged.
                    if (listing!=null) {
                        publishAdapter.updateItem(listing);
                    }

                }
            });
        }
    }



    /**
     * Builds the delete path by hand. For example, listing id 42 and user id 7 give
     * "favorites/42?user_id=7". A response code of "1" switches to the outline icon and marks the
     * listing "0".
     */
    public void removeFromFavorites(DataRealState listing) {

        int userId=ZanjabUtils.getSavedUser(activity).getId();
       String url="favorites"+"/"+listing.getId()+"?user_id="+userId;

        ApiClient.getService()
                .deleteFavoriteByUrl(url).enqueue(new Callback<CallAddToFavorites>() {
            @Override
            public void onResponse(@NonNull Call<CallAddToFavorites> call, @NonNull Response<CallAddToFavorites> response) {
                if (response.body() != null) {

                    if (response.body().getCode().equals("1")){
                        binding.btnSave.setImageResource(R.drawable.ic_addfav);
                        listing.setIsFavorite("0");
                    }

                    Toast.makeText(activity,response.body().getMsg(),Toast.LENGTH_SHORT).show();


                } else {
                    // A null body is passed to the shared error handler.
                    ZanjabApplication.handleErrorResponse(response);

                }
            }

            @Override
            public void onFailure(@NonNull Call<CallAddToFavorites> call, @NonNull Throwable t) {
                ZanjabApplication.showNetworkErrorToastRetry(activity);
            }
        });
    }

    /**
     * The shared text has five lines: title, category, total area followed by "متر" (meters), a
     * link built from the listing id, and a closing line. It is sent through the system chooser.
     */
    public void shareListing(DataRealState listing) {
        String listingDetails = listing.getTitle() + "\n" +  // عنوان ملک
                listing.getCatname() + "\n" +       // دسته بندی
                listing.getSquare() + " متر \n" +  // متراژ ملک
                "https://listings.example/p/" + listing.getId() + "\n" +  // لینک ملک
                "باتشکر سامانه هوشمند املاک نمونه"; // پیام پایانی

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری");
        shareIntent.putExtra(Intent.EXTRA_TEXT, listingDetails);

        activity.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری"));
    }

}
