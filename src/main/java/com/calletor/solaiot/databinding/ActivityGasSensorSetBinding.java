/*
 * Maps the gas-sensor settings layout to fields under a LinearLayout root: a NestedScrollView
 * content area, a self-test row with its result TextView, two SwitchCompat toggles and an included
 * toolbar. inflate builds the tree and bind resolves six children in order. The binding is
 * returned only when all are found; otherwise a NullPointerException names the first absent id.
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

public final class ActivityGasSensorSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layout_content is a NestedScrollView in this layout, while the function-module binding reads
   * the same id as a LinearLayout. The assignment in bind fails with a ClassCastException if the
   * view's type differs.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutEquipmentSelfTest;

  @NonNull
  public final SwitchCompat switchCompatAlarmSwitch;

  @NonNull
  public final SwitchCompat switchCompatGasAlarm;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEquipmentSelfTestResults;

  public ActivityGasSensorSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutEquipmentSelfTest,
      @NonNull SwitchCompat switchCompatAlarmSwitch, @NonNull SwitchCompat switchCompatGasAlarm,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvEquipmentSelfTestResults) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEquipmentSelfTest = layoutEquipmentSelfTest;
    this.switchCompatAlarmSwitch = switchCompatAlarmSwitch;
    this.switchCompatGasAlarm = switchCompatGasAlarm;
    this.title = title;
    this.tvEquipmentSelfTestResults = tvEquipmentSelfTestResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasSensorSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasSensorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root returned is the inflated layout, attached below
    // if asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_gas_sensor_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasSensorSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_equipment_self_test;
      LinearLayout layoutEquipmentSelfTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquipmentSelfTest == null) {
        break missingId;
      }

      id = R.id.switch_compat_alarm_switch;
      // Both switches are required; if either is absent, bind stops before the binding is built.
      SwitchCompat switchCompatAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.switch_compat_gas_alarm;
      SwitchCompat switchCompatGasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatGasAlarm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before the results TextView is checked. A layout lacking
      // tv_equipment_self_test_results therefore still binds the toolbar, then throws and discards
      // it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_equipment_self_test_results;
      TextView tvEquipmentSelfTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSelfTestResults == null) {
        break missingId;
      }

      return new ActivityGasSensorSetBinding((LinearLayout) rootView, layoutContent,
          layoutEquipmentSelfTest, switchCompatAlarmSwitch, switchCompatGasAlarm, binding_title,
          tvEquipmentSelfTestResults);
    }
    // In the self-test text view case above, the message ends in
    // id/tv_equipment_self_test_results, as getResourceName returns a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
