/*
 * Holds typed references to the views of the activity_dual_tone_light_pro_group layout, so callers
 * can reach them without their own id lookups. Callers either inflate the layout through an
 * inflate method, which ends in bind, or pass an already inflated root to bind directly. bind
 * resolves each required id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. All fields are final and are set once by the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.BrightnessView;

public final class ActivityDualToneLightProGroupBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts the inflated root to LinearLayout, so the layout must have
   * a LinearLayout at its top, and getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessView brightnessView;

  @NonNull
  public final BrightnessView brightnessViewColorTemperature;

  @NonNull
  public final View layoutNeutralLight;

  @NonNull
  public final View layoutWarmLight;

  @NonNull
  public final View layoutWhiteLight;

  @NonNull
  public final RecyclerView recyclerViewAirDualToneLightProGroup;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * A nested binding for the included toolbar, built by bind from the view found under the title
   * id rather than stored as a plain view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentColorTemperature;

  @NonNull
  public final TextView tvNeutralLight;

  @NonNull
  public final TextView tvWarmLight;

  @NonNull
  public final TextView tvWhiteLight;

  /**
   * Only stores the views it is given and checks none of them. Callers normally go through bind,
   * which supplies every argument after finding each one.
   */
  public ActivityDualToneLightProGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessView brightnessView, @NonNull BrightnessView brightnessViewColorTemperature,
      @NonNull View layoutNeutralLight, @NonNull View layoutWarmLight,
      @NonNull View layoutWhiteLight, @NonNull RecyclerView recyclerViewAirDualToneLightProGroup,
      @NonNull SwitchCompat switchCompat, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCurrentColorTemperature, @NonNull TextView tvNeutralLight,
      @NonNull TextView tvWarmLight, @NonNull TextView tvWhiteLight) {
    this.rootView = rootView;
    this.brightnessView = brightnessView;
    this.brightnessViewColorTemperature = brightnessViewColorTemperature;
    this.layoutNeutralLight = layoutNeutralLight;
    this.layoutWarmLight = layoutWarmLight;
    this.layoutWhiteLight = layoutWhiteLight;
    this.recyclerViewAirDualToneLightProGroup = recyclerViewAirDualToneLightProGroup;
    this.switchCompat = switchCompat;
    this.title = title;
    this.tvCurrentColorTemperature = tvCurrentColorTemperature;
    this.tvNeutralLight = tvNeutralLight;
    this.tvWarmLight = tvWarmLight;
    this.tvWhiteLight = tvWhiteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so the parent, if any, only supplies layout params,
    // and the view is attached by hand below. That keeps the returned root the layout's own root
    // and not the parent. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_dual_tone_light_pro_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualToneLightProGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups stop at the first miss, so only one id is ever reported. For example, if
    // tv_warm_light and tv_white_light are both absent, the block breaks at tv_warm_light, the
    // earlier check, and only that name reaches the message.
    missingId: {
      id = R.id.brightness_view;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none carries the id.
      BrightnessView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.brightness_view_color_temperature;
      BrightnessView brightnessViewColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (brightnessViewColorTemperature == null) {
        break missingId;
      }

      id = R.id.layout_neutral_light;
      View layoutNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutralLight == null) {
        break missingId;
      }

      id = R.id.layout_warm_light;
      View layoutWarmLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarmLight == null) {
        break missingId;
      }

      id = R.id.layout_white_light;
      View layoutWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhiteLight == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_dual_tone_light_pro_group;
      RecyclerView recyclerViewAirDualToneLightProGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirDualToneLightProGroup == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include becomes its own binding at this point, before the remaining text views are
      // looked up. An exception from that bind therefore surfaces ahead of any later missing id.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_current_color_temperature;
      TextView tvCurrentColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorTemperature == null) {
        break missingId;
      }

      id = R.id.tv_neutral_light;
      TextView tvNeutralLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralLight == null) {
        break missingId;
      }

      id = R.id.tv_warm_light;
      TextView tvWarmLight = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmLight == null) {
        break missingId;
      }

      id = R.id.tv_white_light;
      TextView tvWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteLight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityDualToneLightProGroupBinding((LinearLayout) rootView, brightnessView,
          brightnessViewColorTemperature, layoutNeutralLight, layoutWarmLight, layoutWhiteLight,
          recyclerViewAirDualToneLightProGroup, switchCompat, binding_title, tvCurrentColorTemperature,
          tvNeutralLight, tvWarmLight, tvWhiteLight);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, such as one ending in id/switch_compat, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
