/*
 * Binds the create-ticket layout (R.layout.activity_create_ticket), whose root is a
 * ConstraintLayout, to typed fields for its buttons, text inputs, radio buttons, image list and
 * two LinearLayout sections. inflate produces the root view and forwards it to bind; bind may also
 * be called directly on a view inflated elsewhere. bind checks each id in turn, passes all found
 * views to the private constructor, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.quaviren.zanjab.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class CreateTicketBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCreateNews;

  @NonNull
  public final TextInputEditText edtContent;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final RadioButton rbBuyAndSell;

  /**
   * Filled from R.id.rbMortGageAndRent, whose capital G differs from this field's name.
   */
  @NonNull
  public final RadioButton rbMortgageAndRent;

  @NonNull
  public final LinearLayout rootBuyAndSell;

  @NonNull
  public final LinearLayout rootMortgageAndRent;

  /**
   * Called only from bind, once every lookup has returned a view; its parameter order must match
   * bind's call exactly.
   */
  private CreateTicketBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnBack, @NonNull TextView btnCreateNews, @NonNull ImageView btnSearch,
      @NonNull TextInputEditText edtContent, @NonNull TextInputEditText edtMortgage,
      @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtRent,
      @NonNull TextInputEditText edtTitle, @NonNull RecyclerView listImage,
      @NonNull RadioButton rbBuyAndSell, @NonNull RadioButton rbMortgageAndRent,
      @NonNull LinearLayout rootBuyAndSell, @NonNull LinearLayout rootMortgageAndRent,
      @NonNull AVLoadingIndicatorView singupAvi, @NonNull Toolbar toolbar,
      @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreateNews = btnCreateNews;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.listImage = listImage;
    this.rbBuyAndSell = rbBuyAndSell;
    this.rbMortgageAndRent = rbMortgageAndRent;
    this.rootBuyAndSell = rootBuyAndSell;
    this.rootMortgageAndRent = rootMortgageAndRent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is not attached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params; attaching,
    // when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_create_ticket, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view whose id matches but whose class
   * differs makes the assignment throw ClassCastException rather than yield null.
   */
  @NonNull
  public static CreateTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first, so when a lookup returns null and the block is left, id still
      // names that view; e.g. a missing btn_search leaves id equal to R.id.btn_search.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create_news;
      TextView btnCreateNews = rootView.findViewById(id);
      if (btnCreateNews == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // These id names mix underscores and capitals; the lookup uses them exactly as generated in
      // R.
      id = R.id.edt_Content;
      TextInputEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_Mortgage;
      TextInputEditText edtMortgage = rootView.findViewById(id);
      if (edtMortgage == null) {
        break missingId;
      }

      id = R.id.edt_Price;
      TextInputEditText edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_Rent;
      TextInputEditText edtRent = rootView.findViewById(id);
      if (edtRent == null) {
        break missingId;
      }

      id = R.id.edt_Title;
      TextInputEditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.listImage;
      RecyclerView listImage = rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.rbBuyAndSell;
      RadioButton rbBuyAndSell = rootView.findViewById(id);
      if (rbBuyAndSell == null) {
        break missingId;
      }

      id = R.id.rbMortGageAndRent;
      RadioButton rbMortgageAndRent = rootView.findViewById(id);
      if (rbMortgageAndRent == null) {
        break missingId;
      }

      id = R.id.rootBuyAndSell;
      LinearLayout rootBuyAndSell = rootView.findViewById(id);
      if (rootBuyAndSell == null) {
        break missingId;
      }

      id = R.id.rootMortgageAndRent;
      LinearLayout rootMortgageAndRent = rootView.findViewById(id);
      if (rootMortgageAndRent == null) {
        break missingId;
      }

      id = R.id.singup_avi;
      AVLoadingIndicatorView singupAvi = rootView.findViewById(id);
      if (singupAvi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView is what ties this binding to
      // a ConstraintLayout root.
      return new CreateTicketBinding((ConstraintLayout) rootView, appbar, btnBack, btnCreateNews,
          btnSearch, edtContent, edtMortgage, edtPrice, edtRent, edtTitle, listImage, rbBuyAndSell,
          rbMortgageAndRent, rootBuyAndSell, rootMortgageAndRent, singupAvi, toolbar, txtToolbar);
    }
    // The numeric id is turned into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
