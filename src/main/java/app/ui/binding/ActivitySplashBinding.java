/*
 * Wraps the splash layout, exposing a retry text view and the two linear layouts found under
 * net_error and rootLogo. inflate leads to bind, which looks up the three ids in order and throws
 * with the resource name of the first one missing, or else builds the instance around the
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class ActivitySplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under btn_try_again; as a TextView, taps on it are handled through a click listener.
   */
  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final LinearLayout netError;

  @NonNull
  public final LinearLayout rootLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTryAgain,
      @NonNull LinearLayout netError, @NonNull LinearLayout rootLogo) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.netError = netError;
    this.rootLogo = rootLogo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent is used directly here, so it must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. With three ids, a missing net_error means
    // btn_try_again was found and rootLogo was never searched.
    missingId: {
      id = R.id.btn_try_again;
      TextView btnTryAgain = rootView.findViewById(R.id.btn_try_again);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.net_error;
      LinearLayout netError = rootView.findViewById(R.id.net_error);
      if (netError == null) {
        break missingId;
      }

      id = R.id.rootLogo;
      LinearLayout rootLogo = rootView.findViewById(R.id.rootLogo);
      if (rootLogo == null) {
        break missingId;
      }

      // Runs only once all three views exist; rootView must be a RelativeLayout for this cast.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnTryAgain, netError, rootLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
