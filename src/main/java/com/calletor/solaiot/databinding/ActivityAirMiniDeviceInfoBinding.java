/*
 * Binds the activity_air_mini_device_info layout's content container, the included toolbar and six
 * text views to typed fields. Both inflate overloads inflate the layout unattached, attach it by
 * hand if asked, and pass the layout root to bind. bind checks each required ID in a fixed order,
 * wraps the toolbar view in its own binding and constructs the object. The first ID not found ends
 * binding with a NullPointerException naming that ID's resource.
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

public final class ActivityAirMiniDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID layout_content must be a LinearLayout or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the included toolbar's binding instead of its view.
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
   * Stores each argument as given. Only bind ensures the views were found, so direct callers are
   * responsible for passing non-null views.
   */
  public ActivityAirMiniDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvBrand, @NonNull TextView tvEquipmentNumber,
      @NonNull TextView tvFamilyId, @NonNull TextView tvFirmwareVersionNumber,
      @NonNull TextView tvName, @NonNull TextView tvSolaServer) {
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
  public static ActivityAirMiniDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view. Passing parent only
    // lets the inflater create fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_air_mini_device_info, parent, false);
    // Adding the view here needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, so the code after it runs only for a
    // missing view.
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
      // Wrapping the toolbar view happens right after its lookup; the plain view itself is not
      // kept.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAirMiniDeviceInfoBinding((LinearLayout) rootView, layoutContent,
          binding_title, tvBrand, tvEquipmentNumber, tvFamilyId, tvFirmwareVersionNumber, tvName,
          tvSolaServer);
    }
    // Only the first missing ID is reported. If both tv_brand and tv_name are absent, the message
    // names tv_brand, because it is checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
