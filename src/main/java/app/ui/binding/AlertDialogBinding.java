/*
 * Wraps the views of the dialog_alert layout so callers reach the close button, title and message
 * text without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also be called alone on a tree inflated elsewhere. It checks that every expected
 * child exists before calling the private constructor, so any binding it returns has every field
 * non-null.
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

public final class AlertDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtTitle;

  private AlertDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnClose, @NonNull final ImageView imageView3,
      @NonNull final LinearLayout linearLayout3, @NonNull final LinearLayout linearLayout4,
      @NonNull final TextView txtAlert, @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtAlert = txtAlert;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards, so bind always receives the
   * layout's own root; parent only supplies layout params. A true attachToParent with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so only the first missing
    // view in lookup order is named, e.g. btn_close even if txt_title is also absent.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txt_alert;
      TextView txtAlert = rootView.findViewById(id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, such as when a child of the
      // layout is passed instead of its root.
      return new AlertDialogBinding((RelativeLayout) rootView, btnClose, imageView3, linearLayout3,
          linearLayout4, txtAlert, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
