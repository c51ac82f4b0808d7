/*
 * Hosts the bottom-navigation shell. onCreate puts a RealStateFilterFragment into main_fragment,
 * and when the launching intent's "ismMyTicket" extra is true it swaps that for MyTicketFragment;
 * it then asks the server for an update and wires the navigation listener. Each tab replaces the
 * fragment in the same container. The favorites and my-ticket tabs fall back to SettingsFragment
 * and open LoginActivity when the saved user is not logged in, and the add tab asks for fine
 * location before openAddTicket. isTicketsTab drives onBackPressed, and the static
 * activityInstance lets LoginActivity finish this screen after a login.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.update.Update;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.ui.binding.MainBinding;
import app.dialog.UpdateDialog;
import app.filter.MyTicketFragment;
import app.filter.RealStateFilterFragment;
import app.filter.RealStateListFragment;
import app.common.core.fragment.SettingsFragment;
import app.network.ApiClient;

import ir.heydarii.appupdater.directlink.DirectLinkDownload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    Activity activity;
    /**
     * True while the navigationTickets tab is showing. It starts true because onCreate shows the
     * filter fragment first, and back presses use it to choose between switching tabs and exiting.
     */
    boolean isTicketsTab = true;
    /**
     * Compared in onRequestPermissionsResult to recognise the location request made from the add
     * tab.
     */
    int permissionRequestCode = 120;
    /**
     * Static handle to the live instance, set in onCreate. It is cleared in onDestroy only while
     * it still points at that instance, so destroying an older instance does not erase a newer
     * one.
     */
    public static Activity activityInstance;
    /**
     * The fragment last placed in main_fragment; every tab branch that changes the screen replaces
     * it.
     */
    private Fragment currentFragment;
    private MainBinding binding;

    private void checkForUpdate() {
        ApiClient.getService().getUpdate().enqueue(new Callback<Update>() {
            @Override
            public void onResponse(Call<Update> call, Response<Update> response) {
                // Failed calls and unsuccessful or empty replies are ignored silently, so a
                // missing update check never disturbs the screen.
                if (!response.isSuccessful() || response.body() == null) return;

                // Only a reported version above 9 opens the dialog. For example, 10 shows
                // UpdateDialog and 9 does nothing.
                if (response.body().getVersion() > 9) {
                    new UpdateDialog(activity, response.body(), new UpdateDialog.UpdateListener() {
                        @Override
                        public void onChoice(Dialog dialog, int choice) {
                            // Choice 1 downloads the APK from getLink() inside the app. Choices 2
                            // and 3 open the URLs from getData() with an ACTION_VIEW intent, and
                            // any other value does nothing.
                            if (choice == 1) {
                                new DirectLinkDownload().getApk(response.body().getLink(), activity, getSupportFragmentManager());
                            } else if (choice == 2) {
                                String url = response.body().getData().getGoogleplay();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                activity.startActivity(i);
                            } else if (choice == 3) {
                                String url = response.body().getData().getBazar();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                activity.startActivity(i);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Update> call, Throwable t) {}
        });
    }

    private void setupNavigation() {
        // Returning true marks the tapped item as selected. The default branch returns false, so
        // an unknown id leaves the selection as it was.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigationFavorites:
                        isTicketsTab = false;
                        // A guest gets SettingsFragment in the container while LoginActivity opens
                        // on top, so coming back without logging in shows settings and not an
                        // empty tab.
                        if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                            currentFragment = new RealStateListFragment(false);
                        } else {
                            currentFragment = new SettingsFragment();
                            startActivity(new Intent(activity, LoginActivity.class));
                            Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
                        }
                        FragmentTransaction fm1 = getSupportFragmentManager().beginTransaction();
                        fm1.replace(R.id.main_fragment, currentFragment);
                        fm1.setTransition(FragmentTransaction.TRANSIT_NONE);
                        fm1.commit();
                        return true;
                    case R.id.navigationSetting:
                        isTicketsTab = false;
                        currentFragment = new SettingsFragment();
                        FragmentTransaction fm2 = getSupportFragmentManager().beginTransaction();
                        fm2.replace(R.id.main_fragment, currentFragment);
                        fm2.setTransition(FragmentTransaction.TRANSIT_NONE);
                        fm2.commit();
                        return true;
                    // This branch changes neither isTicketsTab nor the fragment, yet returns true
                    // so the item is selected. The ticket flow starts either now or from
                    // onRequestPermissionsResult after the user answers the prompt.
                    case R.id.navigationAddTicket:
                        if (ZanjabApplication.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            openAddTicket();
                        } else {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
                        }
                        return true;
                    case R.id.navigationTickets:
                        isTicketsTab = true;
                        // Built without the binding argument, unlike the instance created in
                        // onCreate.
                        currentFragment = new RealStateFilterFragment();
                        FragmentTransaction fm3 = getSupportFragmentManager().beginTransaction();
                        fm3.replace(R.id.main_fragment, currentFragment);
                        fm3.setTransition(FragmentTransaction.TRANSIT_NONE);
                        fm3.commit();
                        return true;
                    case R.id.navigationMyTicket:
                        isTicketsTab = false;
                        if (ZanjabUtils.getSavedUser(activity).isLogin()) {
                            currentFragment = new MyTicketFragment(false);
                        } else {
                            currentFragment = new SettingsFragment();
                            startActivity(new Intent(activity, LoginActivity.class));
                            Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
                        }
                        FragmentTransaction fm4 = getSupportFragmentManager().beginTransaction();
                        fm4.replace(R.id.main_fragment, currentFragment);
                        fm4.setTransition(FragmentTransaction.TRANSIT_NONE);
                        fm4.commit();
                        return true;
                    default:
                        // An unknown item clears isTicketsTab and shows a toast.
                        isTicketsTab = false;
                        Toast.makeText(activity, "0", Toast.LENGTH_SHORT).show();
                        return false;
                }
            }
        });
    }

    /**
     * Replaces the shared ZanjabUtils.addStateModel with a new one before MapActivity opens, so
     * each new listing starts from a blank model. Guests are sent to LoginActivity instead.
     */
    private void openAddTicket() {
        if (ZanjabUtils.getSavedUser(activity).isLogin()) {
            ZanjabUtils.addStateModel = new AddStateModel();
            startActivity(new Intent(activity, MapActivity.class));
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
            Toast.makeText(activity, "لطفا ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the static binding of RealStateFilterFragment, so that fragment's view must exist. If
     * the price, sell or type panel is visible, it resets the filter buttons and returns false, so
     * that back press closes panels instead of exiting.
     */
    private boolean isNothingOpen() {
        if (RealStateFilterFragment.binding.rootFilterPrice.getVisibility() == View.VISIBLE
                || RealStateFilterFragment.binding.rootFilterSell.getVisibility() == View.VISIBLE
                || RealStateFilterFragment.binding.rootFilterType.getVisibility() == View.VISIBLE) {
            RealStateFilterFragment.resetFilterButtons(activity);
            return false;
        }
        return true;
    }

    /**
     * Back presses are handled in this order: close the right drawer, return to the listings tab,
     * close any open filter panel, and only then exit the app.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawer.closeDrawer(Gravity.RIGHT);
        } else if (!isTicketsTab) {
            // Selecting the tickets item fires the navigation listener, which swaps in
            // RealStateFilterFragment and sets isTicketsTab to true again.
            binding.bottomNavigationView.setSelectedItemId(R.id.navigationTickets);
        } else if (isNothingOpen()) {
            ZanjabApplication.exitApp(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.activity = this;
        activityInstance = this;
        ZanjabApplication.logActivity();

        currentFragment = new RealStateFilterFragment(binding);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.main_fragment, currentFragment);
        fm.setTransition(FragmentTransaction.TRANSIT_NONE);
        fm.commit();

        // The filter fragment is committed first and then replaced when the extra is true.
        // getBoolean returns false when the key is absent, so that case keeps the filter fragment.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("ismMyTicket")) {
            currentFragment = new MyTicketFragment(false);
            FragmentTransaction fm2 = getSupportFragmentManager().beginTransaction();
            fm2.replace(R.id.main_fragment, currentFragment);
            fm2.setTransition(FragmentTransaction.TRANSIT_NONE);
            fm2.commit();
        }

        // The update check is asynchronous, so its dialog may appear after the navigation listener
        // is in place.
        checkForUpdate();
        setupNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) activityInstance = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, which comes back when the prompt is cancelled, counts
            // as a denial and shows the settings hint.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAddTicket();
            } else {
                Toast.makeText(activity, "لطفا از قسمت تنظیمات گوشی،دسترسی لوکیشن را فعال کنید", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
