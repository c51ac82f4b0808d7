/*
 * Binds the my-ticket layout (R.layout.fragment_my_ticket), a RelativeLayout root, to fields for
 * its back button, list, swipe layout, progress bar, shimmer layout and empty-state text. The only
 * inflate here takes a parent and an attach flag, inflates the layout and passes the root to bind;
 * bind checks each id and throws on the first one missing.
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

public final class MyTicketBinding {
  /**
   * Set from the view bind receives, cast to RelativeLayout, so the layout's root must be that
   * class.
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

  private MyTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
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

  /**
   * Callers with no container pass null and false; with attachToParent true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static MyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only; the attach below is done by hand.
    View root = inflater.inflate(R.layout.fragment_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the failing view's id; for a
      // missing txtEmpty it equals R.id.txtEmpty.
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

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // order.
      return new MyTicketBinding((RelativeLayout) rootView, btnBack, mainList, mainSwipe,
          progressbar, shimmerSeasonRecycler, txtEmpty, txtToolbar);
    }
    // Builds the message from the full resource name of the failing id, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
