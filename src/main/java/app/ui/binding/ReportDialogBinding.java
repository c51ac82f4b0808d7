/*
 * Binds layout_report_dialog, giving callers the accept button, the report text field and the
 * title. The inflate overloads inflate the tree, optionally attach the root, then delegate to
 * bind. bind fails fast when any of the three ids is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class ReportDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccept;

  /**
   * EditText found at R.id.edtReport; reading the entered report is done by the caller through
   * this reference.
   */
  @NonNull
  public final EditText edtReport;

  @NonNull
  public final TextView txtTitle;

  private ReportDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnAccept, @NonNull final EditText edtReport,
      @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.edtReport = edtReport;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root take its layout params, while attaching stays under the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.layout_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Checked in the order btnAccept, edtReport, txtTitle; the first null stops the search.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.edtReport;
      EditText edtReport = rootView.findViewById(id);
      if (edtReport == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ReportDialogBinding((RelativeLayout) rootView, btnAccept, edtReport, txtTitle);
    }
    // Only one missing view is reported per failure, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
