/*
 * Binds the views of the activity_group_control_log layout into one object. inflate builds the
 * view tree and passes its root to bind. bind finds each required child by ID, wraps the included
 * title view in its own binding, and stores the results in final fields. A missing child makes
 * bind throw rather than return a partial object, so every field of an instance refers to a view
 * in that tree.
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

public final class ActivityGroupControlLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewGroupControlLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the binding that IncludeToolbarLayoutBinding.bind builds over the view with ID title,
   * not that view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityGroupControlLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewGroupControlLog,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewGroupControlLog = recyclerViewGroupControlLog;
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
  public static ActivityGroupControlLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupControlLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // separately with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_control_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupControlLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches the views under rootView and yields null when none has this ID;
      // the generic result is cast to LinearLayout on assignment.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_log;
      RecyclerView recyclerViewGroupControlLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlLog == null) {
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
      // The title view is bound as soon as it is found, before tv_date is checked, so a later
      // missing view discards this nested binding along with the rest.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ActivityGroupControlLogBinding((LinearLayout) rootView, layoutContent,
          recyclerViewGroupControlLog, refresh, binding_title, tvDate);
    }
    // Reached only by a break, so id still holds the failing ID; if
    // recycler_view_group_control_log is absent, the message names it and refresh, title and
    // tv_date are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
