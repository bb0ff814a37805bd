/*
 * Gives typed, non-null access to the views of the
 * R.layout.activity_air_condition_controller_sub_log layout: a RecyclerView, a SmartRefreshLayout,
 * a TextView and an included toolbar under a LinearLayout root. The inflate methods and direct
 * calls to bind meet in bind. bind verifies the four ids in order and only then calls the
 * constructor, so an instance from bind or inflate holds no null field.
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

public final class ActivityAirConditionControllerSubLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerSubLog;

  /**
   * A refresh container from the SmartRefreshLayout library. It is bound by its concrete type, so
   * its own API is reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityAirConditionControllerSubLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirConditionControllerSubLog,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewAirConditionControllerSubLog = recyclerViewAirConditionControllerSubLog;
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
  public static ActivityAirConditionControllerSubLogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSubLogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The attachToParent flag is applied by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_sub_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSubLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when several views are missing the error names
      // recycler_view_air_condition_controller_sub_log.
      id = R.id.recycler_view_air_condition_controller_sub_log;
      RecyclerView recyclerViewAirConditionControllerSubLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionControllerSubLog == null) {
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
      // Wraps the toolbar root in its binding before tv_date is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new ActivityAirConditionControllerSubLogBinding((LinearLayout) rootView,
          recyclerViewAirConditionControllerSubLog, refresh, binding_title, tvDate);
    }
    // Builds the message from the first missing id. For example, if only tv_date is absent, the
    // message reads "Missing required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
