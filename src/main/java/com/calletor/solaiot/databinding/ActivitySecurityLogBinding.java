/*
 * Binds the activity_security_log layout to typed fields: a content panel, a log RecyclerView
 * inside a SmartRefreshLayout-typed refresh view, a date TextView and the included toolbar.
 * inflate creates the tree and passes it to bind, which looks up each child by ID in a fixed order
 * and throws at the first one missing. It constructs the binding only after all lookups succeed.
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

public final class ActivitySecurityLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSecurityLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivitySecurityLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewSecurityLog,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewSecurityLog = recyclerViewSecurityLog;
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
  public static ActivitySecurityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually afterwards, rather than through the inflater, ensures bind gets the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_security_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityLogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the throw below can report exactly which view was
    // not found.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_security_log;
      RecyclerView recyclerViewSecurityLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecurityLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is only checked for presence here; IncludeToolbarLayoutBinding.bind handles
      // its contents.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Checked after the toolbar binding is created, so a missing tv_date still throws after that
      // nested bind has run.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; any other type raises
      // ClassCastException.
      return new ActivitySecurityLogBinding((LinearLayout) rootView, layoutContent,
          recyclerViewSecurityLog, refresh, binding_title, tvDate);
    }
    // For a missing tv_date the message ends with "com.calletor.solaiot:id/tv_date", the full
    // package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
