/*
 * Binds the gateway data-clearing layout: two RelativeLayout rows, one named for clearing cache
 * and one for clearing data, plus an included toolbar under a LinearLayout root. Both inflate
 * overloads lead to bind, which resolves the three children in order and returns a binding only if
 * all are found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGatewayClearDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row is held as its RelativeLayout container, so the binding exposes the whole row rather
   * than a child widget.
   */
  @NonNull
  public final RelativeLayout layoutClearMasterControlCache;

  @NonNull
  public final RelativeLayout layoutClearMasterControlData;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityGatewayClearDataBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutClearMasterControlCache,
      @NonNull RelativeLayout layoutClearMasterControlData,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutClearMasterControlCache = layoutClearMasterControlCache;
    this.layoutClearMasterControlData = layoutClearMasterControlData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the layout root, not parent, is returned. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gateway_clear_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayClearDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_clear_master_control_cache;
      // A lookup returning null breaks out with id still set. A layout lacking this row reports
      // layout_clear_master_control_cache and skips the later lookups.
      RelativeLayout layoutClearMasterControlCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearMasterControlCache == null) {
        break missingId;
      }

      id = R.id.layout_clear_master_control_data;
      RelativeLayout layoutClearMasterControlData = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearMasterControlData == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the include's root View is looked up here; its inner views are left to
      // IncludeToolbarLayoutBinding.bind.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityGatewayClearDataBinding((LinearLayout) rootView,
          layoutClearMasterControlCache, layoutClearMasterControlData, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
