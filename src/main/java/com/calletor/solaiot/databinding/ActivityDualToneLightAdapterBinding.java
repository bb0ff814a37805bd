/*
 * Binds the activity_dual_tone_light_adapter layout: two BrightnessView widgets, a power image,
 * three layout_*_light views with matching tv_*_light text views, a current colour temperature
 * text view, and an included toolbar binding. bind fetches all eleven children in a fixed order
 * and constructs the object only when each exists. A binding returned by bind therefore has every
 * field set. A missing child throws NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.BrightnessView;

public final class ActivityDualToneLightAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessView brightnessView;

  @NonNull
  public final BrightnessView brightnessViewColorTemperature;

  @NonNull
  public final ImageView imagePower;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout places under this
   * id. The warm and white fields work the same way.
   */
  @NonNull
  public final View layoutNeutralLight;

  @NonNull
  public final View layoutWarmLight;

  @NonNull
  public final View layoutWhiteLight;

  /**
   * Uses IncludeToolbarMoreLayoutBinding, a different class from the IncludeToolbarLayoutBinding
   * used by the dual control screens, so the include must match that binding's layout.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvCurrentColorTemperature;

  @NonNull
  public final TextView tvNeutralLight;

  @NonNull
  public final TextView tvWarmLight;

  @NonNull
  public final TextView tvWhiteLight;

  /**
   * Stores the twelve references unchecked. Only bind guarantees they come from one inflated tree.
   */
  public ActivityDualToneLightAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessView brightnessView,
      @NonNull BrightnessView brightnessViewColorTemperature, @NonNull ImageView imagePower,
      @NonNull View layoutNeutralLight, @NonNull View layoutWarmLight,
      @NonNull View layoutWhiteLight, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvCurrentColorTemperature, @NonNull TextView tvNeutralLight,
      @NonNull TextView tvWarmLight, @NonNull TextView tvWhiteLight) {
    this.rootView = rootView;
    this.brightnessView = brightnessView;
    this.brightnessViewColorTemperature = brightnessViewColorTemperature;
    this.imagePower = imagePower;
    this.layoutNeutralLight = layoutNeutralLight;
    this.layoutWarmLight = layoutWarmLight;
    this.layoutWhiteLight = layoutWhiteLight;
    this.title = title;
    this.tvCurrentColorTemperature = tvCurrentColorTemperature;
    this.tvNeutralLight = tvNeutralLight;
    this.tvWarmLight = tvWarmLight;
    this.tvWhiteLight = tvWhiteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualToneLightAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualToneLightAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done manually next. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_dual_tone_light_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualToneLightAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.brightness_view;
      // A view under this id that is not a BrightnessView throws ClassCastException here rather
      // than being reported as missing.
      BrightnessView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.brightness_view_color_temperature;
      BrightnessView brightnessViewColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (brightnessViewColorTemperature == null) {
        break missingId;
      }

      id = R.id.image_power;
      ImageView imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.layout_neutral_light;
      // Because the target is View, this lookup can fail only by absence, never by class.
      View layoutNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutralLight == null) {
        break missingId;
      }

      id = R.id.layout_warm_light;
      View layoutWarmLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarmLight == null) {
        break missingId;
      }

      id = R.id.layout_white_light;
      View layoutWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhiteLight == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a found view.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_current_color_temperature;
      TextView tvCurrentColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorTemperature == null) {
        break missingId;
      }

      id = R.id.tv_neutral_light;
      TextView tvNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralLight == null) {
        break missingId;
      }

      id = R.id.tv_warm_light;
      TextView tvWarmLight = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmLight == null) {
        break missingId;
      }

      id = R.id.tv_white_light;
      TextView tvWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteLight == null) {
        break missingId;
      }

      // Reached only once all eleven lookups pass. For example, if only tv_white_light is absent,
      // ten views are found and then dropped, and the exception names tv_white_light.
      return new ActivityDualToneLightAdapterBinding((LinearLayout) rootView, brightnessView,
          brightnessViewColorTemperature, imagePower, layoutNeutralLight, layoutWarmLight,
          layoutWhiteLight, binding_title, tvCurrentColorTemperature, tvNeutralLight, tvWarmLight,
          tvWhiteLight);
    }
    // Reports the id of the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
