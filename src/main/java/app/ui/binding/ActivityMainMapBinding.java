/*
 * Wraps the inflated main map layout, whose root must be a RelativeLayout, and exposes its
 * location button, its map view and a nested ItemMainContentBinding for the embedded item view.
 * Both inflate overloads end in bind. bind looks up every required view and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code activity_main_map.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ActivityMainMapBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnMyLocation;

    @NonNull
    public final ItemMainContentBinding itemMain;

    @NonNull
    public final MapView mapView;

    private ActivityMainMapBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView btnMyLocation,
                                   @NonNull ItemMainContentBinding itemMain, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.btnMyLocation = btnMyLocation;
        this.itemMain = itemMain;
        this.mapView = mapView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attachToRoot is false. The view is
        // added below only when attachToParent is true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_main_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMapBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before the lookup. Breaking out of this block therefore
        // leaves id holding the first missing view, and the code after the block uses it to build
        // the message.
        missingId: {
            id = R.id.btn_my_location;
            ImageView btnMyLocation = rootView.findViewById(id);
            if (btnMyLocation == null) {
                break missingId;
            }

            id = R.id.itemMain;
            View itemMain = rootView.findViewById(id);
            if (itemMain == null) {
                break missingId;
            }
            // The nested bind runs before mapView is checked. A missing child of the item view
            // therefore throws from ItemMainContentBinding.bind, even when mapView is absent too.
            ItemMainContentBinding binditemMain = ItemMainContentBinding.bind(itemMain);

            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityMainMapBinding((RelativeLayout) rootView, btnMyLocation, binditemMain,
                    mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
