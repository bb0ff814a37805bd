/*
 * Holds typed references to the views of the activity_custom_learn_electric_fan layout, so callers
 * need no findViewById calls or casts. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind looks up fifteen child views by id in a fixed order and throws on the first one that is
 * absent. The toolbar include is wrapped in its own IncludeToolbarMoreLayoutBinding. Every field
 * is final and set once in the constructor.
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

public final class ActivityCustomLearnElectricFanBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so the layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Seven buttons follow. Each one except imagePower has a tv_ text view with a matching name
   * further down.
   */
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
  public final NestedScrollView layoutContent;

  /**
   * This is a nested binding, not a raw View: the view found under R.id.title is wrapped by
   * IncludeToolbarMoreLayoutBinding.bind, and its children are reached through it.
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
   * The constructor stores the references as given and checks none of them, so only instances
   * built through bind are known to be fully populated.
   */
  public ActivityCustomLearnElectricFanBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityCustomLearnElectricFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLearnElectricFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the root itself. parent is still
    // given so the root's layout params are built against it, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_custom_learn_electric_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required id throws here
    // instead of leaving a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnElectricFanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. If tv_mode and tv_wind_speed are both absent, the block stops at
    // tv_mode, and only tv_mode is reported.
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
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, before the six text views are checked.
      // Any exception from the nested bind therefore surfaces before a later missing text view is
      // reported.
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

      // This is reached only after all fifteen lookups succeed. Because the cast comes last, a
      // root that is not a LinearLayout is detected only once every id has been found.
      return new ActivityCustomLearnElectricFanBinding((LinearLayout) rootView, imageDefiniteTime,
          imageMode, imageMoreKey, imageNegativeIon, imagePower, imageSwingWind, imageWindSpeed,
          layoutContent, binding_title, tvDefiniteTime, tvMode, tvMoreKey, tvNegativeIon,
          tvSwingWind, tvWindSpeed);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing tv_mode reports
    // "Missing required view with ID: com.calletor.solaiot:id/tv_mode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
