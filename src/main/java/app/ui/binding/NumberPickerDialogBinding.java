/*
 * Binds layout_number_picker_dialog, exposing an accept button and two StringChooser widgets from
 * the com.volobot.stringchooser library. inflate creates the tree and calls bind, which requires
 * all three ids and otherwise throws, naming the first missing one.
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
import com.volobot.stringchooser.StringChooser;

public final class NumberPickerDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccept;

  /**
   * bind assigns the view found at R.id.stringChooser to a StringChooser variable, so the layout
   * must declare that widget class at this id or a ClassCastException occurs.
   */
  @NonNull
  public final StringChooser stringChooser;

  @NonNull
  public final StringChooser stringChooser2;

  private NumberPickerDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnAccept, @NonNull final StringChooser stringChooser,
      @NonNull final StringChooser stringChooser2) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.stringChooser = stringChooser;
    this.stringChooser2 = stringChooser2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_number_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.stringChooser;
      StringChooser stringChooser = rootView.findViewById(id);
      if (stringChooser == null) {
        break missingId;
      }

      id = R.id.stringChooser2;
      StringChooser stringChooser2 = rootView.findViewById(id);
      if (stringChooser2 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to a layout whose top element is a
      // RelativeLayout.
      return new NumberPickerDialogBinding((RelativeLayout) rootView, btnAccept, stringChooser,
          stringChooser2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
