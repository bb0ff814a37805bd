/*
 * Wraps the dialog_select_air_condition_single_control_command layout in a holder of typed view
 * references, so callers reach its four setting rows, their text views and the cancel and save
 * text views without looking up ids themselves. Both inflate overloads end in bind. Bind finds
 * every required child, stops at the first absent one and only then builds the holder through the
 * constructor. The holder keeps no state beyond these final references, and the views stay owned
 * by the hierarchy under the root.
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

public final class DialogSelectAirConditionSingleControlCommandBinding implements ViewBinding {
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
   * Only stores the references and does no lookup, so a holder built directly skips the presence
   * check that bind performs.
   */
  public DialogSelectAirConditionSingleControlCommandBinding(@NonNull LinearLayout rootView,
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
  public static DialogSelectAirConditionSingleControlCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAirConditionSingleControlCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching
    // stays false here and is done by hand below. That way bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_air_condition_single_control_command, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAirConditionSingleControlCommandBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order: the four row layouts first, then the seven text views. If
    // several ids are missing, the error names the earliest one in this order, for example
    // layout_temp before tv_wind.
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

      // Reached only when all eleven lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new DialogSelectAirConditionSingleControlCommandBinding((LinearLayout) rootView,
          layoutMode, layoutPower, layoutTemp, layoutWind, tvCancel, tvElectricName, tvMode,
          tvPower, tvSave, tvTemp, tvWind);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/tv_save when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
