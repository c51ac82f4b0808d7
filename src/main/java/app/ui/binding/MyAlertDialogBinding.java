/*
 * Holds the accept and cancel buttons and the title and content texts of the dialog_my_alert
 * layout. Callers either inflate the layout through this class or pass an existing root to bind.
 * Both paths end in bind, which checks six ids in order and throws on the first one absent, so a
 * returned binding never has a null field.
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

public final class MyAlertDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.btnAccept, an id name other layouts here also use; findViewById searches
   * only within this dialog's root, so the shared name does not clash.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private MyAlertDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnAccept, @NonNull final TextView btnCancel,
      @NonNull final ImageView imageView3, @NonNull final LinearLayout linearLayout4,
      @NonNull final TextView txtContent, @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups proceed btnAccept, btnCancel, imageView3, linearLayout4, txtContent, txtTitle;
    // reordering them changes which id is reported when a layout lacks several views.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MyAlertDialogBinding((RelativeLayout) rootView, btnAccept, btnCancel, imageView3,
          linearLayout4, txtContent, txtTitle);
    }
    // Reached only via break, when id is the first lookup that returned null; the
    // NullPointerException carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
