/*
 * Connects the views of the camera settings screen layout to typed fields that callers can use
 * without calling findViewById. The two inflate methods build the view tree from
 * R.layout.activity_tan_ge_camera_set and pass its root to bind. bind looks up each required id in
 * a fixed order and casts each result to its field type. It wraps the included toolbar in its own
 * IncludeToolbarLayoutBinding. If any id is absent, the search stops at that id and a
 * NullPointerException is thrown naming it. Otherwise bind builds the binding through the
 * constructor, which only stores references.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Holds one final reference per required view. All of them are set once in the constructor and are
 * final, so an instance stays tied to the view tree it was built from.
 */
public final class ActivityBriroLinCameraSetBinding implements ViewBinding {

  /**
   * This is the top-level LinearLayout of the layout. bind gets it by casting the view it is
   * given, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAlarmRecord;

  @NonNull
  public final LinearLayout layoutBasicFunction;

  @NonNull
  public final RelativeLayout layoutCallSettings;

  @NonNull
  public final LinearLayout layoutCameraGiveAlarmSettings;

  @NonNull
  public final LinearLayout layoutCameraOtherSettings;

  @NonNull
  public final LinearLayout layoutCameraSettings;

  /**
   * This field is typed as CardView, unlike the other layout_ fields, so the view with id
   * layout_delete_device must be a CardView or bind fails on the cast.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final RelativeLayout layoutDetectionSettings;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutImage;

  /**
   * This is the only ConstraintLayout here, so the view with id layout_intelligent_tracking must
   * be of that class.
   */
  @NonNull
  public final ConstraintLayout layoutIntelligentTracking;

  @NonNull
  public final RelativeLayout layoutLightingSettings;

  @NonNull
  public final LinearLayout layoutLog;

  @NonNull
  public final RelativeLayout layoutMessageNotification;

  @NonNull
  public final LinearLayout layoutModifyName;

  @NonNull
  public final RelativeLayout layoutMoreSettings;

  @NonNull
  public final RelativeLayout layoutNetworkSettings;

  @NonNull
  public final RelativeLayout layoutPlayback;

  @NonNull
  public final RelativeLayout layoutRebootDevice;

  @NonNull
  public final RelativeLayout layoutSaveSetting;

  @NonNull
  public final RelativeLayout layoutScreenSettings;

  @NonNull
  public final RelativeLayout layoutSoundSettings;

  @NonNull
  public final RelativeLayout layoutVideoSettings;

  @NonNull
  public final RelativeLayout layoutWarningVoice;

  /**
   * This class attaches no listener to the switch and reads no state from it.
   */
  @NonNull
  public final SwitchCompat switchCompatIntelligentTracking;

