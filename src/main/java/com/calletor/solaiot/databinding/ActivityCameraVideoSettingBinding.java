/*
 * Binds the activity_camera_video_setting layout to typed fields. inflate creates the tree, bind
 * resolves fourteen child views under the root, and the constructor keeps them. The views include
 * three ConstraintLayout rows, their images and arrows, a switch, two time labels, a progress bar,
 * a content container and the included toolbar binding. If any required ID is missing, bind throws
 * instead of returning a partly filled object.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraVideoSettingBinding implements ViewBinding {
@NonNull
public final LinearLayout root;

@NonNull
public final ImageView imageAlarmRecording;

@NonNull
public final ImageView imageAlarmRecordingArrow;

@NonNull
public final ImageView imageFullDayVideoRecording;

@NonNull
public final ImageView imageTimedVideoRecording;

@NonNull
public final ImageView imageTimedVideoRecordingArrow;

/**
 * The three recording rows are ConstraintLayouts, while layoutContent is a LinearLayout. These
 * field types must match the layout elements, or the lookups in bind fail with ClassCastException.
 */
@NonNull
public final ConstraintLayout layoutAlarmRecording;

@NonNull
public final LinearLayout layoutContent;

@NonNull
public final ConstraintLayout layoutFullDayVideoRecording;

@NonNull
public final ConstraintLayout layoutTimedVideoRecording;

@NonNull
public final ProgressBar progressBar;

/**
 * Typed as the AppCompat SwitchCompat, so the layout element under this ID must be that class or a
 * subclass of it.
 */
@NonNull
public final SwitchCompat switchCompatFullDayVideoRecording;

/**
 * Held as the nested binding of the included toolbar, not as a view. Fields and constructor
 * parameters follow the alphabetical order of their names, which places title between the switch
 * and the tv fields.
 */
@NonNull
public final IncludeToolbarLayoutBinding title;

@NonNull
public final TextView tvAlarmRecordingTime;

@NonNull
public final TextView tvTimedVideoRecordingTime;

/**
 * Assigns each argument to the field of the same name, with no checks. Arguments are positional,
 * so swapping two of the same type, such as the two arrow images, would still compile but store
 * the wrong views.
 */
