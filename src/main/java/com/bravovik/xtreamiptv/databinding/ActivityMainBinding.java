/*
 * Binds the activity_main layout to typed fields for its root RelativeLayout and five child views,
 * so callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes the result to bind, which finds each child by id and builds the instance only if all are
 * present.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravovik.xtreamiptv.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fabAddProfile;

  @NonNull
  public final MaterialDivider materialDivider1;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private; instances come only from bind, which checks every argument for null first.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFrameLayout, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FloatingActionButton fabAddProfile, @NonNull MaterialDivider materialDivider1,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.fabAddProfile = fabAddProfile;
    this.materialDivider1 = materialDivider1;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // afterwards, with layout params already derived from parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labelled block on the first
    // null leaves id naming the missing view; later ids are not checked.
    missingId: {
      id = R.id.bottomFrameLayout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab_add_profile;
      FloatingActionButton fabAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProfile == null) {
        break missingId;
      }

      id = R.id.materialDivider1;
      MaterialDivider materialDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomFrameLayout,
          bottomNavigationView, fabAddProfile, materialDivider1, relativeLayout);
    }
    // Only the first missing id is reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
