/*
 * Binds the dialog_select_air_condition_total_control_command layout to a holder of typed
 * references: an image view, four setting rows with their text views, name and number text views,
 * and cancel and save text views. Callers go through an inflate overload or call bind on a root
 * they already have. Either way bind resolves all thirteen children before the constructor runs,
 * so a holder from bind never carries a missing view. The holder adds no behaviour of its own;
 * getRoot exposes the LinearLayout for the dialog to display.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectAirConditionTotalControlCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAirConditionController;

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
  public final TextView tvElectricNumber;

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
   * Assigns the fields as given and performs no checks of its own; bind is the path that ensures
   * each reference was found.
   */
  public DialogSelectAirConditionTotalControlCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAirConditionController, @NonNull RelativeLayout layoutMode,
      @NonNull RelativeLayout layoutPower, @NonNull RelativeLayout layoutTemp,
      @NonNull RelativeLayout layoutWind, @NonNull TextView tvCancel,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricNumber,
      @NonNull TextView tvMode, @NonNull TextView tvPower, @NonNull TextView tvSave,
      @NonNull TextView tvTemp, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.imageAirConditionController = imageAirConditionController;
    this.layoutMode = layoutMode;
    this.layoutPower = layoutPower;
    this.layoutTemp = layoutTemp;
    this.layoutWind = layoutWind;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvElectricNumber = tvElectricNumber;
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
  public static DialogSelectAirConditionTotalControlCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAirConditionTotalControlCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_select_air_condition_total_control_command, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces from inflate as well, after the views have been inflated
    // and possibly attached.
    return bind(root);
  }

  @NonNull
  public static DialogSelectAirConditionTotalControlCommandBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the child that was
    // not found.
    missingId: {
      id = R.id.image_air_condition_controller;
      ImageView imageAirConditionController = ViewBindings.findChildViewById(rootView, id);
      if (imageAirConditionController == null) {
        break missingId;
      }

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

      id = R.id.tv_electric_number;
      TextView tvElectricNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricNumber == null) {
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

      // Reached only after all thirteen lookups returned views. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogSelectAirConditionTotalControlCommandBinding((LinearLayout) rootView,
          imageAirConditionController, layoutMode, layoutPower, layoutTemp, layoutWind, tvCancel,
          tvElectricName, tvElectricNumber, tvMode, tvPower, tvSave, tvTemp, tvWind);
    }
    // Converts the numeric id to its package:id/entry name, for example one ending in
    // id/tv_electric_number, so the message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
