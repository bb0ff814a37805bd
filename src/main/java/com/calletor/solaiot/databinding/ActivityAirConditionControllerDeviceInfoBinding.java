/*
 * Binds the controller device-info screen, with text fields for brand, name, equipment number,
 * family id, firmware version and server inside a content layout. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the eight required ids in order and hands
 * the toolbar view to that toolbar's own binding. It builds the binding only when every lookup
 * succeeds, and otherwise throws on the first gap.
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

// Generated resource binding.
@SuppressWarnings("all")
public final class ActivityAirConditionControllerDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A nested binding for the toolbar, so its children are reached as fields of this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvBrand;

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
   * Takes views that have already been found; it neither checks them nor looks anything up.
   */
  public ActivityAirConditionControllerDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvBrand, @NonNull TextView tvEquipmentNumber, @NonNull TextView tvFamilyId,
      @NonNull TextView tvFirmwareVersionNumber, @NonNull TextView tvName,
      @NonNull TextView tvSolaServer) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvBrand = tvBrand;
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
  public static ActivityAirConditionControllerDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, while attaching is left to the branch below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still naming the view being sought.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's bind can throw on its own children before tv_brand is checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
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

      // Every field is non-null when this runs; the cast needs a LinearLayout root.
      return new ActivityAirConditionControllerDeviceInfoBinding((LinearLayout) rootView,
          layoutContent, binding_title, tvBrand, tvEquipmentNumber, tvFamilyId,
          tvFirmwareVersionNumber, tvName, tvSolaServer);
    }
    // With tv_name and tv_sola_server both absent, tv_name is checked first, so the message names
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
