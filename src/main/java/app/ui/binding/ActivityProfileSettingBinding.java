/*
 * Binds the views of the profile settings layout to typed fields, so screen code can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, or a caller passes a root inflated elsewhere straight to bind. bind looks up eighteen ids
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. Only when all eighteen are found does it construct the instance, which keeps references
 * into the same view tree the caller displays.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.github.florent37.shapeofview.shapes.CircleView;
import com.quaviren.zanjab.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances hold final references set once at construction, and the private constructor leaves
 * bind as the only way to obtain one.
 */
public final class ActivityProfileSettingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id avi, not from an id matching the field name.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final Button btnSaveProfile;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView edtBio;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final TextView txtPhone;

  private ActivityProfileSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnChangePassword, @NonNull CircleView btnChosePicture,
      @NonNull LinearLayout btnChoseEmail, @NonNull TextView btnExit, @NonNull Button btnSaveProfile,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull TextView edtBio,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtLastName,
      @NonNull EditText edtPassword, @NonNull ImageView imgUserProfile,
      @NonNull LinearLayout lLayout, @NonNull LinearLayout linearFooter, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnSaveProfile = btnSaveProfile;
    this.edtBio = edtBio;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.imgUserProfile = imgUserProfile;
    this.txtPhone = txtPhone;
  }

  /**
   * Returns the top view of the layout, which a caller places on screen to show everything these
   * fields refer to.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root itself; with true it would return
    // parent, and bind would then search the wrong view. Passing parent still lets its layout
    // params be applied to the root.
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    // parent is used directly when this flag is true, so a non-null parent must be supplied in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityProfileSettingBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id; the block
    // cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.avi;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth of
      // the layout.
      AVLoadingIndicatorView loadingIndicator = rootView.findViewById(R.id.avi);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      LinearLayout btnChangePassword = rootView.findViewById(R.id.btn_change_password);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_chose_profile_pic;
      CircleView btnChosePicture = rootView.findViewById(R.id.btn_chose_profile_pic);
      if (btnChosePicture == null) {
        break missingId;
      }

      id = R.id.btn_email;
      LinearLayout btnChoseEmail = rootView.findViewById(R.id.btn_email);
      if (btnChoseEmail == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_save_profile;
      Button btnSaveProfile = rootView.findViewById(R.id.btn_save_profile);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(R.id.card1);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(R.id.card2);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.edtBio;
      TextView edtBio = rootView.findViewById(R.id.edtBio);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(R.id.edtEmail);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = rootView.findViewById(R.id.edtFirstName);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = rootView.findViewById(R.id.edtLastName);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(R.id.edtPassword);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = rootView.findViewById(R.id.img_user_profile);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout lLayout = rootView.findViewById(R.id.l);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearFooter = rootView.findViewById(R.id.linearLayout);
      if (linearFooter == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(R.id.txtPhone);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityProfileSettingBinding((ConstraintLayout) rootView, loadingIndicator,
          btnBack, btnChangePassword, btnChosePicture, btnChoseEmail, btnExit, btnSaveProfile,
          card1, card2, edtBio, edtEmail, edtFirstName, edtLastName, edtPassword, imgUserProfile,
          lLayout, linearFooter, txtPhone);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if avi
    // is found but btn_back is not, id still holds R.id.btn_back and the message ends with
    // id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
