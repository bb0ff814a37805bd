/*
 * Connects the activity_air_mini_debug layout to typed fields: a scrolling content area, two card
 * views, four text views and the included toolbar's own binding. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. Every path ends in bind, which
 * resolves eight IDs in a fixed order and hands the results to the constructor. The first ID not
 * found stops binding with a NullPointerException that carries its resource name.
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

public final class ActivityAirMiniDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found among rootView's descendants, so it is never the root view itself.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutRebootDevice;

  @NonNull
  public final CardView layoutWifiInfo;

  /**
   * Nested binding for the included toolbar, built from the view under R.id.title rather than
   * stored as a view.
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

  public ActivityAirMiniDebugBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root
    // carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards gives bind the layout root rather than
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_air_mini_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can read the last ID tried.
    int id;
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reboot_device;
      // findChildViewById is generic, and the result is cast to the declared local type. A view
      // with this ID but of another class therefore fails with ClassCastException, not with the
      // missing-ID path.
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
      // The toolbar view is wrapped at once, and only the resulting binding is passed to the
      // constructor.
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

      // The root must be a LinearLayout for this cast. Argument order must match the constructor's
      // parameter order.
      return new ActivityAirMiniDebugBinding((LinearLayout) rootView, layoutContent,
          layoutRebootDevice, layoutWifiInfo, binding_title, tvEquipmentNumber, tvFamilyId,
          tvFirmwareVersionNumber, tvSolaServer);
    }
    // Example: with tv_sola_server absent, every earlier lookup passes, id ends as
    // R.id.tv_sola_server, and its resource name is appended to the fixed prefix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
