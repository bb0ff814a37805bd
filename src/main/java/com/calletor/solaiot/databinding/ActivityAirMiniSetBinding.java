/*
 * Holds typed references to the views of the activity_air_mini_set layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id in a fixed order, wraps the
 * included toolbar in its own IncludeToolbarLayoutBinding, and hands everything to the
 * constructor. Every field is final and set once, so an instance keeps no changing state. If a
 * required view is absent, bind throws instead of returning a partly filled binding.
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
 * The constructor stores its arguments as given and checks nothing itself; only bind makes sure
 * each view was actually found.
 */
public final class ActivityAirMiniSetBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, and getRoot returns it. bind casts the view it
   * receives to this type, so the layout root must be a LinearLayout.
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
   * This is the binding for the included toolbar, built from the view with id title rather than
   * holding that raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  public ActivityAirMiniSetBinding(@NonNull LinearLayout rootView,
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
    // This returns the very view that was given to bind, so the caller gets the whole inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself rather than the parent, so
    // bind gets the right view. A non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_air_mini_set, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException, so callers asking
      // to attach must give a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniSetBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the error names the first in
      // the sequence. For example, if both image_arrow_right and tv_electric_name are absent, only
      // image_arrow_right is reported.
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
      // The include is found as a plain View because its own binding class does the typed lookups
      // inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // IncludeToolbarLayoutBinding.bind does its own lookups and may throw for views missing
      // inside the toolbar, after this view was found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityAirMiniSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutElectricName, layoutEquipmentDebugging,
          layoutFirmwareUpdate, layoutJournal, layoutModifyWifiSet, layoutNetInfo,
          layoutRetrieveAirCondition, binding_title, tvElectricName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
