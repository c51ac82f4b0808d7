/*
 * Binds one item_same_category_list row: a RelativeLayout root exposing the save icon, banner
 * image, gallery area, feature area, and the title, price, room/area and image-count texts.
 * inflate hands the new tree to bind. bind resolves each child id in order and builds the binding
 * once all are present; otherwise it throws with the absent id's name.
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

import com.quaviren.zanjab.R;

public final class SameCategoryItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout rootGalery;

  /**
   * Found by id rather than by cast, so it is whichever RelativeLayout in the row carries that id.
   */
  @NonNull
  public final RelativeLayout rootIsFeature;

  @NonNull
  public final TextView txtImageCount;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtRoomCountArea;

  @NonNull
  public final TextView txtTitle;

  private SameCategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSave,
      @NonNull ImageView imgBanner, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout rootGalery, @NonNull RelativeLayout rootIsFeature,
      @NonNull TextView txtImageCount, @NonNull TextView txtPrice1,
      @NonNull TextView txtRoomCountArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBanner = imgBanner;
    this.rootLayout = rootLayout;
    this.rootGalery = rootGalery;
    this.rootIsFeature = rootIsFeature;
    this.txtImageCount = txtImageCount;
    this.txtPrice1 = txtPrice1;
    this.txtRoomCountArea = txtRoomCountArea;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the row root,
    // while still giving it layout params from parent.
    View root = inflater.inflate(R.layout.item_same_category_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameCategoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // On any failed lookup, break leaves this block with id set to that lookup's identifier,
    // skipping the constructor call.
    missingId: {
      id = R.id.btnSave;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      // Cast rather than looked up, so the row root itself fills rootLayout. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rootGalery;
      LinearLayout rootGalery = rootView.findViewById(id);
      if (rootGalery == null) {
        break missingId;
      }

      id = R.id.rootIsFeature;
      RelativeLayout rootIsFeature = rootView.findViewById(id);
      if (rootIsFeature == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = rootView.findViewById(id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtPrice1;
      TextView txtPrice1 = rootView.findViewById(id);
      if (txtPrice1 == null) {
        break missingId;
      }

      id = R.id.txtRoomCountArea;
      TextView txtRoomCountArea = rootView.findViewById(id);
      if (txtRoomCountArea == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Example: if rootIsFeature is absent, execution never gets here; id then equals
      // R.id.rootIsFeature, and the text views after it are not searched.
      return new SameCategoryItemBinding((RelativeLayout) rootView, btnSave, imgBanner, rootLayout,
          rootGalery, rootIsFeature, txtImageCount, txtPrice1, txtRoomCountArea, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
