/*
 * Binds the settings layout (R.layout.fragment_setting), a RelativeLayout root, to fields for its
 * LinearLayout rows, the DayNightSwitch, the profile image and the name text. inflate produces the
 * root and calls bind; bind looks up each id in turn, hands the found views to the private
 * constructor, and throws a NullPointerException naming the first missing id.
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

import io.github.florent37.shapeofview.shapes.CircleView;
import com.mahfa.dnswitch.DayNightSwitch;
import com.quaviren.zanjab.R;

public final class SettingBinding {
  /**
   * Holds the view bind receives, cast to RelativeLayout, so the layout root must be of that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout exitUser;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout myFavorites;

  @NonNull
  public final LinearLayout myTicket;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final LinearLayout showProfile;

  @NonNull
  public final DayNightSwitch dayNightSwitch;

  /**
   * Filled from R.id.txtFulName; the id and the field name are spelled differently.
   */
  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Called only from bind with every looked-up view non-null; the arguments arrive in bind's
   * order, which differs from the field declarations above (userProfileImage comes before
   * fullName).
   */
  private SettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull CircleView chooseProfilePic, @NonNull LinearLayout exitUser,
      @NonNull LinearLayout login, @NonNull LinearLayout myFavorites,
      @NonNull LinearLayout mySetting, @NonNull LinearLayout myTicket,
      @NonNull LinearLayout nightMode, @NonNull LinearLayout shareApp,
      @NonNull LinearLayout showProfile, @NonNull DayNightSwitch dayNightSwitch,
      @NonNull ImageView userProfileImage, @NonNull TextView fullName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.exitUser = exitUser;
    this.login = login;
    this.myFavorites = myFavorites;
    this.myTicket = myTicket;
    this.shareApp = shareApp;
    this.showProfile = showProfile;
    this.dayNightSwitch = dayNightSwitch;
    this.fullName = fullName;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only to build layout params; attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it at the failing id; e.g. if
      // btn_My_Setting is absent, id equals R.id.btn_My_Setting.
      id = R.id.btn_AboutUs;
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      // This id is bound as a CircleView; a view with this id of another class makes the
      // assignment throw ClassCastException.
      id = R.id.btn_chose_profile_pic;
      CircleView chooseProfilePic = rootView.findViewById(id);
      if (chooseProfilePic == null) {
        break missingId;
      }

      id = R.id.btn_ExitUser;
      LinearLayout exitUser = rootView.findViewById(id);
      if (exitUser == null) {
        break missingId;
      }

      id = R.id.btn_Login;
      LinearLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.btn_MyFavorites;
      LinearLayout myFavorites = rootView.findViewById(id);
      if (myFavorites == null) {
        break missingId;
      }

      id = R.id.btn_My_Setting;
      LinearLayout mySetting = rootView.findViewById(id);
      if (mySetting == null) {
        break missingId;
      }

      id = R.id.btn_My_Ticket;
      LinearLayout myTicket = rootView.findViewById(id);
      if (myTicket == null) {
        break missingId;
      }

      id = R.id.btn_night_mode;
      LinearLayout nightMode = rootView.findViewById(id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.btn_ShareApp;
      LinearLayout shareApp = rootView.findViewById(id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.btn_show_profile;
      LinearLayout showProfile = rootView.findViewById(id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.day_night_switch;
      DayNightSwitch dayNightSwitch = rootView.findViewById(id);
      if (dayNightSwitch == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView userProfileImage = rootView.findViewById(id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.txtFulName;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast ties this binding to a RelativeLayout
      // root.
      return new SettingBinding((RelativeLayout) rootView, aboutUs, chooseProfilePic, exitUser,
          login, myFavorites, mySetting, myTicket, nightMode, shareApp, showProfile,
          dayNightSwitch, userProfileImage, fullName);
    }
    // The message uses the full resource name, so it names the layout entry that is absent rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
