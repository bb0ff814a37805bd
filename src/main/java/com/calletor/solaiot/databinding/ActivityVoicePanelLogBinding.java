/*
 * Gives typed access to the activity_voice_panel_log layout's list, pull-to-refresh container,
 * date text and included toolbar. Both inflate methods inflate the layout without letting the
 * inflater attach it and pass the root to bind. bind finds each required view by ID, wraps the
 * toolbar in its own binding, and throws instead of returning when any view is missing.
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

public final class ActivityVoicePanelLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Nested binding for the included toolbar, created in bind from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  public ActivityVoicePanelLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVoicePanelLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewVoicePanelLog = recyclerViewVoicePanelLog;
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
  public static ActivityVoicePanelLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so the value handed to bind is the layout's
    // root; parent only supplies layout params, and when attaching is asked for it is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_panel_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelLogBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.recycler_view_voice_panel_log;
      RecyclerView recyclerViewVoicePanelLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelLog == null) {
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
      // Built only after the title view is confirmed present.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityVoicePanelLogBinding((LinearLayout) rootView, recyclerViewVoicePanelLog,
          refresh, binding_title, tvDate);
    }
    // Example: if refresh is absent, the list lookup succeeds, id stays at R.id.refresh, the
    // message ends with the package:id/refresh resource name, and title and tv_date are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
