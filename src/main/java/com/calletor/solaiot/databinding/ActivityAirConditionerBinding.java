/*
 * Gives typed access to the air conditioner screen's views: three AppCompatButtons, three
 * ImageViews, seven TextViews, two LinearLayouts, a NestedScrollView and the included toolbar's
 * binding. inflate builds the layout and passes its root to bind. bind resolves the seventeen
 * children one after another, then either returns a complete instance or throws naming the first
 * id it could not find. Callers reach the root through getRoot and the children through public
 * final fields that do not change after construction.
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

public final class ActivityAirConditionerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAirConditionerAdd;

  /**
   * This is typed as AppCompatButton, not ImageView, as are the power and wind fields, so only
   * button and TextView APIs apply to them.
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
   * This is a TextView, while its open counterpart below is a LinearLayout container, so the two
   * cannot be handled through one common type.
   */
  @NonNull
  public final TextView layoutAirConditionerTemperatureClose;

  @NonNull
  public final LinearLayout layoutAirConditionerTemperatureOpen;

  /**
   * This is a NestedScrollView, unlike the LinearLayout layoutContent of the list bindings.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * The toolbar include is bound with IncludeToolbarMoreLayoutBinding, a different type from the
   * IncludeToolbarLayoutBinding used by the timing screens.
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
   * Stores each reference as given. bind passes them in field declaration order, so adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  public ActivityAirConditionerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAirConditionerAdd, @NonNull AppCompatButton imageAirConditionerMode,
      @NonNull AppCompatButton imageAirConditionerPower,
      @NonNull ImageView imageAirConditionerReduce, @NonNull ImageView imageAirConditionerStatus,
      @NonNull AppCompatButton imageAirConditionerWind,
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
  public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen without a container, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it provide layout params without adding the view. addView
    // then attaches the root at most once, and a null parent combined with true fails there.
    View root = inflater.inflate(R.layout.activity_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves the missing view's id behind. For
    // example, if tv_air_conditioner_power is absent, the first twelve lookups succeed and the
    // thirteenth breaks with id equal to R.id.tv_air_conditioner_power.
    missingId: {
      id = R.id.image_air_conditioner_add;
      // The generic result takes the declared local type. A view of another class under this id
      // would fail with ClassCastException at this assignment rather than at the null check.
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

      id = R.id.title;
      // Kept as a plain View, since only the nested binding needs its concrete type.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after title is confirmed non-null. Any exception from the nested bind
      // propagates directly and bypasses the missingId message.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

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

      // The cast requires a LinearLayout root. The constructor takes eighteen arguments, many of
      // them TextViews, so two swapped arguments of the same type would still compile; keep this
      // order matched to the constructor.
      return new ActivityAirConditionerBinding((LinearLayout) rootView, imageAirConditionerAdd,
          imageAirConditionerMode, imageAirConditionerPower, imageAirConditionerReduce,
          imageAirConditionerStatus, imageAirConditionerWind, layoutAirConditionerTemperatureClose,
          layoutAirConditionerTemperatureOpen, layoutContent, layoutOperation, binding_title,
          tvAirConditionerMode, tvAirConditionerPower, tvAirConditionerTemperature,
          tvAirConditionerTemperatureSign, tvAirConditionerWind, tvWindOrModeHint);
    }
    // Reached only through a break, so id holds the missing view. The resource name makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
