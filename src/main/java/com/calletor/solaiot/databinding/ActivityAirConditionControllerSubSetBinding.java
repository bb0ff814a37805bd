/*
 * Gives typed, non-null access to the eight views of
 * R.layout.activity_air_condition_controller_sub_set beneath its LinearLayout root. These are a
 * NestedScrollView, a CardView, two LinearLayouts, two TextViews, an ImageView and an included
 * toolbar. Control flows into bind from either inflate method, or from a caller with an existing
 * root. bind looks up each id in a fixed order and throws at the first absent one; otherwise it
 * passes all views to the constructor, whose final fields never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionControllerSubSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  /**
   * Found by id beneath the root. Because findChildViewById searches descendants, this view need
   * not be a direct child of the root.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Declared as CardView, so the view with this id must be a CardView or a subclass. Otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutLog;

  /**
   * The toolbar include, held as its own binding instead of a raw View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvController;

  @NonNull
  public final TextView tvElectricName;

  public ActivityAirConditionControllerSubSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull NestedScrollView layoutContent,
      @NonNull CardView layoutDeleteDevice, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutLog, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvController, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutContent = layoutContent;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutElectricName = layoutElectricName;
    this.layoutLog = layoutLog;
    this.title = title;
    this.tvController = tvController;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerSubSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes the inflater only: no container and nothing attached, so the root keeps its default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSubSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attaching is done below so the method can
    // return the layout root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_sub_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSubSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First in the check order. For example, if image_arrow_right and layout_log are both
      // missing, only image_arrow_right is reported.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_log;
      LinearLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.title;
      // Located as a plain View, since it serves only as the root for
      // IncludeToolbarLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_controller;
      TextView tvController = ViewBindings.findChildViewById(rootView, id);
      if (tvController == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all eight views passed on are non-null.
      return new ActivityAirConditionControllerSubSetBinding((LinearLayout) rootView,
          imageArrowRight, layoutContent, layoutDeleteDevice, layoutElectricName, layoutLog,
          binding_title, tvController, tvElectricName);
    }
    // Only a break reaches here, with id set to the lookup that returned null. getResourceName
    // renders it in the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. For example, a missing tv_controller gives
    // "Missing required view with ID: <package>:id/tv_controller".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
