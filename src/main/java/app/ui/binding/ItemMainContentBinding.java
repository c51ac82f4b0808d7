/*
 * Binds the contents of a single listing item whose root view is itself a RelativeLayout. There is
 * no inflate method: callers pass an existing view to bind, as ActivityMainMapBinding.bind does
 * with its itemMain child. Any NullPointerException for a missing ID propagates out to that
 * caller. The root is exposed as rootLayout, together with the banner, the save button and the
 * text views for title, type, area, prices, metraj, room count and time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviren.zanjab.R;

/**
 * A view binding for an item layout with a {@code RelativeLayout} root,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ItemMainContentBinding {

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView imgBanner;

    /**
     * This is the view that was passed to bind, not a child found by ID.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView txtArea;

    @NonNull
    public final TextView txtMPrice1;

    @NonNull
    public final TextView txtMPrice2;

    @NonNull
    public final TextView txtMetraj;

    @NonNull
    public final TextView txtPrice1;

    @NonNull
    public final TextView txtRoomCount;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtType;

    /**
     * The first and fourth arguments receive the same root object from bind, and the constructor
     * keeps it as rootLayout. Several TextView parameters sit side by side, so a swap would
     * compile unnoticed; match them by name when editing.
     */
    private ItemMainContentBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView btnSave, @NonNull ImageView imgBanner,
                                   @NonNull RelativeLayout rootLayout, @NonNull LinearLayout rootGalery,
                                   @NonNull TextView txtArea, @NonNull TextView txtImageCount,
                                   @NonNull TextView txtMPrice1, @NonNull TextView txtMPrice2,
                                   @NonNull TextView txtMetraj, @NonNull TextView txtPrice1,
                                   @NonNull TextView txtPrice2, @NonNull TextView txtRoomCount,
                                   @NonNull TextView txtTime, @NonNull TextView txtTitle,
                                   @NonNull TextView txtType) {
        this.btnSave = btnSave;
        this.imgBanner = imgBanner;
        this.rootLayout = rootLayout;
        this.txtArea = txtArea;
        this.txtMPrice1 = txtMPrice1;
        this.txtMPrice2 = txtMPrice2;
        this.txtMetraj = txtMetraj;
        this.txtPrice1 = txtPrice1;
        this.txtRoomCount = txtRoomCount;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }

    /**
     * Returns a binding only when all fourteen looked-up IDs exist under rootView. The first one
     * absent, in the order below, is named in the exception.
     */
    @NonNull
    public static ItemMainContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSave;
            ImageView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            ImageView imgBanner = rootView.findViewById(id);
            if (imgBanner == null) {
                break missingId;
            }

            // The root becomes rootLayout by a cast rather than by an ID lookup, so id is not
            // updated here. A root of another type throws ClassCastException instead of the
            // missing-ID exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // rootGalery, txtImageCount and txtPrice2 are required by these checks as well, so a
            // layout lacking any of them fails to bind.
            id = R.id.rootGalery;
            LinearLayout rootGalery = rootView.findViewById(id);
            if (rootGalery == null) {
                break missingId;
            }

            id = R.id.txtArea;
            TextView txtArea = rootView.findViewById(id);
            if (txtArea == null) {
                break missingId;
            }

            id = R.id.txtImageCount;
            TextView txtImageCount = rootView.findViewById(id);
            if (txtImageCount == null) {
                break missingId;
            }

            id = R.id.txtMPrice1;
            TextView txtMPrice1 = rootView.findViewById(id);
            if (txtMPrice1 == null) {
                break missingId;
            }

            id = R.id.txtMPrice2;
            TextView txtMPrice2 = rootView.findViewById(id);
            if (txtMPrice2 == null) {
                break missingId;
            }

            id = R.id.txtMetraj;
            TextView txtMetraj = rootView.findViewById(id);
            if (txtMetraj == null) {
                break missingId;
            }

            id = R.id.txtPrice1;
            TextView txtPrice1 = rootView.findViewById(id);
            if (txtPrice1 == null) {
                break missingId;
            }

            id = R.id.txtPrice2;
            TextView txtPrice2 = rootView.findViewById(id);
            if (txtPrice2 == null) {
                break missingId;
            }

            id = R.id.txtRoomCount;
            TextView txtRoomCount = rootView.findViewById(id);
            if (txtRoomCount == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtType;
            TextView txtType = rootView.findViewById(id);
            if (txtType == null) {
                break missingId;
            }

            return new ItemMainContentBinding(rootLayout, btnSave, imgBanner, rootLayout, rootGalery,
                    txtArea, txtImageCount, txtMPrice1, txtMPrice2, txtMetraj, txtPrice1, txtPrice2,
                    txtRoomCount, txtTime, txtTitle, txtType);
        }
        // Reached only via break. When ActivityMainMapBinding calls bind, this exception escapes
        // through its bind too, and the ID named belongs to the item layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
