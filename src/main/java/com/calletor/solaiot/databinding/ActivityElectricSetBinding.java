/*
 * Gives typed access to the views of the activity_electric_set layout: row containers, arrow and
 * type icons, name labels and a toolbar include. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves all twenty-four child views in turn and only then calls
 * the constructor. A single absent ID aborts the whole bind with an exception naming that ID.
 * Fields are final and set once, so a bound instance always refers to the same views for its
 * lifetime.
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
 * Holds one final reference per required view plus the root; nothing here is optional, so every
 * field is non-null once bind succeeds.
 */
public final class ActivityElectricSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowKeyIcon;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageModifyElectricTypeIcon;

  @NonNull
  public final ImageView imageProductDrawArrowRight;

  @NonNull
  public final LinearLayout layoutConnectedDevices;

  @NonNull
  public final LinearLayout layoutConnectingDevices;

  @NonNull
  public final LinearLayout layoutCreateGroup;

  /**
   * Unlike the other layout fields this one is a CardView, so the element with ID
   * layout_delete_device must be a CardView or bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutDoubleControlSetting;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutElectricRepair;

  @NonNull
  public final LinearLayout layoutJournal;

  @NonNull
  public final LinearLayout layoutKeySettings;

  @NonNull
  public final LinearLayout layoutModifyElectricType;

  @NonNull
  public final LinearLayout layoutProductDraw;

  @NonNull
  public final LinearLayout layoutReplaceDevice;

  @NonNull
  public final LinearLayout layoutReversal;

  @NonNull
  public final LinearLayout layoutSignalDetection;

  /**
   * Nested binding for the toolbar include, built from the view with ID title rather than holding
   * that view directly.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvConnectedDevicesElectricName;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvModifyElectricTypeName;

  @NonNull
  public final TextView tvProductDraw;

  /**
   * The parameters follow the same order as the lookups in bind. Many share the LinearLayout type,
   * so swapping two arguments would still compile; callers must keep the order exactly.
   */
  public ActivityElectricSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowKeyIcon, @NonNull ImageView imageArrowRight,
      @NonNull ImageView imageModifyElectricTypeIcon,
      @NonNull ImageView imageProductDrawArrowRight,
      @NonNull LinearLayout layoutConnectedDevices,
      @NonNull LinearLayout layoutConnectingDevices, @NonNull LinearLayout layoutCreateGroup,
      @NonNull CardView layoutDeleteDevice, @NonNull LinearLayout layoutDeviceInfo,
      @NonNull LinearLayout layoutDoubleControlSetting, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutElectricRepair, @NonNull LinearLayout layoutJournal,
      @NonNull LinearLayout layoutKeySettings, @NonNull LinearLayout layoutModifyElectricType,
      @NonNull LinearLayout layoutProductDraw, @NonNull LinearLayout layoutReplaceDevice,
      @NonNull LinearLayout layoutReversal, @NonNull LinearLayout layoutSignalDetection,
      @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvConnectedDevicesElectricName, @NonNull TextView tvElectricName,
      @NonNull TextView tvModifyElectricTypeName, @NonNull TextView tvProductDraw) {
    this.rootView = rootView;
    this.imageArrowKeyIcon = imageArrowKeyIcon;
    this.imageArrowRight = imageArrowRight;
    this.imageModifyElectricTypeIcon = imageModifyElectricTypeIcon;
    this.imageProductDrawArrowRight = imageProductDrawArrowRight;
    this.layoutConnectedDevices = layoutConnectedDevices;
    this.layoutConnectingDevices = layoutConnectingDevices;
    this.layoutCreateGroup = layoutCreateGroup;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDoubleControlSetting = layoutDoubleControlSetting;
    this.layoutElectricName = layoutElectricName;
    this.layoutElectricRepair = layoutElectricRepair;
    this.layoutJournal = layoutJournal;
    this.layoutKeySettings = layoutKeySettings;
    this.layoutModifyElectricType = layoutModifyElectricType;
    this.layoutProductDraw = layoutProductDraw;
    this.layoutReplaceDevice = layoutReplaceDevice;
    this.layoutReversal = layoutReversal;
    this.layoutSignalDetection = layoutSignalDetection;
    this.title = title;
    this.tvConnectedDevicesElectricName = tvConnectedDevicesElectricName;
    this.tvElectricName = tvElectricName;
    this.tvModifyElectricTypeName = tvModifyElectricTypeName;
    this.tvProductDraw = tvProductDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which bind takes from the caller's
    // root view.
    return rootView;
  }

  @NonNull
  public static ActivityElectricSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only provides layout params
    // for the root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_electric_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricSetBinding bind(@NonNull View rootView) {
    // id is declared before the labelled block so it survives every break and names the missing
    // view in the exception below.
    int id;
    missingId: {
      // Lookups run in field order: icons, then row containers, then the toolbar, then text views;
      // the first absent ID stops the block.
      id = R.id.image_arrow_key_icon;
      // findChildViewById is generic and the result is cast to the declared type, so a view with
      // this ID but another class fails with ClassCastException instead of yielding null.
      ImageView imageArrowKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyIcon == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.image_modify_electric_type_icon;
      ImageView imageModifyElectricTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageModifyElectricTypeIcon == null) {
        break missingId;
      }

      id = R.id.image_product_draw_arrow_right;
      ImageView imageProductDrawArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProductDrawArrowRight == null) {
        break missingId;
      }

      // Row containers start here; each is a LinearLayout except layout_delete_device below.
      id = R.id.layout_connected_devices;
      LinearLayout layoutConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectedDevices == null) {
        break missingId;
      }

      id = R.id.layout_connecting_devices;
      LinearLayout layoutConnectingDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectingDevices == null) {
        break missingId;
      }

      id = R.id.layout_create_group;
      LinearLayout layoutCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateGroup == null) {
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

      id = R.id.layout_electric_repair;
      LinearLayout layoutElectricRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricRepair == null) {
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

      id = R.id.layout_modify_electric_type;
      LinearLayout layoutModifyElectricType = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyElectricType == null) {
        break missingId;
      }

      id = R.id.layout_product_draw;
      LinearLayout layoutProductDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDraw == null) {
        break missingId;
      }

      id = R.id.layout_replace_device;
      LinearLayout layoutReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplaceDevice == null) {
        break missingId;
      }

      id = R.id.layout_reversal;
      LinearLayout layoutReversal = ViewBindings.findChildViewById(rootView, id);
      if (layoutReversal == null) {
        break missingId;
      }

      id = R.id.layout_signal_detection;
      LinearLayout layoutSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignalDetection == null) {
        break missingId;
      }

      // The include is looked up as a plain View; only its presence is checked here before it is
      // wrapped in IncludeToolbarLayoutBinding.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // binding_title is created before the text-view lookups run, so a failure among those
      // discards it along with every other view already found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The four text views come last, so a layout missing both a row and a text view reports the
      // row.
      id = R.id.tv_connected_devices_electric_name;
      TextView tvConnectedDevicesElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevicesElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_modify_electric_type_name;
      TextView tvModifyElectricTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyElectricTypeName == null) {
        break missingId;
      }

      id = R.id.tv_product_draw;
      TextView tvProductDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDraw == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityElectricSetBinding((LinearLayout) rootView, imageArrowKeyIcon,
          imageArrowRight, imageModifyElectricTypeIcon, imageProductDrawArrowRight,
          layoutConnectedDevices, layoutConnectingDevices, layoutCreateGroup, layoutDeleteDevice,
          layoutDeviceInfo, layoutDoubleControlSetting, layoutElectricName, layoutElectricRepair,
          layoutJournal, layoutKeySettings, layoutModifyElectricType, layoutProductDraw,
          layoutReplaceDevice, layoutReversal, layoutSignalDetection, binding_title,
          tvConnectedDevicesElectricName, tvElectricName, tvModifyElectricTypeName, tvProductDraw);
    }
    // Example: if layout_journal is absent, the block exits right after that lookup and id still
    // equals R.id.layout_journal. The message ends with its full resource name, and later rows and
    // text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
