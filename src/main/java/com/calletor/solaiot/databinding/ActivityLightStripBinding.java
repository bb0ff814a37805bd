/*
 * Holds typed references to every view of R.layout.activity_light_strip, so callers reach them
 * without repeated lookups. inflate builds the view tree and always hands the new root to bind.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one not found. The toolbar include is kept as its own
 * IncludeToolbarMoreLayoutBinding rather than as a bare view. All references sit in final fields
 * once built, and getRoot returns the LinearLayout that bind received.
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
import com.calletor.solaiot.widget.colorpicker.ColorGradientView;

public final class ActivityLightStripBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast there to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessView brightnessView;

  /**
   * Two separate ColorGradientView instances are held, one under
   * R.id.color_temperature_color_gradient_view and one under
   * R.id.colored_light_color_gradient_view, and neither can stand in for the other.
   */
  @NonNull
  public final ColorGradientView colorTemperatureColorGradientView;

  @NonNull
  public final ColorGradientView coloredLightColorGradientView;

  @NonNull
  public final ImageView imagePower;

  @NonNull
  public final LinearLayout layoutColorTemperature;

  @NonNull
  public final LinearLayout layoutColoredLight;

  /**
   * The seven preset containers are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View layoutForestGreen;

  @NonNull
  public final View layoutNeutralLight;

  @NonNull
  public final View layoutPureRed;

  @NonNull
  public final View layoutSkyBlue;

  @NonNull
  public final View layoutViolet;

  @NonNull
  public final View layoutWarmLight;

  @NonNull
  public final View layoutWhiteLight;

  /**
   * Built by bind from the view with R.id.title, so the toolbar's own children are reached through
   * this nested binding, not through fields of this class.
   */
  @NonNull
  public final com.calletor.solaiot.databinding.IncludeToolbarMoreLayoutBinding title;

  /**
   * The text views are looked up after the title in bind, so when both the title and a label are
   * absent the error names the title.
   */
  @NonNull
  public final TextView tvForestGreen;

  @NonNull
  public final TextView tvNavColorTemperature;

  @NonNull
  public final TextView tvNavColoredLight;

  @NonNull
  public final TextView tvNeutralLight;

  @NonNull
  public final TextView tvPureRed;

  @NonNull
  public final TextView tvSkyBlue;

  @NonNull
  public final TextView tvViolet;

  @NonNull
  public final TextView tvWarmLight;

  @NonNull
  public final TextView tvWhiteLight;

  /**
   * Stores each reference as given, with no checks of its own; only bind guarantees that every
   * argument was found, so direct callers must supply non-null views themselves.
   */
  public ActivityLightStripBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessView brightnessView,
      @NonNull ColorGradientView colorTemperatureColorGradientView,
      @NonNull ColorGradientView coloredLightColorGradientView, @NonNull ImageView imagePower,
      @NonNull LinearLayout layoutColorTemperature, @NonNull LinearLayout layoutColoredLight,
      @NonNull View layoutForestGreen, @NonNull View layoutNeutralLight,
      @NonNull View layoutPureRed, @NonNull View layoutSkyBlue, @NonNull View layoutViolet,
      @NonNull View layoutWarmLight, @NonNull View layoutWhiteLight,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvForestGreen,
      @NonNull TextView tvNavColorTemperature, @NonNull TextView tvNavColoredLight,
      @NonNull TextView tvNeutralLight, @NonNull TextView tvPureRed, @NonNull TextView tvSkyBlue,
      @NonNull TextView tvViolet, @NonNull TextView tvWarmLight, @NonNull TextView tvWhiteLight) {
    this.rootView = rootView;
    this.brightnessView = brightnessView;
    this.colorTemperatureColorGradientView = colorTemperatureColorGradientView;
    this.coloredLightColorGradientView = coloredLightColorGradientView;
    this.imagePower = imagePower;
    this.layoutColorTemperature = layoutColorTemperature;
    this.layoutColoredLight = layoutColoredLight;
    this.layoutForestGreen = layoutForestGreen;
    this.layoutNeutralLight = layoutNeutralLight;
    this.layoutPureRed = layoutPureRed;
    this.layoutSkyBlue = layoutSkyBlue;
    this.layoutViolet = layoutViolet;
    this.layoutWarmLight = layoutWarmLight;
    this.layoutWhiteLight = layoutWhiteLight;
    this.title = title;
    this.tvForestGreen = tvForestGreen;
    this.tvNavColorTemperature = tvNavColorTemperature;
    this.tvNavColoredLight = tvNavColoredLight;
    this.tvNeutralLight = tvNeutralLight;
    this.tvPureRed = tvPureRed;
    this.tvSkyBlue = tvSkyBlue;
    this.tvViolet = tvViolet;
    this.tvWarmLight = tvWarmLight;
    this.tvWhiteLight = tvWhiteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityLightStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the parent can
   * still supply layout params while bind receives the inflated root and not the parent that
   * LayoutInflater returns when it attaches. If attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLightStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_light_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all 23 lookups succeed; there is no partial binding. rootView must also be a
   * LinearLayout, since the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityLightStripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id that failed.
      id = R.id.brightness_view;
      // The generic result is assigned to a typed variable, so a view with this id but of another
      // class fails here with ClassCastException instead of reaching the null check.
      BrightnessView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.color_temperature_color_gradient_view;
      ColorGradientView colorTemperatureColorGradientView = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureColorGradientView == null) {
        break missingId;
      }

      id = R.id.colored_light_color_gradient_view;
      ColorGradientView coloredLightColorGradientView = ViewBindings.findChildViewById(rootView, id);
      if (coloredLightColorGradientView == null) {
        break missingId;
      }

      id = R.id.image_power;
      ImageView imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.layout_color_temperature;
      LinearLayout layoutColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorTemperature == null) {
        break missingId;
      }

      id = R.id.layout_colored_light;
      LinearLayout layoutColoredLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutColoredLight == null) {
        break missingId;
      }

      id = R.id.layout_forest_green;
      View layoutForestGreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutForestGreen == null) {
        break missingId;
      }

      id = R.id.layout_neutral_light;
      View layoutNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutralLight == null) {
        break missingId;
      }

      id = R.id.layout_pure_red;
      View layoutPureRed = ViewBindings.findChildViewById(rootView, id);
      if (layoutPureRed == null) {
        break missingId;
      }

      id = R.id.layout_sky_blue;
      View layoutSkyBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkyBlue == null) {
        break missingId;
      }

      id = R.id.layout_violet;
      View layoutViolet = ViewBindings.findChildViewById(rootView, id);
      if (layoutViolet == null) {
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
      // The title is wrapped only after it is found; any failure inside
      // IncludeToolbarMoreLayoutBinding.bind comes from that call, not from the missing-id message
      // below.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_forest_green;
      TextView tvForestGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvForestGreen == null) {
        break missingId;
      }

      id = R.id.tv_nav_color_temperature;
      TextView tvNavColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNavColorTemperature == null) {
        break missingId;
      }

      id = R.id.tv_nav_colored_light;
      TextView tvNavColoredLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNavColoredLight == null) {
        break missingId;
      }

      id = R.id.tv_neutral_light;
      TextView tvNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralLight == null) {
        break missingId;
      }

      id = R.id.tv_pure_red;
      TextView tvPureRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPureRed == null) {
        break missingId;
      }

      id = R.id.tv_sky_blue;
      TextView tvSkyBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyBlue == null) {
        break missingId;
      }

      id = R.id.tv_violet;
      TextView tvViolet = ViewBindings.findChildViewById(rootView, id);
      if (tvViolet == null) {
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

      // Reached only when no lookup broke out of the block.
      return new ActivityLightStripBinding((LinearLayout) rootView, brightnessView,
          colorTemperatureColorGradientView, coloredLightColorGradientView, imagePower,
          layoutColorTemperature, layoutColoredLight, layoutForestGreen, layoutNeutralLight,
          layoutPureRed, layoutSkyBlue, layoutViolet, layoutWarmLight, layoutWhiteLight,
          binding_title, tvForestGreen, tvNavColorTemperature, tvNavColoredLight, tvNeutralLight,
          tvPureRed, tvSkyBlue, tvViolet, tvWarmLight, tvWhiteLight);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if
    // tv_violet is the only absent view, the block breaks with id equal to R.id.tv_violet and the
    // message ends in :id/tv_violet.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout that
    // lacks any of these ids fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
