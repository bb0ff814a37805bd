/*
 * Wraps the controller log layout, keeping a RecyclerView, a SmartRefreshLayout, a date TextView
 * and the toolbar binding in final fields. Both inflate overloads end in bind, which finds each
 * view by id in a fixed order. It either constructs the binding or throws a NullPointerException
 * naming the first id that was not found.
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

public final class ActivityAirConditionControllerLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  /**
   * Accepts views as given; presence checks happen only in bind.
   */
  public ActivityAirConditionControllerLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirConditionControllerLog,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewAirConditionControllerLog = recyclerViewAirConditionControllerLog;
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
  public static ActivityAirConditionControllerLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the root is added below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view_air_condition_controller_log;
      RecyclerView recyclerViewAirConditionControllerLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionControllerLog == null) {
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
      // The toolbar binding is created before tv_date is checked, so the include's views are
      // resolved even when tv_date turns out to be missing.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAirConditionControllerLogBinding((LinearLayout) rootView,
          recyclerViewAirConditionControllerLog, refresh, binding_title, tvDate);
    }
    // id keeps the last value assigned before the break; with tv_date absent, the message ends
    // with a name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
