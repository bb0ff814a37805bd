/*
 * Wraps the activity_camera_set layout in a typed holder. The static inflate methods create the
 * view tree, bind looks up each required child by ID, and the constructor stores what bind found
 * in public final fields. Every child is required, so bind either returns an instance with all
 * fields filled or throws. The toolbar area is held as a nested IncludeToolbarLayoutBinding rather
 * than as a raw view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraSetBinding implements ViewBinding {
/**
 * This is the layout's outer LinearLayout. bind casts rootView to this type, so the layout's
 * top-level element must be a LinearLayout or bind throws ClassCastException.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final LinearLayout layoutAlarmRecord;

@NonNull
public final LinearLayout layoutAlarmSettings;

@NonNull
public final LinearLayout layoutBasicFunction;

@NonNull
public final LinearLayout layoutCameraSettings;

/**
 * Unlike the other rows, this one is a CardView, so bind's lookup for it is typed as CardView. If
 * the layout element changes type, this field and the matching constructor argument must change
 * with it.
 */
@NonNull
public final CardView layoutDeleteDevice;

@NonNull
public final LinearLayout layoutDeviceInfo;

@NonNull
public final LinearLayout layoutImage;

@NonNull
public final LinearLayout layoutLog;

@NonNull
public final LinearLayout layoutMediaSettings;

@NonNull
public final LinearLayout layoutModifyName;

@NonNull
public final LinearLayout layoutNetworkSettings;

@NonNull
public final LinearLayout layoutPlayback;

@NonNull
public final LinearLayout layoutSaveSetting;

@NonNull
public final LinearLayout layoutSecuritySetting;

@NonNull
public final LinearLayout layoutTimeSetting;

@NonNull
public final LinearLayout layoutVideoSettings;

/**
 * This is not a view but the binding of the included toolbar layout.
 * IncludeToolbarLayoutBinding.bind builds it from the view whose ID is title.
 */
@NonNull
public final IncludeToolbarLayoutBinding title;

/**
 * Stores the views exactly as passed, with no null checks. bind is the path that ensures every
 * argument was actually found.
 */
public ActivityCameraSetBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutAlarmRecord,
    @NonNull LinearLayout layoutAlarmSettings, @NonNull LinearLayout layoutBasicFunction,
    @NonNull LinearLayout layoutCameraSettings, @NonNull CardView layoutDeleteDevice,
    @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutImage,
    @NonNull LinearLayout layoutLog, @NonNull LinearLayout layoutMediaSettings,
    @NonNull LinearLayout layoutModifyName, @NonNull LinearLayout layoutNetworkSettings,
    @NonNull LinearLayout layoutPlayback, @NonNull LinearLayout layoutSaveSetting,
    @NonNull LinearLayout layoutSecuritySetting, @NonNull LinearLayout layoutTimeSetting,
    @NonNull LinearLayout layoutVideoSettings, @NonNull IncludeToolbarLayoutBinding title) {
  this.root = root;
  this.layoutAlarmRecord = layoutAlarmRecord;
  this.layoutAlarmSettings = layoutAlarmSettings;
  this.layoutBasicFunction = layoutBasicFunction;
  this.layoutCameraSettings = layoutCameraSettings;
  this.layoutDeleteDevice = layoutDeleteDevice;
  this.layoutDeviceInfo = layoutDeviceInfo;
  this.layoutImage = layoutImage;
  this.layoutLog = layoutLog;
  this.layoutMediaSettings = layoutMediaSettings;
  this.layoutModifyName = layoutModifyName;
  this.layoutNetworkSettings = layoutNetworkSettings;
  this.layoutPlayback = layoutPlayback;
  this.layoutSaveSetting = layoutSaveSetting;
  this.layoutSecuritySetting = layoutSecuritySetting;
  this.layoutTimeSetting = layoutTimeSetting;
  this.layoutVideoSettings = layoutVideoSettings;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static ActivityCameraSetBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCameraSetBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attach set to false and adds the view afterwards when asked; passing
  // parent still lets the inflater build layout parameters from it. When attachToParent is true,
  // parent must not be null, because addView is called on it.
  View root = inflater.inflate(R.layout.activity_camera_set, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs on every path, so an inflated layout that lacks any required ID throws here instead
  // of returning.
  return bind(root);
}

@NonNull
public static ActivityCameraSetBinding bind(@NonNull View rootView) {
  // id is declared outside the labeled block so that, after a break, it still holds the ID whose
  // lookup just failed.
  int id;
  // Each failed lookup breaks out of this block to the throw below. The return inside the block
  // runs only when all seventeen lookups succeed.
  missingId: {
    id = R.id.layout_alarm_record;
    // findChildViewById takes its return type from the assignment. A view that exists under this
    // ID but is not a LinearLayout therefore fails here with ClassCastException, not with a null
    // result.
    LinearLayout layoutAlarmRecord = ViewBindings.findChildViewById(rootView, id);
    if (layoutAlarmRecord == null) {
      break missingId;
    }

    id = R.id.layout_alarm_settings;
    LinearLayout layoutAlarmSettings = ViewBindings.findChildViewById(rootView, id);
    if (layoutAlarmSettings == null) {
      break missingId;
    }

    id = R.id.layout_basic_function;
    LinearLayout layoutBasicFunction = ViewBindings.findChildViewById(rootView, id);
    if (layoutBasicFunction == null) {
      break missingId;
    }

    id = R.id.layout_camera_settings;
    LinearLayout layoutCameraSettings = ViewBindings.findChildViewById(rootView, id);
    if (layoutCameraSettings == null) {
      break missingId;
    }

    // When several IDs are missing, the error names only the first one in this order. For example,
    // with both layout_delete_device and layout_log absent, the message reports
    // layout_delete_device.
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

    id = R.id.layout_image;
    LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
    if (layoutImage == null) {
      break missingId;
    }

    id = R.id.layout_log;
    LinearLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
    if (layoutLog == null) {
      break missingId;
    }

    id = R.id.layout_media_settings;
    LinearLayout layoutMediaSettings = ViewBindings.findChildViewById(rootView, id);
    if (layoutMediaSettings == null) {
      break missingId;
    }

    id = R.id.layout_modify_name;
    LinearLayout layoutModifyName = ViewBindings.findChildViewById(rootView, id);
    if (layoutModifyName == null) {
      break missingId;
    }

    id = R.id.layout_network_settings;
    LinearLayout layoutNetworkSettings = ViewBindings.findChildViewById(rootView, id);
    if (layoutNetworkSettings == null) {
      break missingId;
    }

    id = R.id.layout_playback;
    LinearLayout layoutPlayback = ViewBindings.findChildViewById(rootView, id);
    if (layoutPlayback == null) {
      break missingId;
    }

    id = R.id.layout_save_setting;
    LinearLayout layoutSaveSetting = ViewBindings.findChildViewById(rootView, id);
    if (layoutSaveSetting == null) {
      break missingId;
    }

    id = R.id.layout_security_setting;
    LinearLayout layoutSecuritySetting = ViewBindings.findChildViewById(rootView, id);
    if (layoutSecuritySetting == null) {
      break missingId;
    }

    id = R.id.layout_time_setting;
    LinearLayout layoutTimeSetting = ViewBindings.findChildViewById(rootView, id);
    if (layoutTimeSetting == null) {
      break missingId;
    }

    id = R.id.layout_video_settings;
    LinearLayout layoutVideoSettings = ViewBindings.findChildViewById(rootView, id);
    if (layoutVideoSettings == null) {
      break missingId;
    }

    id = R.id.title;
    // Looked up as a plain View because the type of the included layout's root does not matter
    // here. The nested bind below resolves its children.
    View title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }
    IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

    // The cast assumes rootView is itself the layout's LinearLayout root, which holds when
    // rootView comes from inflate.
    return new ActivityCameraSetBinding((LinearLayout) rootView, layoutAlarmRecord,
        layoutAlarmSettings, layoutBasicFunction, layoutCameraSettings, layoutDeleteDevice,
        layoutDeviceInfo, layoutImage, layoutLog, layoutMediaSettings, layoutModifyName,
        layoutNetworkSettings, layoutPlayback, layoutSaveSetting, layoutSecuritySetting,
        layoutTimeSetting, layoutVideoSettings, binding_title);
  }
  // getResourceName gives the full name, so the message reads e.g. "Missing required view with ID:
  // com.calletor.solaiot:id/title".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
