/*
 * Binds the activity_test_air_condition_companion layout to typed references for its buttons,
 * images, cards and text views. inflate builds the tree and passes the root to bind. bind runs
 * twenty id lookups in a fixed order, wraps the toolbar include in its own binding, and only then
 * calls the constructor. The first lookup that finds nothing ends the process with an exception
 * naming that id. Afterwards every reference is final and read straight from the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTestAirConditionCompanionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts to LinearLayout, so a layout whose top
   * element is anything else fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCanUse;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imageAirAdd;

  /**
   * Declared as AppCompatButton whatever its name suggests, so the element with id image_air_power
   * must be a button of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton imageAirPower;

  @NonNull
  public final ImageView imageAirReduce;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHaveRemoteControl;

  /**
   * layoutMode, layoutTemp and layoutWind are CardView references, each checked the same way in
   * bind.
   */
  @NonNull
  public final CardView layoutMode;

  /**
   * Typed as TextView, so the view behind layout_no_remote_control must be one.
   */
  @NonNull
  public final TextView layoutNoRemoteControl;

  @NonNull
  public final CardView layoutTemp;

  @NonNull
  public final CardView layoutWind;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAirModeHint;

  @NonNull
  public final TextView tvAirTemperature;

  @NonNull
  public final TextView tvAirTemperatureSign;

  @NonNull
  public final TextView tvAirWindHint;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvRemoteIndex;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWind;

  /**
   * Stores each reference as given with no null or type checks; the existence checks live in bind.
   */
  public ActivityTestAirConditionCompanionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCanUse, @NonNull AppCompatButton btnNext,
      @NonNull ImageView imageAirAdd, @NonNull AppCompatButton imageAirPower,
      @NonNull ImageView imageAirReduce, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHaveRemoteControl, @NonNull CardView layoutMode,
      @NonNull TextView layoutNoRemoteControl, @NonNull CardView layoutTemp,
      @NonNull CardView layoutWind, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAirModeHint, @NonNull TextView tvAirTemperature,
      @NonNull TextView tvAirTemperatureSign, @NonNull TextView tvAirWindHint,
      @NonNull TextView tvMode, @NonNull TextView tvRemoteIndex, @NonNull TextView tvTemp,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.btnCanUse = btnCanUse;
    this.btnNext = btnNext;
    this.imageAirAdd = imageAirAdd;
    this.imageAirPower = imageAirPower;
    this.imageAirReduce = imageAirReduce;
    this.layoutContent = layoutContent;
    this.layoutHaveRemoteControl = layoutHaveRemoteControl;
    this.layoutMode = layoutMode;
    this.layoutNoRemoteControl = layoutNoRemoteControl;
    this.layoutTemp = layoutTemp;
    this.layoutWind = layoutWind;
    this.title = title;
    this.tvAirModeHint = tvAirModeHint;
    this.tvAirTemperature = tvAirTemperature;
    this.tvAirTemperatureSign = tvAirTemperatureSign;
    this.tvAirWindHint = tvAirWindHint;
    this.tvMode = tvMode;
    this.tvRemoteIndex = tvRemoteIndex;
    this.tvTemp = tvTemp;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAirConditionCompanionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAirConditionCompanionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so that attaching happens once, by the addView
    // below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_test_air_condition_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAirConditionCompanionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: every failed lookup breaks to the code after
    // it with id still set to the missing view's id.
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

      id = R.id.image_air_add;
      // findChildViewById returns a generic type, so the cast to ImageView happens at this
      // assignment; a view of another class here throws ClassCastException rather than breaking
      // out.
      ImageView imageAirAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAirAdd == null) {
        break missingId;
      }

      id = R.id.image_air_power;
      AppCompatButton imageAirPower = ViewBindings.findChildViewById(rootView, id);
      if (imageAirPower == null) {
        break missingId;
      }

      id = R.id.image_air_reduce;
      ImageView imageAirReduce = ViewBindings.findChildViewById(rootView, id);
      if (imageAirReduce == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_have_remote_control;
      LinearLayout layoutHaveRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      CardView layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_no_remote_control;
      TextView layoutNoRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      CardView layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_wind;
      CardView layoutWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutWind == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its toolbar binding before the
      // remaining text views are checked; failures inside that bind are not caught here.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_air_mode_hint;
      TextView tvAirModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAirModeHint == null) {
        break missingId;
      }

      id = R.id.tv_air_temperature;
      TextView tvAirTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTemperature == null) {
        break missingId;
      }

      id = R.id.tv_air_temperature_sign;
      TextView tvAirTemperatureSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTemperatureSign == null) {
        break missingId;
      }

      id = R.id.tv_air_wind_hint;
      TextView tvAirWindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAirWindHint == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_remote_index;
      TextView tvRemoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIndex == null) {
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

      // Reached only after all twenty lookups returned views, so no field is null in a binding
      // made by bind.
      return new ActivityTestAirConditionCompanionBinding((LinearLayout) rootView, btnCanUse,
          btnNext, imageAirAdd, imageAirPower, imageAirReduce, layoutContent,
          layoutHaveRemoteControl, layoutMode, layoutNoRemoteControl, layoutTemp, layoutWind,
          binding_title, tvAirModeHint, tvAirTemperature, tvAirTemperatureSign, tvAirWindHint,
          tvMode, tvRemoteIndex, tvTemp, tvWind);
    }
    // Example: if btn_next and tv_mode are both missing, btn_can_use is found, the btn_next lookup
    // breaks first, and the message names only btn_next in the form package:id/entry; tv_mode is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
