/*
 * Binds the controller debug screen, whose scrolling content holds reboot and Wi-Fi cards and text
 * fields for equipment number, family id, firmware version and server. Every inflate path ends in
 * bind, which finds eight required ids in order, binds the included toolbar, and only then creates
 * the instance. A missing view stops binding at the first gap with a NullPointerException naming
 * that view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

// Generated resource binding.
@SuppressWarnings("all")
public final class ActivityAirConditionControllerDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Here layout_content is a NestedScrollView, unlike the LinearLayout that has the same id in the
   * other controller layouts. Each binding casts to the type used in its own layout, so that type
   * must match.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The two cards are held as CardView, which is enough to set click listeners or change card
   * styling on them.
   */
  @NonNull
  public final CardView layoutRebootDevice;

  @NonNull
  public final CardView layoutWifiInfo;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEquipmentNumber;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFirmwareVersionNumber;

  @NonNull
  public final TextView tvSolaServer;

  /**
   * Only copies its arguments; bind is where presence is checked.
   */
  public ActivityAirConditionControllerDebugBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull CardView layoutRebootDevice,
      @NonNull CardView layoutWifiInfo, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvEquipmentNumber, @NonNull TextView tvFamilyId,
      @NonNull TextView tvFirmwareVersionNumber, @NonNull TextView tvSolaServer) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutRebootDevice = layoutRebootDevice;
    this.layoutWifiInfo = layoutWifiInfo;
    this.title = title;
    this.tvEquipmentNumber = tvEquipmentNumber;
    this.tvFamilyId = tvFamilyId;
    this.tvFirmwareVersionNumber = tvFirmwareVersionNumber;
    this.tvSolaServer = tvSolaServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerDebugBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params until it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerDebugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the branch below attaches only when asked, and calls addView on the
    // parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerDebugBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in the return, or early with id holding the lookup that failed.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reboot_device;
      CardView layoutRebootDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebootDevice == null) {
        break missingId;
      }

      id = R.id.layout_wifi_info;
      CardView layoutWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiInfo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's bind runs its own checks, so a gap inside the toolbar is reported before
      // tv_equipment_number is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_sola_server;
      TextView tvSolaServer = ViewBindings.findChildViewById(rootView, id);
      if (tvSolaServer == null) {
        break missingId;
      }

      // Reached after all eight lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityAirConditionControllerDebugBinding((LinearLayout) rootView, layoutContent,
          layoutRebootDevice, layoutWifiInfo, binding_title, tvEquipmentNumber, tvFamilyId,
          tvFirmwareVersionNumber, tvSolaServer);
    }
    // getResourceName turns the stored int into its resource name, so if only tv_family_id is
    // missing, the message names tv_family_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
