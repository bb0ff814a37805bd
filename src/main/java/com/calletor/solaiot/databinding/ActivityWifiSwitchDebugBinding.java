/*
 * Binds the activity_wifi_switch_debug layout. Inflate inflates it and hands the root to bind,
 * which resolves each required child by ID in a fixed order. Bind either builds an instance
 * holding all the children or throws, naming the first ID it could not find. The content area is
 * held as a NestedScrollView, the two sections as CardViews, and the toolbar through
 * IncludeToolbarLayoutBinding.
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

public final class ActivityWifiSwitchDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutRebootDevice;

  @NonNull
  public final CardView layoutWifiInfo;

  /**
   * Holds the binding built in bind from the view with ID title, not that view itself.
   */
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
   * Assigns the arguments as given without checks. Non-null fields are guaranteed only for
   * instances built through bind.
   */
  public ActivityWifiSwitchDebugBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWifiSwitchDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSwitchDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the returned root is always the
    // layout's own root and the parent only shapes its LayoutParams. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_switch_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSwitchDebugBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding the failing ID. A
    // missing tv_family_id, for example, is reported only if layout_content through
    // tv_equipment_number were all found first.
    missingId: {
      id = R.id.layout_content;
      // The assignment casts to NestedScrollView, so a view with this ID of another class throws
      // ClassCastException here.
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
      // The include binding is built as soon as title is found, ahead of the four text lookups.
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

      // Reached only after all eight lookups succeed. The root passed in must itself be a
      // LinearLayout for this cast.
      return new ActivityWifiSwitchDebugBinding((LinearLayout) rootView, layoutContent,
          layoutRebootDevice, layoutWifiInfo, binding_title, tvEquipmentNumber, tvFamilyId,
          tvFirmwareVersionNumber, tvSolaServer);
    }
    // Converts the failing ID into its resource name so the message names the view by its XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
