/*
 * Holds typed references to every view of one inflated layout: six icons, six selectable rows, a
 * content container, two progress bars and an included toolbar. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each required child by id, stops at the first absent
 * one, and passes all found views to the constructor. Callers then reach the screen through
 * getRoot and the public final fields, which are set once and not changed afterwards.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * bind throws before construction if any lookup fails, so an instance obtained through bind or
 * inflate has every field non-null.
 */
public final class ActivityBriroLinCameraVideoSetBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlarmRecording;

  @NonNull
  public final ImageView imageAutoRecording;

  @NonNull
  public final ImageView imageFullDayVideoRecording;

  @NonNull
  public final ImageView imageNoRecording;

  @NonNull
  public final ImageView imageVideoModeHd;

  @NonNull
  public final ImageView imageVideoModeSd;

  @NonNull
  public final ConstraintLayout layoutAlarmRecording;

  @NonNull
  public final ConstraintLayout layoutAutoRecording;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFullDayVideoRecording;

  @NonNull
  public final ConstraintLayout layoutNoRecording;

  @NonNull
  public final ConstraintLayout layoutVideoModeHd;

  @NonNull
  public final ConstraintLayout layoutVideoModeSd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarVideoQuality;

  /**
   * The field holds the included toolbar's own binding rather than a bare view, so the toolbar's
   * children are reached through title's fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * The constructor only stores what it is given and checks nothing, so a direct caller must pass
   * non-null views from one tree.
   */
  public ActivityBriroLinCameraVideoSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAlarmRecording, @NonNull ImageView imageAutoRecording,
      @NonNull ImageView imageFullDayVideoRecording, @NonNull ImageView imageNoRecording,
      @NonNull ImageView imageVideoModeHd, @NonNull ImageView imageVideoModeSd,
      @NonNull ConstraintLayout layoutAlarmRecording, @NonNull ConstraintLayout layoutAutoRecording,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutFullDayVideoRecording,
      @NonNull ConstraintLayout layoutNoRecording, @NonNull ConstraintLayout layoutVideoModeHd,
      @NonNull ConstraintLayout layoutVideoModeSd, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarVideoQuality,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageAlarmRecording = imageAlarmRecording;
    this.imageAutoRecording = imageAutoRecording;
    this.imageFullDayVideoRecording = imageFullDayVideoRecording;
    this.imageNoRecording = imageNoRecording;
    this.imageVideoModeHd = imageVideoModeHd;
    this.imageVideoModeSd = imageVideoModeSd;
    this.layoutAlarmRecording = layoutAlarmRecording;
    this.layoutAutoRecording = layoutAutoRecording;
    this.layoutContent = layoutContent;
    this.layoutFullDayVideoRecording = layoutFullDayVideoRecording;
    this.layoutNoRecording = layoutNoRecording;
    this.layoutVideoModeHd = layoutVideoModeHd;
    this.layoutVideoModeSd = layoutVideoModeSd;
    this.progressBar = progressBar;
    this.progressBarVideoQuality = progressBarVideoQuality;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which is the view to hand to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraVideoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by the
    // explicit addView below, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_video_set, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraVideoSetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and only the first absent view is reported. For example, if both
    // image_no_recording and progress_bar are missing, the message names image_no_recording
    // because it is looked up earlier.
    missingId: {
      id = R.id.image_alarm_recording;
      ImageView imageAlarmRecording = ViewBindings.findChildViewById(rootView, id);
      if (imageAlarmRecording == null) {
        break missingId;
      }

      id = R.id.image_auto_recording;
      ImageView imageAutoRecording = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoRecording == null) {
        break missingId;
      }

      id = R.id.image_full_day_video_recording;
      ImageView imageFullDayVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (imageFullDayVideoRecording == null) {
        break missingId;
      }

      id = R.id.image_no_recording;
      ImageView imageNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (imageNoRecording == null) {
        break missingId;
      }

      id = R.id.image_video_mode_hd;
      ImageView imageVideoModeHd = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoModeHd == null) {
        break missingId;
      }

      id = R.id.image_video_mode_sd;
      ImageView imageVideoModeSd = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoModeSd == null) {
        break missingId;
      }

      id = R.id.layout_alarm_recording;
      ConstraintLayout layoutAlarmRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmRecording == null) {
        break missingId;
      }

      id = R.id.layout_auto_recording;
      ConstraintLayout layoutAutoRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoRecording == null) {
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

      id = R.id.layout_no_recording;
      ConstraintLayout layoutNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecording == null) {
        break missingId;
      }

      id = R.id.layout_video_mode_hd;
      ConstraintLayout layoutVideoModeHd = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoModeHd == null) {
        break missingId;
      }

      id = R.id.layout_video_mode_sd;
      ConstraintLayout layoutVideoModeSd = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoModeSd == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_quality;
      ProgressBar progressBarVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoQuality == null) {
        break missingId;
      }

      id = R.id.title;
      // The included layout is found as a plain View, and the toolbar binding is then built from
      // that view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast fails with ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout, even though every child was found.
      return new ActivityBriroLinCameraVideoSetBinding((LinearLayout) rootView, imageAlarmRecording,
          imageAutoRecording, imageFullDayVideoRecording, imageNoRecording, imageVideoModeHd,
          imageVideoModeSd, layoutAlarmRecording, layoutAutoRecording, layoutContent,
          layoutFullDayVideoRecording, layoutNoRecording, layoutVideoModeHd, layoutVideoModeSd,
          progressBar, progressBarVideoQuality, binding_title);
    }
    // This line is reached only by a break, so id still holds the id that failed. getResourceName
    // turns it into a readable package:type/name string; for a missing progress bar the message
    // ends in id/progress_bar_video_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
