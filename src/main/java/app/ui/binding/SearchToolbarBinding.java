/*
 * Binds a search toolbar whose root is an androidx Toolbar. It exposes the drawer and map buttons,
 * the more-filter row, three filter groups (type, price, sell) each with an image and a text, and
 * the search text. Instances are created only through bind, on a toolbar the caller has already
 * inflated, and the binding keeps no reference to that root. bind verifies fourteen ids in order
 * and throws on the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.quaviren.zanjab.R;

public final class SearchToolbarBinding {
  /**
   * btnDrawer is an ImageView while btnMap is a TextView; bind assigns lookups by these types, so
   * changing a widget's class in the layout requires changing the field type too.
   */
  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final LinearLayout btnMoreFilter;

  @NonNull
  public final LinearLayout filterPrice;

  @NonNull
  public final LinearLayout filterSell;

  @NonNull
  public final LinearLayout filterType;

  @NonNull
  public final ImageView imgFilterType;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgSell;

  @NonNull
  public final TextView txtFilterPrice;

  @NonNull
  public final TextView txtFilterSell;

  @NonNull
  public final TextView txtFilterType;

  @NonNull
  public final TextView txtSearch;

  private SearchToolbarBinding(@NonNull final Toolbar rootView,
      @NonNull final ImageView btnDrawer, @NonNull final TextView btnMap,
      @NonNull final LinearLayout btnMoreFilter, @NonNull final LinearLayout filterPrice,
      @NonNull final LinearLayout filterSell, @NonNull final LinearLayout filterType,
      @NonNull final ImageView imgFilterType, @NonNull final ImageView imgPrice,
      @NonNull final ImageView imgSell, @NonNull final LinearLayout rootSearch,
      @NonNull final TextView txtFilterPrice, @NonNull final TextView txtFilterSell,
      @NonNull final TextView txtFilterType, @NonNull final TextView txtSearch) {
    this.btnDrawer = btnDrawer;
    this.btnMap = btnMap;
    this.btnMoreFilter = btnMoreFilter;
    this.filterPrice = filterPrice;
    this.filterSell = filterSell;
    this.filterType = filterType;
    this.imgFilterType = imgFilterType;
    this.imgPrice = imgPrice;
    this.imgSell = imgSell;
    this.txtFilterPrice = txtFilterPrice;
    this.txtFilterSell = txtFilterSell;
    this.txtFilterType = txtFilterType;
    this.txtSearch = txtSearch;
  }

  /**
   * The only factory for this class; rootView must be the toolbar itself, since it is cast to
   * Toolbar after all lookups succeed.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Fourteen lookups run top to bottom, and id always holds the id of the lookup in progress, so
    // a break leaves it naming the first absent view.
    missingId: {
      id = R.id.btnDrawer;
      ImageView btnDrawer = rootView.findViewById(id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnMap;
      TextView btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnMoreFilter;
      LinearLayout btnMoreFilter = rootView.findViewById(id);
      if (btnMoreFilter == null) {
        break missingId;
      }

      id = R.id.filterPrice;
      LinearLayout filterPrice = rootView.findViewById(id);
      if (filterPrice == null) {
        break missingId;
      }

      id = R.id.filterSell;
      LinearLayout filterSell = rootView.findViewById(id);
      if (filterSell == null) {
        break missingId;
      }

      id = R.id.filterType;
      LinearLayout filterType = rootView.findViewById(id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.imgFilterType;
      ImageView imgFilterType = rootView.findViewById(id);
      if (imgFilterType == null) {
        break missingId;
      }

      id = R.id.imgPrice;
      ImageView imgPrice = rootView.findViewById(id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.imgSell;
      ImageView imgSell = rootView.findViewById(id);
      if (imgSell == null) {
        break missingId;
      }

      id = R.id.rootSearch;
      LinearLayout rootSearch = rootView.findViewById(id);
      if (rootSearch == null) {
        break missingId;
      }

      id = R.id.txtFilterPrice;
      TextView txtFilterPrice = rootView.findViewById(id);
      if (txtFilterPrice == null) {
        break missingId;
      }

      id = R.id.txtFilterSell;
      TextView txtFilterSell = rootView.findViewById(id);
      if (txtFilterSell == null) {
        break missingId;
      }

      id = R.id.txtFilterType;
      TextView txtFilterType = rootView.findViewById(id);
      if (txtFilterType == null) {
        break missingId;
      }

      // txtSearch is checked last, so it is reported missing only when all thirteen earlier views
      // were found.
      id = R.id.txtSearch;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The Toolbar cast runs only after every lookup has succeeded, so a wrong root type with
      // missing children reports the missing id rather than a ClassCastException.
      return new SearchToolbarBinding((Toolbar) rootView, btnDrawer, btnMap, btnMoreFilter,
          filterPrice, filterSell, filterType, imgFilterType, imgPrice, imgSell, rootSearch,
          txtFilterPrice, txtFilterSell, txtFilterType, txtSearch);
    }
    // Reported as a NullPointerException whose message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
