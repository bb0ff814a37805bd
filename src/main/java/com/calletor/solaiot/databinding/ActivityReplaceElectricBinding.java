/*
 * Binds the activity_replace_electric layout to typed fields: an operation button, a
 * DiffuseViewStyle2, two status images, a searching RelativeLayout, two TextViews and the included
 * toolbar, under a LinearLayout root. The inflate pair feeds bind, which looks up the eight ids in
 * declaration order and builds the binding only after all are found, throwing with the first
 * missing id otherwise. The toolbar is resolved in the middle of that sequence, so its binding is
 * built before the two TextViews are checked.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DiffuseViewStyle2;

public final class ActivityReplaceElectricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddElectricOperation;

  /**
   * Typed as the app's DiffuseViewStyle2, so the view with id diffuse_view must be that class or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final DiffuseViewStyle2 diffuseView;

  @NonNull
  public final ImageView imageSearchFailed;

  @NonNull
  public final ImageView imageSearchStatus;

  @NonNull
  public final RelativeLayout layoutSearching;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAddElectricTime;

  @NonNull
  public final TextView tvAddElectricTip;

  public ActivityReplaceElectricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddElectricOperation, @NonNull DiffuseViewStyle2 diffuseView,
      @NonNull ImageView imageSearchFailed, @NonNull ImageView imageSearchStatus,
      @NonNull RelativeLayout layoutSearching, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAddElectricTime, @NonNull TextView tvAddElectricTip) {
    this.rootView = rootView;
    this.btnAddElectricOperation = btnAddElectricOperation;
    this.diffuseView = diffuseView;
    this.imageSearchFailed = imageSearchFailed;
    this.imageSearchStatus = imageSearchStatus;
    this.layoutSearching = layoutSearching;
    this.title = title;
    this.tvAddElectricTime = tvAddElectricTime;
    this.tvAddElectricTip = tvAddElectricTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is attached by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_replace_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceElectricBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_add_electric_operation;
      AppCompatButton btnAddElectricOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddElectricOperation == null) {
        break missingId;
      }

      id = R.id.diffuse_view;
      DiffuseViewStyle2 diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_search_failed;
      ImageView imageSearchFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchFailed == null) {
        break missingId;
      }

      id = R.id.image_search_status;
      ImageView imageSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchStatus == null) {
        break missingId;
      }

      id = R.id.layout_searching;
      RelativeLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearching == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // IncludeToolbarLayoutBinding.bind runs here, before tv_add_electric_time is looked up, so
      // it has already run even when a later TextView turns out to be missing and bind throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_electric_time;
      TextView tvAddElectricTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricTime == null) {
        break missingId;
      }

      id = R.id.tv_add_electric_tip;
      // Example: if only tv_add_electric_tip is absent, the seven earlier lookups and the toolbar
      // bind succeed, then id holds R.id.tv_add_electric_tip and the error names it.
      TextView tvAddElectricTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricTip == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast then requires rootView to be a
      // LinearLayout.
      return new ActivityReplaceElectricBinding((LinearLayout) rootView, btnAddElectricOperation,
          diffuseView, imageSearchFailed, imageSearchStatus, layoutSearching, binding_title,
          tvAddElectricTime, tvAddElectricTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
