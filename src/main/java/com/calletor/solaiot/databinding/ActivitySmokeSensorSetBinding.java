/*
 * Binds the smoke-sensor settings screen's layout: a scrolling content area, three switches, a
 * toolbar include and two labels. inflate loads the layout and hands its root to bind. bind
 * resolves each required child by ID in order and builds an instance with final fields. If any
 * required child is absent, bind throws a NullPointerException naming that ID instead of returning
 * a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySmokeSensorSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * In this layout layout_content is a NestedScrollView. The pet-house binding uses the same ID
   * for a LinearLayout. Both work because each binding resolves IDs only under its own root.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final SwitchCompat switchCompatAntiDisassemblyAlarm;

  @NonNull
  public final SwitchCompat switchCompatLowBatteryReminder;

  @NonNull
  public final SwitchCompat switchCompatSmokeAlarm;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAntiDisassemblyAlarm;

  @NonNull
  public final TextView tvBatteryLevel;

  public ActivitySmokeSensorSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent,
      @NonNull SwitchCompat switchCompatAntiDisassemblyAlarm,
      @NonNull SwitchCompat switchCompatLowBatteryReminder,
      @NonNull SwitchCompat switchCompatSmokeAlarm,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAntiDisassemblyAlarm,
      @NonNull TextView tvBatteryLevel) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.switchCompatAntiDisassemblyAlarm = switchCompatAntiDisassemblyAlarm;
    this.switchCompatLowBatteryReminder = switchCompatLowBatteryReminder;
    this.switchCompatSmokeAlarm = switchCompatSmokeAlarm;
    this.title = title;
    this.tvAntiDisassemblyAlarm = tvAntiDisassemblyAlarm;
    this.tvBatteryLevel = tvBatteryLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmokeSensorSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller decides where the inflated root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmokeSensorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation. The manual addView keeps the
    // inflated root as the value bound below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_smoke_sensor_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmokeSensorSetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each assignment to id comes before its lookup. The ID of the first absent view is what
    // remains when control leaves the block.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switch_compat_anti_disassembly_alarm;
      // The target type SwitchCompat decides the cast. A view with this ID of another class throws
      // ClassCastException at this assignment.
      SwitchCompat switchCompatAntiDisassemblyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAntiDisassemblyAlarm == null) {
        break missingId;
      }

      id = R.id.switch_compat_low_battery_reminder;
      SwitchCompat switchCompatLowBatteryReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatLowBatteryReminder == null) {
        break missingId;
      }

      id = R.id.switch_compat_smoke_alarm;
      SwitchCompat switchCompatSmokeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSmokeAlarm == null) {
        break missingId;
      }

      // The toolbar is an include. Its root is found as a View and wrapped by
      // IncludeToolbarLayoutBinding.bind, the same binding type the key-set screen uses.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_anti_disassembly_alarm;
      TextView tvAntiDisassemblyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiDisassemblyAlarm == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to a layout whose top element is a
      // LinearLayout; any other root type throws ClassCastException.
      return new ActivitySmokeSensorSetBinding((LinearLayout) rootView, layoutContent,
          switchCompatAntiDisassemblyAlarm, switchCompatLowBatteryReminder, switchCompatSmokeAlarm,
          binding_title, tvAntiDisassemblyAlarm, tvBatteryLevel);
    }
    // Runs only after a break. The numeric ID is turned into its resource name so the message
    // shows which view the settings layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
