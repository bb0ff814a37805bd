/*
 * Gives typed, final fields for the nine child views of the activity_compound_switch_set layout: a
 * NestedScrollView, one RelativeLayout, two LinearLayouts, two SwitchCompat toggles, the toolbar
 * include and two TextViews. Both inflate methods create the tree and hand it to bind. bind finds
 * each required id in turn and either builds the object or throws, naming the first absent id, so
 * no instance made this way holds a null field.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCompoundSwitchSetBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RelativeLayout layoutManuallySetDeviceTime;

  @NonNull
  public final LinearLayout layoutPowerOnStatusSetting;

  @NonNull
  public final LinearLayout layoutRadarSettings;

  /**
   * Typed as SwitchCompat rather than View, so callers can read and set the checked state without
   * a cast.
   */
  @NonNull
  public final SwitchCompat switchCompatBacklightSwitch;

  @NonNull
  public final SwitchCompat switchCompatScreenSaverSwitch;

  /**
   * The included toolbar as its own binding; its inner views are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPowerOnStatusSetting;

  @NonNull
  public final TextView tvRadarSettings;

  /**
   * Takes every view as given with no null checks; only the path through bind ensures each one
   * exists.
   */
  public ActivityCompoundSwitchSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent,
      @NonNull RelativeLayout layoutManuallySetDeviceTime,
      @NonNull LinearLayout layoutPowerOnStatusSetting, @NonNull LinearLayout layoutRadarSettings,
      @NonNull SwitchCompat switchCompatBacklightSwitch,
      @NonNull SwitchCompat switchCompatScreenSaverSwitch,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPowerOnStatusSetting,
      @NonNull TextView tvRadarSettings) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutManuallySetDeviceTime = layoutManuallySetDeviceTime;
    this.layoutPowerOnStatusSetting = layoutPowerOnStatusSetting;
    this.layoutRadarSettings = layoutRadarSettings;
    this.switchCompatBacklightSwitch = switchCompatBacklightSwitch;
    this.switchCompatScreenSaverSwitch = switchCompatScreenSaverSwitch;
    this.title = title;
    this.tvPowerOnStatusSetting = tvPowerOnStatusSetting;
    this.tvRadarSettings = tvRadarSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompoundSwitchSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompoundSwitchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_compound_switch_set, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, and the root is
      // already attached before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id found missing, in the order below, is the only one reported, even if more are
   * absent.
   */
  @NonNull
  public static ActivityCompoundSwitchSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById is generic, so the declared type becomes a runtime cast; layout_content
      // must be a NestedScrollView in this layout, or this line throws ClassCastException rather
      // than taking the missing-view path.
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_manually_set_device_time;
      RelativeLayout layoutManuallySetDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutManuallySetDeviceTime == null) {
        break missingId;
      }

      id = R.id.layout_power_on_status_setting;
      LinearLayout layoutPowerOnStatusSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerOnStatusSetting == null) {
        break missingId;
      }

      id = R.id.layout_radar_settings;
      LinearLayout layoutRadarSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarSettings == null) {
        break missingId;
      }

      id = R.id.switch_compat_backlight_switch;
      SwitchCompat switchCompatBacklightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatBacklightSwitch == null) {
        break missingId;
      }

      id = R.id.switch_compat_screen_saver_switch;
      SwitchCompat switchCompatScreenSaverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatScreenSaverSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and bound as a toolbar only after it is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_power_on_status_setting;
      TextView tvPowerOnStatusSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOnStatusSetting == null) {
        break missingId;
      }

      id = R.id.tv_radar_settings;
      TextView tvRadarSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarSettings == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCompoundSwitchSetBinding((LinearLayout) rootView, layoutContent,
          layoutManuallySetDeviceTime, layoutPowerOnStatusSetting, layoutRadarSettings,
          switchCompatBacklightSwitch, switchCompatScreenSaverSwitch, binding_title,
          tvPowerOnStatusSetting, tvRadarSettings);
    }
    // Gives the message the full resource name, such as "com.calletor.solaiot:id/tv_radar_settings",
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
