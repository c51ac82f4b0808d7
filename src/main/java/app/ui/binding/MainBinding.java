/*
 * Wraps the activity_main layout, whose root is a DrawerLayout holding a morphing bottom
 * navigation view and a FrameLayout with id main_fragment. inflate passes the new view tree to
 * bind. bind looks up the navigation view and the frame and casts the root to DrawerLayout,
 * throwing a NullPointerException naming the id if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quaviren.zanjab.R;
import com.tbuonomo.morphbottomnavigation.MorphBottomNavigationView;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MorphBottomNavigationView bottomNavigationView;

  /**
   * The same object as rootView; it is exposed under a second name so callers can work with the
   * drawer directly.
   */
  @NonNull
  public final DrawerLayout drawer;

  private MainBinding(@NonNull DrawerLayout rootView,
      @NonNull MorphBottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout mainFragment) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawer = drawer;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView so that inflate returns the DrawerLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      MorphBottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root itself is the drawer, so getRoot() and drawer return one DrawerLayout. Because
      // this cast runs after the navigation view lookup, a missing bottomNavigationView is
      // reported by id before any ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // main_fragment must exist as a FrameLayout for bind to succeed, even though the binding
      // exposes no field for it.
      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      return new MainBinding(drawer, bottomNavigationView, drawer, mainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
