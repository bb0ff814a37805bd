/*
 * Wraps the views of one inflated layout in a single object, so callers reach each child view
 * through a typed final field instead of repeated id lookups. The static inflate overloads inflate
 * the layout resource and pass its root to bind. bind looks up every required id in a fixed order
 * and calls the constructor only when all of them are found. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming its resource, so a binding is never
 * built with a missing view. The child under the title id is wrapped in its own nested binding
 * before it is stored.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final,
 * so an instance keeps the same view references for its whole life.
 */
public final class ActivityTestCustomLearnAirConditionerStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout when calling the constructor, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field below is assigned exactly once by the constructor, so it never points at a
   * different view after binding.
   */
  @NonNull
  public final ImageView imageAutoMode;

  @NonNull
  public final ImageView imageBlowMode;

  @NonNull
  public final ImageView imageColdMode;

  @NonNull
  public final ImageView imageHeatMode;

  @NonNull
  public final ImageView imageXeransisMode;

  @NonNull
  public final LinearLayout layoutAutoMode;

  @NonNull
  public final RelativeLayout layoutAutoModeFold;

  @NonNull
  public final LinearLayout layoutBlowMode;

  @NonNull
  public final RelativeLayout layoutBlowModeFold;

  @NonNull
  public final LinearLayout layoutColdMode;

  @NonNull
  public final RelativeLayout layoutColdModeFold;

  @NonNull
  public final LinearLayout layoutHeatMode;

  @NonNull
  public final RelativeLayout layoutHeatModeFold;

  @NonNull
  public final ConstraintLayout layoutPowerClose;

  @NonNull
  public final ConstraintLayout layoutPowerOpen;

  @NonNull
  public final LinearLayout layoutXeransisMode;

  @NonNull
  public final RelativeLayout layoutXeransisModeFold;

  @NonNull
  public final RecyclerView recyclerViewAutoMode;

  @NonNull
  public final RecyclerView recyclerViewBlowMode;

  @NonNull
  public final RecyclerView recyclerViewColdMode;

  @NonNull
  public final RecyclerView recyclerViewHeatMode;

  @NonNull
  public final RecyclerView recyclerViewXeransisMode;

  /**
   * Holds a nested binding rather than a raw view. bind builds it from the view found under the
   * title id, and the fields it exposes are defined by that binding class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPowerClose;

  @NonNull
  public final TextView tvPowerCloseDelete;

  @NonNull
  public final TextView tvPowerCloseLearn;

  @NonNull
  public final TextView tvPowerCloseTest;

  @NonNull
  public final TextView tvPowerOpen;

  @NonNull
  public final TextView tvPowerOpenDelete;

  @NonNull
  public final TextView tvPowerOpenLearn;

  @NonNull
  public final TextView tvPowerOpenTest;

  @NonNull
  public final View viewAutoMode;

  @NonNull
  public final View viewBlowMode;

  @NonNull
  public final View viewColdMode;

  @NonNull
  public final View viewHeatMode;

  @NonNull
  public final View viewXeransisMode;

  public ActivityTestCustomLearnAirConditionerStep2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAutoMode, @NonNull ImageView imageBlowMode,
      @NonNull ImageView imageColdMode, @NonNull ImageView imageHeatMode,
      @NonNull ImageView imageXeransisMode, @NonNull LinearLayout layoutAutoMode,
      @NonNull RelativeLayout layoutAutoModeFold, @NonNull LinearLayout layoutBlowMode,
      @NonNull RelativeLayout layoutBlowModeFold, @NonNull LinearLayout layoutColdMode,
      @NonNull RelativeLayout layoutColdModeFold, @NonNull LinearLayout layoutHeatMode,
      @NonNull RelativeLayout layoutHeatModeFold, @NonNull ConstraintLayout layoutPowerClose,
      @NonNull ConstraintLayout layoutPowerOpen, @NonNull LinearLayout layoutXeransisMode,
      @NonNull RelativeLayout layoutXeransisModeFold, @NonNull RecyclerView recyclerViewAutoMode,
      @NonNull RecyclerView recyclerViewBlowMode, @NonNull RecyclerView recyclerViewColdMode,
      @NonNull RecyclerView recyclerViewHeatMode, @NonNull RecyclerView recyclerViewXeransisMode,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPowerClose,
      @NonNull TextView tvPowerCloseDelete, @NonNull TextView tvPowerCloseLearn,
      @NonNull TextView tvPowerCloseTest, @NonNull TextView tvPowerOpen,
      @NonNull TextView tvPowerOpenDelete, @NonNull TextView tvPowerOpenLearn,
      @NonNull TextView tvPowerOpenTest, @NonNull View viewAutoMode, @NonNull View viewBlowMode,
      @NonNull View viewColdMode, @NonNull View viewHeatMode, @NonNull View viewXeransisMode) {
    this.rootView = rootView;
    this.imageAutoMode = imageAutoMode;
    this.imageBlowMode = imageBlowMode;
    this.imageColdMode = imageColdMode;
    this.imageHeatMode = imageHeatMode;
    this.imageXeransisMode = imageXeransisMode;
    this.layoutAutoMode = layoutAutoMode;
    this.layoutAutoModeFold = layoutAutoModeFold;
    this.layoutBlowMode = layoutBlowMode;
    this.layoutBlowModeFold = layoutBlowModeFold;
    this.layoutColdMode = layoutColdMode;
    this.layoutColdModeFold = layoutColdModeFold;
    this.layoutHeatMode = layoutHeatMode;
    this.layoutHeatModeFold = layoutHeatModeFold;
    this.layoutPowerClose = layoutPowerClose;
    this.layoutPowerOpen = layoutPowerOpen;
    this.layoutXeransisMode = layoutXeransisMode;
    this.layoutXeransisModeFold = layoutXeransisModeFold;
    this.recyclerViewAutoMode = recyclerViewAutoMode;
    this.recyclerViewBlowMode = recyclerViewBlowMode;
    this.recyclerViewColdMode = recyclerViewColdMode;
    this.recyclerViewHeatMode = recyclerViewHeatMode;
    this.recyclerViewXeransisMode = recyclerViewXeransisMode;
    this.title = title;
    this.tvPowerClose = tvPowerClose;
    this.tvPowerCloseDelete = tvPowerCloseDelete;
    this.tvPowerCloseLearn = tvPowerCloseLearn;
    this.tvPowerCloseTest = tvPowerCloseTest;
    this.tvPowerOpen = tvPowerOpen;
    this.tvPowerOpenDelete = tvPowerOpenDelete;
    this.tvPowerOpenLearn = tvPowerOpenLearn;
    this.tvPowerOpenTest = tvPowerOpenTest;
    this.viewAutoMode = viewAutoMode;
    this.viewBlowMode = viewBlowMode;
    this.viewColdMode = viewColdMode;
    this.viewHeatMode = viewHeatMode;
    this.viewXeransisMode = viewXeransisMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is inflated without LayoutParams from any parent and is not
   * attached anywhere, so the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityTestCustomLearnAirConditionerStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. Passing true with a null parent makes parent.addView
   * throw NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityTestCustomLearnAirConditionerStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes become LayoutParams
    // suited to it. The false flag keeps the inflater from attaching, and attachment happens
    // separately below through addView.
    View root = inflater.inflate(R.layout.activity_test_custom_learn_air_conditioner_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing child id fails here just as it would in a direct bind
    // call.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout and not one of its children. The lookups
   * search below it, and the result is cast to LinearLayout.
   */
  @NonNull
  public static ActivityTestCustomLearnAirConditionerStep2Binding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it still names the view that
    // was not found.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks out to the error code after
    // the block, while success returns from inside it. Lookups run in a fixed order. For example,
    // if both image_blow_mode and view_heat_mode are absent, the break happens at image_blow_mode
    // and only that id is reported.
    missingId: {
      id = R.id.image_auto_mode;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which the null checks rely on. The result is cast to the declared type through
      // generic inference, so a view with this id but a different class fails with
      // ClassCastException rather than returning null.
      ImageView imageAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoMode == null) {
        break missingId;
      }

      id = R.id.image_blow_mode;
      ImageView imageBlowMode = ViewBindings.findChildViewById(rootView, id);
      if (imageBlowMode == null) {
        break missingId;
      }

      id = R.id.image_cold_mode;
      ImageView imageColdMode = ViewBindings.findChildViewById(rootView, id);
      if (imageColdMode == null) {
        break missingId;
      }

      id = R.id.image_heat_mode;
      ImageView imageHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (imageHeatMode == null) {
        break missingId;
      }

      id = R.id.image_xeransis_mode;
      ImageView imageXeransisMode = ViewBindings.findChildViewById(rootView, id);
      if (imageXeransisMode == null) {
        break missingId;
      }

      id = R.id.layout_auto_mode;
      LinearLayout layoutAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoMode == null) {
        break missingId;
      }

      id = R.id.layout_auto_mode_fold;
      RelativeLayout layoutAutoModeFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoModeFold == null) {
        break missingId;
      }

      id = R.id.layout_blow_mode;
      LinearLayout layoutBlowMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlowMode == null) {
        break missingId;
      }

      id = R.id.layout_blow_mode_fold;
      RelativeLayout layoutBlowModeFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlowModeFold == null) {
        break missingId;
      }

      id = R.id.layout_cold_mode;
      LinearLayout layoutColdMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdMode == null) {
        break missingId;
      }

      id = R.id.layout_cold_mode_fold;
      RelativeLayout layoutColdModeFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdModeFold == null) {
        break missingId;
      }

      id = R.id.layout_heat_mode;
      LinearLayout layoutHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatMode == null) {
        break missingId;
      }

      id = R.id.layout_heat_mode_fold;
      RelativeLayout layoutHeatModeFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatModeFold == null) {
        break missingId;
      }

      id = R.id.layout_power_close;
      ConstraintLayout layoutPowerClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerClose == null) {
        break missingId;
      }

      id = R.id.layout_power_open;
      ConstraintLayout layoutPowerOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerOpen == null) {
        break missingId;
      }

      id = R.id.layout_xeransis_mode;
      LinearLayout layoutXeransisMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutXeransisMode == null) {
        break missingId;
      }

      id = R.id.layout_xeransis_mode_fold;
      RelativeLayout layoutXeransisModeFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutXeransisModeFold == null) {
        break missingId;
      }

      id = R.id.recycler_view_auto_mode;
      RecyclerView recyclerViewAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoMode == null) {
        break missingId;
      }

      id = R.id.recycler_view_blow_mode;
      RecyclerView recyclerViewBlowMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlowMode == null) {
        break missingId;
      }

      id = R.id.recycler_view_cold_mode;
      RecyclerView recyclerViewColdMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColdMode == null) {
        break missingId;
      }

      id = R.id.recycler_view_heat_mode;
      RecyclerView recyclerViewHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeatMode == null) {
        break missingId;
      }

      id = R.id.recycler_view_xeransis_mode;
      RecyclerView recyclerViewXeransisMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewXeransisMode == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is passed to the nested binding's bind instead of being
      // stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view has been found, so the nested bind never receives null.
      // Nothing here catches exceptions, so anything it throws propagates out of this method
      // unchanged.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_power_close;
      TextView tvPowerClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerClose == null) {
        break missingId;
      }

      id = R.id.tv_power_close_delete;
      TextView tvPowerCloseDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerCloseDelete == null) {
        break missingId;
      }

      id = R.id.tv_power_close_learn;
      TextView tvPowerCloseLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerCloseLearn == null) {
        break missingId;
      }

      id = R.id.tv_power_close_test;
      TextView tvPowerCloseTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerCloseTest == null) {
        break missingId;
      }

      id = R.id.tv_power_open;
      TextView tvPowerOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOpen == null) {
        break missingId;
      }

      id = R.id.tv_power_open_delete;
      TextView tvPowerOpenDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOpenDelete == null) {
        break missingId;
      }

      id = R.id.tv_power_open_learn;
      TextView tvPowerOpenLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOpenLearn == null) {
        break missingId;
      }

      id = R.id.tv_power_open_test;
      TextView tvPowerOpenTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOpenTest == null) {
        break missingId;
      }

      id = R.id.view_auto_mode;
      View viewAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoMode == null) {
        break missingId;
      }

      id = R.id.view_blow_mode;
      View viewBlowMode = ViewBindings.findChildViewById(rootView, id);
      if (viewBlowMode == null) {
        break missingId;
      }

      id = R.id.view_cold_mode;
      View viewColdMode = ViewBindings.findChildViewById(rootView, id);
      if (viewColdMode == null) {
        break missingId;
      }

      id = R.id.view_heat_mode;
      View viewHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (viewHeatMode == null) {
        break missingId;
      }

      id = R.id.view_xeransis_mode;
      View viewXeransisMode = ViewBindings.findChildViewById(rootView, id);
      if (viewXeransisMode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order: many adjacent parameters share a type, so a swap would still compile but
      // store the wrong view in a field.
      return new ActivityTestCustomLearnAirConditionerStep2Binding((LinearLayout) rootView,
          imageAutoMode, imageBlowMode, imageColdMode, imageHeatMode, imageXeransisMode,
          layoutAutoMode, layoutAutoModeFold, layoutBlowMode, layoutBlowModeFold, layoutColdMode,
          layoutColdModeFold, layoutHeatMode, layoutHeatModeFold, layoutPowerClose,
          layoutPowerOpen, layoutXeransisMode, layoutXeransisModeFold, recyclerViewAutoMode,
          recyclerViewBlowMode, recyclerViewColdMode, recyclerViewHeatMode,
          recyclerViewXeransisMode, binding_title, tvPowerClose, tvPowerCloseDelete,
          tvPowerCloseLearn, tvPowerCloseTest, tvPowerOpen, tvPowerOpenDelete, tvPowerOpenLearn,
          tvPowerOpenTest, viewAutoMode, viewBlowMode, viewColdMode, viewHeatMode,
          viewXeransisMode);
    }
    // Turns the failing numeric id into its resource name so the message is readable, for example
    // com.calletor.solaiot:id/image_blow_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to handle a binding failure must
    // catch that type. No binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
