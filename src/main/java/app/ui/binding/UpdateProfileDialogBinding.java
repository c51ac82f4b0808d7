/*
 * Binds the update-profile dialog layout's views into typed fields. inflate builds the layout from
 * its resource, and bind looks up all thirteen required ids under the root, in order. The binding
 * is created only when every view is found; otherwise bind throws a NullPointerException naming
 * the first missing id. imageView3, linearLayout4 and pass must be present but are not stored, so
 * only ten views and the root are reachable afterwards.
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

public final class UpdateProfileDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChose;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final EditText editBio;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPassAgain;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes all thirteen views plus the root, but stores only ten as public fields; the other three
   * are only checked for presence.
   */
  private UpdateProfileDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnChose,
      @NonNull TextView btnClose, @NonNull EditText editBio, @NonNull EditText editEmail,
      @NonNull EditText editFirstName, @NonNull EditText editLastName, @NonNull EditText editPass,
      @NonNull EditText editPassAgain, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout pass, @NonNull TextView txtDetail,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnChose = btnChose;
    this.btnClose = btnClose;
    this.editBio = editBio;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPass = editPass;
    this.editPassAgain = editPassAgain;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  /**
   * The RelativeLayout returned here is what a dialog should use as its content view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which suits a dialog that sets the root as its own
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent, if any, only supplies layout parameters. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into one exit path. id is set before every
    // lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_chose;
      TextView btnChose = rootView.findViewById(R.id.btn_chose);
      if (btnChose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_bio;
      EditText editBio = rootView.findViewById(R.id.edit_bio);
      if (editBio == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(R.id.edit_email);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_FirstName;
      EditText editFirstName = rootView.findViewById(R.id.edit_FirstName);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_LastName;
      EditText editLastName = rootView.findViewById(R.id.edit_LastName);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = rootView.findViewById(R.id.edit_pass);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.edit_pass_again;
      EditText editPassAgain = rootView.findViewById(R.id.edit_pass_again);
      if (editPassAgain == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pass;
      LinearLayout pass = rootView.findViewById(R.id.pass);
      if (pass == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = rootView.findViewById(R.id.txt_detail);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new UpdateProfileDialogBinding((RelativeLayout) rootView, btnChose, btnClose, editBio,
          editEmail, editFirstName, editLastName, editPass, editPassAgain, imageView3, linearLayout4,
          pass, txtDetail, txtTitle);
    }
    // Converts the recorded numeric id to its resource name for the exception message, for example
    // the name of edit_pass when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
