/*
 * Binds adapter_electric_signal_detection: a LinearLayout root plus the TextViews
 * tv_electric_name, tv_electric_position, tv_lqi_value and tv_signal_strength. Both inflate
 * overloads pass the new tree to bind. bind searches for the four views in that order and stops at
 * the first absent one with a NullPointerException naming it. A returned binding therefore holds
 * all five views in final fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

// View binding for the adapter_electric_signal_detection layout.
public final class AdapterElectricSignalDetectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvLqiValue;

  @NonNull
  public final TextView tvSignalStrength;

  /**
   * Assigns without checking; the values bind passes are non-null because each lookup result was
   * tested before the call.
   */
  public AdapterElectricSignalDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricPosition,
      @NonNull TextView tvLqiValue, @NonNull TextView tvSignalStrength) {
    this.rootView = rootView;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvLqiValue = tvLqiValue;
    this.tvSignalStrength = tvSignalStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricSignalDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricSignalDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached here; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_electric_signal_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricSignalDetectionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // Every lookup in this block can break out to the throw, and id names whichever lookup failed.
    missingId: {
      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_position;
      TextView tvElectricPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPosition == null) {
        break missingId;
      }

      id = R.id.tv_lqi_value;
      TextView tvLqiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLqiValue == null) {
        break missingId;
      }

      id = R.id.tv_signal_strength;
      TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterElectricSignalDetectionBinding((LinearLayout) rootView, tvElectricName,
          tvElectricPosition, tvLqiValue, tvSignalStrength);
    }
    // For example, if tv_lqi_value is missing, tv_signal_strength is never looked up and the
    // message ends with id/tv_lqi_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
