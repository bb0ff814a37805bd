/*
 * Holds typed references to the views of the air-condition timing list layout, so callers need no
 * id lookups of their own. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id, wraps the included toolbar view in its own binding, and
 * returns a fully populated instance. If any child is absent, bind throws instead of returning a
 * partial binding.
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

public final class ActivityAirConditionTimingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewAirConditionTimingList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The toolbar found under R.id.title is kept as a nested binding rather than as a raw View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAddTiming;

  public ActivityAirConditionTimingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewAirConditionTimingList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAddTiming) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewAirConditionTimingList = recyclerViewAirConditionTimingList;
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
  public static ActivityAirConditionTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root gets no layout params from a
    // container and is placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionTimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params.
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionTimingListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in lookup order. For example, if refresh is absent, layout_content and the RecyclerView
    // have already matched and id holds R.id.refresh.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_condition_timing_list;
      RecyclerView recyclerViewAirConditionTimingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionTimingList == null) {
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
      // Runs only once the title view is known to exist, so a missing toolbar is reported above
      // under R.id.title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_timing;
      TextView tvAddTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTiming == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ActivityAirConditionTimingListBinding((LinearLayout) rootView, layoutContent,
          recyclerViewAirConditionTimingList, refresh, binding_title, tvAddTiming);
    }
    // getResourceName turns the int id into its package:type/name text, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
