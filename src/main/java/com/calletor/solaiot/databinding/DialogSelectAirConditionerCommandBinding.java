/*
 * Gives typed access to the views of the dialog_select_air_conditioner_command layout: four
 * setting rows (mode, power, temp, wind), the text view in each, a name text view, and cancel and
 * save text views. inflate produces the view tree and passes its root to bind. Bind checks the
 * eleven required children in a fixed order and throws on the first missing one; otherwise it
 * builds the holder. After that the holder is read-only, and its getRoot result is what a dialog
 * shows.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectAirConditionerCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMode;

  @NonNull
  public final RelativeLayout layoutPower;

  @NonNull
  public final RelativeLayout layoutTemp;

  @NonNull
  public final RelativeLayout layoutWind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWind;

  /**
   * Plain field assignment with no validation, so correctness of the references depends on the
   * caller, normally bind.
   */
  public DialogSelectAirConditionerCommandBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMode, @NonNull RelativeLayout layoutPower,
      @NonNull RelativeLayout layoutTemp, @NonNull RelativeLayout layoutWind,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvMode,
      @NonNull TextView tvPower, @NonNull TextView tvSave, @NonNull TextView tvTemp,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.layoutMode = layoutMode;
    this.layoutPower = layoutPower;
    this.layoutTemp = layoutTemp;
    this.layoutWind = layoutWind;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvMode = tvMode;
    this.tvPower = tvPower;
    this.tvSave = tvSave;
    this.tvTemp = tvTemp;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAirConditionerCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAirConditionerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is supplied, so that bind sees the layout
    // root itself. The parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_air_conditioner_command, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAirConditionerCommandBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Order of lookups decides which id is reported: with both layout_wind and tv_cancel missing,
    // the message names layout_wind.
    missingId: {
      id = R.id.layout_mode;
      RelativeLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_power;
      RelativeLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      RelativeLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_wind;
      RelativeLayout layoutWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutWind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Every one of the eleven views was found when control gets here; the cast fails with
      // ClassCastException if the root is some other view type.
      return new DialogSelectAirConditionerCommandBinding((LinearLayout) rootView, layoutMode,
          layoutPower, layoutTemp, layoutWind, tvCancel, tvElectricName, tvMode, tvPower, tvSave,
          tvTemp, tvWind);
    }
    // Resolves the id left by the failed step into a package:id/entry name, such as one ending in
    // id/tv_mode, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
