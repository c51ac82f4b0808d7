/*
 * Wraps the activity_login layout. It exposes three clickable text views, two edit fields and an
 * AVLoadingIndicatorView from the com.wang.avi library. The inflate overloads create the view
 * tree, and bind then looks up seven ids in a fixed order. bind builds the binding only when all
 * seven are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quaviren.zanjab.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoginBinding {
  /**
   * The RelativeLayout root of the inflated layout, handed out by getRoot for setContentView or a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editUser;

  /**
   * A third-party loading indicator view, looked up like the platform widgets; its type must match
   * the layout's tag, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loginAvi;

  /**
   * Private, so only bind creates instances, and each public field holds a view that bind has
   * already checked for null.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnForgetPassword,
      @NonNull TextView btnLogin, @NonNull TextView btnRegister, @NonNull EditText editPass,
      @NonNull EditText editUser, @NonNull AVLoadingIndicatorView loginAvi,
      @NonNull CardView loginLayout) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editPass = editPass;
    this.editUser = editUser;
    this.loginAvi = loginAvi;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Resource ids use underscore names while the fields use camel case, so renaming an id in the
    // layout means changing the R.id reference here, not the field name.
    missingId: {
      id = R.id.btn_ForgetPassword;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = rootView.findViewById(id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.edit_user;
      EditText editUser = rootView.findViewById(id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.login_avi;
      AVLoadingIndicatorView loginAvi = rootView.findViewById(id);
      if (loginAvi == null) {
        break missingId;
      }

      // login_layout is the final gate: if it is absent, bind throws here after the six earlier
      // views were all found.
      id = R.id.login_layout;
      CardView loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      // Casting here requires the layout's root to be a RelativeLayout; the cast happens only
      // after every lookup has succeeded.
      return new LoginBinding((RelativeLayout) rootView, btnForgetPassword, btnLogin, btnRegister,
          editPass, editUser, loginAvi, loginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
