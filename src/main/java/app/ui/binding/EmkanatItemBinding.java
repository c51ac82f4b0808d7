/*
 * Wraps the item_emkanat layout so callers can reach its image and text child views through final
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind. bind checks
 * the two ids and either builds the binding or throws a NullPointerException that names the first
 * id it could not find.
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

import com.quaviren.zanjab.R;

public final class EmkanatItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtAttr;

  /**
   * Private, so instances come only from bind, which passes non-null views; every field is
   * therefore set once and never null.
   */
  private EmkanatItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtAttr) {
    this.rootView = rootView;
    this.img = img;
    this.txtAttr = txtAttr;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmkanatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmkanatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent but
    // still return the inflated root rather than parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_emkanat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmkanatItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still holding the failing id.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtAttr;
      TextView txtAttr = rootView.findViewById(id);
      if (txtAttr == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new EmkanatItemBinding((LinearLayout) rootView, img, txtAttr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
