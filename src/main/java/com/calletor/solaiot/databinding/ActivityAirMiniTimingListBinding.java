/*
 * Holds typed references to the activity_air_mini_timing_list layout: a content LinearLayout, a
 * RecyclerView, a SmartRefreshLayout, an add-timing TextView and an included toolbar. Callers
 * obtain an instance through inflate or bind. bind checks the five required IDs in a fixed order
 * and builds the holder only when all are present; otherwise it throws NullPointerException with
 * the missing resource's name.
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

/**
 * 定时列表
 */
public final class ActivityAirMiniTimingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewAirMiniTimingList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAddTiming;

  /**
   * Stores the given views as is, with no checks of its own. The non-null guarantee comes from
   * bind, so a direct caller must supply real views itself.
   */
  public ActivityAirMiniTimingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewAirMiniTimingList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAddTiming) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewAirMiniTimingList = recyclerViewAirMiniTimingList;
    this.refresh = refresh;
    this.title = title;
    this.tvAddTiming = tvAddTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniTimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced false so the parent only shapes layout params. The optional
    // addView then attaches the root, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_air_mini_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniTimingListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the break leaves the failing ID in it. For
    // example, with recycler_view_air_mini_timing_list absent, layout_content passes, the
    // remaining lookups are skipped, and the message names that RecyclerView's ID.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_mini_timing_list;
      RecyclerView recyclerViewAirMiniTimingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirMiniTimingList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped by the nested toolbar binding's own bind before the
      // tv_add_timing lookup runs, and the stored field is that wrapper.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_timing;
      TextView tvAddTiming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTiming == null) {
        break missingId;
      }

      return new ActivityAirMiniTimingListBinding((LinearLayout) rootView, layoutContent,
          recyclerViewAirMiniTimingList, refresh, binding_title, tvAddTiming);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
