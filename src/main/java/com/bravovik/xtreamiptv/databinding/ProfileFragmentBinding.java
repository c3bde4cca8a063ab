/*
 * Binds the views of the profile_fragment layout to typed fields, so callers reach each child
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id in a fixed order and either returns a fully
 * populated instance or throws on the first id it cannot find. After construction nothing is
 * reassigned: the private constructor only stores the references bind found, and getRoot returns
 * the LinearLayout the layout was inflated or bound from.
 */
package com.bravovik.xtreamiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.divider.MaterialDivider;
import com.bravovik.xtreamiptv.R;

public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewProfile;

  @NonNull
  public final CheckBox btnCategoryLive;

  @NonNull
  public final CheckBox btnFavoriteLive2;

  @NonNull
  public final CheckBox btnListProfile;

  @NonNull
  public final MaterialDivider materialDivider0;

  @NonNull
  public final MaterialDivider materialDivider1;

  @NonNull
  public final MaterialDivider materialDivider2;

  @NonNull
  public final MaterialDivider materialDivider3;

  @NonNull
  public final MaterialDivider materialDivider4;

  @NonNull
  public final MaterialDivider materialDivider5;

  @NonNull
  public final MaterialDivider materialDivider6;

  @NonNull
  public final MaterialDivider materialDivider7;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtAccountStatus;

  @NonNull
  public final TextView txtActiveConnection;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtIsTrail;

  /**
   * Unlike its neighbours this field is an EditText, so the view found under txtMainSearch must be
   * editable. A plain TextView with that id fails the cast in bind rather than reaching the null
   * check.
   */
  @NonNull
  public final EditText txtMainSearch;

  @NonNull
  public final TextView txtMaxConnection;

  @NonNull
  public final TextView txtNameOptional;

  @NonNull
  public final TextView txtUsername;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull AdView adViewProfile,
      @NonNull CheckBox btnCategoryLive, @NonNull CheckBox btnFavoriteLive2,
      @NonNull CheckBox btnListProfile, @NonNull MaterialDivider materialDivider0,
      @NonNull MaterialDivider materialDivider1, @NonNull MaterialDivider materialDivider2,
      @NonNull MaterialDivider materialDivider3, @NonNull MaterialDivider materialDivider4,
      @NonNull MaterialDivider materialDivider5, @NonNull MaterialDivider materialDivider6,
      @NonNull MaterialDivider materialDivider7, @NonNull TextView textView,
      @NonNull TextView textView0, @NonNull TextView textView1, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView txtAccountStatus,
      @NonNull TextView txtActiveConnection, @NonNull TextView txtCreatedAt,
      @NonNull TextView txtExpireDate, @NonNull TextView txtIsTrail, @NonNull EditText txtMainSearch,
      @NonNull TextView txtMaxConnection, @NonNull TextView txtNameOptional,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.adViewProfile = adViewProfile;
    this.btnCategoryLive = btnCategoryLive;
    this.btnFavoriteLive2 = btnFavoriteLive2;
    this.btnListProfile = btnListProfile;
    this.materialDivider0 = materialDivider0;
    this.materialDivider1 = materialDivider1;
    this.materialDivider2 = materialDivider2;
    this.materialDivider3 = materialDivider3;
    this.materialDivider4 = materialDivider4;
    this.materialDivider5 = materialDivider5;
    this.materialDivider6 = materialDivider6;
    this.materialDivider7 = materialDivider7;
    this.textView = textView;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.txtAccountStatus = txtAccountStatus;
    this.txtActiveConnection = txtActiveConnection;
    this.txtCreatedAt = txtCreatedAt;
    this.txtExpireDate = txtExpireDate;
    this.txtIsTrail = txtIsTrail;
    this.txtMainSearch = txtMainSearch;
    this.txtMaxConnection = txtMaxConnection;
    this.txtNameOptional = txtNameOptional;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call: the view handed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a parent itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it while attaching stays under this method's control. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on null, skipping
    // the constructor call, so control falls through to the throw with id naming the first absent
    // view. For example, if adView_profile is found but btn_category_live is not, id holds
    // R.id.btn_category_live and no later id is searched.
    missingId: {
      id = R.id.adView_profile;
      // findChildViewById searches beneath rootView and its result is cast to the variable's type.
      // A view that has this id but a different class throws ClassCastException instead of taking
      // the missing-id path.
      AdView adViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (adViewProfile == null) {
        break missingId;
      }

      id = R.id.btn_category_live;
      CheckBox btnCategoryLive = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryLive == null) {
        break missingId;
      }

      id = R.id.btn_favorite_live2;
      CheckBox btnFavoriteLive2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteLive2 == null) {
        break missingId;
      }

      id = R.id.btn_list_profile;
      CheckBox btnListProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnListProfile == null) {
        break missingId;
      }

      // The eight dividers are required like any other child: removing any one from the layout
      // makes bind throw.
      id = R.id.materialDivider0;
      MaterialDivider materialDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider0 == null) {
        break missingId;
      }

      id = R.id.materialDivider1;
      MaterialDivider materialDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider1 == null) {
        break missingId;
      }

      id = R.id.materialDivider2;
      MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider2 == null) {
        break missingId;
      }

      id = R.id.materialDivider3;
      MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider3 == null) {
        break missingId;
      }

      id = R.id.materialDivider4;
      MaterialDivider materialDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider4 == null) {
        break missingId;
      }

      id = R.id.materialDivider5;
      MaterialDivider materialDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider5 == null) {
        break missingId;
      }

      id = R.id.materialDivider6;
      MaterialDivider materialDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider6 == null) {
        break missingId;
      }

      id = R.id.materialDivider7;
      MaterialDivider materialDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider7 == null) {
        break missingId;
      }

      // The numbered text views are checked in declaration order, not numeric order: textView11
      // and textView13 come before textView3. The order only decides which missing id is reported
      // first.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txtAccountStatus;
      TextView txtAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountStatus == null) {
        break missingId;
      }

      id = R.id.txtActiveConnection;
      TextView txtActiveConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveConnection == null) {
        break missingId;
      }

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtExpireDate;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txtIsTrail;
      TextView txtIsTrail = ViewBindings.findChildViewById(rootView, id);
      if (txtIsTrail == null) {
        break missingId;
      }

      id = R.id.txtMainSearch;
      EditText txtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtMainSearch == null) {
        break missingId;
      }

      id = R.id.txtMaxConnection;
      TextView txtMaxConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxConnection == null) {
        break missingId;
      }

      id = R.id.txtNameOptional;
      TextView txtNameOptional = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOptional == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The root is cast to LinearLayout only here, so
      // a root of another class throws ClassCastException after every child lookup has already
      // run.
      return new ProfileFragmentBinding((LinearLayout) rootView, adViewProfile, btnCategoryLive,
          btnFavoriteLive2, btnListProfile, materialDivider0, materialDivider1, materialDivider2,
          materialDivider3, materialDivider4, materialDivider5, materialDivider6, materialDivider7,
          textView, textView0, textView1, textView11, textView13, textView3, textView5, textView7,
          textView9, txtAccountStatus, txtActiveConnection, txtCreatedAt, txtExpireDate,
          txtIsTrail, txtMainSearch, txtMaxConnection, txtNameOptional, txtUsername);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.bravovik.xtreamiptv:id/txtUsername" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. After restoring it, another run may report the next
    // one, since later ids were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
