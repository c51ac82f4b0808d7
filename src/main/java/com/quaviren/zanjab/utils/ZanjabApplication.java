/*
 * Stores the application context and sets the night mode when the process starts. It then serves
 * static helpers that screens call without an instance. Every preference lives in one private file
 * named by PREFS, and a missing key yields 0, false or the caller's default. handleErrorResponse
 * shows its toast through the stored context, so it relies on onCreate having run first.
 */
package com.quaviren.zanjab.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import app.dialog.ExitDialog;
import retrofit2.Response;

/**
 * The manifest's application class, and the app-wide static helpers: preferences (one file),
 * permissions, the exit confirmation, unsuccessful responses, JSON lists, dialogs, status bar, logs.
 */
public class ZanjabApplication extends Application {
    private static final String TAG = "Zanjab";
    private static final String PREFS = "zanjab";
    /**
     * The application object itself, kept for helpers that get no context from their caller; it
     * lives as long as the process.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The night mode must be set before any activity inflates its views; an absent "isNight"
        // key means day mode.
        AppCompatDelegate.setDefaultNightMode(getBooleanPref(this, "isNight") ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Package-private, so other helpers in this package can edit the same file directly, e.g. to
     * remove keys.
     */
    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getIntPref(Context c, String key) {
        return prefs(c).getInt(key, 0);
    }

    public static int getIntPrefOrDefault(Context c, String key, int def) {
        return prefs(c).getInt(key, def);
    }

    /**
     * apply writes to disk in the background, but readers see the new value at once.
     */
    public static void setIntPref(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    public static String getStringPrefOrDefault(Context c, String key, String def) {
        return prefs(c).getString(key, def);
    }

    public static void setStringPref(Context c, String key, String value) {
        prefs(c).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(Context c, String key) {
        return prefs(c).getBoolean(key, false);
    }

    public static void setBooleanPref(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false at the first permission that is not granted; called with no arguments, it
     * returns true.
     */
    public static boolean hasPermissions(Context c, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks before leaving; only a confirmation closes the activity. */
    public static void exitApp(Activity activity) {
        new ExitDialog(activity, "آیا میخواهید از برنامه خارج شوید؟", (dialog, choice) -> activity.finish());
    }

    /** A reply without a body: logs the status and the error body, and tells the user. */
    public static void handleErrorResponse(Response<?> response) {
        String error = "";
        try {
            // Reading the error body consumes it; if the read fails, the exception text is logged
            // in its place.
            if (response.errorBody() != null) {
                error = response.errorBody().string();
            }
        } catch (IOException e) {
            error = e.toString();
        }
        Log.e(TAG, "HTTP " + response.code() + " " + error);
        // Uses the stored application context, so the toast does not need the calling activity to
        // be alive.
        Toast.makeText(context, "مشکلی پیش آمده است لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
    }

    public static void showNetworkErrorToast(Activity activity) {
        Toast.makeText(activity, "خطای ارتباط با سرور.", Toast.LENGTH_SHORT).show();
    }

    public static void showNetworkErrorToastRetry(Activity activity) {
        Toast.makeText(activity, "خطای ارتباط با سرور، لطفا دوباره تلاش کنید.", Toast.LENGTH_SHORT).show();
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static List<String> parseJsonList(String json) {
        // The anonymous TypeToken subclass keeps the List<String> type at runtime, which erasure
        // would otherwise drop.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void makeDialogTransparent(Dialog dialog) {
        // Replaces the window's default background, so only what the dialog's own layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Status bar colour and icons for the night mode in force (or just set). */
    public static void applyStatusBarTheme(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Reads the mode set in onCreate or by a later toggle; any mode other than MODE_NIGHT_YES,
        // including follow-system, takes the light branch.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            window.setStatusBarColor(Color.BLACK);
            // Clearing the light flag gives light icons on the black bar; setting it in the other
            // branch gives dark icons on the white bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Lays the content under a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // OR-ing keeps the flags already set; the two layout flags let the content extend under
        // the status bar with stable insets.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Each of these helpers writes one debug line under TAG; these three log only a fixed word.
     */
    public static void logClick() {
        Log.d(TAG, "click");
    }

    public static void logActivity() {
        Log.d(TAG, "activity");
    }

    public static void logFragment() {
        Log.d(TAG, "fragment");
    }

    /**
     * Despite its name, it only logs the message; no toast is shown.
     */
    public static void logToast(String message) {
        Log.d(TAG, message);
    }
}
