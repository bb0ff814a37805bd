/*
 * Maps the activity_electric_fan layout onto typed fields. These are seven buttons, six text views
 * whose names pair with every button except imagePower, a scrolling content area and a toolbar
 * include. That include is bound with IncludeToolbarMoreLayoutBinding rather than the plain
 * toolbar binding the other screens use. Both inflate methods finish in bind, which resolves
 * fifteen ids in a fixed order and throws on the first missing one. The constructor is called only
 * after every lookup succeeds, so a binding returned by bind never holds a null view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricFanBinding implements ViewBinding {
  /**
   * The whole inflated layout, also returned by getRoot. It is distinct from layoutContent, a
   * scroll view found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton imageDefiniteTime;

  @NonNull
  public final AppCompatButton imageMode;

  @NonNull
  public final AppCompatButton imageMoreKey;

  @NonNull
  public final AppCompatButton imageNegativeIon;

  /**
   * The only button without a text view paired to it by name.
   */
  @NonNull
  public final AppCompatButton imagePower;

  @NonNull
  public final AppCompatButton imageSwingWind;

  @NonNull
  public final AppCompatButton imageWindSpeed;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Bound through IncludeToolbarMoreLayoutBinding, so this screen's title include is resolved by
   * that class's bind rather than by IncludeToolbarLayoutBinding.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvDefiniteTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoreKey;

  @NonNull
  public final TextView tvNegativeIon;

  @NonNull
  public final TextView tvSwingWind;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Stores the fifteen resolved views plus the root exactly as given, without validation. bind is
   * the path that guarantees each one was found.
   */
  public ActivityElectricFanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton imageDefiniteTime, @NonNull AppCompatButton imageMode,
      @NonNull AppCompatButton imageMoreKey, @NonNull AppCompatButton imageNegativeIon,
      @NonNull AppCompatButton imagePower, @NonNull AppCompatButton imageSwingWind,
      @NonNull AppCompatButton imageWindSpeed, @NonNull NestedScrollView layoutContent,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvDefiniteTime,
      @NonNull TextView tvMode, @NonNull TextView tvMoreKey, @NonNull TextView tvNegativeIon,
      @NonNull TextView tvSwingWind, @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.imageDefiniteTime = imageDefiniteTime;
    this.imageMode = imageMode;
    this.imageMoreKey = imageMoreKey;
    this.imageNegativeIon = imageNegativeIon;
    this.imagePower = imagePower;
    this.imageSwingWind = imageSwingWind;
    this.imageWindSpeed = imageWindSpeed;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvDefiniteTime = tvDefiniteTime;
    this.tvMode = tvMode;
    this.tvMoreKey = tvMoreKey;
    this.tvNegativeIon = tvNegativeIon;
    this.tvSwingWind = tvSwingWind;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToParent is passed as false here.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_electric_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricFanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Checks run in declaration order. If image_power and tv_mode are both absent, id is left at
    // image_power, which is checked earlier, and only that id is named.
    missingId: {
      id = R.id.image_definite_time;
      AppCompatButton imageDefiniteTime = ViewBindings.findChildViewById(rootView, id);
      if (imageDefiniteTime == null) {
        break missingId;
      }

      id = R.id.image_mode;
      AppCompatButton imageMode = ViewBindings.findChildViewById(rootView, id);
      if (imageMode == null) {
        break missingId;
      }

      id = R.id.image_more_key;
      AppCompatButton imageMoreKey = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreKey == null) {
        break missingId;
      }

      id = R.id.image_negative_ion;
      AppCompatButton imageNegativeIon = ViewBindings.findChildViewById(rootView, id);
      if (imageNegativeIon == null) {
        break missingId;
      }

      id = R.id.image_power;
      AppCompatButton imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.image_swing_wind;
      AppCompatButton imageSwingWind = ViewBindings.findChildViewById(rootView, id);
      if (imageSwingWind == null) {
        break missingId;
      }

      id = R.id.image_wind_speed;
      AppCompatButton imageWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageWindSpeed == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The generic lookup's result is cast to NestedScrollView at this assignment. A different
      // widget under layout_content therefore throws ClassCastException instead of breaking out to
      // the missing-view message.
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Builds the nested toolbar binding as soon as the include is found, ahead of the text view
      // lookups.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_definite_time;
      TextView tvDefiniteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefiniteTime == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_more_key;
      TextView tvMoreKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreKey == null) {
        break missingId;
      }

      id = R.id.tv_negative_ion;
      TextView tvNegativeIon = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeIon == null) {
        break missingId;
      }

      id = R.id.tv_swing_wind;
      TextView tvSwingWind = ViewBindings.findChildViewById(rootView, id);
      if (tvSwingWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, and the root cast expects a LinearLayout.
      return new ActivityElectricFanBinding((LinearLayout) rootView, imageDefiniteTime, imageMode,
          imageMoreKey, imageNegativeIon, imagePower, imageSwingWind, imageWindSpeed, layoutContent,
          binding_title, tvDefiniteTime, tvMode, tvMoreKey, tvNegativeIon, tvSwingWind,
          tvWindSpeed);
    }
    // getResourceName maps the failing id to its full name, for example one ending in
    // id/tv_wind_speed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
