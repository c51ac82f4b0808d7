package com.quaviren.zanjab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quaviren.zanjab.customView.EditTextNumber;
import com.quaviren.zanjab.model.AddStateModel;
import com.quaviren.zanjab.model.MainFilterModel;
import com.quaviren.zanjab.model.user.DataUser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide shared state and helpers: the saved user, the one add-listing draft and the one filter
 * model (with its chip labels), price formatting, distances, expand and collapse of views.
 */
public class ZanjabUtils {
    private static final String USER = "user";

    /** The add-listing draft every step reads; it exists before any screen writes it. */
    public static AddStateModel addStateModel = new AddStateModel();
    /**
     * Resetting replaces the object, so code holding the old reference keeps the old model.
     */
    public static MainFilterModel mainFilterModel = new MainFilterModel();
    /** Labels of the filters that are set, shown as chips. */
    public static List<String> items = new ArrayList<>();
    /** Mapbox access token: none ships with the source. */
    public static String mapToken = "";
    /** The store this build is published on; channel 3 may not offer a direct download. */
    public static int storeChannel = 1;

    /** Never null: logged out, it is an empty user whose isLogin() is false. */
    public static DataUser getSavedUser(Context context) {
        // A never-saved or cleared key gives "", which means logged out.
        String json = ZanjabApplication.getStringPrefOrDefault(context, USER, "");
        if (json.isEmpty()) {
            return new DataUser();
        }
        return new Gson().fromJson(json, DataUser.class);
    }

    public static void saveUser(Context context, DataUser user) {
        // Set before writing, so the saved JSON carries the flag checkLoggedIn reads. The passed
        // object is changed too.
        user.setLogin(true);
        ZanjabApplication.setStringPref(context, USER, new Gson().toJson(user));
    }

    /** Log out: forgets the saved user and password. */
    public static void clearUserPrefs(Context context) {
        // One edit removes both keys, so they are cleared together.
        ZanjabApplication.prefs(context).edit().remove(USER).remove("shUserPassword").apply();
    }

    public static boolean checkLoggedIn(Context context) {
        return getSavedUser(context).isLogin();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Catches a null text as well as a non-number: " 42 " gives 42, while "4.2" or null gives def.
     */
    public static int stringOrInt(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Prices are kept in millions of toman (a sale as typed, a rent divided by 1000); 0 or empty
     * is negotiable.
     */
    public static String formatPrice(int propertyType, String price) {
        return formatMillionToman(price).trim();
    }

    /** "2.5" gives "2.5 میلیون تومان", "1500" "1.5 میلیارد تومان", "0.3" "300 هزار تومان". */
    public static String formatMillionToman(String millions) {
        BigDecimal value;
        try {
            // Commas are dropped first, so "1,500" reads as 1500.
            value = new BigDecimal(millions.replace(",", "").trim());
        } catch (RuntimeException e) {
            return "توافقی ";
        }
        // Zero, a negative value or text that is not a number all show as negotiable.
        if (value.signum() <= 0) {
            return "توافقی ";
        }
        BigDecimal thousand = BigDecimal.valueOf(1000);
        if (value.compareTo(thousand) >= 0) {
            // Dividing by 1000 always gives an exact decimal, so this divide cannot throw.
            return plain(value.divide(thousand)) + " میلیارد تومان ";
        }
        if (value.compareTo(BigDecimal.ONE) >= 0) {
            return plain(value) + " میلیون تومان ";
        }
        return plain(value.multiply(thousand)) + " هزار تومان ";
    }

    private static String plain(BigDecimal value) {
        // stripTrailingZeros turns 1.500 into 1.5; toPlainString avoids the 1E+3 form that
        // stripping gives 1000.
        return EditTextNumber.formatWithCommas(value.stripTrailingZeros().toPlainString());
    }

    /** Great-circle distance in metres. */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a sphere of 6,371,000 m, e.g. 0.01° of latitude is about 1,112 m.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Shows the view, growing it to its natural height. */
    public static void expandView(View view) {
        // Measures against the parent's width, so the parent must already be laid out; the
        // unbounded height gives the natural size.
        int width = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Animates to the measured height, then settles on WRAP_CONTENT so later content changes
        // still resize the view.
        animateHeight(view, view.getMeasuredHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the view, growing it to a fixed height in pixels. */
    public static void expandViewTo(View view, int height) {
        animateHeight(view, height, height);
    }

    /** Shrinks the view away; it is GONE when the animation ends. */
    public static void collapseView(View view) {
        animateHeight(view, 0, 0);
    }

    private static void animateHeight(View view, int to, int end) {
        boolean collapse = to == 0;
        // Expanding always starts from 0; collapsing starts from the current height.
        int from = collapse ? view.getHeight() : 0;
        // Set before VISIBLE, so a GONE view does not show at full height for a frame.
        view.getLayoutParams().height = from;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // end differs from to only for expandView, where WRAP_CONTENT replaces the
                // measured pixel height.
                view.getLayoutParams().height = end;
                view.setVisibility(collapse ? View.GONE : View.VISIBLE);
                view.requestLayout();
            }
        });
        animator.start();
    }
}
