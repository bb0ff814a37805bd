/*
 * Wraps the firmware-update log layout, keeping its RecyclerView, SmartRefreshLayout and toolbar
 * binding as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * Bind resolves the three views in order and throws a NullPointerException carrying the missing
 * view's resource name when any lookup returns null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAirConditionControllerFirmwareUpdateLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionControllerFirmwareUpdateLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewLog = recyclerViewLog;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_firmware_update_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run recycler_view_log, then refresh, then title; when several views are absent, the
    // message names only the first in that order.
    missingId: {
      id = R.id.recycler_view_log;
      RecyclerView recyclerViewLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is handed to IncludeToolbarLayoutBinding, which resolves its children
      // itself.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ActivityAirConditionControllerFirmwareUpdateLogBinding((LinearLayout) rootView,
          recyclerViewLog, refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
