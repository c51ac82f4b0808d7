/*
 * Binds the layout whose root is a RelativeLayout containing a view with id sliding_layout. bind
 * checks only that this single id exists before it constructs the instance, and the instance
 * exposes only its root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityTestBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Attaching calls parent directly, so a null parent must not be combined with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when sliding_layout is absent from rootView's subtree, naming that id in the message.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Record the id before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(R.id.sliding_layout);
      if (slidingLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityTestBinding((RelativeLayout) rootView, slidingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
