/*
 * Gives typed access to the views of the fragment_main layout: the main and filter lists, a
 * swipe-to-refresh container, a shimmer placeholder, filter cards with their inputs, radio buttons
 * and check boxes, and an included search toolbar. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, then hands the root to bind. bind looks up each required
 * id in a fixed order, and wraps the toolbar view in its own SearchToolbarBinding before building
 * this one. If any lookup returns null, bind throws NullPointerException carrying the resource
 * name of the first missing id. All fields are final and refer to the single view tree bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaviren.zanjab.R;

/** ViewBinding for fragment_main.xml */
@SuppressWarnings("unused")
public final class FragmentMainBinding {
  /**
   * The layout's top-level view, stored only after bind's cast to RelativeLayout has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found anywhere under the root; bind treats it as required like every other
   * view.
   */
  @NonNull
  public final RelativeLayout backDrawer;

  @NonNull
  public final TextView btnFilterCategoryAccept;

  /**
   * Field names don't always match the layout ids: btnFilterClear and btnFilterClearSecond are
   * read from R.id.btnFilterCleare and R.id.btnFilterCleare2. Renaming an id in the XML therefore
   * means editing bind, not just the field.
   */
  @NonNull
  public final TextView btnFilterClear;

  @NonNull
  public final TextView btnFilterClearSecond;

  @NonNull
  public final TextView btnFilterPriceAccept;

  @NonNull
  public final TextView btnFilterTypeAccept;

  /**
   * FloatingActionButton comes from the Material Components library; the view at R.id.btnSort must
   * be that class or a subclass, or the generic findViewById assignment throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btnSort;

  @NonNull
  public final CheckBox chTMinPrice;

  @NonNull
  public final CheckBox chTavafoghi;

  @NonNull
  public final EditText edtFilterMaxPrice;

  @NonNull
  public final EditText edtFilterMaxRent;

  @NonNull
  public final EditText edtFilterMinPrice;

  @NonNull
  public final EditText edtFilterMinRent;

  @NonNull
  public final RecyclerView mainFilterList;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RadioButton rbFilterMortgage;

  @NonNull
  public final RadioButton rbFilterSell;

  /**
   * rootFilterPrice, rootFilterSell and rootFilterType are CardViews, while rootFilterPriceMRent
   * is a LinearLayout. Changing a container's type in the XML requires changing the matching field
   * type here as well.
   */
  @NonNull
  public final CardView rootFilterPrice;

  @NonNull
  public final LinearLayout rootFilterPriceMRent;

  @NonNull
  public final CardView rootFilterSell;

  @NonNull
  public final CardView rootFilterType;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * ShimmerFrameLayout comes from the shimmer library and is required like the rest; it is bound
   * from id shimmer_season_recycler.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSeasonRecycler;

