/*
 * Gives typed access to the four text views of layout_sort_dialog plus its RelativeLayout root.
 * The inflate overloads create the tree and pass it to bind. bind requires all four ids and
 * otherwise throws, naming the first that is missing, and getRoot returns the root for the caller
 * to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class SortDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All four sort fields are TextViews; bind assigns findViewById results to that type, so each id
   * must name a TextView or subclass in the layout.
   */
  @NonNull
  public final TextView btnSortMaxPrice;

  @NonNull
  public final TextView btnSortMinPrice;

  @NonNull
  public final TextView btnSortNew;

  @NonNull
  public final TextView btnSortOld;

  private SortDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnSortMaxPrice, @NonNull final TextView btnSortMinPrice,
      @NonNull final TextView btnSortNew, @NonNull final TextView btnSortOld) {
    this.rootView = rootView;
    this.btnSortMaxPrice = btnSortMaxPrice;
    this.btnSortMinPrice = btnSortMinPrice;
    this.btnSortNew = btnSortNew;
    this.btnSortOld = btnSortOld;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookup order is max price, min price, new, old; if btnSortNew and btnSortOld were both
    // absent, btnSortNew is the one reported.
    missingId: {
      id = R.id.btnSortMaxPrice;
      TextView btnSortMaxPrice = rootView.findViewById(id);
      if (btnSortMaxPrice == null) {
        break missingId;
      }

      id = R.id.btnSortMinPrice;
      TextView btnSortMinPrice = rootView.findViewById(id);
      if (btnSortMinPrice == null) {
        break missingId;
      }

      id = R.id.btnSortNew;
      TextView btnSortNew = rootView.findViewById(id);
      if (btnSortNew == null) {
        break missingId;
      }

      id = R.id.btnSortOld;
      TextView btnSortOld = rootView.findViewById(id);
      if (btnSortOld == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last, after all four children are found.
      return new SortDialogBinding((RelativeLayout) rootView, btnSortMaxPrice, btnSortMinPrice,
          btnSortNew, btnSortOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
