/*
 * Gives typed access to the views of the air-condition controller list screen. Both inflate
 * overloads end in bind, and so does code that already holds an inflated root. bind looks up every
 * required child by id in a fixed order, binds the included toolbar through that toolbar's own
 * binding class, and only then calls the constructor. Every field is final and set once, so a
 * binding always refers to the same view tree, whose root is a LinearLayout.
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

// Generated resource binding.
@SuppressWarnings("all")
public final class ActivityAirConditionControllerBinding implements ViewBinding {
  /**
   * The inflated layout's root, which getRoot hands back to be shown or added to a container.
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
  public final LinearLayout layoutTiming;

  @NonNull
  public final LinearLayout layoutToOverallControl;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A nested binding for the included toolbar rather than a plain View, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvOverallControl;

  /**
   * Stores the references without checking them; bind is the path that makes sure none of them is
   * null.
   */
  public ActivityAirConditionControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageOverallControl, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutOverallControl, @NonNull LinearLayout layoutTiming,
      @NonNull LinearLayout layoutToOverallControl,
      @NonNull RecyclerView recyclerViewAirConditionControllerList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvOverallControl) {
    this.rootView = rootView;
    this.imageOverallControl = imageOverallControl;
    this.layoutContent = layoutContent;
    this.layoutOverallControl = layoutOverallControl;
    this.layoutTiming = layoutTiming;
    this.layoutToOverallControl = layoutToOverallControl;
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
  public static ActivityAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so any it needs must be set
    // when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, because attach is false
    // here; attaching happens below and only on request. When attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_air_condition_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id being
    // searched, and the code after the block reports that id.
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

      id = R.id.layout_timing;
      LinearLayout layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.layout_to_overall_control;
      LinearLayout layoutToOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutToOverallControl == null) {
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
      // The toolbar's own bind checks the toolbar's children and can throw before
      // tv_overall_control is ever looked up.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_overall_control;
      TextView tvOverallControl = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallControl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAirConditionControllerBinding((LinearLayout) rootView, imageOverallControl,
          layoutContent, layoutOverallControl, layoutTiming, layoutToOverallControl,
          recyclerViewAirConditionControllerList, refresh, binding_title, tvOverallControl);
    }
    // Only the first missing view is named, in lookup order: if layout_content and refresh are
    // both absent, id still holds layout_content when the block is left, so the message names
    // layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
