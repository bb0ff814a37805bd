/*
 * Wraps the sensor status screen layout: two images, a scroll container, a run of cards with
 * matching text views, a linkage panel and a toolbar include, all exposed as final typed fields.
 * inflate builds the layout and passes its root to bind. bind looks up the twenty-five required
 * children one at a time, binds the toolbar through its own nested binding, and then calls the
 * constructor. If any lookup fails, control leaves the labelled block and an exception is thrown
 * that names the id of the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityHumanSensorBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same instance, and bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two images are found by id like the other views; this class never changes their content.
   */
  @NonNull
  public final ImageView imageHumanSensor;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The card containers are all typed CardView, so a view of another class under one of these ids
   * fails at its lookup with a ClassCastException.
   */
  @NonNull
  public final CardView layoutFarthestDetectionDistance;

  @NonNull
  public final CardView layoutHumanSensor;

  /**
   * The only container typed as ConstraintLayout; the layout must declare this id on a view of
   * that class.
   */
  @NonNull
  public final ConstraintLayout layoutIntelligentLinkage;

  @NonNull
  public final CardView layoutLightPerception;

  @NonNull
  public final CardView layoutRecentDetectionDistance;

  @NonNull
  public final CardView layoutSensitivity;

  @NonNull
  public final CardView layoutTargetConfirmationTime;

  @NonNull
  public final CardView layoutTargetDisappearanceTime;

  @NonNull
  public final CardView layoutTargetDistance;

  @NonNull
  public final CardView layoutTriggerIndentationLevel;

  @NonNull
  public final CardView layoutTriggerLevel;

  /**
   * Uses the toolbar binding with the extra action, which differs from the toolbar binding used by
   * the settings screen binding.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * The text views are only held here; their text is whatever the layout defines until a caller
   * sets it.
   */
  @NonNull
  public final TextView tvFarthestDetectionDistance;

  @NonNull
  public final TextView tvHumanSensorState;

  @NonNull
  public final TextView tvLightPerception;

  @NonNull
  public final TextView tvRecentDetectionDistance;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvTargetConfirmationTime;

  @NonNull
  public final TextView tvTargetDisappearanceTime;

  @NonNull
  public final TextView tvTargetDistance;

  @NonNull
  public final TextView tvTriggerIndentationLevel;

  @NonNull
  public final TextView tvTriggerLevel;

  /**
   * Twenty-six parameters, root first, in the same order as the fields; none is checked for null
   * here.
   */
  public ActivityHumanSensorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHumanSensor, @NonNull ImageView imageIntelligentLinkage,
      @NonNull NestedScrollView layoutContent, @NonNull CardView layoutFarthestDetectionDistance,
      @NonNull CardView layoutHumanSensor, @NonNull ConstraintLayout layoutIntelligentLinkage,
      @NonNull CardView layoutLightPerception, @NonNull CardView layoutRecentDetectionDistance,
      @NonNull CardView layoutSensitivity, @NonNull CardView layoutTargetConfirmationTime,
      @NonNull CardView layoutTargetDisappearanceTime, @NonNull CardView layoutTargetDistance,
      @NonNull CardView layoutTriggerIndentationLevel, @NonNull CardView layoutTriggerLevel,
      @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvFarthestDetectionDistance, @NonNull TextView tvHumanSensorState,
      @NonNull TextView tvLightPerception, @NonNull TextView tvRecentDetectionDistance,
      @NonNull TextView tvSensitivity, @NonNull TextView tvTargetConfirmationTime,
      @NonNull TextView tvTargetDisappearanceTime, @NonNull TextView tvTargetDistance,
      @NonNull TextView tvTriggerIndentationLevel, @NonNull TextView tvTriggerLevel) {
    this.rootView = rootView;
    this.imageHumanSensor = imageHumanSensor;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.layoutContent = layoutContent;
    this.layoutFarthestDetectionDistance = layoutFarthestDetectionDistance;
    this.layoutHumanSensor = layoutHumanSensor;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutLightPerception = layoutLightPerception;
    this.layoutRecentDetectionDistance = layoutRecentDetectionDistance;
    this.layoutSensitivity = layoutSensitivity;
    this.layoutTargetConfirmationTime = layoutTargetConfirmationTime;
    this.layoutTargetDisappearanceTime = layoutTargetDisappearanceTime;
    this.layoutTargetDistance = layoutTargetDistance;
    this.layoutTriggerIndentationLevel = layoutTriggerIndentationLevel;
    this.layoutTriggerLevel = layoutTriggerLevel;
    this.title = title;
    this.tvFarthestDetectionDistance = tvFarthestDetectionDistance;
    this.tvHumanSensorState = tvHumanSensorState;
    this.tvLightPerception = tvLightPerception;
    this.tvRecentDetectionDistance = tvRecentDetectionDistance;
    this.tvSensitivity = tvSensitivity;
    this.tvTargetConfirmationTime = tvTargetConfirmationTime;
    this.tvTargetDisappearanceTime = tvTargetDisappearanceTime;
    this.tvTargetDistance = tvTargetDistance;
    this.tvTriggerIndentationLevel = tvTriggerIndentationLevel;
    this.tvTriggerLevel = tvTriggerLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added by addView below
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_human_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding returned is built from the fresh root, so any missing id in the layout fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // All twenty-five lookups share this labelled block, and any null result breaks straight to
    // the error path below.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported:
      // if both image_human_sensor and tv_trigger_level are absent, the error names
      // image_human_sensor.
      id = R.id.image_human_sensor;
      ImageView imageHumanSensor = ViewBindings.findChildViewById(rootView, id);
      if (imageHumanSensor == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_farthest_detection_distance;
      CardView layoutFarthestDetectionDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFarthestDetectionDistance == null) {
        break missingId;
      }

      id = R.id.layout_human_sensor;
      CardView layoutHumanSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutHumanSensor == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      // Assigning the generic lookup result to ConstraintLayout casts it; a view of another class
      // under this id would throw a ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_light_perception;
      CardView layoutLightPerception = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightPerception == null) {
        break missingId;
      }

      id = R.id.layout_recent_detection_distance;
      CardView layoutRecentDetectionDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentDetectionDistance == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      CardView layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      id = R.id.layout_target_confirmation_time;
      CardView layoutTargetConfirmationTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetConfirmationTime == null) {
        break missingId;
      }

      id = R.id.layout_target_disappearance_time;
      CardView layoutTargetDisappearanceTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetDisappearanceTime == null) {
        break missingId;
      }

      id = R.id.layout_target_distance;
      CardView layoutTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetDistance == null) {
        break missingId;
      }

      id = R.id.layout_trigger_indentation_level;
      CardView layoutTriggerIndentationLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerIndentationLevel == null) {
        break missingId;
      }

      id = R.id.layout_trigger_level;
      CardView layoutTriggerLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerLevel == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is an include; the children of the toolbar are checked
      // by the nested bind call.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind call can throw for its own missing children, which aborts this bind before
      // any later lookup runs.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_farthest_detection_distance;
      TextView tvFarthestDetectionDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFarthestDetectionDistance == null) {
        break missingId;
      }

      id = R.id.tv_human_sensor_state;
      TextView tvHumanSensorState = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanSensorState == null) {
        break missingId;
      }

      id = R.id.tv_light_perception;
      TextView tvLightPerception = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPerception == null) {
        break missingId;
      }

      id = R.id.tv_recent_detection_distance;
      TextView tvRecentDetectionDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentDetectionDistance == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_target_confirmation_time;
      TextView tvTargetConfirmationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetConfirmationTime == null) {
        break missingId;
      }

      id = R.id.tv_target_disappearance_time;
      TextView tvTargetDisappearanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDisappearanceTime == null) {
        break missingId;
      }

      id = R.id.tv_target_distance;
      TextView tvTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDistance == null) {
        break missingId;
      }

      id = R.id.tv_trigger_indentation_level;
      TextView tvTriggerIndentationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerIndentationLevel == null) {
        break missingId;
      }

      id = R.id.tv_trigger_level;
      TextView tvTriggerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerLevel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the types CardView or
      // TextView, so swapping two of them would still compile but would wire the wrong views to
      // the fields.
      return new ActivityHumanSensorBinding((LinearLayout) rootView, imageHumanSensor,
          imageIntelligentLinkage, layoutContent, layoutFarthestDetectionDistance, layoutHumanSensor,
          layoutIntelligentLinkage, layoutLightPerception, layoutRecentDetectionDistance,
          layoutSensitivity, layoutTargetConfirmationTime, layoutTargetDisappearanceTime,
          layoutTargetDistance, layoutTriggerIndentationLevel, layoutTriggerLevel, binding_title,
          tvFarthestDetectionDistance, tvHumanSensorState, tvLightPerception,
          tvRecentDetectionDistance, tvSensitivity, tvTargetConfirmationTime,
          tvTargetDisappearanceTime, tvTargetDistance, tvTriggerIndentationLevel, tvTriggerLevel);
    }
    // Maps the numeric id to its full resource name, for example one ending in id/tv_sensitivity
    // when that view is absent, and puts that name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
