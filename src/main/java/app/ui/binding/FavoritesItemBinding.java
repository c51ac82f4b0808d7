/*
 * Turns the item_favorites_list layout into a binding whose RelativeLayout root and child image,
 * gallery and text views are held in final fields for one list item. inflate builds the view tree
 * and hands it to bind. bind looks up fifteen ids in a fixed order and stops at the first one that
 * is absent. A binding exists only when every lookup succeeded, so callers can use each field
 * without null checks.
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

public final class FavoritesItemBinding {
  /**
   * The layout root, returned by getRoot for the caller to place into a list row or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final LinearLayout rootGalery;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtImageCount;

  @NonNull
  public final TextView txtMPrice1;

  @NonNull
  public final TextView txtMPrice2;

  @NonNull
  public final TextView txtMetraj;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtRoomCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Private; the only caller is bind, which passes the same RelativeLayout as both rootView and
   * root.
   */
  private FavoritesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSave,
      @NonNull ImageView imgBanner, @NonNull ImageView isVideo, @NonNull RelativeLayout root,
      @NonNull LinearLayout rootGalery, @NonNull TextView txtArea, @NonNull TextView txtImageCount,
      @NonNull TextView txtMPrice1, @NonNull TextView txtMPrice2, @NonNull TextView txtMetraj,
      @NonNull TextView txtPrice1, @NonNull TextView txtPrice2, @NonNull TextView txtRoomCount,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBanner = imgBanner;
    this.isVideo = isVideo;
    this.rootGalery = rootGalery;
    this.txtArea = txtArea;
    this.txtImageCount = txtImageCount;
    this.txtMPrice1 = txtMPrice1;
    this.txtMPrice2 = txtMPrice2;
    this.txtMetraj = txtMetraj;
    this.txtPrice1 = txtPrice1;
    this.txtRoomCount = txtRoomCount;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params come from it, while attachToRoot false keeps the
    // returned view as the item root that bind inspects.
    View root = inflater.inflate(R.layout.item_favorites_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each break skips the constructor and lands on the throw below with id set to the id that
    // failed. For example, if txtArea is absent, the lookups of btnSave through rootGalery
    // succeed, id holds R.id.txtArea, and the message names txtArea.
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

      id = R.id.isVideo;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed. A layout missing btnSave
      // therefore reports that id rather than a ClassCastException, even when its root is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rootGalery;
      // findViewById infers its result type from the variable, so if the layout declares
      // rootGalery as some other view type, this line throws ClassCastException instead of taking
      // the missing-id path.
      LinearLayout rootGalery = rootView.findViewById(id);
      if (rootGalery == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = rootView.findViewById(id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtMPrice1;
      TextView txtMPrice1 = rootView.findViewById(id);
      if (txtMPrice1 == null) {
        break missingId;
      }

      id = R.id.txtMPrice2;
      TextView txtMPrice2 = rootView.findViewById(id);
      if (txtMPrice2 == null) {
        break missingId;
      }

      id = R.id.txtMetraj;
      TextView txtMetraj = rootView.findViewById(id);
      if (txtMetraj == null) {
        break missingId;
      }

      id = R.id.txtPrice1;
      TextView txtPrice1 = rootView.findViewById(id);
      if (txtPrice1 == null) {
        break missingId;
      }

      id = R.id.txtPrice2;
      TextView txtPrice2 = rootView.findViewById(id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtRoomCount;
      TextView txtRoomCount = rootView.findViewById(id);
      if (txtRoomCount == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      // Last lookup; reaching the return below means all fifteen views were found.
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // root is passed twice because the constructor has separate parameters for the binding's
      // root and for the root view found by id.
      return new FavoritesItemBinding(root, btnSave, imgBanner, isVideo, root,
          rootGalery, txtArea, txtImageCount, txtMPrice1, txtMPrice2, txtMetraj, txtPrice1,
          txtPrice2, txtRoomCount, txtTime, txtTitle, txtType);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
