/*
 * Gives typed access to the views of the activity_add_ticket_1 layout, so callers don't repeat
 * findViewById lookups. Callers get an instance either from inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a view tree that already exists. bind looks up
 * every required id under the root in a fixed order. If all are found it builds the binding;
 * otherwise it throws, naming the first id it could not find. The fields are final and point into
 * that one view tree, so an instance is only valid for as long as those views are in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.customView.EditTextNumber;

/** ViewBinding for activity_add_ticket_1.xml */
@SuppressWarnings("unused")
public final class AddTicketOneBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to RelativeLayout, so a root
   * of any other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnRent;

  @NonNull
  public final TextView btnSell;

  @NonNull
  public final EditText edtArea;

  @NonNull
  public final EditText edtBuildYear;

  /**
   * Typed as the project's EditTextNumber rather than EditText. The view behind R.id.edtPrice must
   * therefore be that class or a subclass, or the generic findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditTextNumber edtPrice;

  @NonNull
  public final EditText edtRent;

  @NonNull
  public final EditText edtSquare;

  @NonNull
  public final ImageView lineRent;

  @NonNull
  public final TextView txtNewBuild;

  @NonNull
  public final TextView txtPersianPrice;

  @NonNull
  public final TextView txtPersianRent;

  @NonNull
  public final TextView txtTavafighi;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument it passes here.
   */
  private AddTicketOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnNext, @NonNull TextView btnRent, @NonNull TextView btnSell,
      @NonNull EditText edtArea, @NonNull EditText edtBuildYear, @NonNull EditTextNumber edtPrice,
      @NonNull EditText edtRent, @NonNull EditText edtSquare, @NonNull ImageView lineRent,
      @NonNull ProgressBar progressbar, @NonNull TextView txtAllRent, @NonNull TextView txtEmpty,
      @NonNull TextView txtNewBuild, @NonNull TextView txtPersianPrice,
      @NonNull TextView txtPersianRent, @NonNull TextView txtTavafighi,
      @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnRent = btnRent;
    this.btnSell = btnSell;
    this.edtArea = edtArea;
    this.edtBuildYear = edtBuildYear;
    this.edtPrice = edtPrice;
    this.edtRent = edtRent;
    this.edtSquare = edtSquare;
    this.lineRent = lineRent;
    this.txtNewBuild = txtNewBuild;
    this.txtPersianPrice = txtPersianPrice;
    this.txtPersianRent = txtPersianRent;
    this.txtTavafighi = txtTavafighi;
  }

  /**
   * Returns the same view that was handed to bind, now typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the view is left unattached.
   */
  @NonNull
  public static AddTicketOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_add_ticket_1, parent, false);
    // Attaching is done by hand after inflating. Passing true here with a null parent throws
    // NullPointerException at addView, so a parent is required whenever attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, because findViewById searches the
   * root itself and all of its descendants.
   */
  @NonNull
  public static AddTicketOneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, jumping past the return to the shared
    // error path. Because lookups run in this order, if both btn_back and edtPrice were absent,
    // only btn_back would be reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRent;
      TextView btnRent = rootView.findViewById(id);
      if (btnRent == null) {
        break missingId;
      }

      id = R.id.btnSell;
      TextView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.edtArea;
      EditText edtArea = rootView.findViewById(id);
      if (edtArea == null) {
        break missingId;
      }

      id = R.id.edtBuildYear;
      EditText edtBuildYear = rootView.findViewById(id);
      if (edtBuildYear == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditTextNumber edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtRent;
      EditText edtRent = rootView.findViewById(id);
      if (edtRent == null) {
        break missingId;
      }

      id = R.id.edtSquare;
      EditText edtSquare = rootView.findViewById(id);
      if (edtSquare == null) {
        break missingId;
      }

      id = R.id.lineRent;
      ImageView lineRent = rootView.findViewById(id);
      if (lineRent == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txtAllRent;
      TextView txtAllRent = rootView.findViewById(id);
      if (txtAllRent == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtNewBuild;
      TextView txtNewBuild = rootView.findViewById(id);
      if (txtNewBuild == null) {
        break missingId;
      }

      id = R.id.txtPersianPrice;
      TextView txtPersianPrice = rootView.findViewById(id);
      if (txtPersianPrice == null) {
        break missingId;
      }

      id = R.id.txtPersianRent;
      TextView txtPersianRent = rootView.findViewById(id);
      if (txtPersianRent == null) {
        break missingId;
      }

      id = R.id.txtTavafighi;
      TextView txtTavafighi = rootView.findViewById(id);
      if (txtTavafighi == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a non-null view.
      return new AddTicketOneBinding((RelativeLayout) rootView, btnBack, btnNext, btnRent, btnSell,
          edtArea, edtBuildYear, edtPrice, edtRent, edtSquare, lineRent, progressbar, txtAllRent,
          txtEmpty, txtNewBuild, txtPersianPrice, txtPersianRent, txtTavafighi, txtToolbar);
    }
    // id still holds the lookup that broke out of the block, so getResourceName turns it into its
    // full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
