package app.filter;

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
import com.mahfa.dnswitch.b_2;
import com.quaviren.zanjab.activity.AboutUsActivity;
import com.quaviren.zanjab.activity.LoginActivity;
import com.quaviren.zanjab.activity.MyFavoritesActivity;
import com.quaviren.zanjab.activity.MyTicketActivity;
import com.quaviren.zanjab.activity.ProfileActivity;
import com.quaviren.zanjab.utils.AppSettings;
import com.quaviren.zanjab.utils.UserSession;

/**
 * Navigation drawer with account, sharing and day/night controls. The activity field is only
 * assigned in onCreateView, so every method that reads it relies on that having run first.
 */
public class DrawerMenuFragment extends Fragment {

    SettingBinding binding;
    Activity activity;

    public DrawerMenuFragment() {
    }


    private void onProfileClick(View v) {
        Intent intent = new Intent(h(), ProfileActivity.class);
        startActivity(intent);
    }

    private void onAboutUsClick(View v) {
        Intent intent = new Intent(h(), AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * Shows either the login button or the logout and profile controls, depending on the saved
     * session. When no avatar URL is saved, the previous image stays in place.
     */
    private void updateUserInfo() {
        if (UserSession.getSavedUser(activity).isLogin()) {
            binding.login.setVisibility(View.GONE);
            binding.exitUser.setVisibility(View.VISIBLE);
            binding.showProfile.setVisibility(View.VISIBLE);
            binding.exitUser.setVisibility(View.VISIBLE);
            String uriAvatar = UserSession.getSavedUser(activity).getAvatar();
            if (uriAvatar != null) {
                Glide.with(activity).load(uriAvatar).into(binding.userProfileImage);
            }
        } else {
            binding.login.setVisibility(View.VISIBLE);
            binding.exitUser.setVisibility(View.GONE);
            binding.showProfile.setVisibility(View.GONE);
        }
        // Cleared first so a stale name never survives. The full name is shown only when both
        // first and last name are non-null.
        binding.fullName.setText("");
        if ((UserSession.getSavedUser(activity).getFirstName() != null) && (UserSession.getSavedUser(activity).getLastName() != null))
            binding.fullName.setText(UserSession.getSavedUser(activity).getFirstName() + " " + UserSession.getSavedUser(activity).getLastName());

    }

    /**
     * Shares two store links built from the package name, each after a blank line, followed by a
     * fixed tagline.
     */
    private void shareApp() {
        String urlApp = "https://cafebazaar.ir/app/" + h().getPackageName();
        String shareLink = "https://play.google.com/store/apps/details?id=" + h().getPackageName();
        String shareBody = ("\n\n" + urlApp) + "\n\n" + shareLink + "\n" + " سامانه هوشمند املاک نمونه";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sendIntent, "اشتراک گذاری"));
    }


    private void onShareClick(View v) {
        shareApp();
    }

    @Override
    public void A0() {
        super.A0();
        // Runs on every A0, so a login or logout made in another screen shows when the drawer is
        // seen again.
        updateUserInfo();

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingBinding.inflate(inflater, container, false);
        activity = h();
        // The switch state is restored before its listener is attached further down, so this
        // restore cannot trigger the listener.
        if (AppSettings.getBooleanPref(h(), "isNight")) {
            binding.dayNightSwitch.d(true, false);
        } else
            binding.dayNightSwitch.d(false, false);

        binding.myTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket and favorites screens need a logged-in user. Otherwise the login
                // screen opens together with a prompt to log in.
                if (UserSession.getSavedUser(activity).isLogin()) {
                    Intent intent = new Intent(h(), MyTicketActivity.class);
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
                if (UserSession.getSavedUser(activity).isLogin()) {
                    Intent intent = new Intent(h(), MyFavoritesActivity.class);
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
                Intent intent = new Intent(h(), LoginActivity.class);
                startActivity(intent);
            }
        });

        binding.exitUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDialog(activity, "آیا میخواهید از حساب کاربری خود خارج شوید؟", (dialog, isConfirm) -> {
                    if (isConfirm) {
                        // After the session is cleared, the host activity is finished and
                        // restarted with its own intent, so the whole screen rebuilds logged out.
                        UserSession.clearUserPrefs(activity);
                        h().finish();
                        h().startActivity(h().getIntent());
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
        binding.dayNightSwitch.setListener(new b_2() {
            @Override
            public void a(boolean isDarkTheme) {
                // The mode is applied before the preference is stored. The stored value is what
                // onCreateView restores next time.
                if (!isDarkTheme) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    AppSettings.applyStatusBarTheme(h());
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    AppSettings.applyStatusBarTheme(h());
                }
                AppSettings.setBooleanPref(h(), "isNight", isDarkTheme);
            }
        });
        return binding.getRoot();

    }
}
