/*
 * Binds the air-mini reset screen: a next button, a check box, an image, a tip text view and the
 * included toolbar, all beneath a LinearLayout root. The inflate overloads create the layout and
 * hand the root to bind. bind looks the five ids up in order and builds the binding only once
 * every one is found; otherwise it throws with the name of the first missing id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirMiniResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView imageIcJtb300507Reset;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAirConditionControllerResetTip1;

  /**
   * Stores each view unchecked; only bind verifies that the views are present, so any direct
   * caller carries that duty.
   */
  public ActivityAirMiniResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView imageIcJtb300507Reset, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAirConditionControllerResetTip1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.imageIcJtb300507Reset = imageIcJtb300507Reset;
    this.title = title;
    this.tvAirConditionControllerResetTip1 = tvAirConditionControllerResetTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than parent; parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_air_mini_reset, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is btn_next, checkbox, image_ic_jtb300507_reset, title, then the tip text; if
    // checkbox and the tip are both missing, id holds checkbox when the break fires, and only that
    // name reaches the message.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_ic_jtb300507_reset;
      ImageView imageIcJtb300507Reset = ViewBindings.findChildViewById(rootView, id);
      if (imageIcJtb300507Reset == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is made before the tip text is searched, so any failure inside it is
      // raised first and bypasses the message below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_air_condition_controller_reset_tip_1;
      TextView tvAirConditionControllerResetTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditionControllerResetTip1 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ActivityAirMiniResetBinding((LinearLayout) rootView, btnNext, checkbox,
          imageIcJtb300507Reset, binding_title, tvAirConditionControllerResetTip1);
    }
    // Runs only after a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
