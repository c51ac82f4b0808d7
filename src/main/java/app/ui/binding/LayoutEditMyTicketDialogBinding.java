/*
 * Binds a dialog layout with three text views used as delete, edit and update actions under a
 * RelativeLayout root. Callers inflate it or pass a root to bind, which looks up the three ids in
 * order and throws on the first one missing, naming its resource. On success it returns an
 * instance whose fields and root come from the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

/**
 * Fields are final and set once, so a new binding is needed for each newly inflated dialog view.
 */
public final class LayoutEditMyTicketDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, so its action is wired through a click listener on the view.
   */
  @NonNull
  public final TextView btnDeleteMyTicket;

  @NonNull
  public final TextView btnEditMyTicket;

  @NonNull
  public final TextView btnUpdateMyTicket;

  private LayoutEditMyTicketDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteMyTicket, @NonNull TextView btnEditMyTicket,
      @NonNull TextView btnUpdateMyTicket) {
    this.rootView = rootView;
    this.btnDeleteMyTicket = btnDeleteMyTicket;
    this.btnEditMyTicket = btnEditMyTicket;
    this.btnUpdateMyTicket = btnUpdateMyTicket;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMyTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMyTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root and not parent.
    View root = inflater.inflate(R.layout.layout_edit_my_ticket_dialog, parent, false);
    // parent is required whenever attachToParent is true, because it is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all three ids in its subtree.
   */
  @NonNull
  public static LayoutEditMyTicketDialogBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here; btnDeleteMyTicket is checked first, so a layout missing
    // every id reports that one.
    missingId: {
      id = R.id.btnDeleteMyTicket;
      TextView btnDeleteMyTicket = rootView.findViewById(R.id.btnDeleteMyTicket);
      if (btnDeleteMyTicket == null) {
        break missingId;
      }

      id = R.id.btnEditMyTicket;
      TextView btnEditMyTicket = rootView.findViewById(R.id.btnEditMyTicket);
      if (btnEditMyTicket == null) {
        break missingId;
      }

      id = R.id.btnUpdateMyTicket;
      TextView btnUpdateMyTicket = rootView.findViewById(R.id.btnUpdateMyTicket);
      if (btnUpdateMyTicket == null) {
        break missingId;
      }

      // Reached only when all three views exist; this cast fails for a root that is not a
      // RelativeLayout.
      return new LayoutEditMyTicketDialogBinding((RelativeLayout) rootView, btnDeleteMyTicket,
          btnEditMyTicket, btnUpdateMyTicket);
    }
    // Looks up the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
