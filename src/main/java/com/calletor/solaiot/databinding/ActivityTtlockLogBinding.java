/*
 * Gives typed access to the views of the activity_ttlock_log layout: a RecyclerView, a
 * SmartRefreshLayout and a nested IncludeToolbarMoreLayoutBinding, under a LinearLayout root. bind
 * finds the three by id in order and returns the binding, or throws with the name of the first id
 * not found.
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

public final class ActivityTtlockLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirTtlockLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This title field uses IncludeToolbarMoreLayoutBinding rather than the
   * IncludeToolbarLayoutBinding used by the other screens bound here, so code reaching into title
   * must use that class's members.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityTtlockLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirTtlockLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewAirTtlockLog = recyclerViewAirTtlockLog;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated with attach set to false and then added by hand, a non-null
    // parent is needed only when attachToParent is true; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ttlock_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_air_ttlock_log;
      RecyclerView recyclerViewAirTtlockLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirTtlockLog == null) {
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
      // The included toolbar is bound only after the list and refresh views are found, so it is
      // never built for a tree that fails those earlier checks.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      return new ActivityTtlockLogBinding((LinearLayout) rootView, recyclerViewAirTtlockLog,
          refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