public ActivityCameraVideoSettingBinding(@NonNull LinearLayout root,
    @NonNull ImageView imageAlarmRecording, @NonNull ImageView imageAlarmRecordingArrow,
    @NonNull ImageView imageFullDayVideoRecording, @NonNull ImageView imageTimedVideoRecording,
    @NonNull ImageView imageTimedVideoRecordingArrow,
    @NonNull ConstraintLayout layoutAlarmRecording, @NonNull LinearLayout layoutContent,
    @NonNull ConstraintLayout layoutFullDayVideoRecording,
    @NonNull ConstraintLayout layoutTimedVideoRecording, @NonNull ProgressBar progressBar,
    @NonNull SwitchCompat switchCompatFullDayVideoRecording,
    @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAlarmRecordingTime,
    @NonNull TextView tvTimedVideoRecordingTime) {
  this.root = root;
  this.imageAlarmRecording = imageAlarmRecording;
  this.imageAlarmRecordingArrow = imageAlarmRecordingArrow;
  this.imageFullDayVideoRecording = imageFullDayVideoRecording;
  this.imageTimedVideoRecording = imageTimedVideoRecording;
  this.imageTimedVideoRecordingArrow = imageTimedVideoRecordingArrow;
  this.layoutAlarmRecording = layoutAlarmRecording;
  this.layoutContent = layoutContent;
  this.layoutFullDayVideoRecording = layoutFullDayVideoRecording;
  this.layoutTimedVideoRecording = layoutTimedVideoRecording;
  this.progressBar = progressBar;
  this.switchCompatFullDayVideoRecording = switchCompatFullDayVideoRecording;
  this.title = title;
  this.tvAlarmRecordingTime = tvAlarmRecordingTime;
  this.tvTimedVideoRecordingTime = tvTimedVideoRecordingTime;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static ActivityCameraVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCameraVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching and adds the view only when attachToParent is true, which then
  // requires a non-null parent.
  View root = inflater.inflate(R.layout.activity_camera_video_setting, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityCameraVideoSettingBinding bind(@NonNull View rootView) {
  int id;
  // Control leaves this block in one of two ways. It either returns after all fourteen lookups
  // succeed, or it breaks with the failed ID held in id and falls through to the throw.
  missingId: {
    id = R.id.image_alarm_recording;
    ImageView imageAlarmRecording = ViewBindings.findChildViewById(rootView, id);
    if (imageAlarmRecording == null) {
      break missingId;
    }

    id = R.id.image_alarm_recording_arrow;
    ImageView imageAlarmRecordingArrow = ViewBindings.findChildViewById(rootView, id);
    if (imageAlarmRecordingArrow == null) {
      break missingId;
    }

    id = R.id.image_full_day_video_recording;
    ImageView imageFullDayVideoRecording = ViewBindings.findChildViewById(rootView, id);
    if (imageFullDayVideoRecording == null) {
      break missingId;
    }

    id = R.id.image_timed_video_recording;
    ImageView imageTimedVideoRecording = ViewBindings.findChildViewById(rootView, id);
    if (imageTimedVideoRecording == null) {
      break missingId;
    }

    id = R.id.image_timed_video_recording_arrow;
    ImageView imageTimedVideoRecordingArrow = ViewBindings.findChildViewById(rootView, id);
    if (imageTimedVideoRecordingArrow == null) {
      break missingId;
    }

    id = R.id.layout_alarm_recording;
    ConstraintLayout layoutAlarmRecording = ViewBindings.findChildViewById(rootView, id);
    if (layoutAlarmRecording == null) {
      break missingId;
    }

    id = R.id.layout_content;
    LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
    if (layoutContent == null) {
      break missingId;
    }

    id = R.id.layout_full_day_video_recording;
    ConstraintLayout layoutFullDayVideoRecording = ViewBindings.findChildViewById(rootView, id);
    if (layoutFullDayVideoRecording == null) {
      break missingId;
    }

    id = R.id.layout_timed_video_recording;
    ConstraintLayout layoutTimedVideoRecording = ViewBindings.findChildViewById(rootView, id);
    if (layoutTimedVideoRecording == null) {
      break missingId;
    }

    id = R.id.progress_bar;
    // Lookups run in field order. If both progress_bar and tv_alarm_recording_time are missing,
    // the error names progress_bar.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.switch_compat_full_day_video_recording;
    SwitchCompat switchCompatFullDayVideoRecording = ViewBindings.findChildViewById(rootView, id);
    if (switchCompatFullDayVideoRecording == null) {
      break missingId;
    }

    id = R.id.title;
    View title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }
    // The toolbar binding is created before the last two lookups. If either of those then fails,
    // this nested binding is discarded along with everything else found so far.
    IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

    id = R.id.tv_alarm_recording_time;
    TextView tvAlarmRecordingTime = ViewBindings.findChildViewById(rootView, id);
    if (tvAlarmRecordingTime == null) {
      break missingId;
    }

    id = R.id.tv_timed_video_recording_time;
    TextView tvTimedVideoRecordingTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTimedVideoRecordingTime == null) {
      break missingId;
    }

    // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
    // ClassCastException instead of the missing-view error.
    return new ActivityCameraVideoSettingBinding((LinearLayout) rootView, imageAlarmRecording,
        imageAlarmRecordingArrow, imageFullDayVideoRecording, imageTimedVideoRecording,
        imageTimedVideoRecordingArrow, layoutAlarmRecording, layoutContent,
        layoutFullDayVideoRecording, layoutTimedVideoRecording, progressBar,
        switchCompatFullDayVideoRecording, binding_title, tvAlarmRecordingTime,
        tvTimedVideoRecordingTime);
  }
  // For example, a layout without tv_timed_video_recording_time yields "Missing required view with
  // ID: com.calletor.solaiot:id/tv_timed_video_recording_time".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
