/*
 * Gives typed access to the views of the fragment_my_favorites layout: a back button, a list
 * inside a swipe-to-refresh container, a progress bar, a shimmer placeholder and an empty-state
 * text. inflate inflates the layout detached, optionally adds it to the parent, and passes the
 * root to bind. bind resolves each required id in order, then either builds the binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quaviren.zanjab.R;

/** ViewBinding for fragment_my_favorites.xml */
@SuppressWarnings("unused")
public final class FragmentMyFavoritesBinding {
  /**
   * Root of the bound tree, stored only once bind's cast to RelativeLayout has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ShimmerFrameLayout shimmerSeasonRecycler;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Only bind calls this, after every lookup has been null-checked.
   */
  private FragmentMyFavoritesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView mainList, @NonNull SwipeRefreshLayout mainSwipe,
      @NonNull ProgressBar progressbar, @NonNull ShimmerFrameLayout shimmerSeasonRecycler,
      @NonNull TextView txtEmpty, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.mainList = mainList;
    this.mainSwipe = mainSwipe;
    this.progressbar = progressbar;
    this.shimmerSeasonRecycler = shimmerSeasonRecycler;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. attachToParent true
    // with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.fragment_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so the view passed here must contain all
   * of the ids below.
   */
  @NonNull
  public static FragmentMyFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, and the fixed order decides which id is
    // named: with both mainList and txtEmpty absent, mainList is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mainList;
      RecyclerView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.mainSwipe;
      SwipeRefreshLayout mainSwipe = rootView.findViewById(id);
      if (mainSwipe == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.shimmer_season_recycler;
      ShimmerFrameLayout shimmerSeasonRecycler = rootView.findViewById(id);
      if (shimmerSeasonRecycler == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Runs only when every view was found. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentMyFavoritesBinding((RelativeLayout) rootView, btnBack, mainList, mainSwipe,
          progressbar, shimmerSeasonRecycler, txtEmpty, txtToolbar);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
