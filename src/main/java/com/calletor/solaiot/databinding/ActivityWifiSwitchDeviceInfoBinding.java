/*
 * Binds the activity_wifi_switch_device_info layout, giving typed access to its content
 * LinearLayout, its included toolbar and seven TextViews. Both inflate variants inflate the layout
 * and pass the root to bind. Bind looks up each child by resource ID in declaration order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiSwitchDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the include binding created in bind from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvEquipmentNumber;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFirmwareVersionNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSolaServer;

  /**
   * Stores the arguments unchanged and validates none. Bind calls it only once every view has been
   * found.
   */
  public ActivityWifiSwitchDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvBrand, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvEquipmentNumber, @NonNull TextView tvFamilyId,
      @NonNull TextView tvFirmwareVersionNumber, @NonNull TextView tvName,
      @NonNull TextView tvSolaServer) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvBrand = tvBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvEquipmentNumber = tvEquipmentNumber;
    this.tvFamilyId = tvFamilyId;
    this.tvFirmwareVersionNumber = tvFirmwareVersionNumber;
    this.tvName = tvName;
    this.tvSolaServer = tvSolaServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSwitchDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned unattached, and its XML layout
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSwitchDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. Attaching happens via
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_switch_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSwitchDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, with id naming the failed lookup. With both tv_brand and
    // tv_name absent, for example, the message names tv_brand, which is checked earlier.
    missingId: {
      id = R.id.layout_content;
      // The result is cast to LinearLayout on assignment, so a view of another class under this ID
      // throws ClassCastException.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created right after title is found, before any TextView is looked
      // up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_equipment_number;
      TextView tvEquipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_family_id;
      TextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_number;
      TextView tvFirmwareVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sola_server;
      TextView tvSolaServer = ViewBindings.findChildViewById(rootView, id);
      if (tvSolaServer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root passed in must be a LinearLayout for
      // this cast to succeed.
      return new ActivityWifiSwitchDeviceInfoBinding((LinearLayout) rootView, layoutContent,
          binding_title, tvBrand, tvDeviceModel, tvEquipmentNumber, tvFamilyId,
          tvFirmwareVersionNumber, tvName, tvSolaServer);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
