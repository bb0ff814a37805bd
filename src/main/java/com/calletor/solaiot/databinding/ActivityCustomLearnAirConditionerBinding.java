/*
 * Binds the activity_custom_learn_air_conditioner layout to sixteen child view fields, the root
 * view and the included toolbar binding. inflate builds the tree and passes its root to bind. bind
 * looks the views up one at a time in a fixed order, jumps to a single throw as soon as any one is
 * absent, and otherwise passes them all to the constructor. Several image-prefixed fields are
 * buttons and one layout-prefixed field is a TextView, so the declared class says what each view
 * is. The binding keeps no state beyond these references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 空调自定义学习布局 ViewBinding 类
 */
@SuppressWarnings("ALL")
public final class ActivityCustomLearnAirConditionerBinding implements ViewBinding {

  /**
   * The root passed to bind, cast to LinearLayout, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAirConditionerAdd;

  /**
   * Declared as AppCompatButton, as are imageAirConditionerPower and imageAirConditionerWind; code
   * that assigns any of these three to an ImageView will not compile.
   */
  @NonNull
  public final AppCompatButton imageAirConditionerMode;

  @NonNull
  public final AppCompatButton imageAirConditionerPower;

  @NonNull
  public final ImageView imageAirConditionerReduce;

  @NonNull
  public final ImageView imageAirConditionerStatus;

  @NonNull
  public final AppCompatButton imageAirConditionerWind;

  /**
   * A TextView despite the layout prefix; its sibling layoutAirConditionerTemperatureOpen is a
   * LinearLayout, so the two are not interchangeable.
   */
  @NonNull
  public final TextView layoutAirConditionerTemperatureClose;

  @NonNull
  public final LinearLayout layoutAirConditionerTemperatureOpen;

  /**
   * Here layout_content resolves to a NestedScrollView, while the companion layout binds the same
   * id as a FrameLayout; each binding only sees the type declared in its own layout.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * Child binding for the included toolbar; its views are reached through it, not through fields
   * of this class.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvAirConditionerMode;

  @NonNull
  public final TextView tvAirConditionerPower;

  @NonNull
  public final TextView tvAirConditionerTemperature;

  @NonNull
  public final TextView tvAirConditionerTemperatureSign;

  @NonNull
  public final TextView tvAirConditionerWind;

  @NonNull
  public final TextView tvWindOrModeHint;

  /**
   * Takes eighteen references in declaration order and stores them unchecked; bind is the caller
   * that makes sure none is null.
   */
  public ActivityCustomLearnAirConditionerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAirConditionerAdd, @NonNull AppCompatButton imageAirConditionerMode,
      @NonNull AppCompatButton imageAirConditionerPower, @NonNull ImageView imageAirConditionerReduce,
      @NonNull ImageView imageAirConditionerStatus, @NonNull AppCompatButton imageAirConditionerWind,
      @NonNull TextView layoutAirConditionerTemperatureClose,
      @NonNull LinearLayout layoutAirConditionerTemperatureOpen,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutOperation,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvAirConditionerMode,
      @NonNull TextView tvAirConditionerPower, @NonNull TextView tvAirConditionerTemperature,
      @NonNull TextView tvAirConditionerTemperatureSign, @NonNull TextView tvAirConditionerWind,
      @NonNull TextView tvWindOrModeHint) {
    this.rootView = rootView;
    this.imageAirConditionerAdd = imageAirConditionerAdd;
    this.imageAirConditionerMode = imageAirConditionerMode;
    this.imageAirConditionerPower = imageAirConditionerPower;
    this.imageAirConditionerReduce = imageAirConditionerReduce;
    this.imageAirConditionerStatus = imageAirConditionerStatus;
    this.imageAirConditionerWind = imageAirConditionerWind;
    this.layoutAirConditionerTemperatureClose = layoutAirConditionerTemperatureClose;
    this.layoutAirConditionerTemperatureOpen = layoutAirConditionerTemperatureOpen;
    this.layoutContent = layoutContent;
    this.layoutOperation = layoutOperation;
    this.title = title;
    this.tvAirConditionerMode = tvAirConditionerMode;
    this.tvAirConditionerPower = tvAirConditionerPower;
    this.tvAirConditionerTemperature = tvAirConditionerTemperature;
    this.tvAirConditionerTemperatureSign = tvAirConditionerTemperatureSign;
    this.tvAirConditionerWind = tvAirConditionerWind;
    this.tvWindOrModeHint = tvWindOrModeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLearnAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; during inflation it only supplies layout
   * params, since attaching happens through the explicit addView.
   */
  @NonNull
  public static ActivityCustomLearnAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_learn_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnAirConditionerBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so that after a break the error message can name
    // the one that was missing.
    int id;
    missingId: {
      // Lookups go in this order, so with several views absent only the first is reported; if
      // image_air_conditioner_add is present but image_air_conditioner_mode is not, the message
      // names image_air_conditioner_mode.
      id = R.id.image_air_conditioner_add;
      ImageView imageAirConditionerAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerAdd == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_mode;
      AppCompatButton imageAirConditionerMode = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerMode == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_power;
      AppCompatButton imageAirConditionerPower = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerPower == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_reduce;
      ImageView imageAirConditionerReduce = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerReduce == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_status;
      ImageView imageAirConditionerStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerStatus == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_wind;
      AppCompatButton imageAirConditionerWind = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionerWind == null) {
        break missingId;
      }

      id = R.id.layout_air_conditioner_temperature_close;
      // Assigned to a TextView variable, so a view of another class under this id fails with a
      // ClassCastException rather than a null check.
      TextView layoutAirConditionerTemperatureClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirConditionerTemperatureClose == null) {
        break missingId;
      }

      id = R.id.layout_air_conditioner_temperature_open;
      LinearLayout layoutAirConditionerTemperatureOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirConditionerTemperatureOpen == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      // The toolbar is resolved in the middle of the sequence; its binding is built before the
      // remaining six text views are checked and is dropped if any of them is missing.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding title = IncludeToolbarMoreLayoutBinding.bind(titleView);

      id = R.id.tv_air_conditioner_mode;
      TextView tvAirConditionerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionerMode == null) {
        break missingId;
      }

      id = R.id.tv_air_conditioner_power;
      TextView tvAirConditionerPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionerPower == null) {
        break missingId;
      }

      id = R.id.tv_air_conditioner_temperature;
      TextView tvAirConditionerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionerTemperature == null) {
        break missingId;
      }

      id = R.id.tv_air_conditioner_temperature_sign;
      TextView tvAirConditionerTemperatureSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionerTemperatureSign == null) {
        break missingId;
      }

      id = R.id.tv_air_conditioner_wind;
      TextView tvAirConditionerWind = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionerWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_or_mode_hint;
      TextView tvWindOrModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWindOrModeHint == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every constructor argument is
      // non-null.
      return new ActivityCustomLearnAirConditionerBinding((LinearLayout) rootView,
          imageAirConditionerAdd, imageAirConditionerMode, imageAirConditionerPower,
          imageAirConditionerReduce, imageAirConditionerStatus, imageAirConditionerWind,
          layoutAirConditionerTemperatureClose, layoutAirConditionerTemperatureOpen, layoutContent,
          layoutOperation, title, tvAirConditionerMode, tvAirConditionerPower,
          tvAirConditionerTemperature, tvAirConditionerTemperatureSign, tvAirConditionerWind,
          tvWindOrModeHint);
    }
    // getResourceName gives a package:type/entry name, so the message reads like
    // package:id/tv_wind_or_mode_hint when that last view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
