/*
 * Exposes the avatar image plus the title, bio and phone texts of layout_owner_info_dialog.
 * inflate builds the views and passes the root to bind. bind looks up four ids and returns a
 * binding only if all four exist, so callers can fill the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class OwnerInfoDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView resolved from R.id.avatar; the binding only holds the reference, so loading an image
   * into it is up to the caller.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  private OwnerInfoDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView avatar, @NonNull final TextView txtBio,
      @NonNull final TextView txtPhone, @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.txtBio = txtBio;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_owner_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerInfoDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup jumps past the return with id pointing at that view, and the code below
    // turns it into the error message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.txtBio;
      TextView txtBio = rootView.findViewById(id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new OwnerInfoDialogBinding((RelativeLayout) rootView, avatar, txtBio, txtPhone,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