  /**
   * This is a nested binding for the included toolbar. It is built in bind from the view with id
   * title and is stored instead of that raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAntiPryingAlarm;

  /**
   * This field is kept as a plain View, so any view class satisfies the lookup, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewCallSettings;

  /**
   * Stores the references without checking them. The null checks happen in bind, which both
   * inflate methods go through.
   */
  public ActivityBriroLinCameraSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlarmRecord, @NonNull LinearLayout layoutBasicFunction,
      @NonNull RelativeLayout layoutCallSettings,
      @NonNull LinearLayout layoutCameraGiveAlarmSettings,
      @NonNull LinearLayout layoutCameraOtherSettings, @NonNull LinearLayout layoutCameraSettings,
      @NonNull CardView layoutDeleteDevice, @NonNull RelativeLayout layoutDetectionSettings,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutImage,
      @NonNull ConstraintLayout layoutIntelligentTracking,
      @NonNull RelativeLayout layoutLightingSettings, @NonNull LinearLayout layoutLog,
      @NonNull RelativeLayout layoutMessageNotification, @NonNull LinearLayout layoutModifyName,
      @NonNull RelativeLayout layoutMoreSettings, @NonNull RelativeLayout layoutNetworkSettings,
      @NonNull RelativeLayout layoutPlayback, @NonNull RelativeLayout layoutRebootDevice,
      @NonNull RelativeLayout layoutSaveSetting, @NonNull RelativeLayout layoutScreenSettings,
      @NonNull RelativeLayout layoutSoundSettings, @NonNull RelativeLayout layoutVideoSettings,
      @NonNull RelativeLayout layoutWarningVoice,
      @NonNull SwitchCompat switchCompatIntelligentTracking,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAntiPryingAlarm,
      @NonNull View viewCallSettings) {
    this.rootView = rootView;
    this.layoutAlarmRecord = layoutAlarmRecord;
    this.layoutBasicFunction = layoutBasicFunction;
    this.layoutCallSettings = layoutCallSettings;
    this.layoutCameraGiveAlarmSettings = layoutCameraGiveAlarmSettings;
    this.layoutCameraOtherSettings = layoutCameraOtherSettings;
    this.layoutCameraSettings = layoutCameraSettings;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDetectionSettings = layoutDetectionSettings;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutImage = layoutImage;
    this.layoutIntelligentTracking = layoutIntelligentTracking;
    this.layoutLightingSettings = layoutLightingSettings;
    this.layoutLog = layoutLog;
    this.layoutMessageNotification = layoutMessageNotification;
    this.layoutModifyName = layoutModifyName;
    this.layoutMoreSettings = layoutMoreSettings;
    this.layoutNetworkSettings = layoutNetworkSettings;
    this.layoutPlayback = layoutPlayback;
    this.layoutRebootDevice = layoutRebootDevice;
    this.layoutSaveSetting = layoutSaveSetting;
    this.layoutScreenSettings = layoutScreenSettings;
    this.layoutSoundSettings = layoutSoundSettings;
    this.layoutVideoSettings = layoutVideoSettings;
    this.layoutWarningVoice = layoutWarningVoice;
    this.switchCompatIntelligentTracking = switchCompatIntelligentTracking;
    this.title = title;
    this.tvAntiPryingAlarm = tvAntiPryingAlarm;
    this.viewCallSettings = viewCallSettings;
  }

  /**
   * Returns rootView, the top of the bound tree. It is the view that the ViewBinding interface
   * exposes to hosts.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater has nothing to build
   * layout params from, so the root's layout_ attributes take no effect at this point.
   */
  @NonNull
  public static ActivityBriroLinCameraSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent still lets it create layout params
    // of the parent's kind, even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id is found beneath rootView. Lookups run in source
   * order and the first absent id ends the search. rootView itself must be a LinearLayout, or the
   * cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityBriroLinCameraSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // The block's last statement returns, so the code after the block runs only when a break has
    // left it.
    missingId: {
      id = R.id.layout_alarm_record;
      // findChildViewById is generic, so its result is cast to the declared type. An id that names
      // a view of another class throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout layoutAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmRecord == null) {
        break missingId;
      }

      id = R.id.layout_basic_function;
      LinearLayout layoutBasicFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicFunction == null) {
        // Example: if layout_alarm_record exists but layout_basic_function does not, this break
        // leaves id equal to R.id.layout_basic_function. The exception text then ends with that
        // id's resource name.
        break missingId;
      }

      id = R.id.layout_call_settings;
      RelativeLayout layoutCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallSettings == null) {
        break missingId;
      }

      id = R.id.layout_camera_give_alarm_settings;
      LinearLayout layoutCameraGiveAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraGiveAlarmSettings == null) {
        break missingId;
      }

      id = R.id.layout_camera_other_settings;
      LinearLayout layoutCameraOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOtherSettings == null) {
        break missingId;
      }

      id = R.id.layout_camera_settings;
      LinearLayout layoutCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraSettings == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_detection_settings;
      RelativeLayout layoutDetectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectionSettings == null) {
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

      id = R.id.layout_intelligent_tracking;
      ConstraintLayout layoutIntelligentTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentTracking == null) {
        break missingId;
      }

      id = R.id.layout_lighting_settings;
      RelativeLayout layoutLightingSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightingSettings == null) {
        break missingId;
      }

      id = R.id.layout_log;
      LinearLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.layout_message_notification;
      RelativeLayout layoutMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotification == null) {
        break missingId;
      }

      id = R.id.layout_modify_name;
      LinearLayout layoutModifyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyName == null) {
        break missingId;
      }

      id = R.id.layout_more_settings;
      RelativeLayout layoutMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSettings == null) {
        break missingId;
      }

      id = R.id.layout_network_settings;
      RelativeLayout layoutNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkSettings == null) {
        break missingId;
      }

      id = R.id.layout_playback;
      RelativeLayout layoutPlayback = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayback == null) {
        break missingId;
      }

      id = R.id.layout_reboot_device;
      RelativeLayout layoutRebootDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebootDevice == null) {
        break missingId;
      }

      id = R.id.layout_save_setting;
      RelativeLayout layoutSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveSetting == null) {
        break missingId;
      }

      id = R.id.layout_screen_settings;
      RelativeLayout layoutScreenSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenSettings == null) {
        break missingId;
      }

      id = R.id.layout_sound_settings;
      RelativeLayout layoutSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundSettings == null) {
        break missingId;
      }

      id = R.id.layout_video_settings;
      RelativeLayout layoutVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSettings == null) {
        break missingId;
      }

      id = R.id.layout_warning_voice;
      RelativeLayout layoutWarningVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningVoice == null) {
        break missingId;
      }

      id = R.id.switch_compat_intelligent_tracking;
      SwitchCompat switchCompatIntelligentTracking = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatIntelligentTracking == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is fetched as a plain View because only the nested binding built from it is
      // stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The wrapping happens as soon as the title is found, before tv_anti_prying_alarm and
      // view_call_settings are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_anti_prying_alarm;
      TextView tvAntiPryingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiPryingAlarm == null) {
        break missingId;
      }

      id = R.id.view_call_settings;
      View viewCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewCallSettings == null) {
        break missingId;
      }

      // This is reached only when all lookups succeed. The arguments must follow the constructor's
      // parameter order. Many of them share the types LinearLayout or RelativeLayout, so swapping
      // two of them would still compile.
      return new ActivityBriroLinCameraSetBinding((LinearLayout) rootView, layoutAlarmRecord,
          layoutBasicFunction, layoutCallSettings, layoutCameraGiveAlarmSettings,
          layoutCameraOtherSettings, layoutCameraSettings, layoutDeleteDevice,
          layoutDetectionSettings, layoutDeviceInfo, layoutImage, layoutIntelligentTracking,
          layoutLightingSettings, layoutLog, layoutMessageNotification, layoutModifyName,
          layoutMoreSettings, layoutNetworkSettings, layoutPlayback, layoutRebootDevice,
          layoutSaveSetting, layoutScreenSettings, layoutSoundSettings, layoutVideoSettings,
          layoutWarningVoice, switchCompatIntelligentTracking, binding_title, tvAntiPryingAlarm,
          viewCallSettings);
    }
    // getResourceName gives the qualified package:type/entry form, so the message shows the id's
    // name and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception from bind or inflate, and no binding is ever
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
