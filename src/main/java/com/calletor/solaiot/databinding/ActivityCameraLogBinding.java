/*
 * Connects the camera log screen's list, its SmartRefreshLayout container, the shared toolbar
 * include and a date label to typed fields. Instances come from inflate, which builds the layout
 * and passes its root to bind, or from bind on an existing root. A missing view ends in a
 * NullPointerException naming its ID.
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

public final class ActivityCameraLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCameraLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Held as a nested binding, so the toolbar is reached through that binding's type rather than as
   * a plain View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityCameraLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCameraLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewCameraLog = recyclerViewCameraLog;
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
  public static ActivityCameraLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_camera_log;
      // The generic result is cast at this assignment, so a view with this ID but another class
      // fails with a ClassCastException instead of the missing-view message.
      RecyclerView recyclerViewCameraLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraLog == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCameraLogBinding((LinearLayout) rootView, recyclerViewCameraLog, refresh,
          binding_title, tvDate);
    }
    // Lookups run in the order written and stop at the first miss, so only one missing ID is ever
    // reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
