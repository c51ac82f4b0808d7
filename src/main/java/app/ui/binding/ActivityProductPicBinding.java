/*
 * Binds the activity_product_pic layout: a LinearLayout root holding a ScrollerViewPager for
 * product pictures and a SpringIndicator, both exposed as public final fields. inflate builds the
 * tree and passes it to bind. bind looks up both children by id and constructs the binding once
 * both resolve; otherwise it throws a NullPointerException whose message names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

import github.chenupt.springindicator.SpringIndicator;
import github.chenupt.springindicator.viewpager.ScrollerViewPager;

public final class ActivityProductPicBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollerViewPager productPicPager;

  @NonNull
  public final SpringIndicator springIndicator;

  private ActivityProductPicBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollerViewPager productPicPager, @NonNull SpringIndicator springIndicator) {
    this.rootView = rootView;
    this.productPicPager = productPicPager;
    this.springIndicator = springIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent, while the view handed to bind stays the layout root itself.
    View root = inflater.inflate(R.layout.activity_product_pic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.product_pic_pager;
      ScrollerViewPager productPicPager = rootView.findViewById(id);
      if (productPicPager == null) {
        break missingId;
      }

      // This lookup is reached only after the pager was found. If the indicator is absent, id now
      // holds R.id.springIndicator, so that name goes into the message.
      id = R.id.springIndicator;
      SpringIndicator springIndicator = rootView.findViewById(id);
      if (springIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityProductPicBinding((LinearLayout) rootView, productPicPager, springIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
