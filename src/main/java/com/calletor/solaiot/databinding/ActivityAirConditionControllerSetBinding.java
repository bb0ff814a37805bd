/*
 * Gives typed, non-null access to the views of the R.layout.activity_air_condition_controller_set
 * layout, whose root must be a LinearLayout. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing root to bind. Both roads end in bind, which looks up
 * twelve views by id beneath the root and wraps the included toolbar in its own binding before
 * building an instance. Every field is final and set once in the constructor, so a binding keeps
 * pointing at the view tree it was made from.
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

public final class ActivityAirConditionControllerSetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed root to LinearLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutEquipmentDebugging;

  @NonNull
  public final LinearLayout layoutFirmwareUpdate;

  @NonNull
  public final LinearLayout layoutJournal;

  @NonNull
  public final LinearLayout layoutModifyWifiSet;

  @NonNull
  public final LinearLayout layoutNetInfo;

  @NonNull
  public final LinearLayout layoutRetrieveAirCondition;

  /**
   * Unlike the other fields, this is a binding for the included toolbar layout, not a View, so its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  /**
   * Stores the views as given, without checking them. The annotations are not enforced at run
   * time, so callers other than bind must supply non-null views themselves.
   */
  public ActivityAirConditionControllerSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutEquipmentDebugging, @NonNull LinearLayout layoutFirmwareUpdate,
      @NonNull LinearLayout layoutJournal, @NonNull LinearLayout layoutModifyWifiSet,
      @NonNull LinearLayout layoutNetInfo, @NonNull LinearLayout layoutRetrieveAirCondition,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutElectricName = layoutElectricName;
    this.layoutEquipmentDebugging = layoutEquipmentDebugging;
    this.layoutFirmwareUpdate = layoutFirmwareUpdate;
    this.layoutJournal = layoutJournal;
    this.layoutModifyWifiSet = layoutModifyWifiSet;
    this.layoutNetInfo = layoutNetInfo;
    this.layoutRetrieveAirCondition = layoutRetrieveAirCondition;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters from a container are applied to the root.
    // The view is left detached, for the caller to set as content or add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always inflates with attach false.
    // That way inflate returns the layout root itself rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_set, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same id checks as a root supplied from outside.
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with image_arrow_right. When several views are
      // missing, the error names only the first of them.
      id = R.id.image_arrow_right;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id, not
      // rootView itself.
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

      id = R.id.layout_retrieve_air_condition;
      LinearLayout layoutRetrieveAirCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetrieveAirCondition == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because it only serves as the root handed to
      // IncludeToolbarLayoutBinding.bind on the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound before tv_electric_name is checked. If that bind throws, its error
      // surfaces first, even when tv_electric_name is also missing.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every field of the new instance is
      // non-null.
      return new ActivityAirConditionControllerSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutElectricName, layoutEquipmentDebugging,
          layoutFirmwareUpdate, layoutJournal, layoutModifyWifiSet, layoutNetInfo,
          layoutRetrieveAirCondition, binding_title, tvElectricName);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a readable name. For example, if the first six lookups pass and layout_journal
    // is missing, the message reads "Missing required view with ID: <package>:id/layout_journal".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block and setup stops at
    // once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
