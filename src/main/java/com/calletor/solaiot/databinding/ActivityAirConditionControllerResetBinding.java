/*
 * Wraps the controller reset layout, keeping its next button, checkbox, reset image, first tip
 * TextView and toolbar binding in final fields. The inflate overloads inflate the layout and hand
 * the root to bind. Bind looks the views up in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionControllerResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView imageIcAirConditionControllerReset;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAirConditionControllerResetTip1;

  /**
   * Views are stored as passed; only bind checks that they exist.
   */
  public ActivityAirConditionControllerResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView imageIcAirConditionControllerReset,
      @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAirConditionControllerResetTip1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.imageIcAirConditionControllerReset = imageIcAirConditionControllerReset;
    this.title = title;
    this.tvAirConditionControllerResetTip1 = tvAirConditionControllerResetTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerResetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerResetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs layout params, and when attachToParent
    // is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btn_next, checkbox, the reset image, title, then the tip text; the first null
    // stops the sequence, so later ids are never checked in that call.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_ic_air_condition_controller_reset;
      ImageView imageIcAirConditionControllerReset = ViewBindings.findChildViewById(rootView, id);
      if (imageIcAirConditionControllerReset == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // IncludeToolbarLayoutBinding resolves the toolbar's child views itself, before the tip text
      // is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_air_condition_controller_reset_tip_1;
      TextView tvAirConditionControllerResetTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionControllerResetTip1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAirConditionControllerResetBinding((LinearLayout) rootView, btnNext,
          checkbox, imageIcAirConditionControllerReset, binding_title,
          tvAirConditionControllerResetTip1);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName yields a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
