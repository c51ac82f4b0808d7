/*
 * Binds the about-us layout's views into typed fields. inflate creates the layout and bind looks
 * up each required id under the root, returning a binding only if all ten views are found. Views a
 * and imageView must exist but are not kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviren.zanjab.R;

public final class AboutUsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout callMobile;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout telegram;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout website;

  /**
   * Receives every looked-up view, but keeps only the ones exposed as fields.
   */
  private AboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout a,
      @NonNull ImageView btnBack, @NonNull LinearLayout callMobile,
      @NonNull LinearLayout callPhone, @NonNull LinearLayout email, @NonNull ImageView imageView,
      @NonNull TextView info, @NonNull LinearLayout telegram, @NonNull TextView version,
      @NonNull LinearLayout website) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.callMobile = callMobile;
    this.callPhone = callPhone;
    this.email = email;
    this.info = info;
    this.telegram = telegram;
    this.version = version;
    this.website = website;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent supplies layout parameters; the root is
    // added by hand below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null check, so breaking out leaves id holding the
    // first missing view, which the code after the block reports.
    missingId: {
      id = R.id.a;
      LinearLayout a = rootView.findViewById(R.id.a);
      if (a == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.call_mobile;
      LinearLayout callMobile = rootView.findViewById(R.id.call_mobile);
      if (callMobile == null) {
        break missingId;
      }

      id = R.id.call_phone;
      LinearLayout callPhone = rootView.findViewById(R.id.call_phone);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.telegram;
      LinearLayout telegram = rootView.findViewById(R.id.telegram);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayout website = rootView.findViewById(R.id.website);
      if (website == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AboutUsBinding((ConstraintLayout) rootView, a, btnBack, callMobile, callPhone,
          email, imageView, info, telegram, version, website);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
