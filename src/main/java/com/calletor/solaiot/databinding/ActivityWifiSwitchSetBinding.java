/*
 * Holds typed references to the rows and controls of the Wi-Fi switch settings screen so the
 * screen can attach handlers and text to them directly. Inflating the layout always ends in bind,
 * which looks up each required child by id in a fixed order and fails on the first one that is
 * absent. The toolbar include is wrapped in its own binding before everything reaches the
 * constructor. The binding keeps only these final references, and getRoot hands back the top-level
 * LinearLayout for use as the content view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * WIFI模块开关设置界面
 */
public final class ActivityWifiSwitchSetBinding implements ViewBinding {
  /**
   * This is the layout's top-level view and the value getRoot returns. bind casts the inflated
   * root to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Unlike the other row containers, which are LinearLayouts, this one is declared as a CardView,
   * so bind requires a CardView at this id.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  /**
   * Each LinearLayout field from here on refers to one row container in the settings list. Each is
   * looked up as a required view, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutDoubleControlSetting;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutModifyNumberOfDigits;

  @NonNull
  public final LinearLayout layoutReversal;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final LinearLayout layoutJournal;

  @NonNull
  public final LinearLayout layoutKeySettings;

  @NonNull
  public final LinearLayout layoutModifyWifiSet;

  @NonNull
  public final LinearLayout layoutFirmwareUpdate;

  @NonNull
  public final LinearLayout layoutEquipmentDebugging;

  @NonNull
  public final LinearLayout layoutNetInfo;

  @NonNull
  public final LinearLayout layoutProductDraw;

  /**
   * Assigns each argument to the field of the same name. The parameters follow the order in which
   * bind looks the views up (title and tvElectricName come last), not the order of the field
   * declarations, so callers must follow this list.
   */
  public ActivityWifiSwitchSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutDoubleControlSetting,
      @NonNull LinearLayout layoutElectricName, @NonNull LinearLayout layoutEquipmentDebugging,
      @NonNull LinearLayout layoutFirmwareUpdate, @NonNull LinearLayout layoutJournal,
      @NonNull LinearLayout layoutKeySettings, @NonNull LinearLayout layoutModifyNumberOfDigits,
      @NonNull LinearLayout layoutModifyWifiSet, @NonNull LinearLayout layoutNetInfo,
      @NonNull LinearLayout layoutProductDraw, @NonNull LinearLayout layoutReversal,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDoubleControlSetting = layoutDoubleControlSetting;
    this.layoutElectricName = layoutElectricName;
    this.layoutEquipmentDebugging = layoutEquipmentDebugging;
    this.layoutFirmwareUpdate = layoutFirmwareUpdate;
    this.layoutJournal = layoutJournal;
    this.layoutKeySettings = layoutKeySettings;
    this.layoutModifyNumberOfDigits = layoutModifyNumberOfDigits;
    this.layoutModifyWifiSet = layoutModifyWifiSet;
    this.layoutNetInfo = layoutNetInfo;
    this.layoutProductDraw = layoutProductDraw;
    this.layoutReversal = layoutReversal;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSwitchSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSwitchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than parent, while parent still
    // supplies layout parameters. When attachToParent is true, the root is then added manually,
    // and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_wifi_switch_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSwitchSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recently requested resource id, so the code after this block can
    // report which view was missing.
    missingId: {
      // Only the first absent view is reported. For example, if both layout_journal and
      // layout_reversal are missing, the break fires at layout_journal, and layout_reversal is
      // never checked.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      LinearLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_double_control_setting;
      LinearLayout layoutDoubleControlSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleControlSetting == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_equipment_debugging;
      LinearLayout layoutEquipmentDebugging = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquipmentDebugging == null) {
        break missingId;
      }

      id = R.id.layout_firmware_update;
      LinearLayout layoutFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.layout_journal;
      LinearLayout layoutJournal = ViewBindings.findChildViewById(rootView, id);
      if (layoutJournal == null) {
        break missingId;
      }

      id = R.id.layout_key_settings;
      LinearLayout layoutKeySettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeySettings == null) {
        break missingId;
      }

      id = R.id.layout_modify_number_of_digits;
      LinearLayout layoutModifyNumberOfDigits = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyNumberOfDigits == null) {
        break missingId;
      }

      id = R.id.layout_modify_wifi_set;
      LinearLayout layoutModifyWifiSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyWifiSet == null) {
        break missingId;
      }

      id = R.id.layout_net_info;
      LinearLayout layoutNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetInfo == null) {
        break missingId;
      }

      id = R.id.layout_product_draw;
      LinearLayout layoutProductDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDraw == null) {
        break missingId;
      }

      id = R.id.layout_reversal;
      LinearLayout layoutReversal = ViewBindings.findChildViewById(rootView, id);
      if (layoutReversal == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the view found for the include in the toolbar binding kept in the title field. This
      // happens only after the null check above has passed.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // All seventeen references are known to be non-null at this point. The cast to LinearLayout
      // throws ClassCastException if the layout's root is another type.
      return new ActivityWifiSwitchSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutDoubleControlSetting, layoutElectricName,
          layoutEquipmentDebugging, layoutFirmwareUpdate, layoutJournal, layoutKeySettings,
          layoutModifyNumberOfDigits, layoutModifyWifiSet, layoutNetInfo, layoutProductDraw,
          layoutReversal, binding_title, tvElectricName);
    }
    // This line runs only after a break, because every successful path returns inside the block.
    // getResourceName turns id into its full resource name, and the NullPointerException carries
    // it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
