/*
 * Holds typed references to the activity_dual_tone_light layout: a BrightnessView, two CardViews,
 * a RingView, a SwitchCompat and the included toolbar-with-more binding. The inflate overloads
 * create the tree and pass it to bind. bind resolves the six children in order, stopping at the
 * first absent one, and builds the object only when all are present.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.BrightnessView;
import com.calletor.solaiot.widget.RingView;

public final class ActivityDualToneLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessView brightnessView;

  /**
   * layoutWhite and layoutYellow are separate ids, so each must exist on its own for bind to
   * succeed.
   */
  @NonNull
  public final CardView layoutWhite;

  @NonNull
  public final CardView layoutYellow;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Nested binding created from the view at R.id.title, so its children are reached through
   * IncludeToolbarMoreLayoutBinding.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * Only assigns the fields. No argument is checked, so direct callers must supply found views.
   */
  public ActivityDualToneLightBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessView brightnessView, @NonNull CardView layoutWhite,
      @NonNull CardView layoutYellow, @NonNull RingView ringView,
      @NonNull SwitchCompat switchCompat, @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.brightnessView = brightnessView;
    this.layoutWhite = layoutWhite;
    this.layoutYellow = layoutYellow;
    this.ringView = ringView;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualToneLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualToneLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done below, and requesting it with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_dual_tone_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualToneLightBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.brightness_view;
      BrightnessView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.layout_white;
      CardView layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.layout_yellow;
      CardView layoutYellow = ViewBindings.findChildViewById(rootView, id);
      if (layoutYellow == null) {
        break missingId;
      }

      id = R.id.ring_view;
      // The declared RingView type is enforced here: a different view class under ring_view throws
      // ClassCastException instead of breaking out.
      RingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as View and null-checked first so the nested binding is never built from null.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // Requires the layout root to be a LinearLayout, otherwise the cast throws even with every
      // child found.
      return new ActivityDualToneLightBinding((LinearLayout) rootView, brightnessView, layoutWhite,
          layoutYellow, ringView, switchCompat, binding_title);
    }
    // id holds the first lookup that failed, whose resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
