/*
 * Gives typed access to the dialog_forget_password views that callers use: two clickable text
 * views and the email field. inflate builds the tree and passes its root to bind. bind looks up
 * seven ids in a fixed order and constructs the binding only when all are present, so every public
 * field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class ForgetPasswordDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChose;

  @NonNull
  public final TextView btnClose;

  /**
   * Resolved from R.id.edit_email, so the field name and the layout id differ; renaming one does
   * not rename the other.
   */
  @NonNull
  public final EditText edtEmail;

  private ForgetPasswordDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnChose, @NonNull final TextView btnClose,
      @NonNull final EditText edtEmail, @NonNull final ImageView imageView3,
      @NonNull final LinearLayout linearLayout4, @NonNull final TextView txtDetail,
      @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.btnChose = btnChose;
    this.btnClose = btnClose;
    this.edtEmail = edtEmail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The seven lookups run in this order and stop at the first null, leaving that id in id for
    // the error message below.
    missingId: {
      id = R.id.btn_chose;
      TextView btnChose = rootView.findViewById(id);
      if (btnChose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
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

      id = R.id.txt_detail;
      TextView txtDetail = rootView.findViewById(id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ForgetPasswordDialogBinding((RelativeLayout) rootView, btnChose, btnClose, edtEmail,
          imageView3, linearLayout4, txtDetail, txtTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/name string, which
    // makes the message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
