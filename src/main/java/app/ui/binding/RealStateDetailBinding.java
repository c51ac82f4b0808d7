/*
 * Wraps the activity_detail_real_state layout. Its RelativeLayout root holds an app bar with a
 * collapsing toolbar, an image slider, a map, video and web views, four RecyclerViews and a
 * shimmer placeholder. The inflate overloads build the tree and pass it to bind, which checks
 * forty-six ids in a fixed order. The binding is constructed only after every lookup succeeds, so
 * every public field is non-null for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.quaviren.zanjab.R;
import com.smarteist.autoimageslider.SliderView;

public final class RealStateDetailBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCallOwner;

  @NonNull
  public final LinearLayout btnInfoOwner;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final RelativeLayout clickMap;

  @NonNull
  public final ImageView detailImage;

  /**
   * Image slider from the com.smarteist autoimageslider library; its type must match the layout
   * tag for the lookup to succeed.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * Each of the four RecyclerView fields needs a layout manager and an adapter set by the caller
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView listAttribute;

  @NonNull
  public final RecyclerView listNama;

  @NonNull
  public final RecyclerView listVijegiha;

  @NonNull
  public final RecyclerView mainListSameCategory;

  /**
   * Map view from the Mapbox SDK, found like any other child view under R.id.mapView.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The root-prefixed fields are container layouts exposed with their exact container types, so
   * changing a container's tag in the layout also means changing the field type and the lookup
   * type.
   */
  @NonNull
  public final RelativeLayout rootData;

  @NonNull
  public final LinearLayout rootDeposit;

  @NonNull
  public final LinearLayout rootEmkanat;

  @NonNull
  public final RelativeLayout rootMap;

  @NonNull
  public final LinearLayout rootNama;

  @NonNull
  public final RelativeLayout rootPicture;

  @NonNull
  public final RelativeLayout rootSlider;

  @NonNull
  public final RelativeLayout rootVideo;

  /**
   * Shimmer placeholder from the com.facebook.shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSeasonRecycler;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDeposit;

  /**
   * Although named like a text field, this holds a WebView, so its content has to be loaded as web
   * content rather than set with setText.
   */
  @NonNull
  public final WebView txtDescriptionWebView;

  @NonNull
  public final TextView txtMPrice1;

  @NonNull
  public final TextView txtMPrice2;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbar;

  @NonNull
  public final ImageView videoFullScreen;

  /**
   * Platform VideoView, paired in the layout with the videoFullScreen image view.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private; bind is the only caller, and it passes the root plus each of the forty-six views it
   * found, in lookup order.
   */
  private RealStateDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnCallOwner,
      @NonNull LinearLayout btnInfoOwner, @NonNull TextView btnMap, @NonNull TextView btnReport,
      @NonNull ImageView btnSave, @NonNull ImageView btnShare, @NonNull TextView btnVideo,
      @NonNull RelativeLayout clickMap, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView detailBgImage, @NonNull ImageView detailImage,
      @NonNull SliderView imageSlider, @NonNull ImageView img, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView listAttribute, @NonNull RecyclerView listNama,
      @NonNull RecyclerView listVijegiha, @NonNull RecyclerView mainListSameCategory,
      @NonNull MapView mapView, @NonNull RelativeLayout rootData,
      @NonNull LinearLayout rootDeposit, @NonNull LinearLayout rootEmkanat,
      @NonNull RelativeLayout rootMap, @NonNull LinearLayout rootNama,
      @NonNull RelativeLayout rootPicture, @NonNull RelativeLayout rootProgressbar,
      @NonNull RelativeLayout rootSlider, @NonNull RelativeLayout rootVideo,
      @NonNull LinearLayout rootVijhegiha, @NonNull ShimmerFrameLayout shimmerSeasonRecycler,
      @NonNull Toolbar toolbar, @NonNull TextView txtAddress, @NonNull TextView txtDeposit,
      @NonNull WebView txtDescriptionWebView, @NonNull TextView txtMDeposit,
      @NonNull TextView txtMPrice1, @NonNull TextView txtMPrice2, @NonNull TextView txtPrice1,
      @NonNull TextView txtPrice2, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtToolbar, @NonNull ImageView videoFullScreen,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallOwner = btnCallOwner;
    this.btnInfoOwner = btnInfoOwner;
    this.btnMap = btnMap;
    this.btnReport = btnReport;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnVideo = btnVideo;
    this.clickMap = clickMap;
    this.detailImage = detailImage;
    this.imageSlider = imageSlider;
    this.listAttribute = listAttribute;
    this.listNama = listNama;
    this.listVijegiha = listVijegiha;
    this.mainListSameCategory = mainListSameCategory;
    this.mapView = mapView;
    this.rootData = rootData;
    this.rootDeposit = rootDeposit;
    this.rootEmkanat = rootEmkanat;
    this.rootMap = rootMap;
    this.rootNama = rootNama;
    this.rootPicture = rootPicture;
    this.rootSlider = rootSlider;
    this.rootVideo = rootVideo;
    this.shimmerSeasonRecycler = shimmerSeasonRecycler;
    this.txtAddress = txtAddress;
    this.txtDeposit = txtDeposit;
    this.txtDescriptionWebView = txtDescriptionWebView;
    this.txtMPrice1 = txtMPrice1;
    this.txtMPrice2 = txtMPrice2;
    this.txtPrice1 = txtPrice1;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtToolbar = txtToolbar;
    this.videoFullScreen = videoFullScreen;
    this.videoView = videoView;
  }

  /**
   * Returns the RelativeLayout root, for setContentView or for adding to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_detail_real_state, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, and the first missing one ends the search. The thrown
   * NullPointerException names that id, for example "com.quaviren.zanjab:id/btn_back" when
   * R.id.btn_back is absent.
   */
  @NonNull
  public static RealStateDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // findViewById takes its result type from the variable it is assigned to. A view whose layout
    // tag differs from the declared type therefore throws ClassCastException at its lookup,
    // instead of taking the missing-id path to the throw below.
    missingId: {
      // app_bar is checked first, so it is reported whenever it is missing, whatever else is also
      // absent.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCallOwner;
      LinearLayout btnCallOwner = rootView.findViewById(id);
      if (btnCallOwner == null) {
        break missingId;
      }

      id = R.id.btnInfoOwner;
      LinearLayout btnInfoOwner = rootView.findViewById(id);
      if (btnInfoOwner == null) {
        break missingId;
      }

      // When several ids are missing, only the earliest one in this order is reported. For
      // example, with btnMap and txtTime both absent, the message names btnMap, and txtTime stays
      // hidden until btnMap is restored.
      id = R.id.btnMap;
      TextView btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnReport;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.clickMap;
      RelativeLayout clickMap = rootView.findViewById(id);
      if (clickMap == null) {
        break missingId;
      }

      // Collapsing toolbar and app bar are required for bind to succeed, though the binding keeps
      // no public field for either.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_bg_image;
      ImageView detailBgImage = rootView.findViewById(id);
      if (detailBgImage == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listAttribute;
      RecyclerView listAttribute = rootView.findViewById(id);
      if (listAttribute == null) {
        break missingId;
      }

      id = R.id.listNama;
      RecyclerView listNama = rootView.findViewById(id);
      if (listNama == null) {
        break missingId;
      }

      id = R.id.listVijegiha;
      RecyclerView listVijegiha = rootView.findViewById(id);
      if (listVijegiha == null) {
        break missingId;
      }

      id = R.id.mainListSameCategory;
      RecyclerView mainListSameCategory = rootView.findViewById(id);
      if (mainListSameCategory == null) {
        break missingId;
      }

      // The map view must be present in the layout even on screens that never show a map, because
      // a missing mapView makes bind throw.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rootData;
      RelativeLayout rootData = rootView.findViewById(id);
      if (rootData == null) {
        break missingId;
      }

      id = R.id.rootDeposit;
      LinearLayout rootDeposit = rootView.findViewById(id);
      if (rootDeposit == null) {
        break missingId;
      }

      id = R.id.rootEmkanat;
      LinearLayout rootEmkanat = rootView.findViewById(id);
      if (rootEmkanat == null) {
        break missingId;
      }

      id = R.id.rootMap;
      RelativeLayout rootMap = rootView.findViewById(id);
      if (rootMap == null) {
        break missingId;
      }

      id = R.id.rootNama;
      LinearLayout rootNama = rootView.findViewById(id);
      if (rootNama == null) {
        break missingId;
      }

      id = R.id.rootPicture;
      RelativeLayout rootPicture = rootView.findViewById(id);
      if (rootPicture == null) {
        break missingId;
      }

      id = R.id.rootProgressbar;
      RelativeLayout rootProgressbar = rootView.findViewById(id);
      if (rootProgressbar == null) {
        break missingId;
      }

      id = R.id.rootSlider;
      RelativeLayout rootSlider = rootView.findViewById(id);
      if (rootSlider == null) {
        break missingId;
      }

      id = R.id.rootVideo;
      RelativeLayout rootVideo = rootView.findViewById(id);
      if (rootVideo == null) {
        break missingId;
      }

      id = R.id.rootVijhegiha;
      LinearLayout rootVijhegiha = rootView.findViewById(id);
      if (rootVijhegiha == null) {
        break missingId;
      }

      // The layout id uses underscores, while the variable and field use camel case.
      id = R.id.shimmer_season_recycler;
      ShimmerFrameLayout shimmerSeasonRecycler = rootView.findViewById(id);
      if (shimmerSeasonRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDeposit;
      TextView txtDeposit = rootView.findViewById(id);
      if (txtDeposit == null) {
        break missingId;
      }

      // Must be declared as a WebView in the layout; a TextView under this id throws
      // ClassCastException here rather than NullPointerException.
      id = R.id.txtDescriptionWebView;
      WebView txtDescriptionWebView = rootView.findViewById(id);
      if (txtDescriptionWebView == null) {
        break missingId;
      }

      id = R.id.txtMDeposit;
      TextView txtMDeposit = rootView.findViewById(id);
      if (txtMDeposit == null) {
        break missingId;
      }

      id = R.id.txtMPrice1;
      TextView txtMPrice1 = rootView.findViewById(id);
      if (txtMPrice1 == null) {
        break missingId;
      }

      id = R.id.txtMPrice2;
      TextView txtMPrice2 = rootView.findViewById(id);
      if (txtMPrice2 == null) {
        break missingId;
      }

      id = R.id.txtPrice1;
      TextView txtPrice1 = rootView.findViewById(id);
      if (txtPrice1 == null) {
        break missingId;
      }

      id = R.id.txtPrice2;
      TextView txtPrice2 = rootView.findViewById(id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      id = R.id.videoFullScreen;
      ImageView videoFullScreen = rootView.findViewById(id);
      if (videoFullScreen == null) {
        break missingId;
      }

      // Final lookup; passing this check means all forty-six views were found.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing id is always reported
      // before a wrong root type.
      return new RealStateDetailBinding((RelativeLayout) rootView, appBar, btnBack, btnCallOwner,
          btnInfoOwner, btnMap, btnReport, btnSave, btnShare, btnVideo, clickMap, collapsingToolbar,
          detailBgImage, detailImage, imageSlider, img, linearLayout2, listAttribute, listNama,
          listVijegiha, mainListSameCategory, mapView, rootData, rootDeposit, rootEmkanat, rootMap,
          rootNama, rootPicture, rootProgressbar, rootSlider, rootVideo, rootVijhegiha,
          shimmerSeasonRecycler, toolbar, txtAddress, txtDeposit, txtDescriptionWebView, txtMDeposit,
          txtMPrice1, txtMPrice2, txtPrice1, txtPrice2, txtTime, txtTitle, txtToolbar,
          videoFullScreen, videoView);
    }
    // Reached only through a break, with id holding the first id that was absent; getResourceName
    // turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
