/*
 * Binds a dialog layout holding a back image, a list view and a search field under a LinearLayout
 * root. inflate passes the root to bind, which verifies btn_back, dialog_list and edtSearch in
 * that order and throws naming the first absent id; otherwise it returns an instance holding all
 * three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class LayoutDialogGetStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A ListView, so its rows appear only once a caller sets an adapter on it.
   */
  @NonNull
  public final ListView dialogList;

  @NonNull
  public final EditText edtSearch;

  private LayoutDialogGetStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView dialogList, @NonNull EditText edtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dialogList = dialogList;
    this.edtSearch = edtSearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_dialog_get_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing the three ids.
   */
  @NonNull
  public static LayoutDialogGetStateBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      ListView dialogList = rootView.findViewById(R.id.dialog_list);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(R.id.edtSearch);
      if (edtSearch == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutDialogGetStateBinding((LinearLayout) rootView, btnBack, dialogList,
          edtSearch);
    }
    // For example, if btn_back and dialog_list are found but edtSearch is not, the message names
    // edtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
