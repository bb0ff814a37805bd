/*
 * Binds the activity_air_condition_companion_timing layout, whose views are a RecyclerView, a
 * SmartRefreshLayout and the toolbar binding. As in the other bindings, inflate funnels into bind.
 * bind checks three ids in order and either returns a complete instance or throws a
 * NullPointerException naming the first absent id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding 生成类。
 */
public final class ActivityAirConditionCompanionTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirCompanionRemoteTiming;

  /**
   * Typed as SmartRefreshLayout, so if the view with id refresh is some other type, bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionCompanionTimingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirCompanionRemoteTiming,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewAirCompanionRemoteTiming = recyclerViewAirCompanionRemoteTiming;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_timing, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionTimingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block.
    int id;
    // A null from any of the three lookups breaks out of this block with id left at the failing
    // id.
    missingId: {
      id = R.id.recycler_view_air_companion_remote_timing;
      RecyclerView recyclerViewAirCompanionRemoteTiming = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirCompanionRemoteTiming == null) {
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

      // Reached only when recycler, refresh and title were all found; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAirConditionCompanionTimingBinding((LinearLayout) rootView,
          recyclerViewAirCompanionRemoteTiming, refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
