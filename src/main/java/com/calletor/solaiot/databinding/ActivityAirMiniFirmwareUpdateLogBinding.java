/*
 * Gives typed access to the firmware update log screen's list, its SmartRefreshLayout and the
 * included toolbar. Inflating creates the layout and passes its root to bind. bind looks the three
 * views up in order and throws with the name of the first absent id. A successful bind yields a
 * binding whose fields are final and never change which views they point at.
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

public final class ActivityAirMiniFirmwareUpdateLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Assigns the references as given with no checks; bind is the path that guarantees each one was
   * found.
   */
  public ActivityAirMiniFirmwareUpdateLogBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniFirmwareUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniFirmwareUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_air_mini_firmware_update_log, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniFirmwareUpdateLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks recycler_view_log, then refresh, then title; when more than one is missing, the
    // message names the earliest in this order.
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
      // A failure inside the toolbar's own bind propagates from this call unchanged instead of
      // producing the missing-view message below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityAirMiniFirmwareUpdateLogBinding((LinearLayout) rootView, recyclerViewLog,
          refresh, binding_title);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
