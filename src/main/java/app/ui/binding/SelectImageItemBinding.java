/*
 * Binds one item_select_image entry: a RelativeLayout root with a remove icon and two rounded
 * image views, image and imgCover. The single inflate overload takes the parent (or null) and the
 * attach flag explicitly, then passes the new view to bind. bind resolves the three ids in order
 * and throws with the name of an absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.quaviren.zanjab.R;

public final class SelectImageItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView imgCover;

  private SelectImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRemove,
      @NonNull RoundedImageView image, @NonNull RoundedImageView imgCover) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.image = image;
    this.imgCover = imgCover;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below, so the view given
    // to bind is the item root.
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      // Both image views share the RoundedImageView type, but each id is checked separately, so a
      // layout missing imgCover still fails after image is found.
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SelectImageItemBinding((RelativeLayout) rootView, btnRemove, image, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
