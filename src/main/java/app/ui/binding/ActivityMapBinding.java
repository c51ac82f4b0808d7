/*
 * Binds the nine required child views of the map screen layout to final fields that callers read
 * directly. These include a map view, an address field, a progress bar and several text views.
 * inflate creates the view tree and delegates to bind. bind checks the views one at a time in a
 * fixed order and stops at the first ID it does not find, throwing a NullPointerException that
 * names it, so a partly bound object is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code activity_map.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ActivityMapBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnMyLocation;

    @NonNull
    public final TextView btnSetLocation;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rootContent;

    @NonNull
    public final TextView txtCity;

    @NonNull
    public final TextView txtMContent;

    @NonNull
    public final TextView txtState;

    private ActivityMapBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView btnMyLocation, @NonNull TextView btnSetLocation,
                               @NonNull EditText addressEdit, @NonNull MapView mapView,
                               @NonNull ProgressBar progressBar, @NonNull LinearLayout rootContent,
                               @NonNull TextView txtCity, @NonNull TextView txtMContent,
                               @NonNull TextView txtState) {
        this.rootView = rootView;
        this.btnMyLocation = btnMyLocation;
        this.btnSetLocation = btnSetLocation;
        this.addressEdit = addressEdit;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.rootContent = rootContent;
        this.txtCity = txtCity;
        this.txtMContent = txtMContent;
        this.txtState = txtState;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the inflater has no container from which to
        // build layout params for the root, and the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. When attachToParent is true, the root is
        // added with addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order matters only for the error message. If both btn_set_location and txtState
        // are missing, the message names btn_set_location because it is checked earlier.
        missingId: {
            id = R.id.btn_my_location;
            ImageView btnMyLocation = rootView.findViewById(id);
            if (btnMyLocation == null) {
                break missingId;
            }

            id = R.id.btn_set_location;
            TextView btnSetLocation = rootView.findViewById(id);
            if (btnSetLocation == null) {
                break missingId;
            }

            // The field name addressEdit differs from the resource ID edtAddress, so search the
            // layout for edtAddress when changing this view.
            id = R.id.edtAddress;
            EditText addressEdit = rootView.findViewById(id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The resource ID is spelled progressbar in lowercase, unlike the progressBar field it
            // fills.
            id = R.id.progressbar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so rootContent and the text views may sit
            // at any depth under the root.
            id = R.id.rootContent;
            LinearLayout rootContent = rootView.findViewById(id);
            if (rootContent == null) {
                break missingId;
            }

            id = R.id.txtCity;
            TextView txtCity = rootView.findViewById(id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txtMContent;
            TextView txtMContent = rootView.findViewById(id);
            if (txtMContent == null) {
                break missingId;
            }

            id = R.id.txtState;
            TextView txtState = rootView.findViewById(id);
            if (txtState == null) {
                break missingId;
            }

            // Every argument is non-null here, because each lookup above either succeeded or broke
            // out of the block.
            return new ActivityMapBinding((RelativeLayout) rootView, btnMyLocation, btnSetLocation,
                    addressEdit, mapView, progressBar, rootContent, txtCity, txtMContent, txtState);
        }
        // getResourceName turns the integer ID into its package:id/name form, so the exception
        // text shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
