package com.quaviren.zanjab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviren.zanjab.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in backend, launches SplashActivity, follows the activities it
 * starts until the screen settles, prints the screen shown with its visible texts (and those of a dialog over it) and saves target/screenshot.png.
 * Not a test of its own (its name keeps it out of the test run); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Setting -DnoBackend=true skips starting the backend. Boolean.getBoolean reads a system
        // property, not an environment variable.
        if (!Boolean.getBoolean("noBackend")) Backend.ensureStarted();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop runs 40 rounds of 100 ms, about four seconds in all. Each round follows at most
        // one newly started activity, and the loop never ends early, even when nothing new starts.
        for (int i = 0; i < 40; i++) {
            Backend.idleFor(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built from the intent that started it, so its extras reach it.
            // The activity before it is left as it is.
            if (next != null) activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View view = activity.getWindow().getDecorView();
        System.out.println("Shown: " + activity.getClass().getSimpleName());
        printTexts(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Over it, a dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // An unmeasured decor view can have zero width or height, which createBitmap refuses, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // -Dscreenshot overrides the path. FileOutputStream does not create missing parent
        // directories.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
