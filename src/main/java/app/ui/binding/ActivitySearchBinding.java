/*
 * Maps the search screen layout onto typed fields, so screen code can read the search text and
 * reach its buttons, labels and progress container. Creation runs from inflate to bind, or
 * straight to bind for a root inflated elsewhere. bind needs twelve ids, checked one after
 * another; the first one absent stops the checks and raises an exception naming it. Otherwise a
 * new instance wraps the RelativeLayout root.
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
import androidx.appcompat.widget.Toolbar;

import com.quaviren.zanjab.R;

/**
 * Holds references only; all lookups happen once, in bind.
 */
public final class ActivitySearchBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnCity and btnState are RelativeLayout containers rather than Button views, so click
   * listeners go on the container itself.
   */
  @NonNull
  public final RelativeLayout btnCity;

  @NonNull
  public final RelativeLayout btnState;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout rootProgressbar;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtState;

  /**
   * Called only from bind, with non-null views taken from the same root.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAccept,
      @NonNull ImageView btnBack, @NonNull RelativeLayout btnCity, @NonNull ImageView btnDrawer,
      @NonNull RelativeLayout btnState, @NonNull EditText edtSearch, @NonNull ImageView imgSell,
      @NonNull RelativeLayout rootProgressbar, @NonNull LinearLayout rootToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView txtCity, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.btnCity = btnCity;
    this.btnState = btnState;
    this.edtSearch = edtSearch;
    this.rootProgressbar = rootProgressbar;
    this.txtCity = txtCity;
    this.txtState = txtState;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching uses parent directly, so it must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast happens only after all lookups succeed.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // A null result breaks out here with id left at the id being looked up.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(R.id.btnAccept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCity;
      RelativeLayout btnCity = rootView.findViewById(R.id.btnCity);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnDrawer;
      ImageView btnDrawer = rootView.findViewById(R.id.btnDrawer);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnState;
      RelativeLayout btnState = rootView.findViewById(R.id.btnState);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(R.id.edtSearch);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSell;
      ImageView imgSell = rootView.findViewById(R.id.imgSell);
      if (imgSell == null) {
        break missingId;
      }

      id = R.id.rootProgressbar;
      RelativeLayout rootProgressbar = rootView.findViewById(R.id.rootProgressbar);
      if (rootProgressbar == null) {
        break missingId;
      }

      id = R.id.rootToolbar;
      LinearLayout rootToolbar = rootView.findViewById(R.id.rootToolbar);
      if (rootToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the androidx.appcompat Toolbar type, so a view of an unrelated class under
      // this id fails with ClassCastException on this assignment.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = rootView.findViewById(R.id.txtCity);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(R.id.txtState);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnAccept, btnBack, btnCity,
          btnDrawer, btnState, edtSearch, imgSell, rootProgressbar, rootToolbar, toolbar, txtCity,
          txtState);
    }
    // For example, if btnAccept and btn_back are found but btnCity is not, the message names
    // btnCity, and btnDrawer onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
