/*
 * Binds the activity_air_mini_sub_set layout to typed fields: an arrow image, a scrolling content
 * area, a delete card, two row layouts, two labels and an included toolbar. inflate builds the
 * view tree and passes it to bind. bind resolves eight child IDs in a fixed order and only then
 * calls the constructor, so every field of a returned instance is set. A missing child ends
 * binding with a NullPointerException whose message names that child's resource.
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

/**
 * MINI子设备设置页面
 */
public final class ActivityAirMiniSubSetBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind requires the root to be a LinearLayout and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutLog;

  /**
   * Built by passing the view under R.id.title to the nested toolbar binding's bind. Code reaches
   * toolbar views through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvController;

  @NonNull
  public final TextView tvElectricName;

  public ActivityAirMiniSubSetBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniSubSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root is left detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniSubSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attach is forced false here. Attaching
    // happens in the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_air_mini_sub_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniSubSetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. For example, if
    // layout_log is absent, the first four lookups succeed, and the break skips title,
    // tv_controller and tv_electric_name. The message then names layout_log.
    missingId: {
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The cast assumes the view under this ID is a NestedScrollView. A view of another type
      // there throws ClassCastException, not the missing-view error.
      NestedScrollView layoutContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_log;
      LinearLayout layoutLog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_controller;
      TextView tvController = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvController == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      return new ActivityAirMiniSubSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutContent, layoutDeleteDevice, layoutElectricName, layoutLog, binding_title,
          tvController, tvElectricName);
    }
    // Turns the last ID tried into its resource name, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
