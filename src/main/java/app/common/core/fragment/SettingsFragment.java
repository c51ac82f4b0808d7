/*
 * Builds the settings screen that shows or hides login-dependent entries and lets the user switch
 * between day and night themes. onCreateView inflates the binding, captures the host activity,
 * sets the day/night switch from the stored "isNight" preference and attaches every click
 * listener. onResume then calls updateUserInfo, which reads the saved user to choose which views
 * are visible and what name and avatar to show. The binding and activity fields are set only in
 * onCreateView, so the listeners and updateUserInfo depend on it having run first, which the
 * fragment lifecycle guarantees before onResume.
 */
package app.common.core.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.ui.binding.SettingBinding;
import app.dialog.ExitDialog;

import com.bumptech.glide.Glide;
import com.mahfa.dnswitch.DayNightSwitchListener;
import com.quaviren.zanjab.activity.AboutUsActivity;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.activity.MyFavoritesActivity;
import com.quaviren.zanjab.activity.MyTicketActivity;
import com.quaviren.zanjab.activity.ProfileActivity;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

public class SettingsFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by updateUserInfo and every listener.
     */
    SettingBinding binding;
    /**
     * Captured once in onCreateView and used instead of calling getActivity again inside listeners
     * and updateUserInfo.
     */
    Activity activity;

    public SettingsFragment() {
    }


    private void onProfileClick(View v) {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(intent);
    }

    private void onAboutUsClick(View v) {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        startActivity(intent);
    }

    private void updateUserInfo() {
        // A logged-in user sees the logout and profile entries and the login entry is hidden. A
        // logged-out user sees the reverse.
        if (ZanjabUtils.getSavedUser(activity).isLogin()) {
            binding.login.setVisibility(View.GONE);
            binding.exitUser.setVisibility(View.VISIBLE);
            binding.showProfile.setVisibility(View.VISIBLE);
            binding.exitUser.setVisibility(View.VISIBLE);
            String uriAvatar = ZanjabUtils.getSavedUser(activity).getAvatar();
            // A null avatar skips the Glide load, so the image view keeps whatever it showed
            // before.
            if (uriAvatar != null) {
                Glide.with(activity).load(uriAvatar).into(binding.userProfileImage);
            }
        } else {
            binding.login.setVisibility(View.VISIBLE);
            binding.exitUser.setVisibility(View.GONE);
            binding.showProfile.setVisibility(View.GONE);
        }
        // Cleared first so a name shown for an earlier user does not stay on screen once either
        // part becomes null, for example after logout.
        binding.fullName.setText("");
        // Both parts must be non-null. First name "A" and last name "B" give "A B", and a null
        // last name leaves the field empty.
        if ((ZanjabUtils.getSavedUser(activity).getFirstName() != null) && (ZanjabUtils.getSavedUser(activity).getLastName() != null))
            binding.fullName.setText(ZanjabUtils.getSavedUser(activity).getFirstName() + " " + ZanjabUtils.getSavedUser(activity).getLastName());

    }

    private void shareApp() {
        // Both store links are built from this app's package name, so they point at the listing of
        // whichever build is running.
        String urlApp = "https://cafebazaar.ir/app/" + getActivity().getPackageName();
        String shareLink = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        // The body is two blank lines, the first link, two blank lines, the second link, a newline
        // and then a fixed caption line.
        String shareBody = ("\n\n" + urlApp) + "\n\n" + shareLink + "\n" + " سامانه هوشمند املاک نمونه";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping in createChooser makes the system show its app picker on every share instead of
        // reusing a default handler.
        activity.startActivity(Intent.createChooser(sendIntent, "اشتراک گذاری"));
    }


    private void onShareClick(View v) {
        shareApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume, so a login or logout made in another screen shows when the drawer is
        // seen again.
        updateUserInfo();

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingBinding.inflate(inflater, container, false);
        activity = getActivity();
        // Puts the switch in the position that matches the stored preference, which the switch
        // listener writes.
        if (ZanjabApplication.getBooleanPref(getActivity(), "isNight")) {
            binding.dayNightSwitch.setIsNight(true, false);
        } else
            binding.dayNightSwitch.setIsNight(false, false);

        binding.myTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity with a short toast, and after logging
                // in must tap the entry again because the ticket screen is not opened
                // automatically.
                if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                    Intent intent = new Intent(getActivity(), MyTicketActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.myFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the ticket entry, leading to the favorites screen instead.
                if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                    Intent intent = new Intent(getActivity(), MyFavoritesActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });

        binding.exitUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback acts only on confirm. It clears the saved user, finishes the host
                // activity and starts it again with its own intent, so every screen is rebuilt in
                // the logged-out state.
                new ExitDialog(activity, "آیا میخواهید از حساب کاربری خود خارج شوید؟", (dialog, isConfirm) -> {
                    if (isConfirm) {
                        ZanjabUtils.clearUserPrefs(activity);
                        getActivity().finish();
                        getActivity().startActivity(getActivity().getIntent());
                    }
                });
            }
        });
        binding.shareApp.setOnClickListener(v -> {
            onShareClick(v);
        });
        binding.showProfile.setOnClickListener(v -> {
            onProfileClick(v);
        });
        binding.aboutUs.setOnClickListener(v -> {
            onAboutUsClick(v);
        });
        binding.dayNightSwitch.setListener(new DayNightSwitchListener() {
            @Override
            public void onSwitch(boolean isDarkTheme) {
                // Both branches set the app-wide AppCompat night mode and then reapply the status
                // bar theme for the new mode.
                if (!isDarkTheme) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    ZanjabApplication.applyStatusBarTheme(getActivity());
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    ZanjabApplication.applyStatusBarTheme(getActivity());
                }
                // The choice is stored after the mode changes and is read back at onCreateView the
                // next time this view is built.
                ZanjabApplication.setBooleanPref(getActivity(), "isNight", isDarkTheme);
            }
        });
        return binding.getRoot();

    }
}
