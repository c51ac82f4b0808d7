/*
 * Collects sign-up details, can upload a profile picture first, then registers the user and opens
 * the main screen. Tapping the avatar checks storage permissions and opens a cropping image
 * picker; a picked image is uploaded, and a successful upload stores the server's file id in
 * imageId. Tapping sign up checks the phone, password and first name, then sends every field plus
 * imageId in one request. On server code "1" the new user's id is used to load the full user
 * through the catalog repository, after which the password is stored, the main activity starts and
 * the user is saved. The static helpers turn a content, file or document Uri into a file-system
 * path for the upload.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quaviren.zanjab.model.CallFileUpload;
import com.quaviren.zanjab.model.StringPair;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;
import com.github.dhaval2404.imagepicker.ImagePicker;

import app.network.ApiClient;
import app.network.CatalogRepository;
import app.network.LongTimeoutApiClient;
import app.ui.binding.ActivityRegisterBinding;
import app.upload.FileRequestBody;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.Objects;

public class RegisterActivity extends AppCompatActivity implements FileRequestBody.ProgressListener {
    ActivityRegisterBinding binding;
    Activity context;
    /**
     * Id of the uploaded profile image. It stays 0 until an upload answers with code "1", and
     * register sends it as it is, so signing up before an upload finishes sends 0 or the earlier
     * id.
     */
    int imageId;
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult; results carrying any other code are ignored there.
     */
    int permissionRequestCode = 120;

    private void setListeners() {
        binding.imgUserProfile.setOnClickListener(this::onPickImageClick);
        binding.btnSignup.setOnClickListener(this::onRegisterClick);
    }

    /**
     * Runs from the sign-up button. The loading state it shows is cleared in both onResponse and
     * onFailure, so it is already gone while the nested user load is still running.
     */
    private void register() {
        showLoading();
        ApiClient.getService().registerUser(
                ZanjabUtils.nullToEmpty(binding.editEmail.getText().toString()),
                ZanjabUtils.nullToEmpty(binding.editPhone.getText().toString()),
                ZanjabUtils.nullToEmpty(binding.editPassword.getText().toString()),
                ZanjabUtils.nullToEmpty(binding.editFirstName.getText().toString()),
                ZanjabUtils.nullToEmpty(binding.editLastName.getText().toString()),
                ZanjabUtils.nullToEmpty(binding.editBio.getText().toString()),
                imageId).enqueue(new Callback<CallGetUser>() {
            @Override
            public void onResponse(Call<CallGetUser> call, Response<CallGetUser> r) {
                hideLoading();
                // A non-2xx status or an empty body goes to the app's error handler and is then
                // reported with a generic toast, which ends the flow.
                if (!r.isSuccessful() || r.body() == null) {
                    ZanjabApplication.handleErrorResponse(r);
                    Toast.makeText(context, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The server message is toasted on both success and refusal; only code "1"
                // continues, and any other code stops here with the button already restored.
                Toast.makeText(context, r.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (!r.body().getCode().equals("1")) {
                    return;
                }

                // The new user's id comes from the first element of the data list; the repository
                // then fetches the full user record before anything is stored.
                int id = r.body().getData().get(0).getId();
                CatalogRepository.getInstance(context).loadUser(id, new CatalogRepository.UserCallback() {
                    @Override
                    public void onUser(DataUser result, String error) {
                        if (result == null) {
                            Toast.makeText(context, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The password is read from the field again at this point, so the stored
                        // value is whatever the field holds when the user load returns.
                        ZanjabApplication.setStringPref(context, "shUserPassword", binding.editPassword.getText().toString());
                        startActivity(new Intent(context, MainActivity.class));
                        ZanjabUtils.saveUser(context, result);
                    }
                });
            }

            @Override
            public void onFailure(Call<CallGetUser> call, Throwable th) {
                hideLoading();
                Toast.makeText(context, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                Log.i("BBB", "onFailure: " + th);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, marking only that field; for example, a
     * 9-character phone is flagged even if the password is also short. Email, last name and bio
     * are not checked.
     */
    private void onRegisterClick(View view) {

        if (binding.editPhone.getText().toString().length() < 10) {
            binding.editPhone.setError("لطفا شماره همراه خود را وارد کنید");
            return;
        }
        if (binding.editPassword.getText().toString().length() < 6) {
            binding.editPassword.setError("کلمه عبور نباید کمتر از 6 حرف باشد");
            return;
        }
        if (binding.editFirstName.getText().toString().length() < 3) {
            binding.editFirstName.setError("نام خود را وارد کنید");
            return;
        }

        register();
    }

    /**
     * Queries only the MediaStore DATA column for the given uri and filter and returns the first
     * row's value. It returns null when the query gives no cursor or no rows; the cursor is closed
     * in finally even if getColumnIndexOrThrow throws for a missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return filePath;
    }

    /**
     * Resolves a path by uri kind: document uris go by provider authority, other content uris go
     * through getDataColumn, and file uris return their path. A document uri from any other
     * provider, or any other scheme, returns null.
     */
    public static String getFilePath(Context context, Uri uri) {
        Uri contentUri = null;
        // Document URIs are only resolved from KITKAT (Android 4.4) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids look like "primary:DCIM/a.jpg"; splitting gives
                // "primary" and "DCIM/a.jpg", so the result is the external storage directory plus
                // "/DCIM/a.jpg". Volumes other than primary fall through to null.
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed with Long.valueOf, so a non-numeric id
                // throws NumberFormatException; a numeric id is appended to the public downloads
                // uri.
                final String id = DocumentsContract.getDocumentId(uri);
                return getDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)),
                        null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Media document ids have the form "type:rowId"; for example, "image:42" selects
                // the images table and queries _id=? with "42".
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * The picker opens at once only when both storage permissions are held; otherwise both are
     * requested and the picker opens from onRequestPermissionsResult.
     */
    private void onPickImageClick(View view) {
        if (ZanjabApplication.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }
    }

    /**
     * The picker asks for a crop, compresses the image to about 1024 KB and limits it to 2500 by
     * 1080 pixels; its result arrives in onActivityResult under ImagePicker.REQUEST_CODE.
     */
    private void openImagePicker() {
        ImagePicker.Builder builder = ImagePicker.Companion.with(context);
        builder.crop();
        builder.compress(1024);
        builder.maxResultSize(2500, 1080);
        builder.start();
    }

    private void hideLoading() {
        binding.btnSignup.setText("ثبت نام");
        binding.signupIndicator.setVisibility(View.GONE);
    }

    /**
     * Clearing the button label while the indicator shows leaves the spinner as the button's only
     * visible content; hideLoading restores the label.
     */
    private void showLoading() {
        binding.btnSignup.setText("");
        binding.signupIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the picked uri to a file path; if the path cannot be resolved, requireNonNull
     * throws NullPointerException before any request is made.
     */
    private void uploadImage(Uri uri) {
        String path = getFilePath(context, uri);
        Objects.requireNonNull(path);
        File file = new File(path);

        // create RequestBody instance from file
        FileRequestBody requestFile = new FileRequestBody(file, "file", this);

        // the multipart part also sends the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Uses the long-timeout client and names the user saved on the device as the owner of the
        // upload; the multipart part goes under form name "file" with the file's own name.
        LongTimeoutApiClient.getService().uploadFile(ZanjabUtils.getSavedUser(context).getId(), body).enqueue(new Callback<CallFileUpload>() {
            @Override
            public void onResponse(Call<CallFileUpload> call, Response<CallFileUpload> r) {
                if (!r.isSuccessful() || r.body() == null) {
                    Toast.makeText(context, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code "1" counts as success. The path is then resolved again from the same
                // uri, and imageId takes the returned file id, which the next register call sends.
                if (!r.body().getCode().equals("1")) {
                    Toast.makeText(context, r.body().getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = getFilePath(context, uri);
                Objects.requireNonNull(path);

                File file = new File(path);
                StringPair sp = new StringPair();
                sp.setCount(r.body().getData().getId());
                sp.setSecond(r.body().getData().getDownload());
                sp.setFirst(file.toString());
                imageId = r.body().getData().getId();
            }

            @Override
            public void onFailure(Call<CallFileUpload> call, Throwable th) {
                // A cancelled call shows no toast, but every failure is logged.
                if (!call.isCanceled())
                    Toast.makeText(context, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                Log.i("BBB", "onFailure: " + th + "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful image picker result is handled: the image is previewed in the avatar
        // and uploaded right away.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            binding.imgUserProfile.setImageURI(intent.getData()); // Handle the image
            uploadImage(intent.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before setListeners, which reads the avatar and sign-up views
        // from it.
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(RegisterActivity.this));
        setContentView(binding.getRoot());
        context = RegisterActivity.this;

        setListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Only the first grant result is checked, which belongs to the write permission listed
            // first in the request; a refusal shows a toast instead of the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(context, "لطفا از قسمت تنظیمات گوشی،دسترسی گالری را فعال کنید", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Receives upload progress from FileRequestBody; the value is not used.
     */
    @Override
    public void onProgress(int progress) {

    }
}
