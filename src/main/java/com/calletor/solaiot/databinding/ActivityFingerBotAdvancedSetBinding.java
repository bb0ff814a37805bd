/*
 * Gives typed access to the activity_finger_bot_advanced_set layout: three LinearLayout
 * containers, two RangeSeekBar sliders with a TextView for each slider's value, a SwitchCompat and
 * the included toolbar as a nested IncludeToolbarLayoutBinding. Both inflate overloads end in
 * bind, which resolves nine required children by id in a fixed order and returns a binding only
 * when every one is found. A missing child stops the search and raises a NullPointerException
 * carrying that child's resource name, so no partly filled binding is created.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.jaygoo.widget.RangeSeekBar;

public final class ActivityFingerBotAdvancedSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdaptiveMotion;

  @NonNull
  public final LinearLayout layoutResistanceCoefficient;

  @NonNull
  public final LinearLayout layoutSwitchUpDownMovementTimeRatio;

  /**
   * RangeSeekBar comes from the com.jaygoo.widget library rather than the Android framework, so
   * its API is that library's.
   */
  @NonNull
  public final RangeSeekBar seekBarResistanceCoefficient;

  @NonNull
  public final RangeSeekBar seekBarSwitchUpDownMovementTimeRatio;

  @NonNull
  public final SwitchCompat switchCompatAdaptiveMotion;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvResistanceCoefficientValue;

  @NonNull
  public final TextView tvSwitchUpDownMovementTimeRatioValue;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind resolves
   * them; because some share a type, such as the two RangeSeekBars or the two TextViews, swapping
   * arguments would compile yet cross the fields.
   */
  public ActivityFingerBotAdvancedSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdaptiveMotion,
      @NonNull LinearLayout layoutResistanceCoefficient,
      @NonNull LinearLayout layoutSwitchUpDownMovementTimeRatio,
      @NonNull RangeSeekBar seekBarResistanceCoefficient,
      @NonNull RangeSeekBar seekBarSwitchUpDownMovementTimeRatio,
      @NonNull SwitchCompat switchCompatAdaptiveMotion,
      @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvResistanceCoefficientValue,
      @NonNull TextView tvSwitchUpDownMovementTimeRatioValue) {
    this.rootView = rootView;
    this.layoutAdaptiveMotion = layoutAdaptiveMotion;
    this.layoutResistanceCoefficient = layoutResistanceCoefficient;
    this.layoutSwitchUpDownMovementTimeRatio = layoutSwitchUpDownMovementTimeRatio;
    this.seekBarResistanceCoefficient = seekBarResistanceCoefficient;
    this.seekBarSwitchUpDownMovementTimeRatio = seekBarSwitchUpDownMovementTimeRatio;
    this.switchCompatAdaptiveMotion = switchCompatAdaptiveMotion;
    this.title = title;
    this.tvResistanceCoefficientValue = tvResistanceCoefficientValue;
    this.tvSwitchUpDownMovementTimeRatioValue = tvSwitchUpDownMovementTimeRatioValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerBotAdvancedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerBotAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attachment to parent, if any, is done by addView.
    View root = inflater.inflate(R.layout.activity_finger_bot_advanced_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerBotAdvancedSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id first, so breaking out on a null leaves id pointing at the view
      // that was not found.
      id = R.id.layout_adaptive_motion;
      LinearLayout layoutAdaptiveMotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdaptiveMotion == null) {
        break missingId;
      }

      id = R.id.layout_resistance_coefficient;
      LinearLayout layoutResistanceCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (layoutResistanceCoefficient == null) {
        break missingId;
      }

      id = R.id.layout_switch_up_down_movement_time_ratio;
      LinearLayout layoutSwitchUpDownMovementTimeRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchUpDownMovementTimeRatio == null) {
        break missingId;
      }

      id = R.id.seek_bar_resistance_coefficient;
      RangeSeekBar seekBarResistanceCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (seekBarResistanceCoefficient == null) {
        break missingId;
      }

      id = R.id.seek_bar_switch_up_down_movement_time_ratio;
      RangeSeekBar seekBarSwitchUpDownMovementTimeRatio = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSwitchUpDownMovementTimeRatio == null) {
        break missingId;
      }

      id = R.id.switch_compat_adaptive_motion;
      SwitchCompat switchCompatAdaptiveMotion = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAdaptiveMotion == null) {
        break missingId;
      }

      // The title include is resolved as a View, then wrapped by IncludeToolbarLayoutBinding.bind
      // before the remaining TextView lookups run.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_resistance_coefficient_value;
      TextView tvResistanceCoefficientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResistanceCoefficientValue == null) {
        break missingId;
      }

      id = R.id.tv_switch_up_down_movement_time_ratio_value;
      TextView tvSwitchUpDownMovementTimeRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUpDownMovementTimeRatioValue == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the cast needs the root to be a LinearLayout
      // or ClassCastException is thrown.
      return new ActivityFingerBotAdvancedSetBinding((LinearLayout) rootView, layoutAdaptiveMotion,
          layoutResistanceCoefficient, layoutSwitchUpDownMovementTimeRatio,
          seekBarResistanceCoefficient, seekBarSwitchUpDownMovementTimeRatio,
          switchCompatAdaptiveMotion, binding_title, tvResistanceCoefficientValue,
          tvSwitchUpDownMovementTimeRatioValue);
    }
    // Example: if tv_resistance_coefficient_value is absent, the seven earlier lookups pass, id is
    // left at R.id.tv_resistance_coefficient_value, and the message ends with
    // package:id/tv_resistance_coefficient_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
