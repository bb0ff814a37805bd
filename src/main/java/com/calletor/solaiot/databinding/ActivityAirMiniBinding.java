/*
 * Binds the root LinearLayout of the air mini layout to its five required children: a
 * LinearLayout, a FrameLayout, a RecyclerView, a SmartRefreshLayout and the included toolbar's
 * binding. Both inflate overloads end in bind, which returns a complete instance or throws naming
 * the first missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAirMiniBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * This is typed as FrameLayout, unlike the LinearLayout containers elsewhere in these bindings.
   */
  @NonNull
  public final FrameLayout layoutTiming;

  @NonNull
  public final RecyclerView recyclerViewAirMiniList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityAirMiniBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutTiming,
      @NonNull RecyclerView recyclerViewAirMiniList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTiming = layoutTiming;
    this.recyclerViewAirMiniList = recyclerViewAirMiniList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the missing one out. For example, if
    // recycler_view_air_mini_list is absent, the two container lookups have passed and id still
    // holds that RecyclerView id.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      FrameLayout layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_mini_list;
      RecyclerView recyclerViewAirMiniList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirMiniList == null) {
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
      // Uses the More toolbar binding, the same type as the air conditioner screen and unlike the
      // timing screens.
      IncludeToolbarMoreLayoutBinding binding_title =
          IncludeToolbarMoreLayoutBinding.bind(title);

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityAirMiniBinding((LinearLayout) rootView, layoutContent, layoutTiming,
          recyclerViewAirMiniList, refresh, binding_title);
    }
    // Only reached by a break. getResourceName turns the stored id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
