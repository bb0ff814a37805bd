/*
 * Binds the twenty-one named children of the activity_air_condition_companion layout, plus its
 * LinearLayout root, to typed final fields. Both inflate overloads produce the layout and hand its
 * root to bind. bind searches for each child by id in field order, wraps the title include in
 * IncludeToolbarMoreLayoutBinding, and constructs the instance only when every lookup succeeded.
 * The first absent id aborts with an exception naming it, so no partly filled instance is
 * returned. The class holds no state beyond these final references.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionCompanionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnElectricityStatistics;

  @NonNull
  public final AppCompatButton btnTiming;

  @NonNull
  public final ImageView imageAirAdd;

  /**
   * Typed as AppCompatButton, like imageAirWind and imagePower. The views under these three ids
   * must be instances of that class, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatButton imageAirMode;

  @NonNull
  public final ImageView imageAirReduce;

  @NonNull
  public final AppCompatButton imageAirWind;

  @NonNull
  public final AppCompatButton imagePower;

  /**
   * A FrameLayout, unlike the LinearLayout layoutAirCompanionOpen below it. bind requires both ids
   * to be present in the same inflated layout.
   */
  @NonNull
  public final FrameLayout layoutAirCompanionClose;

  @NonNull
  public final LinearLayout layoutAirCompanionOpen;

  @NonNull
  public final LinearLayout layoutAirMode;

  @NonNull
  public final LinearLayout layoutAirWind;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutTemp;

  /**
   * Uses IncludeToolbarMoreLayoutBinding, not the IncludeToolbarLayoutBinding of the timing and
   * brands screens. The toolbar children here are therefore reached through a different nested
   * binding class.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvAirMode;

  @NonNull
  public final TextView tvAirModeHint;

  @NonNull
  public final TextView tvAirTemperature;

  @NonNull
  public final TextView tvAirTemperatureSign;

  @NonNull
  public final TextView tvAirWind;

  @NonNull
  public final TextView tvAirWindHint;

  @NonNull
  public final TextView tvTemp;

  /**
   * Parameters come in the same order in which bind gathers them. Many of them share a type, so
   * swapping two in a call would still compile but would store the wrong view in a field.
   */
  public ActivityAirConditionCompanionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnElectricityStatistics, @NonNull AppCompatButton btnTiming,
      @NonNull ImageView imageAirAdd, @NonNull AppCompatButton imageAirMode,
      @NonNull ImageView imageAirReduce, @NonNull AppCompatButton imageAirWind,
      @NonNull AppCompatButton imagePower, @NonNull FrameLayout layoutAirCompanionClose,
      @NonNull LinearLayout layoutAirCompanionOpen, @NonNull LinearLayout layoutAirMode,
      @NonNull LinearLayout layoutAirWind, @NonNull NestedScrollView layoutContent,
      @NonNull CardView layoutTemp, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvAirMode, @NonNull TextView tvAirModeHint,
      @NonNull TextView tvAirTemperature, @NonNull TextView tvAirTemperatureSign,
      @NonNull TextView tvAirWind, @NonNull TextView tvAirWindHint, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnElectricityStatistics = btnElectricityStatistics;
    this.btnTiming = btnTiming;
    this.imageAirAdd = imageAirAdd;
    this.imageAirMode = imageAirMode;
    this.imageAirReduce = imageAirReduce;
    this.imageAirWind = imageAirWind;
    this.imagePower = imagePower;
    this.layoutAirCompanionClose = layoutAirCompanionClose;
    this.layoutAirCompanionOpen = layoutAirCompanionOpen;
    this.layoutAirMode = layoutAirMode;
    this.layoutAirWind = layoutAirWind;
    this.layoutContent = layoutContent;
    this.layoutTemp = layoutTemp;
    this.title = title;
    this.tvAirMode = tvAirMode;
    this.tvAirModeHint = tvAirModeHint;
    this.tvAirTemperature = tvAirTemperature;
    this.tvAirTemperatureSign = tvAirTemperatureSign;
    this.tvAirWind = tvAirWind;
    this.tvAirWindHint = tvAirWindHint;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast and stored, which is the outermost view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params and is never attached to here. Attaching
    // happens by addView just below, so a caller asking for attachment must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_air_condition_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id still naming that view.
    int id;
    missingId: {
      id = R.id.btn_electricity_statistics;
      // Each lookup assigns to a typed local. A view that exists under the id but has a different
      // class throws a ClassCastException here instead of falling through to the missing-view
      // path.
      AppCompatButton btnElectricityStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnElectricityStatistics == null) {
        break missingId;
      }

      id = R.id.btn_timing;
      AppCompatButton btnTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnTiming == null) {
        break missingId;
      }

      id = R.id.image_air_add;
      ImageView imageAirAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAirAdd == null) {
        break missingId;
      }

      id = R.id.image_air_mode;
      AppCompatButton imageAirMode = ViewBindings.findChildViewById(rootView, id);
      if (imageAirMode == null) {
        break missingId;
      }

      id = R.id.image_air_reduce;
      ImageView imageAirReduce = ViewBindings.findChildViewById(rootView, id);
      if (imageAirReduce == null) {
        break missingId;
      }

      id = R.id.image_air_wind;
      AppCompatButton imageAirWind = ViewBindings.findChildViewById(rootView, id);
      if (imageAirWind == null) {
        break missingId;
      }

      id = R.id.image_power;
      AppCompatButton imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.layout_air_companion_close;
      FrameLayout layoutAirCompanionClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirCompanionClose == null) {
        break missingId;
      }

      id = R.id.layout_air_companion_open;
      LinearLayout layoutAirCompanionOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirCompanionOpen == null) {
        break missingId;
      }

      id = R.id.layout_air_mode;
      LinearLayout layoutAirMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirMode == null) {
        break missingId;
      }

      id = R.id.layout_air_wind;
      LinearLayout layoutAirWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirWind == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      CardView layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View only long enough to be wrapped by
      // IncludeToolbarMoreLayoutBinding.bind on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the remaining seven text views are searched, so its own
      // lookups happen in the middle of this sequence.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_air_mode;
      TextView tvAirMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAirMode == null) {
        break missingId;
      }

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

      id = R.id.tv_air_wind;
      TextView tvAirWind = ViewBindings.findChildViewById(rootView, id);
      if (tvAirWind == null) {
        break missingId;
      }

      id = R.id.tv_air_wind_hint;
      TextView tvAirWindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAirWindHint == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityAirConditionCompanionBinding((LinearLayout) rootView,
          btnElectricityStatistics, btnTiming, imageAirAdd, imageAirMode, imageAirReduce,
          imageAirWind, imagePower, layoutAirCompanionClose, layoutAirCompanionOpen, layoutAirMode,
          layoutAirWind, layoutContent, layoutTemp, binding_title, tvAirMode, tvAirModeHint,
          tvAirTemperature, tvAirTemperatureSign, tvAirWind, tvAirWindHint, tvTemp);
    }
    // Reached only through break, with id left on the failing lookup. For example, if image_power
    // is absent, the six views found before it are discarded, the fourteen ids after it are never
    // searched, and the message carries image_power's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
