/*
 * Shows the installed version name and wires each contact row to a standard intent: the dialer for
 * the two numbers, a mail app for the address, and the browser for the Telegram and website links.
 */
package com.quaviren.zanjab.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.AboutUsBinding;

/**
 * About the app: its version and the publisher's contacts, each row opening its intent (dialer,
 * mail, Telegram, browser). The contacts are placeholders, like the server address and token, for
 * the publisher to fill in.
 */
public class AboutUsActivity extends AppCompatActivity {
    AboutUsBinding binding;

    static final String PHONE = "02100000000";
    static final String MOBILE = "09000000000";
    static final String EMAIL = "info@realestate.example";
    static final String TELEGRAM = "https://realestate.example/telegram";
    static final String WEBSITE = "https://realestate.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ZanjabApplication.logActivity();

        // The version is looked up for this app's own package; if the lookup fails, the label
        // keeps its layout text.
        try {
            binding.version.setText("نسخه " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ZanjabApplication.logClick();
        }

        // ACTION_DIAL only fills the dialer with the number and places no call, so no call
        // permission is needed.
        binding.callPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE))));
        binding.callMobile.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MOBILE))));
        // ACTION_SENDTO with a mailto URI is offered only to apps that handle e-mail.
        binding.email.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL))));
        binding.telegram.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TELEGRAM))));
        binding.website.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE))));
        binding.btnBack.setOnClickListener(v -> finish());
    }
}
