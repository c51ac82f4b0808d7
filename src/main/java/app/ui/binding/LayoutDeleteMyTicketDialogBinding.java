/*
 * Gives typed access to a dialog layout with accept and cancel text views, a free-text field and
 * five radio buttons. Callers either inflate it or pass an existing root to bind. bind confirms
 * all eight ids in a fixed order and stops at the first missing one with an exception naming it;
 * otherwise it returns an instance holding all eight views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

/**
 * Immutable once built; its fields point into the tree returned by getRoot.
 */
public final class LayoutDeleteMyTicketDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  /**
   * The editable text field, looked up under edtContent.
   */
  @NonNull
  public final EditText edtContent;

  /**
   * Field n comes from id rbn, so radioButton3, for example, is the view with id rb3.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private LayoutDeleteMyTicketDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAccept, @NonNull TextView btnCancel, @NonNull EditText edtContent,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.edtContent = edtContent;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteMyTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteMyTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_delete_my_ticket_dialog, parent, false);
    // parent is dereferenced when this is true, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all eight ids somewhere in its subtree.
   */
  @NonNull
  public static LayoutDeleteMyTicketDialogBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id naming it, so the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(R.id.btnAccept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = rootView.findViewById(R.id.edtContent);
      if (edtContent == null) {
        break missingId;
      }

      // The five radio button lookups run in order rb1 to rb5; if rb2 is missing, rb1 was found
      // and rb3 to rb5 are never searched.
      id = R.id.rb1;
      RadioButton radioButton1 = rootView.findViewById(R.id.rb1);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton radioButton2 = rootView.findViewById(R.id.rb2);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton radioButton3 = rootView.findViewById(R.id.rb3);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton radioButton4 = rootView.findViewById(R.id.rb4);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton radioButton5 = rootView.findViewById(R.id.rb5);
      if (radioButton5 == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a RelativeLayout fails
      // this cast.
      return new LayoutDeleteMyTicketDialogBinding((RelativeLayout) rootView, btnAccept, btnCancel,
          edtContent, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5);
    }
    // Converts the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
