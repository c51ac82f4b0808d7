/*
 * Binds the favorites layout, a RelativeLayout root that must contain a FrameLayout with ID
 * main_fragment. bind checks that view, then returns a binding whose only accessible view is the
 * root from getRoot. A missing main_fragment raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code activity_my_favorites.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ActivityMyFavoritesBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only rootView is kept. Callers that need the FrameLayout can find it again under getRoot().
     */
    private ActivityMyFavoritesBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout mainFragment) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below when attachToParent is true. Passing
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_my_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFavoritesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_fragment;
            // The assignment casts implicitly, so a view with this ID that is not a FrameLayout
            // throws ClassCastException instead of breaking out.
            FrameLayout mainFragment = rootView.findViewById(id);
            if (mainFragment == null) {
                break missingId;
            }

            return new ActivityMyFavoritesBinding((RelativeLayout) rootView, mainFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
