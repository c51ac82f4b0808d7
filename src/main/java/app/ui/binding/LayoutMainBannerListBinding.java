/*
 * Binds a layout that holds a single RecyclerView under a RelativeLayout root. inflate passes the
 * new root to bind, which requires the mainBannerList id and throws with its resource name if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

public final class LayoutMainBannerListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView, so it shows nothing until a caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView mainBannerList;

  private LayoutMainBannerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mainBannerList) {
    this.rootView = rootView;
    this.mainBannerList = mainBannerList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root for bind.
    View root = inflater.inflate(R.layout.layout_main_banner_list, parent, false);
    // parent is used directly when this is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains the mainBannerList id.
   */
  @NonNull
  public static LayoutMainBannerListBinding bind(@NonNull View rootView) {
    // Record the id before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainBannerList;
      RecyclerView mainBannerList = rootView.findViewById(R.id.mainBannerList);
      if (mainBannerList == null) {
        break missingId;
      }

      // Reached only when mainBannerList was found; a root of another type throws
      // ClassCastException here.
      return new LayoutMainBannerListBinding((RelativeLayout) rootView, mainBannerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
