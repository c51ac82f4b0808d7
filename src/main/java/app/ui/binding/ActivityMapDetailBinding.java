/*
 * Binds the map detail layout, a RelativeLayout root that holds a single required MapView. inflate
 * builds the view tree and hands it to bind. bind returns the binding, or throws a
 * NullPointerException naming mapView when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code activity_map_detail.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ActivityMapDetailBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MapView mapView;

    private ActivityMapDetailBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere and the caller
        // decides where getRoot() is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_map_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, id can only hold mapView's ID when the block is left early.
            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityMapDetailBinding((RelativeLayout) rootView, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
