/*
 * Wraps the settings screen layout so that its views can be reached through typed fields without
 * repeated id lookups. A caller gets an instance from inflate, which builds the layout and passes
 * its root to bind, or calls bind directly on a root it already holds. bind checks each required
 * child in a fixed order and either fills the constructor or throws an exception that names the
 * first id it could not find. Every field is final and set once, so a binding stays tied to the
 * view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityHumanSensor2SetBinding implements ViewBinding {
  /**
   * Outer container of the layout; bind accepts only a root that can be cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutExistenceRetentionTime;

  @NonNull
  public final RelativeLayout layoutMessagePushSettings;

  @NonNull
  public final LinearLayout layoutMobileAntiFalseAlarmDetection;

  @NonNull
  public final RelativeLayout layoutRadarParameterSettings;

  @NonNull
  public final RelativeLayout layoutRestoreFactorySettings;

  @NonNull
  public final SwitchCompat switchCompatRepeatUploadSomeoneInfo;

  @NonNull
  public final SwitchCompat switchCompatStatusIndicatorLight;

  /**
   * Nested binding for the included toolbar, built by that binding's own bind call, so the
   * toolbar's children are checked as well.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvExistenceRetentionTime;

  @NonNull
  public final TextView tvMobileAntiFalseAlarmDetection;

  /**
   * Stores the views exactly as given and checks none of them; only the path through bind ensures
   * that none is null.
   */
  public ActivityHumanSensor2SetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutExistenceRetentionTime,
      @NonNull RelativeLayout layoutMessagePushSettings,
      @NonNull LinearLayout layoutMobileAntiFalseAlarmDetection,
      @NonNull RelativeLayout layoutRadarParameterSettings,
      @NonNull RelativeLayout layoutRestoreFactorySettings,
      @NonNull SwitchCompat switchCompatRepeatUploadSomeoneInfo,
      @NonNull SwitchCompat switchCompatStatusIndicatorLight,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvExistenceRetentionTime,
      @NonNull TextView tvMobileAntiFalseAlarmDetection) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutExistenceRetentionTime = layoutExistenceRetentionTime;
    this.layoutMessagePushSettings = layoutMessagePushSettings;
    this.layoutMobileAntiFalseAlarmDetection = layoutMobileAntiFalseAlarmDetection;
    this.layoutRadarParameterSettings = layoutRadarParameterSettings;
    this.layoutRestoreFactorySettings = layoutRestoreFactorySettings;
    this.switchCompatRepeatUploadSomeoneInfo = switchCompatRepeatUploadSomeoneInfo;
    this.switchCompatStatusIndicatorLight = switchCompatStatusIndicatorLight;
    this.title = title;
    this.tvExistenceRetentionTime = tvExistenceRetentionTime;
    this.tvMobileAntiFalseAlarmDetection = tvMobileAntiFalseAlarmDetection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must place
   * getRoot() in the window or a view group itself.
   */
  @NonNull
  public static ActivityHumanSensor2SetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensor2SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach set to false lets the parent supply layout
    // params while this method decides about attaching; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_human_sensor_2_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensor2SetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block; only a run in which all eleven lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.layout_content;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id fails here with a ClassCastException rather than the missing-view error.
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_existence_retention_time;
      LinearLayout layoutExistenceRetentionTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExistenceRetentionTime == null) {
        break missingId;
      }

      id = R.id.layout_message_push_settings;
      RelativeLayout layoutMessagePushSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagePushSettings == null) {
        break missingId;
      }

      id = R.id.layout_mobile_anti_false_alarm_detection;
      LinearLayout layoutMobileAntiFalseAlarmDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileAntiFalseAlarmDetection == null) {
        break missingId;
      }

      id = R.id.layout_radar_parameter_settings;
      RelativeLayout layoutRadarParameterSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarParameterSettings == null) {
        break missingId;
      }

      id = R.id.layout_restore_factory_settings;
      RelativeLayout layoutRestoreFactorySettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestoreFactorySettings == null) {
        break missingId;
      }

      id = R.id.switch_compat_repeat_upload_someone_info;
      SwitchCompat switchCompatRepeatUploadSomeoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatRepeatUploadSomeoneInfo == null) {
        break missingId;
      }

      id = R.id.switch_compat_status_indicator_light;
      SwitchCompat switchCompatStatusIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatStatusIndicatorLight == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is an included layout; the nested bind call below maps
      // its children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_existence_retention_time;
      TextView tvExistenceRetentionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenceRetentionTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile_anti_false_alarm_detection;
      TextView tvMobileAntiFalseAlarmDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAntiFalseAlarmDetection == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityHumanSensor2SetBinding((LinearLayout) rootView, layoutContent,
          layoutExistenceRetentionTime, layoutMessagePushSettings,
          layoutMobileAntiFalseAlarmDetection, layoutRadarParameterSettings,
          layoutRestoreFactorySettings, switchCompatRepeatUploadSomeoneInfo,
          switchCompatStatusIndicatorLight, binding_title, tvExistenceRetentionTime,
          tvMobileAntiFalseAlarmDetection);
    }
    // Turns the numeric id into its full resource name; for example, if
    // tv_mobile_anti_false_alarm_detection is absent, the message ends with a name of the form
    // package:id/tv_mobile_anti_false_alarm_detection. The local variable shares its name with the
    // label, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
