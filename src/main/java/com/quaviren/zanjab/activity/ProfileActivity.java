/*
 * Shows the saved user and collects edits locally before a single save. readUser copies the saved
 * user and the stored password into fields, and showUser paints them. Each edit dialog replaces
 * one field and repaints, but nothing reaches the server until saveProfile sends every field
 * together. On a success code, the server's user and the password are stored and readUser and
 * showUser run again, so the screen shows what was saved; loadCounts fills the two counters with
 * two separate requests.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.dialog.ExitDialog;
import app.dialog2.ProfileEditDialog;
import app.network.ApiClient;
import app.ui.binding.ProfileBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The saved user's profile: name, phone, e-mail, bio and the counts of favourites and own
 * listings. Each field is edited in ProfileEditDialog (0 first name, 1 last name, 2 e-mail, 3 bio,
 * 4 password); the save button sends them all through updateUser and keeps the server's user.
 */
public class ProfileActivity extends AppCompatActivity {
    ProfileBinding binding;
    Activity activity;
    DataUser user;
    /**
     * Working copies of the editable fields. Edits change these and not user, until a save
     * succeeds.
     */
    String firstName;
    String lastName;
    String email;
    String bio;
    String password;

    private void showUser() {
        // The header joins first and last name with a space, so with both empty it shows a single
        // space. The avatar is loaded only when the user has one.
        binding.txtUserName.setText(firstName + " " + lastName);
        binding.txtUserPhone.setText(user.getPhone());
        binding.txtFirstName.setText(firstName);
        binding.txtLastName.setText(lastName);
        binding.txtPhone.setText(user.getPhone());
        binding.txtEmail.setText(email);
        binding.txtBio.setText(bio);
        if (user.getAvatar() != null) {
            Glide.with(activity).load(user.getAvatar()).into(binding.imgUserProfile);
        }
    }

    private void readUser() {
        // Reads the locally saved user rather than the server, so after a save it reflects what
        // saveProfile stored.
        user = ZanjabUtils.getSavedUser(activity);
        firstName = ZanjabUtils.nullToEmpty(user.getFirstName());
        lastName = ZanjabUtils.nullToEmpty(user.getLastName());
        email = ZanjabUtils.nullToEmpty(user.getEmail());
        bio = ZanjabUtils.nullToEmpty(user.getBio());
        // The server wants the password with every update; login and register saved it here.
        password = ZanjabApplication.getStringPrefOrDefault(activity, "shUserPassword", "");
    }

    /** The two counts: the user's favourites and the user's own listings. */
    private void loadCounts() {
        // Each count is the size of the returned data list; a failed call leaves its counter as it
        // was.
        ApiClient.getService().listFavorites(1000, user.getId(), user.getId()).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                if (response.body() != null) {
                    binding.txtFavCount.setText(response.body().getData().size() + " نشان شده");
                }
            }

            @Override
            public void onFailure(Call<CallRealState> call, Throwable t) {
                ZanjabApplication.logClick();
            }
        });
        ApiClient.getService().listProperties(1000, user.getId(), user.getId()).enqueue(new Callback<CallRealState>() {
            @Override
            public void onResponse(Call<CallRealState> call, Response<CallRealState> response) {
                if (response.body() != null) {
                    binding.txtMyTicketCount.setText(response.body().getData().size() + " آگهی");
                }
            }

            @Override
            public void onFailure(Call<CallRealState> call, Throwable t) {
                ZanjabApplication.logClick();
            }
        });
    }

    /**
     * Any mode above 3 writes the password. The change is shown at once but stays local, and it is
     * lost if the screen closes before saveProfile.
     */
    private void edit(int mode, String text) {
        new ProfileEditDialog(activity, mode, text, new ProfileEditDialog.ProfileSubmitListener() {
            @Override
            public void onSubmit(Dialog dialog, String enteredText) {
                if (mode == 0) {
                    firstName = enteredText;
                } else if (mode == 1) {
                    lastName = enteredText;
                } else if (mode == 2) {
                    email = enteredText;
                } else if (mode == 3) {
                    bio = enteredText;
                } else {
                    password = enteredText;
                }
                showUser();
            }
        });
    }

    private void saveProfile() {
        binding.avi.setVisibility(View.VISIBLE);
        // Sends every field, changed or not, with the phone and avatar id taken unchanged from the
        // saved user.
        ApiClient.getService().updateUser(user.getId(), email, password, firstName, lastName, user.getPhone(), bio, user.getAvatarId())
                .enqueue(new Callback<CallGetUser>() {
                    @Override
                    public void onResponse(Call<CallGetUser> call, Response<CallGetUser> response) {
                        binding.avi.setVisibility(View.GONE);
                        if (response.body() != null) {
                            Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            // Only code "1" is a success; any other code shows the server's
                            // message and keeps the local edits for another try.
                            if (response.body().getCode().equals("1")) {
                                ZanjabUtils.saveUser(activity, response.body().getData().get(0));
                                // The password is stored only after a success, so the next update
                                // sends the accepted one.
                                ZanjabApplication.setStringPref(activity, "shUserPassword", password);
                                readUser();
                                showUser();
                            }
                        } else {
                            ZanjabApplication.handleErrorResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallGetUser> call, Throwable t) {
                        binding.avi.setVisibility(View.GONE);
                        ZanjabApplication.showNetworkErrorToast(activity);
                    }
                });
    }

    private void logOut() {
        new ExitDialog(activity, "آیا میخواهید از حساب کاربری خود خارج شوید؟", (dialog, isConfirm) -> {
            if (isConfirm) {
                // On confirm, the saved user prefs are cleared before the screen closes.
                ZanjabUtils.clearUserPrefs(activity);
                finish();
            }
        });
    }

    private void setClickListeners() {
        binding.txtFirstName.setOnClickListener(v -> edit(0, firstName));
        binding.txtLastName.setOnClickListener(v -> edit(1, lastName));
        binding.btnEmail.setOnClickListener(v -> edit(2, email));
        binding.txtBio.setOnClickListener(v -> edit(3, bio));
        // The password dialog starts empty instead of showing the stored password.
        binding.btnChangePassword.setOnClickListener(v -> edit(4, ""));
        binding.btnSaveProfile.setOnClickListener(v -> saveProfile());
        binding.btnExit.setOnClickListener(v -> logOut());
        // btnLogout only closes the screen; signing out goes through btnExit and its confirmation.
        binding.btnLogout.setOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        ZanjabApplication.logActivity();

        readUser();
        showUser();
        loadCounts();
        setClickListeners();
    }
}
