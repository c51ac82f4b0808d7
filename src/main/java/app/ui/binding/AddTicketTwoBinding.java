/*
 * Gives typed access to the views of the activity_add_ticket_2 layout: buttons, two text inputs,
 * three RelativeLayout sections with their icons, and six RecyclerViews. An instance comes from
 * inflate, which inflates the layout and passes the root to bind, or from calling bind directly on
 * an existing tree. bind resolves each required id in declaration order under the root, then
 * either builds the binding from the found views or throws NullPointerException naming the first
 * id that was absent. The fields are final, so a binding always refers to the single view tree it
 * was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

/** ViewBinding for activity_add_ticket_2.xml */
@SuppressWarnings("unused")
public final class AddTicketTwoBinding {
  /**
   * Root of the inflated tree. It is stored only after bind's cast to RelativeLayout succeeds, so
   * a root of another type never produces an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnRouls;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgEmkanat;

  @NonNull
  public final ImageView imgNama;

  /**
   * rootShowContent, rootShowEmkanat and rootShowNama are RelativeLayouts nested under the root;
   * bind requires each one to exist, just like the leaf views.
   */
  @NonNull
  public final RelativeLayout rootShowContent;

  @NonNull
  public final RelativeLayout rootShowEmkanat;

  @NonNull
  public final RelativeLayout rootShowNama;

  /**
   * The six RecyclerView fields come straight from findViewById. This binding sets no adapter or
   * layout manager on them, so any setup is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView rvBath;

  @NonNull
  public final RecyclerView rvBed;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvEmkanat;

  @NonNull
  public final RecyclerView rvGaraj;

  @NonNull
  public final RecyclerView rvNama;

  /**
   * Only bind calls this. It runs after all null checks have passed, so it performs no checks of
   * its own.
   */
  private AddTicketTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnNext, @NonNull TextView btnRouls, @NonNull EditText edtContent,
      @NonNull EditText edtTitle, @NonNull ImageView imgContent, @NonNull ImageView imgEmkanat,
      @NonNull ImageView imgNama, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rootShowContent, @NonNull RelativeLayout rootShowEmkanat,
      @NonNull RelativeLayout rootShowNama, @NonNull RecyclerView rvBath,
      @NonNull RecyclerView rvBed, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvEmkanat, @NonNull RecyclerView rvGaraj,
      @NonNull RecyclerView rvNama, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnRouls = btnRouls;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.imgContent = imgContent;
    this.imgEmkanat = imgEmkanat;
    this.imgNama = imgNama;
    this.rootShowContent = rootShowContent;
    this.rootShowEmkanat = rootShowEmkanat;
    this.rootShowNama = rootShowNama;
    this.rvBath = rvBath;
    this.rvBed = rvBed;
    this.rvCategory = rvCategory;
    this.rvEmkanat = rvEmkanat;
    this.rvGaraj = rvGaraj;
    this.rvNama = rvNama;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout for callers that need the
   * concrete class.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root is
   * returned detached and without parent-derived layout params.
   */
  @NonNull
  public static AddTicketTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_ticket_2, parent, false);
    // Manual attach. A null parent combined with attachToParent true throws NullPointerException
    // at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root and every descendant, so the view passed in must be the layout
   * root or an ancestor that holds all the ids below.
   */
  @NonNull
  public static AddTicketTwoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup exits this block, skipping the return and falling through to the throw. The
    // lookup order sets which id gets reported: with both imgNama and rvBed missing, imgNama is
    // named.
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

      id = R.id.btnRouls;
      TextView btnRouls = rootView.findViewById(id);
      if (btnRouls == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgEmkanat;
      ImageView imgEmkanat = rootView.findViewById(id);
      if (imgEmkanat == null) {
        break missingId;
      }

      id = R.id.imgNama;
      ImageView imgNama = rootView.findViewById(id);
      if (imgNama == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rootShowContent;
      RelativeLayout rootShowContent = rootView.findViewById(id);
      if (rootShowContent == null) {
        break missingId;
      }

      id = R.id.rootShowEmkanat;
      RelativeLayout rootShowEmkanat = rootView.findViewById(id);
      if (rootShowEmkanat == null) {
        break missingId;
      }

      id = R.id.rootShowNama;
      RelativeLayout rootShowNama = rootView.findViewById(id);
      if (rootShowNama == null) {
        break missingId;
      }

      id = R.id.rvBath;
      RecyclerView rvBath = rootView.findViewById(id);
      if (rvBath == null) {
        break missingId;
      }

      id = R.id.rvBed;
      RecyclerView rvBed = rootView.findViewById(id);
      if (rvBed == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvEmkanat;
      RecyclerView rvEmkanat = rootView.findViewById(id);
      if (rvEmkanat == null) {
        break missingId;
      }

      id = R.id.rvGaraj;
      RecyclerView rvGaraj = rootView.findViewById(id);
      if (rvGaraj == null) {
        break missingId;
      }

      id = R.id.rvNama;
      RecyclerView rvNama = rootView.findViewById(id);
      if (rvNama == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new AddTicketTwoBinding((RelativeLayout) rootView, btnBack, btnNext, btnRouls,
          edtContent, edtTitle, imgContent, imgEmkanat, imgNama, progressbar, rootShowContent,
          rootShowEmkanat, rootShowNama, rvBath, rvBed, rvCategory, rvEmkanat, rvGaraj, rvNama,
          txtToolbar);
    }
    // id is left at the lookup that failed, so the message shows that view's full resource name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
