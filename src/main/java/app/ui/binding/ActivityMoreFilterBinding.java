/*
 * Binds the filter screen layout to its views: an accept button, a back button, a metraj row and
 * its text, two checkboxes and five RecyclerViews. bind looks up fifteen IDs in a fixed order and
 * throws a NullPointerException naming the first missing one. Every one of those IDs must be
 * present in the layout before a binding is created, and the private constructor then assigns the
 * public fields from the views it was handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

/**
 * A view binding for the {@code activity_more_filter.xml} layout file,
 * providing direct access to the views in the XML layout.
 */
@SuppressWarnings("ALL")
public final class ActivityMoreFilterBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final ImageView btnBack;

    /**
     * A RelativeLayout container under the btnMetraj ID, separate from the txtMetraj text view.
     */
    @NonNull
    public final RelativeLayout btnMetraj;

    @NonNull
    public final CheckBox chIsPickture;

    @NonNull
    public final CheckBox chOkazion;

    @NonNull
    public final RecyclerView rvBath;

    @NonNull
    public final RecyclerView rvBed;

    @NonNull
    public final RecyclerView rvEmkanat;

    @NonNull
    public final RecyclerView rvGaraj;

    @NonNull
    public final RecyclerView rvNama;

    @NonNull
    public final TextView txtMetraj;

    /**
     * Takes the root plus one argument per looked-up view, in bind's order. It is private, so bind
     * is the only way to obtain an instance.
     */
    private ActivityMoreFilterBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView btnAccept, @NonNull ImageView btnBack,
                                      @NonNull RelativeLayout btnMetraj,
                                      @NonNull CheckBox chIsPickture, @NonNull CheckBox chOkazion,
                                      @NonNull ImageView imgSell, @NonNull ProgressBar progressbar,
                                      @NonNull RecyclerView rvBath, @NonNull RecyclerView rvBed,
                                      @NonNull RecyclerView rvEmkanat, @NonNull RecyclerView rvGaraj,
                                      @NonNull RecyclerView rvNama, @NonNull TextView txtClear,
                                      @NonNull TextView txtMetraj, @NonNull TextView txtToolbar) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnBack = btnBack;
        this.btnMetraj = btnMetraj;
        this.chIsPickture = chIsPickture;
        this.chOkazion = chOkazion;
        this.rvBath = rvBath;
        this.rvBed = rvBed;
        this.rvEmkanat = rvEmkanat;
        this.rvGaraj = rvGaraj;
        this.rvNama = rvNama;
        this.txtMetraj = txtMetraj;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only reads layout params from parent. Attaching, when requested, happens
        // through the addView call below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_more_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup replaces id before searching. If, say, rvGaraj is missing, id holds
        // R.id.rvGaraj at the break, and every ID checked before it is known to be present.
        missingId: {
            id = R.id.btnAccept;
            TextView btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnMetraj;
            // findViewById's result is cast implicitly to the declared type. A view of another
            // class under this ID throws ClassCastException at the assignment rather than reaching
            // the break.
            RelativeLayout btnMetraj = rootView.findViewById(id);
            if (btnMetraj == null) {
                break missingId;
            }

            id = R.id.chIsPickture;
            CheckBox chIsPickture = rootView.findViewById(id);
            if (chIsPickture == null) {
                break missingId;
            }

            id = R.id.chOkazion;
            CheckBox chOkazion = rootView.findViewById(id);
            if (chOkazion == null) {
                break missingId;
            }

            // imgSell, progressbar, txtClear and txtToolbar are required by these checks as well.
            // Removing any of them from the layout makes bind throw.
            id = R.id.imgSell;
            ImageView imgSell = rootView.findViewById(id);
            if (imgSell == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.rvBath;
            RecyclerView rvBath = rootView.findViewById(id);
            if (rvBath == null) {
                break missingId;
            }

            id = R.id.rvBed;
            RecyclerView rvBed = rootView.findViewById(id);
            if (rvBed == null) {
                break missingId;
            }

            id = R.id.rvEmkanat;
            RecyclerView rvEmkanat = rootView.findViewById(id);
            if (rvEmkanat == null) {
                break missingId;
            }

            id = R.id.rvGaraj;
            RecyclerView rvGaraj = rootView.findViewById(id);
            if (rvGaraj == null) {
                break missingId;
            }

            id = R.id.rvNama;
            RecyclerView rvNama = rootView.findViewById(id);
            if (rvNama == null) {
                break missingId;
            }

            id = R.id.txtClear;
            TextView txtClear = rootView.findViewById(id);
            if (txtClear == null) {
                break missingId;
            }

            id = R.id.txtMetraj;
            TextView txtMetraj = rootView.findViewById(id);
            if (txtMetraj == null) {
                break missingId;
            }

            id = R.id.txtToolbar;
            TextView txtToolbar = rootView.findViewById(id);
            if (txtToolbar == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order exactly. Several
            // neighbours share a type, such as the five RecyclerViews, so a swap would still
            // compile and bind the wrong view.
            return new ActivityMoreFilterBinding((RelativeLayout) rootView, btnAccept, btnBack,
                    btnMetraj, chIsPickture, chOkazion, imgSell, progressbar, rvBath, rvBed,
                    rvEmkanat, rvGaraj, rvNama, txtClear, txtMetraj, txtToolbar);
        }
        // Reached only by a break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
