/*
 * Binds a list item layout made of a RelativeLayout root and a required txtTitle text view.
 * inflate produces the view and passes it to bind. bind returns the binding, or throws a
 * NullPointerException naming txtTitle when that view cannot be found under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code item_multiselect2.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ItemMultiselect2Binding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtTitle;

    private ItemMultiselect2Binding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiselect2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiselect2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached through addView only when attachToParent is true. Passing
        // true with a null parent therefore throws a NullPointerException from that call.
        View root = inflater.inflate(R.layout.item_multiselect2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiselect2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if this layout's root is
            // changed to another view type.
            return new ItemMultiselect2Binding((RelativeLayout) rootView, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