  /**
   * Holds a nested binding rather than a View: bind finds the toolbar_main view and passes it to
   * SearchToolbarBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final SearchToolbarBinding toolbarMain;

  @NonNull
  public final TextView txtFilterPriceMPrice;

  @NonNull
  public final TextView txtFilterPriceMRent;

  @NonNull
  public final TextView txtPersianPrice;

  @NonNull
  public final TextView txtPersianRent;

  /**
   * Only bind calls this, after every argument has been null-checked, including the nested toolbar
   * binding.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backDrawer,
      @NonNull TextView btnFilterCategoryAccept, @NonNull TextView btnFilterClear,
      @NonNull TextView btnFilterClearSecond, @NonNull TextView btnFilterPriceAccept,
      @NonNull TextView btnFilterTypeAccept, @NonNull FloatingActionButton btnSort,
      @NonNull CheckBox chTMinPrice, @NonNull CheckBox chTavafoghi,
      @NonNull EditText edtFilterMaxPrice, @NonNull EditText edtFilterMaxRent,
      @NonNull EditText edtFilterMinPrice, @NonNull EditText edtFilterMinRent,
      @NonNull RecyclerView mainFilterList, @NonNull RecyclerView mainList,
      @NonNull SwipeRefreshLayout mainSwipe, @NonNull ProgressBar progressbar,
      @NonNull RadioButton rbFilterMortgage, @NonNull RadioButton rbFilterSell,
      @NonNull CardView rootFilterPrice, @NonNull LinearLayout rootFilterPriceMRent,
      @NonNull CardView rootFilterSell, @NonNull CardView rootFilterType,
      @NonNull RecyclerView rvCategory, @NonNull ShimmerFrameLayout shimmerSeasonRecycler,
      @NonNull SearchToolbarBinding toolbarMain, @NonNull TextView txtFilterPriceMPrice,
      @NonNull TextView txtFilterPriceMRent, @NonNull TextView txtFilterPriceMType,
      @NonNull TextView txtPersianPrice, @NonNull TextView txtPersianRent) {
    this.rootView = rootView;
    this.backDrawer = backDrawer;
    this.btnFilterCategoryAccept = btnFilterCategoryAccept;
    this.btnFilterClear = btnFilterClear;
    this.btnFilterClearSecond = btnFilterClearSecond;
    this.btnFilterPriceAccept = btnFilterPriceAccept;
    this.btnFilterTypeAccept = btnFilterTypeAccept;
    this.btnSort = btnSort;
    this.chTMinPrice = chTMinPrice;
    this.chTavafoghi = chTavafoghi;
    this.edtFilterMaxPrice = edtFilterMaxPrice;
    this.edtFilterMaxRent = edtFilterMaxRent;
    this.edtFilterMinPrice = edtFilterMinPrice;
    this.edtFilterMinRent = edtFilterMinRent;
    this.mainFilterList = mainFilterList;
    this.mainList = mainList;
    this.mainSwipe = mainSwipe;
    this.progressbar = progressbar;
    this.rbFilterMortgage = rbFilterMortgage;
    this.rbFilterSell = rbFilterSell;
    this.rootFilterPrice = rootFilterPrice;
    this.rootFilterPriceMRent = rootFilterPriceMRent;
    this.rootFilterSell = rootFilterSell;
    this.rootFilterType = rootFilterType;
    this.rvCategory = rvCategory;
    this.shimmerSeasonRecycler = shimmerSeasonRecycler;
    this.toolbarMain = toolbarMain;
    this.txtFilterPriceMPrice = txtFilterPriceMPrice;
    this.txtFilterPriceMRent = txtFilterPriceMRent;
    this.txtPersianPrice = txtPersianPrice;
    this.txtPersianRent = txtPersianRent;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers no parent-less overload, so callers always state a parent, which may be
   * null, and whether to attach.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself. The parent,
    // when present, still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // The attach is done by hand after inflating, so bind always receives the layout root.
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, because findViewById matches the root
   * and all descendants.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this labeled block to the single throw after it. Order
    // decides which id is reported: with both btnSort and mainList absent, btnSort is named.
    missingId: {
      id = R.id.backDrawer;
      RelativeLayout backDrawer = rootView.findViewById(id);
      if (backDrawer == null) {
        break missingId;
      }

      id = R.id.btn_filter_category_accept;
      TextView btnFilterCategoryAccept = rootView.findViewById(id);
      if (btnFilterCategoryAccept == null) {
        break missingId;
      }

      // The id resource is btnFilterCleare, while the local variable and field are btnFilterClear.
      id = R.id.btnFilterCleare;
      TextView btnFilterClear = rootView.findViewById(id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.btnFilterCleare2;
      TextView btnFilterClearSecond = rootView.findViewById(id);
      if (btnFilterClearSecond == null) {
        break missingId;
      }

      id = R.id.btnFilterPriceAccept;
      TextView btnFilterPriceAccept = rootView.findViewById(id);
      if (btnFilterPriceAccept == null) {
        break missingId;
      }

      id = R.id.btn_filter_type_accept;
      TextView btnFilterTypeAccept = rootView.findViewById(id);
      if (btnFilterTypeAccept == null) {
        break missingId;
      }

      id = R.id.btnSort;
      FloatingActionButton btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.chTMinPrice;
      CheckBox chTMinPrice = rootView.findViewById(id);
      if (chTMinPrice == null) {
        break missingId;
      }

      id = R.id.chTavafoghi;
      CheckBox chTavafoghi = rootView.findViewById(id);
      if (chTavafoghi == null) {
        break missingId;
      }

      id = R.id.edtFilterMaxPrice;
      EditText edtFilterMaxPrice = rootView.findViewById(id);
      if (edtFilterMaxPrice == null) {
        break missingId;
      }

      id = R.id.edtFilterMaxRent;
      EditText edtFilterMaxRent = rootView.findViewById(id);
      if (edtFilterMaxRent == null) {
        break missingId;
      }

      id = R.id.edtFilterMinPrice;
      EditText edtFilterMinPrice = rootView.findViewById(id);
      if (edtFilterMinPrice == null) {
        break missingId;
      }

      id = R.id.edtFilterMinRent;
      EditText edtFilterMinRent = rootView.findViewById(id);
      if (edtFilterMinRent == null) {
        break missingId;
      }

      id = R.id.mainFilterList;
      RecyclerView mainFilterList = rootView.findViewById(id);
      if (mainFilterList == null) {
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

      id = R.id.rbFilterMortgage;
      RadioButton rbFilterMortgage = rootView.findViewById(id);
      if (rbFilterMortgage == null) {
        break missingId;
      }

      id = R.id.rbFilterSell;
      RadioButton rbFilterSell = rootView.findViewById(id);
      if (rbFilterSell == null) {
        break missingId;
      }

      id = R.id.rootFilterPrice;
      CardView rootFilterPrice = rootView.findViewById(id);
      if (rootFilterPrice == null) {
        break missingId;
      }

      id = R.id.rootFilterPriceMRent;
      LinearLayout rootFilterPriceMRent = rootView.findViewById(id);
      if (rootFilterPriceMRent == null) {
        break missingId;
      }

      id = R.id.rootFilterSell;
      CardView rootFilterSell = rootView.findViewById(id);
      if (rootFilterSell == null) {
        break missingId;
      }

      id = R.id.rootFilterType;
      CardView rootFilterType = rootView.findViewById(id);
      if (rootFilterType == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_season_recycler;
      ShimmerFrameLayout shimmerSeasonRecycler = rootView.findViewById(id);
      if (shimmerSeasonRecycler == null) {
        break missingId;
      }

      // The included toolbar is first fetched as a plain View, because what matters is the subtree
      // it roots, not its own widget type.
      id = R.id.toolbar_main;
      View toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Binds the toolbar's own children inside that subtree. This call sits outside the
      // null-check chain, so anything it throws propagates straight out of bind instead of
      // reaching this block's error path.
      SearchToolbarBinding binding_toolbarMain = SearchToolbarBinding.bind(toolbarMain);

      id = R.id.txtFilterPriceMPrice;
      TextView txtFilterPriceMPrice = rootView.findViewById(id);
      if (txtFilterPriceMPrice == null) {
        break missingId;
      }

      id = R.id.txtFilterPriceMRent;
      TextView txtFilterPriceMRent = rootView.findViewById(id);
      if (txtFilterPriceMRent == null) {
        break missingId;
      }

      // txtFilterPriceMType is still a required lookup, so bind throws if the layout lacks this
      // id.
      id = R.id.txtFilterPriceMType;
      TextView txtFilterPriceMType = rootView.findViewById(id);
      if (txtFilterPriceMType == null) {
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

      // Reached only when every lookup and the nested toolbar bind have completed. The root cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, backDrawer, btnFilterCategoryAccept,
          btnFilterClear, btnFilterClearSecond, btnFilterPriceAccept, btnFilterTypeAccept, btnSort,
          chTMinPrice, chTavafoghi, edtFilterMaxPrice, edtFilterMaxRent, edtFilterMinPrice,
          edtFilterMinRent, mainFilterList, mainList, mainSwipe, progressbar, rbFilterMortgage,
          rbFilterSell, rootFilterPrice, rootFilterPriceMRent, rootFilterSell, rootFilterType,
          rvCategory, shimmerSeasonRecycler, binding_toolbarMain, txtFilterPriceMPrice,
          txtFilterPriceMRent, txtFilterPriceMType, txtPersianPrice, txtPersianRent);
    }
    // id holds the failed lookup, so getResourceName gives its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
