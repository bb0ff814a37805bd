/*
 * Binds the sight panel bind screen, which holds a list and a toolbar. inflate builds
 * R.layout.activity_sight_panel_bind and passes its root to bind. bind finds the RecyclerView and
 * the title view, wraps the title view in IncludeToolbarLayoutBinding, and returns an object
 * holding both. If either id is absent, bind throws a NullPointerException naming it.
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

public final class ActivitySightPanelBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSightPanelBindList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySightPanelBindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSightPanelBindList, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewSightPanelBindList = recyclerViewSightPanelBindList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySightPanelBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySightPanelBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own top view, which bind needs. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sight_panel_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySightPanelBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, list first and toolbar second, so when both views are missing
    // only recycler_view_sight_panel_bind_list is reported.
    missingId: {
      id = R.id.recycler_view_sight_panel_bind_list;
      RecyclerView recyclerViewSightPanelBindList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSightPanelBindList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySightPanelBindBinding((LinearLayout) rootView,
          recyclerViewSightPanelBindList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
