/*
 * Binds one row of the main list layout. It exposes the banner and video-indicator images, the
 * save button, the gallery container and the text views for title, type, area, prices, metraj,
 * room count, image count and time. A row is created through inflate, and bind then resolves every
 * required ID, throwing a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code item_main_list.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ItemMainListBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView imgBanner;

    /**
     * Holds the ImageView with ID isVideo, not a boolean.
     */
    @NonNull
    public final ImageView isVideo;

    @NonNull
    public final LinearLayout rootGalery;

    @NonNull
    public final TextView txtArea;

    @NonNull
    public final TextView txtImageCount;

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
     * rootView and rootLayout arrive as the same object from bind, and rootView is the one stored
     * and returned by getRoot. The long run of TextView parameters must stay in bind's order,
     * because swapped arguments of one type still compile.
     */
    private ItemMainListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSave,
                                @NonNull ImageView imgBanner, @NonNull ImageView isVideo,
                                @NonNull RelativeLayout rootLayout, @NonNull LinearLayout rootGalery,
                                @NonNull TextView txtArea, @NonNull TextView txtImageCount,
                                @NonNull TextView txtMPrice1, @NonNull TextView txtMPrice2,
                                @NonNull TextView txtMetraj, @NonNull TextView txtPrice1,
                                @NonNull TextView txtPrice2, @NonNull TextView txtRoomCount,
                                @NonNull TextView txtTime, @NonNull TextView txtTitle,
                                @NonNull TextView txtType) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.imgBanner = imgBanner;
        this.isVideo = isVideo;
        this.rootGalery = rootGalery;
        this.txtArea = txtArea;
        this.txtImageCount = txtImageCount;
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
     * Returns the row's root view, the one to hand to whatever container the row is added to.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the container with attachToRoot false gives the row layout params from that
        // container, while leaving attachment to the caller or to the addView call below.
        View root = inflater.inflate(R.layout.item_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainListBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen IDs are resolved below in a fixed order, each written to id first. Breaking out
        // therefore leaves id on the first absent view; for example, it names isVideo when both
        // isVideo and txtTime are missing.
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

            id = R.id.isVideo;
            ImageView isVideo = rootView.findViewById(id);
            if (isVideo == null) {
                break missingId;
            }

            // The root is used as rootLayout directly, with no ID lookup, so id is not updated
            // here. A root of another type throws ClassCastException, not the missing-ID
            // exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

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

            // txtPrice2 must exist as well; removing it from the row layout makes every bind of
            // this row throw.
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

            // rootView is cast a second time here. It is the same object as rootLayout, so this
            // cast cannot fail once the earlier one has succeeded.
            return new ItemMainListBinding((RelativeLayout) rootView, btnSave, imgBanner, isVideo,
                    rootLayout, rootGalery, txtArea, txtImageCount, txtMPrice1, txtMPrice2,
                    txtMetraj, txtPrice1, txtPrice2, txtRoomCount, txtTime, txtTitle, txtType);
        }
        // Reached only by a break. The message uses the resource name in package:id/name form
        // rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
