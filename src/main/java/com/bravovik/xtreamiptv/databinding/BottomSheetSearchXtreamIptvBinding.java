/*
 * Wraps the views of the Xtream search bottom sheet. inflate creates the layout and adds it to a
 * parent when asked, then bind checks for the required button and either returns a binding holding
 * it and the root or throws.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.xtreamiptv.R;

/**
 * Holds the views of bottom_sheet_search_xtream_iptv, rooted at a LinearLayout; its one required
 * child is the search button, which keeps the id findIptvOnGoogle.
 */
public final class BottomSheetSearchXtreamIptvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findIptvOnGoogle;

  private BottomSheetSearchXtreamIptvBinding(@NonNull LinearLayout rootView,
      @NonNull Button findIptvOnGoogle) {
    this.rootView = rootView;
    this.findIptvOnGoogle = findIptvOnGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchXtreamIptvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchXtreamIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_search_xtream_iptv, parent, false);
    // The view is added only after inflation, so the parent's layout params apply while bind still
    // gets the layout root. parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchXtreamIptvBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return while id still holds the id that failed, so the
    // error names exactly that view.
    missingId: {
      id = R.id.findIptvOnGoogle;
      Button findIptvOnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (findIptvOnGoogle == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root.
      return new BottomSheetSearchXtreamIptvBinding((LinearLayout) rootView, findIptvOnGoogle);
    }
    // getResourceName turns the numeric id into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
