/*
 * Gives typed access to the views of the activity_test_electric_fan layout, so callers reach its
 * buttons and labels without looking each one up again. A caller either inflates the layout with
 * one of the two inflate methods, which both end in bind, or passes an already inflated tree
 * straight to bind. bind looks up every required id in a fixed order, wraps the included toolbar
 * view in its own binding, and passes all references to the constructor. The first id it cannot
 * find stops the lookup with a NullPointerException naming that id. The instance holds no other
 * state, and every field is final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Implementing ViewBinding lets generic code get the layout root through getRoot; each public
 * field is one view that bind found by id.
 */
public final class ActivityTestElectricFanBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout only after all
   * lookups succeed, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCanUse;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton imageDefiniteTime;

  @NonNull
  public final AppCompatButton imageMode;

  @NonNull
  public final AppCompatButton imageMoreKey;

  @NonNull
  public final AppCompatButton imageNegativeIon;

  @NonNull
  public final AppCompatButton imagePower;

  @NonNull
  public final AppCompatButton imageSwingWind;

  @NonNull
  public final AppCompatButton imageWindSpeed;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHaveRemote;

  @NonNull
  public final TextView layoutNoRemoteControl;

  /**
   * Holds the binding of the included toolbar layout rather than a plain View; bind builds it from
   * the view found under the title id.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDefiniteTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoreKey;

  @NonNull
  public final TextView tvNegativeIon;

  @NonNull
  public final TextView tvRemoteIndex;

  @NonNull
  public final TextView tvSwingWind;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Stores the references as given and checks none of them; only bind guarantees that each one was
   * actually found, so a direct caller takes on that duty.
   */
  public ActivityTestElectricFanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCanUse, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton imageDefiniteTime, @NonNull AppCompatButton imageMode,
      @NonNull AppCompatButton imageMoreKey, @NonNull AppCompatButton imageNegativeIon,
      @NonNull AppCompatButton imagePower, @NonNull AppCompatButton imageSwingWind,
      @NonNull AppCompatButton imageWindSpeed, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHaveRemote, @NonNull TextView layoutNoRemoteControl,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDefiniteTime,
      @NonNull TextView tvMode, @NonNull TextView tvMoreKey, @NonNull TextView tvNegativeIon,
      @NonNull TextView tvRemoteIndex, @NonNull TextView tvSwingWind, @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.btnCanUse = btnCanUse;
    this.btnNext = btnNext;
    this.imageDefiniteTime = imageDefiniteTime;
    this.imageMode = imageMode;
    this.imageMoreKey = imageMoreKey;
    this.imageNegativeIon = imageNegativeIon;
    this.imagePower = imagePower;
    this.imageSwingWind = imageSwingWind;
    this.imageWindSpeed = imageWindSpeed;
    this.layoutContent = layoutContent;
    this.layoutHaveRemote = layoutHaveRemote;
    this.layoutNoRemoteControl = layoutNoRemoteControl;
    this.title = title;
    this.tvDefiniteTime = tvDefiniteTime;
    this.tvMode = tvMode;
    this.tvMoreKey = tvMoreKey;
    this.tvNegativeIon = tvNegativeIon;
    this.tvRemoteIndex = tvRemoteIndex;
    this.tvSwingWind = tvSwingWind;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestElectricFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestElectricFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attach is always
    // false here, so only the explicit addView below attaches it; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_test_electric_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id throws here after the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestElectricFanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left early, this still holds
    // the failing id for the message after the block.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out and skips the
    // constructor, and only a run in which all lookups succeed reaches the return.
    missingId: {
      id = R.id.btn_can_use;
      // findChildViewById searches the children of rootView. The lookups run in the order below,
      // so when several ids are missing, the first one in this sequence is the one reported.
      AppCompatButton btnCanUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCanUse == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.title;
      // Looked up as a plain View because the included layout's binding does the typed work; a
      // null here breaks out before that binding is built.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception raised inside the included binding's bind propagates from this call, not
      // through the message built below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_remote_index;
      TextView tvRemoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIndex == null) {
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

      // Reached only after all twenty lookups succeed. The argument order must match the
      // constructor's parameter order; many neighbours share the type AppCompatButton or TextView,
      // so swapping two of them still compiles but wires the wrong views.
      return new ActivityTestElectricFanBinding((LinearLayout) rootView, btnCanUse, btnNext,
          imageDefiniteTime, imageMode, imageMoreKey, imageNegativeIon, imagePower, imageSwingWind,
          imageWindSpeed, layoutContent, layoutHaveRemote, layoutNoRemoteControl,
          binding_title, tvDefiniteTime, tvMode, tvMoreKey, tvNegativeIon, tvRemoteIndex,
          tvSwingWind, tvWindSpeed);
    }
    // Example: if every id before tv_mode is present but tv_mode is absent, id equals R.id.tv_mode
    // here, and the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
