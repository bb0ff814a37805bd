/*
 * Exposes the views of the activity_electric_info layout: an update-check button, an inner content
 * container, a toolbar include and five text views. Both inflate methods end in bind, and a view
 * is attached to the parent only on request. bind looks up eight ids in a set order and either
 * returns the binding or throws, naming the first absent id. The constructor only stores what it
 * is given.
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

public final class ActivityElectricInfoBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot. It is separate from layoutContent, a second
   * LinearLayout found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDetectVersionUpdates;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvBelongToGateway;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEquipmentType;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvGroupControlGroup;

  /**
   * Performs no lookup or check. bind is the caller that ensures each argument was found.
   */
  public ActivityElectricInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDetectVersionUpdates, @NonNull LinearLayout layoutContent,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvBelongToGateway,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEquipmentType,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvGroupControlGroup) {
    this.rootView = rootView;
    this.btnDetectVersionUpdates = btnDetectVersionUpdates;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvBelongToGateway = tvBelongToGateway;
    this.tvDeviceName = tvDeviceName;
    this.tvEquipmentType = tvEquipmentType;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvGroupControlGroup = tvGroupControlGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. The parent only lends
    // layout params, and when attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_electric_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The first failing check wins. With tv_device_name and tv_firmware_version both missing, id
    // stops at tv_device_name, which is checked earlier.
    missingId: {
      id = R.id.btn_detect_version_updates;
      AppCompatButton btnDetectVersionUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectVersionUpdates == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // layout_content must be a LinearLayout in this layout. In the fan layout the same id is a
      // NestedScrollView. A mismatched widget type throws ClassCastException at this assignment
      // rather than breaking out.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding as soon as it is found, before the text
      // views are looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_belong_to_gateway;
      TextView tvBelongToGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongToGateway == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_type;
      TextView tvEquipmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentType == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_group_control_group;
      TextView tvGroupControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityElectricInfoBinding((LinearLayout) rootView, btnDetectVersionUpdates,
          layoutContent, binding_title, tvBelongToGateway, tvDeviceName, tvEquipmentType,
          tvFirmwareVersion, tvGroupControlGroup);
    }
    // Reached only through a break. The failing id is turned into its resource name, for example
    // one ending in id/tv_group_control_group, and placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
