/*
 * Collects the listing's images and video, then sends the shared ZanjabUtils.addStateModel filled
 * in by the earlier steps. Each pick goes through onActivityResult to uploadFile. Its answer
 * either adds the file id to the parallel images and imageIds lists or stores the video's download
 * URL in the model. onNextClicked turns imageIds and coverPosition into image_id and a
 * comma-joined gallery, then calls update for an edited model and create otherwise; on success it
 * finishes the earlier screens and Main and opens a new Main.
 */
package com.quaviren.zanjab.activity.addTiket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quaviren.zanjab.activity.MainActivity;
import com.quaviren.zanjab.activity.MapActivity;
import com.quaviren.zanjab.activity.RegisterActivity;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.model.CallFileUpload;
import com.quaviren.zanjab.model.StringPair;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.adapter.SelectableImageAdapter;
import app.network.ApiClient;
import app.network.LongTimeoutApiClient;
import app.ui.binding.AddTicketBinding;
import app.upload.FileRequestBody;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Last step of the flow: images and a video, each uploaded as soon as it is picked, then the whole
 * shared model is sent, as a new listing or as the edit of the one it was filled from.
 */
public class AddTicket_3_Activity extends AppCompatActivity {
    AddTicketBinding binding;
    Activity activity;
    SelectableImageAdapter imageAdapter;
    /**
     * Own request code for the video picker, kept apart from ImagePicker.REQUEST_CODE.
     */
    private static final int videoRequestCode = 2405;
    /**
     * The images in the order shown and their uploaded file ids, kept side by side. The selected
     * image (the first until another is tapped) is sent as image_id and the rest as the gallery.
     */
    List<StringPair> images = new ArrayList<>();
    List<Integer> imageIds = new ArrayList<>();
    /**
     * Index into images; onRemove keeps it in step when an earlier image is removed.
     */
    int coverPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTicketBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        activity = this;
        ZanjabApplication.logActivity();

        imageAdapter = new SelectableImageAdapter(activity, new SelectableImageAdapter.SelectionListener() {
            @Override
            public void onSelect(StringPair model, int position) {
                coverPosition = position;
            }

            @Override
            public void onRemove(StringPair model, int position) {
                // Both lists lose the same index, so they stay paired. Removing an image before
                // the cover moves coverPosition down by one. Removing the cover itself leaves the
                // index as it is, so the next image becomes the cover, or, when it was last,
                // onNextClicked falls back to the first.
                int index = images.indexOf(model);
                images.remove(index);
                imageIds.remove(index);
                if (index < coverPosition) coverPosition--;
            }
        });
        binding.listImage.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.listImage.setAdapter(imageAdapter);

