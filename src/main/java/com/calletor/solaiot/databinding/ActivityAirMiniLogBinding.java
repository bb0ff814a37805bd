/*
 * Binds the air-mini log screen: a list, a SmartRefreshLayout, a date text view and the included
 * toolbar. The inflate overloads build the layout and defer to bind, which searches under the root
 * for four ids in order. bind wraps the toolbar view in its own binding, then either returns all
 * references together or throws with the name of the first absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAirMiniLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirMiniLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  /**
   * Stores each reference without validation; only bind confirms the views exist before calling
   * this.
   */
  public ActivityAirMiniLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirMiniLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewAirMiniLog = recyclerViewAirMiniLog;
    this.refresh = refresh;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view; passing true would hand
    // back parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_air_mini_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks is recycler_view_air_mini_log, refresh, title, tv_date; if refresh and
    // tv_date are both missing, id is refresh when the break fires.
    missingId: {
      id = R.id.recycler_view_air_mini_log;
      RecyclerView recyclerViewAirMiniLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirMiniLog == null) {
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // tv_date is checked last, after the toolbar has already been bound, so a missing date view
      // is only reported once the toolbar bind has succeeded.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityAirMiniLogBinding((LinearLayout) rootView, recyclerViewAirMiniLog, refresh,
          binding_title, tvDate);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry name of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
