/*
 * Binds the product picture layout (R.layout.fragment_product_pic), a FrameLayout root holding one
 * ZoomImageView, through an inflate-then-bind path that fails if product_img is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.zoom.ZoomImageView;
import com.quaviren.zanjab.R;

public final class ProductPicBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView productImg;

  private ProductPicBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; attachment happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With a single lookup, id can only hold R.id.product_img when the block is left.
    missingId: {
      id = R.id.product_img;
      ZoomImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ProductPicBinding((FrameLayout) rootView, productImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
