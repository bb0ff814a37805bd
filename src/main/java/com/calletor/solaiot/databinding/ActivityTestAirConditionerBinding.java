/*
 * Binds the activity_test_air_conditioner layout to typed references for its control buttons,
 * status and step images, temperature panels and text views. The inflate overloads create the tree
 * and hand its root to bind. bind performs twenty-two id lookups in a fixed order, turns the
 * toolbar include into a nested binding, and calls the constructor only when every lookup
 * succeeded. A missing view stops the sequence at that point and raises a NullPointerException
 * whose message carries the view's resource name. The resulting object holds only final references
 * and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTestAirConditionerBinding implements ViewBinding {
  /**
   * Top of the tree and the result of getRoot; bind casts its argument to LinearLayout, so any
   * other top element throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCanUse;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imageAirConditionerAdd;

  /**
   * imageAirConditionerMode, imageAirConditionerPower and imageAirConditionerWind are
   * AppCompatButton references, while the add, reduce and status images are ImageView; bind's
   * assignments enforce these classes.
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
   * Typed TextView although its pair, layoutAirConditionerTemperatureOpen, is a LinearLayout; the
   * two ids must keep these classes for bind to succeed.
   */
  @NonNull
  public final TextView layoutAirConditionerTemperatureClose;

  @NonNull
  public final LinearLayout layoutAirConditionerTemperatureOpen;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHaveRemote;

  @NonNull
  public final TextView layoutNoRemoteControl;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * A nested binding over the included toolbar, not a view; the toolbar's own children are read
   * through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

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
  public final TextView tvRemoteIndex;

  @NonNull
  public final TextView tvWindOrModeHint;

  /**
   * Copies each argument into its final field with no checks; only bind guarantees that the views
   * exist and have the declared classes.
   */
  public ActivityTestAirConditionerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCanUse, @NonNull AppCompatButton btnNext,
      @NonNull ImageView imageAirConditionerAdd,
      @NonNull AppCompatButton imageAirConditionerMode,
      @NonNull AppCompatButton imageAirConditionerPower,
      @NonNull ImageView imageAirConditionerReduce, @NonNull ImageView imageAirConditionerStatus,
      @NonNull AppCompatButton imageAirConditionerWind,
      @NonNull TextView layoutAirConditionerTemperatureClose,
      @NonNull LinearLayout layoutAirConditionerTemperatureOpen,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHaveRemote,
      @NonNull TextView layoutNoRemoteControl, @NonNull LinearLayout layoutOperation,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAirConditionerMode,
      @NonNull TextView tvAirConditionerPower, @NonNull TextView tvAirConditionerTemperature,
      @NonNull TextView tvAirConditionerTemperatureSign, @NonNull TextView tvAirConditionerWind,
      @NonNull TextView tvRemoteIndex, @NonNull TextView tvWindOrModeHint) {
    this.rootView = rootView;
    this.btnCanUse = btnCanUse;
    this.btnNext = btnNext;
    this.imageAirConditionerAdd = imageAirConditionerAdd;
    this.imageAirConditionerMode = imageAirConditionerMode;
    this.imageAirConditionerPower = imageAirConditionerPower;
    this.imageAirConditionerReduce = imageAirConditionerReduce;
    this.imageAirConditionerStatus = imageAirConditionerStatus;
    this.imageAirConditionerWind = imageAirConditionerWind;
    this.layoutAirConditionerTemperatureClose = layoutAirConditionerTemperatureClose;
    this.layoutAirConditionerTemperatureOpen = layoutAirConditionerTemperatureOpen;
    this.layoutContent = layoutContent;
    this.layoutHaveRemote = layoutHaveRemote;
    this.layoutNoRemoteControl = layoutNoRemoteControl;
    this.layoutOperation = layoutOperation;
    this.title = title;
    this.tvAirConditionerMode = tvAirConditionerMode;
    this.tvAirConditionerPower = tvAirConditionerPower;
    this.tvAirConditionerTemperature = tvAirConditionerTemperature;
    this.tvAirConditionerTemperatureSign = tvAirConditionerTemperatureSign;
    this.tvAirConditionerWind = tvAirConditionerWind;
    this.tvRemoteIndex = tvRemoteIndex;
    this.tvWindOrModeHint = tvWindOrModeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params from a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params without adding
    // the view; the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAirConditionerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view.
    int id;
    // Lookups run in the order of the fields; the first null breaks out, and no later lookup or
    // the toolbar bind runs after it.
    missingId: {
      id = R.id.btn_can_use;
      AppCompatButton btnCanUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCanUse == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_air_conditioner_add;
      // The generic result of findChildViewById is cast at this assignment, so an element of the
      // wrong class fails with ClassCastException instead of reaching the missing-id path.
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
      // The close panel is read as a TextView and the open panel on the next step as a
      // LinearLayout; each must exist even though both describe the temperature area.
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
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_have_remote;
      LinearLayout layoutHaveRemote = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveRemote == null) {
        break missingId;
      }

      id = R.id.layout_no_remote_control;
      TextView layoutNoRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is an include; it is wrapped only after the null
      // check, and any exception from IncludeToolbarLayoutBinding.bind passes straight out.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_remote_index;
      TextView tvRemoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIndex == null) {
        break missingId;
      }

      id = R.id.tv_wind_or_mode_hint;
      TextView tvWindOrModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWindOrModeHint == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found their views, so every field of a binding
      // built here is non-null.
      return new ActivityTestAirConditionerBinding((LinearLayout) rootView, btnCanUse, btnNext,
          imageAirConditionerAdd, imageAirConditionerMode, imageAirConditionerPower,
          imageAirConditionerReduce, imageAirConditionerStatus, imageAirConditionerWind,
          layoutAirConditionerTemperatureClose, layoutAirConditionerTemperatureOpen, layoutContent,
          layoutHaveRemote, layoutNoRemoteControl, layoutOperation, binding_title,
          tvAirConditionerMode, tvAirConditionerPower, tvAirConditionerTemperature,
          tvAirConditionerTemperatureSign, tvAirConditionerWind, tvRemoteIndex, tvWindOrModeHint);
    }
    // Example: if only tv_wind_or_mode_hint is missing, all twenty-one earlier lookups, the
    // toolbar bind included, have already run; id ends as R.id.tv_wind_or_mode_hint, and its name
    // in the form package:id/entry is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
