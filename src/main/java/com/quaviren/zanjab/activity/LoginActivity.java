/*
 * Shows a login form, checks both fields locally, then sends the username and password through the
 * Retrofit service. On a reply with code "1" it stores the returned user and the typed password,
 * finishes any running MainActivity and starts a fresh one. The login button also acts as a busy
 * flag: showLoading blanks its text and shows the progress view, resetLoginButton restores both,
 * and onLoginClick ignores taps while the text is blank. The forgot-password button opens an email
 * dialog whose submit callback runs recoverPassword, which dismisses that dialog only when the
 * server answers code "1".
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.model.user.CallGetUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.ui.binding.LoginBinding;
import app.dialog2.EmailDialog;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    LoginBinding binding;
    /**
     * Set to this in onCreate and used as the Context for toasts, intents and dialogs, including
     * inside the asynchronous Retrofit callbacks.
     */
    Activity activity;

    private void setClickListeners() {
        binding.btnRegister.setOnClickListener(this::onRegisterClick);
        binding.btnForgetPassword.setOnClickListener(this::onForgotPasswordClick);
        binding.btnLogin.setOnClickListener(this::onLoginClick);
    }

    /**
     * The button is blanked before the request is queued, so further taps are ignored until
     * onResponse or onFailure calls resetLoginButton. Both fields are read when the call is built,
     * and the password field is read again when a successful reply arrives.
     */
    private void login() {
        showLoading();

        ApiClient.getService()
                .login(binding.editUser.getText().toString(), binding.editPass.getText().toString())
                .enqueue(new Callback<CallGetUser>() {
                    @Override
                    public void onResponse(Call<CallGetUser> call, Response<CallGetUser> response) {
                        // The button is restored for every reply, successful or not, so the user
                        // can try again.
                        resetLoginButton();
                        if (response.isSuccessful() && response.body() != null) {
                            // The server message is shown for any code, so a rejected login still
                            // shows the server's text; only code "1" goes on to sign in.
                            Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            if (response.body().getCode().equals("1")) {
                                // Finishing the existing MainActivity first leaves the one started
                                // below as the only instance.
                                if (MainActivity.activityInstance != null) MainActivity.activityInstance.finish();
                                // Only the first element of the returned data list is stored as
                                // the signed-in user.
                                ZanjabUtils.saveUser(activity, response.body().getData().get(0));
                                ZanjabApplication.setStringPref(activity, "shUserPassword", binding.editPass.getText().toString());
                                startActivity(new Intent(activity, MainActivity.class));
                                finish();
                            }
                        } else {
                            // Reached for a non-2xx status or an empty body; network failures go
                            // to onFailure instead.
                            Toast.makeText(activity, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CallGetUser> call, Throwable t) {
                        resetLoginButton();
                        Toast.makeText(activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onRegisterClick(View view) {
        startActivity(new Intent(activity, RegisterActivity.class));
    }

    private void onForgotPasswordClick(View view) {
        // The dialog is passed back to the callback so that recoverPassword can dismiss it once
        // the server accepts the email.
        new EmailDialog(activity, new EmailDialog.EmailSubmitListener() {
            @Override
            public void onSubmit(Dialog dialog, String email) {
                recoverPassword(dialog, email);
            }
        });
    }

    private void onLoginClick(View view) {
        // An empty button text means a login request is already running
        if (binding.btnLogin.getText().equals("")) return;

        // Each field needs at least 5 characters, and only the first failing field gets an error.
        // For example, a 4-letter username marks editUser and the password is not checked until
        // the username passes.
        if (binding.editUser.getText().toString().length() < 5) {
            binding.editUser.setError("لطفا نام کاربری خود را وارد کنید");
        } else if (binding.editPass.getText().toString().length() < 5) {
            binding.editPass.setError("لطفا کلمه عبور خود را وارد کنید");
        } else {
            login();
        }
    }

    private void resetLoginButton() {
        binding.btnLogin.setText("ورود");
        binding.loginAvi.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.btnLogin.setText("");
        binding.loginAvi.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog stays open unless the code is "1", so the user can correct the email; the server
     * message is shown in either case. A null body, as with an error status, goes to
     * handleErrorResponse without a toast.
     */
    private void recoverPassword(Dialog dialog, String email) {
        ApiClient.getService().forgetPassword(email).enqueue(new Callback<CallDataNull>() {
            @Override
            public void onResponse(Call<CallDataNull> call, Response<CallDataNull> response) {
                if (response.body() != null) {
                    if (response.body().getCode().equals("1")) {
                        dialog.dismiss();
                    }
                    Toast.makeText(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    ZanjabApplication.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CallDataNull> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "خطای ارتباط با سرور.", Toast.LENGTH_SHORT).show();
                ZanjabApplication.logClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before setClickListeners, because every handler and callback uses it as its
        // Context.
        this.activity = this;
        ZanjabApplication.applyStatusBarTheme(this);
        ZanjabApplication.setTransparentStatusBar(this);
        setClickListeners();
    }
}