        binding.btnBack.setOnClickListener(item -> finish());
        binding.btnAddFirstImage.setOnClickListener(item -> ImagePicker.Companion.with(activity).start());
        binding.uploadVideo.setOnClickListener(item -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), videoRequestCode));
        binding.btnVideoCancel.setOnClickListener(item -> onVideoCancelClicked());
        binding.imgView.setOnClickListener(item -> {
            binding.imgView.setVisibility(View.GONE);
            binding.videoView.start();
        });
        binding.btnNext.setOnClickListener(item -> onNextClicked());

        // An edited listing brings its cover, gallery and video along in the shared model.
        AddStateModel model = ZanjabUtils.addStateModel;
        if (model.isEdited()) {
            // The existing cover is added first, with no local path, so it sits at position 0, the
            // default cover.
            if (model.getOriginalImage() != null && !model.getOriginalImage().equals("")) {
                addImage(null, model.getOriginalImage(), model.getImageId());
            }
            if (model.getGallery() != null && model.getGalleryId() != null) {
                // The i-th gallery url is paired with the i-th comma-separated id, so the ids must
                // come in the same order and be at least as many.
                String[] galleryIds = model.getGalleryId().split(",");
                for (int i = 0; i < model.getGallery().size(); i++) {
                    addImage(null, model.getGallery().get(i), Integer.valueOf(galleryIds[i].trim()));
                }
            }
            if (model.getVideoUrl() != null && !model.getVideoUrl().equals("")) {
                showVideo(Uri.parse(model.getVideoUrl()));
            }
        }
    }

    /**
     * path is the local file for a new upload and null for an image already on the server; url is
     * the server's download address.
     */
    private void addImage(String path, String url, int id) {
        StringPair sp = new StringPair();
        sp.setFirst(path);
        sp.setSecond(url);
        images.add(sp);
        imageIds.add(id);
        imageAdapter.addItem(sp);
    }

    /**
     * The overlay image covers the video until it is tapped, and that tap starts playback.
     */
    private void showVideo(Uri uri) {
        binding.uploadVideo.setVisibility(View.GONE);
        binding.rootVideo.setVisibility(View.VISIBLE);
        binding.imgView.setVisibility(View.VISIBLE);
        binding.videoView.setVideoURI(uri);
    }

    private void onVideoCancelClicked() {
        binding.videoView.stopPlayback();
        // Clearing videoUrl keeps the removed video out of the request.
        ZanjabUtils.addStateModel.setVideoUrl(null);
        binding.rootVideo.setVisibility(View.GONE);
        binding.uploadVideo.setVisibility(View.VISIBLE);
        binding.uploadVideoPercent.setText("انتخاب ویدیو");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ImagePicker.REQUEST_CODE is the code the library's start() uses; cancelled picks do
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            uploadFile(intent.getData(), false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == videoRequestCode) {
            uploadFile(intent.getData(), true);
        }
    }

    /**
     * Uploads one picked file. A video shows its progress in percent; an image covers the screen
     * with the progress view until the answer comes.
     */
    private void uploadFile(Uri uri, boolean isVideo) {
        // Turns the content URI into a file path through RegisterActivity.getFilePath, since the
        // request body is built from a File.
        File file = new File(RegisterActivity.getFilePath(activity, uri));
        if (isVideo) {
            binding.uploadVideoProgressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        // The progress callback only updates the video's percent label and bar; images show just
        // the full-screen progress view.
        FileRequestBody requestFile = new FileRequestBody(file, "file", percentage -> {
            if (isVideo) {
                binding.uploadVideoPercent.setText(percentage + "%");
                binding.uploadVideoProgressBar.setProgress(percentage);
            }
        });
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        LongTimeoutApiClient.getService().uploadFile(ZanjabUtils.getSavedUser(activity).getId(), body).enqueue(new Callback<CallFileUpload>() {
            @Override
            public void onResponse(Call<CallFileUpload> call, Response<CallFileUpload> r) {
                // Both progress views are hidden, whichever kind was uploading.
                binding.progress.setVisibility(View.GONE);
                binding.uploadVideoProgressBar.setVisibility(View.GONE);
                if (!r.isSuccessful() || r.body() == null) {
                    Toast.makeText(activity, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Code "1" is success; any other code shows the server's message, and nothing is
                // added.
                if (!r.body().getCode().equals("1")) {
                    Toast.makeText(activity, r.body().getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isVideo) {
                    // The model keeps the server's download URL, while the preview plays the local
                    // file.
                    ZanjabUtils.addStateModel.setVideoUrl(r.body().getData().getDownload());
                    showVideo(Uri.fromFile(file));
                } else {
                    addImage(file.toString(), r.body().getData().getDownload(), r.body().getData().getId());
                }
            }

            @Override
            public void onFailure(Call<CallFileUpload> call, Throwable th) {
                binding.progress.setVisibility(View.GONE);
                binding.uploadVideoProgressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onNextClicked() {
        AddStateModel model = ZanjabUtils.addStateModel;
        String gallery = "";
        // Starts at 0, so an empty list sends image_id 0 and an empty gallery.
        model.setImageId(0);
        for (int i = 0; i < imageIds.size(); i++) {
            // With ids [11, 12, 13] and coverPosition 1, image_id is 12 and gallery is "11,13". A
            // coverPosition of 3 or more falls back to 0, giving 11 and "12,13".
            if (i == (coverPosition < imageIds.size() ? coverPosition : 0)) {
                model.setImageId(imageIds.get(i));
            } else {
                gallery += (gallery.equals("") ? "" : ",") + imageIds.get(i);
            }
        }
        model.setGalleryId(gallery);

        binding.progress.setVisibility(View.VISIBLE);
        // 17 is the zoom the location step shows the chosen point at.
        Call<CallDataNull> call;
        // An edited model goes to updatePropertyByUrl on properties/<id>, a new one to
        // createProperty; both send the same fields.
        if (model.isEdited()) {
            call = ApiClient.getService().updatePropertyByUrl("properties/" + model.getId(), model.getTitle(), model.getContent(),
                    model.getPropertyType(), model.getUser_id(), model.getCreate_user(), model.getLocationId(), model.getAddress(), 17,
                    model.getMapLatitude(), model.getMapLongitude(), model.getVideoUrl(), String.valueOf(model.getImageId()),
                    model.getGalleryId(), model.getTerms(), model.getCategoryId(), model.getBathroom(), model.getGarages(),
                    model.getBed(), model.getSquare(), model.getArea(), model.getDeposit(), model.getPrice(), model.getYear_built());
        } else {
            call = ApiClient.getService().createProperty(model.getTitle(), model.getContent(),
                    model.getPropertyType(), model.getUser_id(), model.getCreate_user(), model.getLocationId(), model.getAddress(), 17,
                    model.getMapLatitude(), model.getMapLongitude(), model.getVideoUrl(), String.valueOf(model.getImageId()),
                    model.getGalleryId(), model.getTerms(), model.getCategoryId(), model.getBathroom(), model.getGarages(),
                    model.getBed(), model.getSquare(), model.getArea(), model.getDeposit(), model.getPrice(), model.getYear_built());
        }
        call.enqueue(new Callback<CallDataNull>() {
            @Override
            public void onResponse(Call<CallDataNull> call, Response<CallDataNull> r) {
                binding.progress.setVisibility(View.GONE);
                // HTTP errors and empty bodies go to handleErrorResponse; the screen stays open so
                // the user can send again.
                if (!r.isSuccessful() || r.body() == null) {
                    ZanjabApplication.handleErrorResponse(r);
                    return;
                }
                Toast.makeText(activity, r.body().getMsg(), Toast.LENGTH_SHORT).show();
                // Only code "1" closes the flow; any other code just shows the server's message.
                if (r.body().getCode().equals("1")) {
                    // The earlier steps stay on the back stack until the listing is sent.
                    if (MapActivity.currentActivity != null) MapActivity.currentActivity.finish();
                    if (AddTicket_1_Activity.current != null) AddTicket_1_Activity.current.finish();
                    if (AddTicket_2_Activity.current != null) AddTicket_2_Activity.current.finish();
                    // A new Main opens on My listings, where the sent listing shows.
                    if (MainActivity.activityInstance != null) MainActivity.activityInstance.finish();
                    startActivity(new Intent(activity, MainActivity.class).putExtra("ismMyTicket", true));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CallDataNull> call, Throwable th) {
                binding.progress.setVisibility(View.GONE);
                Toast.makeText(activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
