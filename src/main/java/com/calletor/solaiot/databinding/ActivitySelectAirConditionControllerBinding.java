/*
 * Binds the activity_select_air_condition_controller layout, giving typed fields for an
 * overall-control row (its layout, image and text), a content panel, a controller RecyclerView, a
 * refresh view and the included toolbar. Both inflate overloads end in bind, which resolves all
 * required children by ID before constructing anything. The result is all-or-nothing: a fully
 * populated binding, or a NullPointerException naming the first missing view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectAirConditionControllerBinding implements ViewBinding {
  /**
   * Top-level LinearLayout handed back by getRoot; it is the view to place on screen.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageOverallControl;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOverallControl;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed wrapper for the included toolbar, not the toolbar View itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvOverallControl;

  public ActivitySelectAirConditionControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageOverallControl, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutOverallControl,
      @NonNull RecyclerView recyclerViewAirConditionControllerList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvOverallControl) {
    this.rootView = rootView;
    this.imageOverallControl = imageOverallControl;
    this.layoutContent = layoutContent;
    this.layoutOverallControl = layoutOverallControl;
    this.recyclerViewAirConditionControllerList = recyclerViewAirConditionControllerList;
    this.refresh = refresh;
    this.title = title;
    this.tvOverallControl = tvOverallControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAirConditionControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAirConditionControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes LayoutInflater return this layout's root; if it attached,
    // it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_select_air_condition_controller, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAirConditionControllerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss; with image_overall_control and
    // tv_overall_control both absent, the error reports only image_overall_control.
    missingId: {
      id = R.id.image_overall_control;
      ImageView imageOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (imageOverallControl == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overall_control;
      LinearLayout layoutOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallControl == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_condition_controller_list;
      RecyclerView recyclerViewAirConditionControllerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionControllerList == null) {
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
      // Built before the final tv_overall_control check, so this nested bind runs even if that
      // check then fails.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_overall_control;
      TextView tvOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallControl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException despite all children being present.
      return new ActivitySelectAirConditionControllerBinding((LinearLayout) rootView,
          imageOverallControl, layoutContent, layoutOverallControl,
          recyclerViewAirConditionControllerList, refresh, binding_title, tvOverallControl);
    }
    // Reached only by a break, with id holding the failed lookup's ID; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
