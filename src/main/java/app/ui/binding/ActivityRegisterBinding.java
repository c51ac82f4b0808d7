/*
 * Gives typed access to the views of the registration layout, whose root must be a RelativeLayout.
 * The inflate overloads inflate that layout, optionally add it to a parent, and pass the root to
 * bind; bind can also be called on a root obtained some other way. bind checks twelve ids in order
 * and either throws naming the first one that is absent or constructs the instance from all of
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import io.github.florent37.shapeofview.shapes.CircleView;
import com.quaviren.zanjab.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * An immutable holder; after bind returns, nothing is looked up again.
 */
public final class ActivityRegisterBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id btn_singup.
   */
  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final EditText editBio;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgUserProfile;

  /**
   * Filled from the view with id singup_avi, which the constructor receives as singupAvi.
   */
  @NonNull
  public final AVLoadingIndicatorView signupIndicator;

  /**
   * Reachable only through bind, which passes views already checked for null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView btnChosePicture,
      @NonNull TextView btnSignup, @NonNull EditText editBio, @NonNull EditText editEmail,
      @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editPassword, @NonNull EditText editPhone, @NonNull ImageView imgUserProfile,
      @NonNull CardView registerLayout, @NonNull RelativeLayout rootProgress,
      @NonNull AVLoadingIndicatorView singupAvi) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.editBio = editBio;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.imgUserProfile = imgUserProfile;
    this.signupIndicator = singupAvi;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root and not parent; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent fails on this call, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twelve ids. The root passed in must be a
   * RelativeLayout for the cast at the end.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // A missing view ends this labeled block early, and id then names the failed lookup for the
    // message below.
    missingId: {
      id = R.id.btn_chose_profile_pic;
      CircleView btnChosePicture = rootView.findViewById(R.id.btn_chose_profile_pic);
      if (btnChosePicture == null) {
        break missingId;
      }

      id = R.id.btn_singup;
      TextView btnSignup = rootView.findViewById(R.id.btn_singup);
      if (btnSignup == null) {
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

      id = R.id.edit_first_name;
      EditText editFirstName = rootView.findViewById(R.id.edit_first_name);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = rootView.findViewById(R.id.edit_last_name);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(R.id.edit_password);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(R.id.edit_phone);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = rootView.findViewById(R.id.img_user_profile);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.register_layout;
      CardView registerLayout = rootView.findViewById(R.id.register_layout);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.rootProgress;
      RelativeLayout rootProgress = rootView.findViewById(R.id.rootProgress);
      if (rootProgress == null) {
        break missingId;
      }

      id = R.id.singup_avi;
      AVLoadingIndicatorView singupAvi = rootView.findViewById(R.id.singup_avi);
      if (singupAvi == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The RelativeLayout cast throws ClassCastException if the
      // root is of another type.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnChosePicture, btnSignup,
          editBio, editEmail, editFirstName, editLastName, editPassword, editPhone, imgUserProfile,
          registerLayout, rootProgress, singupAvi);
    }
    // Example: if btn_chose_profile_pic is found and btn_singup is not, id holds R.id.btn_singup
    // here and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches that type also catches a layout that
    // lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
