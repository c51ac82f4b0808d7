/*
 * Binds the dialog_location layout, whose root is a CardView, and exposes its close and yes
 * buttons. The inflate overloads create the tree and defer to bind. bind requires five ids to be
 * present before constructing the binding, and getRoot then returns the card for the caller to
 * install.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quaviren.zanjab.R;

public final class LocationDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnYes;

  private LocationDialogBinding(@NonNull final CardView rootView, @NonNull final TextView btnClose,
      @NonNull final TextView btnYes, @NonNull final ImageView imageView3,
      @NonNull final LinearLayout linearLayout4, @NonNull final LinearLayout linearLayout7) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnYes = btnYes;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below via addView so the returned root
    // is the card itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Casting to CardView means bind fails with ClassCastException if given a view of another
      // type, even one containing all five ids.
      return new LocationDialogBinding((CardView) rootView, btnClose, btnYes, imageView3,
          linearLayout4, linearLayout7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
