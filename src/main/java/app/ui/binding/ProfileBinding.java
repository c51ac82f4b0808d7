/*
 * Binds the activity_profile layout, giving typed access to the profile screen's loading
 * indicator, action rows and buttons, user image, and the name, contact, bio and count texts.
 * inflate builds the LinearLayout tree and passes it to bind. bind resolves each id in a fixed
 * order and throws a NullPointerException naming an absent one; otherwise the private constructor
 * copies the resolved views into final fields. Each binding refers to one inflated tree, so every
 * inflate call yields new views.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class ProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout btnChangePassword;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final TextView btnSaveProfile;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFavCount;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtMyTicketCount;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  /**
   * Parameter order mirrors the lookup order in bind; each public field is set from the argument
   * of the same name.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView addStories,
      @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout btnChangePassword,
      @NonNull LinearLayout btnEmail, @NonNull TextView btnExit, @NonNull ImageView btnLogout,
      @NonNull TextView btnSaveProfile, @NonNull CardView card2, @NonNull ImageView imgUserProfile,
      @NonNull LinearLayout l, @NonNull TextView txtBio, @NonNull TextView txtEmail,
      @NonNull TextView txtFavCount, @NonNull TextView txtFirstName, @NonNull TextView txtLastName,
      @NonNull TextView txtMyTicketCount, @NonNull TextView txtPassword, @NonNull TextView txtPhone,
      @NonNull TextView txtUserName, @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.avi = avi;
    this.btnChangePassword = btnChangePassword;
    this.btnEmail = btnEmail;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.btnSaveProfile = btnSaveProfile;
    this.imgUserProfile = imgUserProfile;
    this.txtBio = txtBio;
    this.txtEmail = txtEmail;
    this.txtFavCount = txtFavCount;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtMyTicketCount = txtMyTicketCount;
    this.txtPassword = txtPassword;
    this.txtPhone = txtPhone;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): with no parent, layout_ attributes on the root
    // do not become layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the profile root itself rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView on a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still set
    // to the identifier whose lookup returned null.
    missingId: {
      // Lookups run in the listed order, and the first absent view ends binding, so later ids are
      // never searched.
      id = R.id.add_stories;
      ImageView addStories = rootView.findViewById(id);
      if (addStories == null) {
        break missingId;
      }

      id = R.id.avi;
      // The generic findViewById takes its type from this variable, so a view with this id but of
      // another type fails with ClassCastException rather than the missing-view error.
      AVLoadingIndicatorView avi = rootView.findViewById(id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      LinearLayout btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_email;
      LinearLayout btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      ImageView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_save_profile;
      TextView btnSaveProfile = rootView.findViewById(id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = rootView.findViewById(id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.txtBio;
      TextView txtBio = rootView.findViewById(id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_fav_count;
      TextView txtFavCount = rootView.findViewById(id);
      if (txtFavCount == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextView txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextView txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      // Example: if txt_fav_count, txtFirstName and txtLastName all resolve but txt_myTicket_count
      // is absent, the message names txt_myTicket_count and the remaining ids are not checked.
      id = R.id.txt_myTicket_count;
      TextView txtMyTicketCount = rootView.findViewById(id);
      if (txtMyTicketCount == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextView txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtUserPhone;
      TextView txtUserPhone = rootView.findViewById(id);
      if (txtUserPhone == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the activity_profile root is not a
      // LinearLayout, this throws ClassCastException even though every child was found.
      return new ProfileBinding((LinearLayout) rootView, addStories, avi, btnChangePassword,
          btnEmail, btnExit, btnLogout, btnSaveProfile, card2, imgUserProfile, l, txtBio, txtEmail,
          txtFavCount, txtFirstName, txtLastName, txtMyTicketCount, txtPassword, txtPhone,
          txtUserName, txtUserPhone);
    }
    // getResourceName expands the int id to its package:type/entry form, and concat appends it to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
