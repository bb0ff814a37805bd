/*
 * Collects the views of one inflated settings screen into final fields: five section containers,
 * seven sliders with three labels each, and an included toolbar. inflate inflates the layout
 * without attaching it, adds it to a parent if asked, then calls bind, and bind can also be used
 * directly on an existing root. bind looks up every child by id in a fixed sequence and either
 * constructs the binding with all references filled or throws, naming the first id it could not
 * find. The object holds no other state and never changes the views it stores.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Holds 35 final view references, all set once by the constructor. bind is the only caller shown,
 * and it passes only views it has already checked for null.
 */
public final class ActivityHumanSensor2RadarSetBinding implements ViewBinding {
  /**
   * rootView is the inflated layout root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Five LinearLayout sections found by id under the root; this class attaches no behaviour to
   * them.
   */
  @NonNull
  public final LinearLayout layoutAisle;

  @NonNull
  public final LinearLayout layoutBedroom;

  @NonNull
  public final LinearLayout layoutKitchen;

  @NonNull
  public final LinearLayout layoutParlour;

  @NonNull
  public final LinearLayout layoutRestroom;

  /**
   * Seven sliders, each paired by name stem with three TextViews below: one label with the same
   * stem and two more suffixed Max and Min.
   */
  @NonNull
  public final SeekBar seekBarDetectNearestDistance;

  @NonNull
  public final SeekBar seekBarMicroMotionDetectionMaxDistance;

  @NonNull
  public final SeekBar seekBarMicroMotionDetectionSensitivity;

  @NonNull
  public final SeekBar seekBarMotionDetectionMaxDistance;

  @NonNull
  public final SeekBar seekBarMotionDetectionSensitivity;

  @NonNull
  public final SeekBar seekBarStaticDetectionMaxDistance;

  @NonNull
  public final SeekBar seekBarStaticDetectionSensitivity;

  /**
   * Wraps the included toolbar: bind finds its root by the title id and passes it to that
   * binding's own bind, so failures inside the include surface from there.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Twenty-one labels in seven groups of three that match the seven sliders by name; the binding
   * only stores them and sets no text itself.
   */
  @NonNull
  public final TextView tvDetectNearestDistance;

  @NonNull
  public final TextView tvDetectNearestDistanceMax;

  @NonNull
  public final TextView tvDetectNearestDistanceMin;

  @NonNull
  public final TextView tvMicroMotionDetectionMaxDistance;

  @NonNull
  public final TextView tvMicroMotionDetectionMaxDistanceMax;

  @NonNull
  public final TextView tvMicroMotionDetectionMaxDistanceMin;

  @NonNull
  public final TextView tvMicroMotionDetectionSensitivity;

  @NonNull
  public final TextView tvMicroMotionDetectionSensitivityMax;

  @NonNull
  public final TextView tvMicroMotionDetectionSensitivityMin;

  @NonNull
  public final TextView tvMotionDetectionMaxDistance;

  @NonNull
  public final TextView tvMotionDetectionMaxDistanceMax;

  @NonNull
  public final TextView tvMotionDetectionMaxDistanceMin;

  @NonNull
  public final TextView tvMotionDetectionSensitivity;

  @NonNull
  public final TextView tvMotionDetectionSensitivityMax;

  @NonNull
  public final TextView tvMotionDetectionSensitivityMin;

  @NonNull
  public final TextView tvStaticDetectionMaxDistance;

  @NonNull
  public final TextView tvStaticDetectionMaxDistanceMax;

  @NonNull
  public final TextView tvStaticDetectionMaxDistanceMin;

  @NonNull
  public final TextView tvStaticDetectionSensitivity;

  @NonNull
  public final TextView tvStaticDetectionSensitivityMax;

  @NonNull
  public final TextView tvStaticDetectionSensitivityMin;

  /**
   * Arguments must follow the field order exactly. Many neighbours share a type, so a swapped
   * pair, such as a Max and a Min label, would still compile and quietly point at the wrong view.
   */
  public ActivityHumanSensor2RadarSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAisle, @NonNull LinearLayout layoutBedroom,
      @NonNull LinearLayout layoutKitchen, @NonNull LinearLayout layoutParlour,
      @NonNull LinearLayout layoutRestroom, @NonNull SeekBar seekBarDetectNearestDistance,
      @NonNull SeekBar seekBarMicroMotionDetectionMaxDistance,
      @NonNull SeekBar seekBarMicroMotionDetectionSensitivity,
      @NonNull SeekBar seekBarMotionDetectionMaxDistance,
      @NonNull SeekBar seekBarMotionDetectionSensitivity,
      @NonNull SeekBar seekBarStaticDetectionMaxDistance,
      @NonNull SeekBar seekBarStaticDetectionSensitivity,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDetectNearestDistance,
      @NonNull TextView tvDetectNearestDistanceMax, @NonNull TextView tvDetectNearestDistanceMin,
      @NonNull TextView tvMicroMotionDetectionMaxDistance,
      @NonNull TextView tvMicroMotionDetectionMaxDistanceMax,
      @NonNull TextView tvMicroMotionDetectionMaxDistanceMin,
      @NonNull TextView tvMicroMotionDetectionSensitivity,
      @NonNull TextView tvMicroMotionDetectionSensitivityMax,
      @NonNull TextView tvMicroMotionDetectionSensitivityMin,
      @NonNull TextView tvMotionDetectionMaxDistance,
      @NonNull TextView tvMotionDetectionMaxDistanceMax,
      @NonNull TextView tvMotionDetectionMaxDistanceMin,
      @NonNull TextView tvMotionDetectionSensitivity,
      @NonNull TextView tvMotionDetectionSensitivityMax,
      @NonNull TextView tvMotionDetectionSensitivityMin,
      @NonNull TextView tvStaticDetectionMaxDistance,
      @NonNull TextView tvStaticDetectionMaxDistanceMax,
      @NonNull TextView tvStaticDetectionMaxDistanceMin,
      @NonNull TextView tvStaticDetectionSensitivity,
      @NonNull TextView tvStaticDetectionSensitivityMax,
      @NonNull TextView tvStaticDetectionSensitivityMin) {
    // These are plain stores with no checks; non-nullness rests on the caller, because NonNull
    // annotations are not enforced at runtime.
    this.rootView = rootView;
    this.layoutAisle = layoutAisle;
    this.layoutBedroom = layoutBedroom;
    this.layoutKitchen = layoutKitchen;
    this.layoutParlour = layoutParlour;
    this.layoutRestroom = layoutRestroom;
    this.seekBarDetectNearestDistance = seekBarDetectNearestDistance;
    this.seekBarMicroMotionDetectionMaxDistance = seekBarMicroMotionDetectionMaxDistance;
    this.seekBarMicroMotionDetectionSensitivity = seekBarMicroMotionDetectionSensitivity;
    this.seekBarMotionDetectionMaxDistance = seekBarMotionDetectionMaxDistance;
    this.seekBarMotionDetectionSensitivity = seekBarMotionDetectionSensitivity;
    this.seekBarStaticDetectionMaxDistance = seekBarStaticDetectionMaxDistance;
    this.seekBarStaticDetectionSensitivity = seekBarStaticDetectionSensitivity;
    this.title = title;
    this.tvDetectNearestDistance = tvDetectNearestDistance;
    this.tvDetectNearestDistanceMax = tvDetectNearestDistanceMax;
    this.tvDetectNearestDistanceMin = tvDetectNearestDistanceMin;
    this.tvMicroMotionDetectionMaxDistance = tvMicroMotionDetectionMaxDistance;
    this.tvMicroMotionDetectionMaxDistanceMax = tvMicroMotionDetectionMaxDistanceMax;
    this.tvMicroMotionDetectionMaxDistanceMin = tvMicroMotionDetectionMaxDistanceMin;
    this.tvMicroMotionDetectionSensitivity = tvMicroMotionDetectionSensitivity;
    this.tvMicroMotionDetectionSensitivityMax = tvMicroMotionDetectionSensitivityMax;
    this.tvMicroMotionDetectionSensitivityMin = tvMicroMotionDetectionSensitivityMin;
    this.tvMotionDetectionMaxDistance = tvMotionDetectionMaxDistance;
    this.tvMotionDetectionMaxDistanceMax = tvMotionDetectionMaxDistanceMax;
    this.tvMotionDetectionMaxDistanceMin = tvMotionDetectionMaxDistanceMin;
    this.tvMotionDetectionSensitivity = tvMotionDetectionSensitivity;
    this.tvMotionDetectionSensitivityMax = tvMotionDetectionSensitivityMax;
    this.tvMotionDetectionSensitivityMin = tvMotionDetectionSensitivityMin;
    this.tvStaticDetectionMaxDistance = tvStaticDetectionMaxDistance;
    this.tvStaticDetectionMaxDistanceMax = tvStaticDetectionMaxDistanceMax;
    this.tvStaticDetectionMaxDistanceMin = tvStaticDetectionMaxDistanceMin;
    this.tvStaticDetectionSensitivity = tvStaticDetectionSensitivity;
    this.tvStaticDetectionSensitivityMax = tvStaticDetectionSensitivityMax;
    this.tvStaticDetectionSensitivityMin = tvStaticDetectionSensitivityMin;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to hand to setContentView
   * or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityHumanSensor2RadarSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensor2RadarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params; attachToRoot stays false so the view
    // is added exactly once, below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_human_sensor_2_radar_set, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up 34 children in a fixed order: five sections, seven sliders, the toolbar include, then
   * 21 labels. Each lookup searches the descendants of rootView, so an id needs to be unique only
   * within this tree. A rootView with no children finds nothing and fails at the first id.
   */
  @NonNull
  public static ActivityHumanSensor2RadarSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // The labelled block lets each failed check jump straight to the error path with id set to the
    // view that was not found; the block is left without a break only by returning.
    missingId: {
      // Example: if both layout_kitchen and tv_static_detection_sensitivity_min are absent, the
      // checks stop at layout_kitchen, the third lookup, and only that name is reported.
      id = R.id.layout_aisle;
      LinearLayout layoutAisle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAisle == null) {
        break missingId;
      }

      id = R.id.layout_bedroom;
      LinearLayout layoutBedroom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBedroom == null) {
        break missingId;
      }

      id = R.id.layout_kitchen;
      LinearLayout layoutKitchen = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitchen == null) {
        break missingId;
      }

      id = R.id.layout_parlour;
      LinearLayout layoutParlour = ViewBindings.findChildViewById(rootView, id);
      if (layoutParlour == null) {
        break missingId;
      }

      id = R.id.layout_restroom;
      LinearLayout layoutRestroom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestroom == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the variable it is assigned to, so a view
      // with this id but of another class fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.seek_bar_detect_nearest_distance;
      SeekBar seekBarDetectNearestDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDetectNearestDistance == null) {
        break missingId;
      }

      id = R.id.seek_bar_micro_motion_detection_max_distance;
      SeekBar seekBarMicroMotionDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMicroMotionDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.seek_bar_micro_motion_detection_sensitivity;
      SeekBar seekBarMicroMotionDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMicroMotionDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.seek_bar_motion_detection_max_distance;
      SeekBar seekBarMotionDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMotionDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.seek_bar_motion_detection_sensitivity;
      SeekBar seekBarMotionDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMotionDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.seek_bar_static_detection_max_distance;
      SeekBar seekBarStaticDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStaticDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.seek_bar_static_detection_sensitivity;
      SeekBar seekBarStaticDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStaticDetectionSensitivity == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its nested binding needs the concrete
      // type.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound partway through the sequence, so a failure inside it is thrown before
      // any of the labels below are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Labels are checked in id order, and within each group the plain label comes before its Max
      // and Min labels.
      id = R.id.tv_detect_nearest_distance;
      TextView tvDetectNearestDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectNearestDistance == null) {
        break missingId;
      }

      id = R.id.tv_detect_nearest_distance_max;
      TextView tvDetectNearestDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectNearestDistanceMax == null) {
        break missingId;
      }

      id = R.id.tv_detect_nearest_distance_min;
      TextView tvDetectNearestDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectNearestDistanceMin == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_max_distance;
      TextView tvMicroMotionDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_max_distance_max;
      TextView tvMicroMotionDetectionMaxDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionMaxDistanceMax == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_max_distance_min;
      TextView tvMicroMotionDetectionMaxDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionMaxDistanceMin == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_sensitivity;
      TextView tvMicroMotionDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_sensitivity_max;
      TextView tvMicroMotionDetectionSensitivityMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionSensitivityMax == null) {
        break missingId;
      }

      id = R.id.tv_micro_motion_detection_sensitivity_min;
      TextView tvMicroMotionDetectionSensitivityMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroMotionDetectionSensitivityMin == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_max_distance;
      TextView tvMotionDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_max_distance_max;
      TextView tvMotionDetectionMaxDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionMaxDistanceMax == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_max_distance_min;
      TextView tvMotionDetectionMaxDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionMaxDistanceMin == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_sensitivity;
      TextView tvMotionDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_sensitivity_max;
      TextView tvMotionDetectionSensitivityMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionSensitivityMax == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_sensitivity_min;
      TextView tvMotionDetectionSensitivityMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionSensitivityMin == null) {
        break missingId;
      }

      id = R.id.tv_static_detection_max_distance;
      TextView tvStaticDetectionMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_static_detection_max_distance_max;
      TextView tvStaticDetectionMaxDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionMaxDistanceMax == null) {
        break missingId;
      }

      id = R.id.tv_static_detection_max_distance_min;
      TextView tvStaticDetectionMaxDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionMaxDistanceMin == null) {
        break missingId;
      }

      id = R.id.tv_static_detection_sensitivity;
      TextView tvStaticDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_static_detection_sensitivity_max;
      TextView tvStaticDetectionSensitivityMax = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionSensitivityMax == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds every local is non-null, so the constructor call
      // below cannot receive a null.
      id = R.id.tv_static_detection_sensitivity_min;
      TextView tvStaticDetectionSensitivityMin = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticDetectionSensitivityMin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a root of
      // another type fails here only when the full set of children is present.
      return new ActivityHumanSensor2RadarSetBinding((LinearLayout) rootView, layoutAisle,
          layoutBedroom, layoutKitchen, layoutParlour, layoutRestroom, seekBarDetectNearestDistance,
          seekBarMicroMotionDetectionMaxDistance, seekBarMicroMotionDetectionSensitivity,
          seekBarMotionDetectionMaxDistance, seekBarMotionDetectionSensitivity,
          seekBarStaticDetectionMaxDistance, seekBarStaticDetectionSensitivity, binding_title,
          tvDetectNearestDistance, tvDetectNearestDistanceMax, tvDetectNearestDistanceMin,
          tvMicroMotionDetectionMaxDistance, tvMicroMotionDetectionMaxDistanceMax,
          tvMicroMotionDetectionMaxDistanceMin, tvMicroMotionDetectionSensitivity,
          tvMicroMotionDetectionSensitivityMax, tvMicroMotionDetectionSensitivityMin,
          tvMotionDetectionMaxDistance, tvMotionDetectionMaxDistanceMax,
          tvMotionDetectionMaxDistanceMin, tvMotionDetectionSensitivity,
          tvMotionDetectionSensitivityMax, tvMotionDetectionSensitivityMin,
          tvStaticDetectionMaxDistance, tvStaticDetectionMaxDistanceMax,
          tvStaticDetectionMaxDistanceMin, tvStaticDetectionSensitivity,
          tvStaticDetectionSensitivityMax, tvStaticDetectionSensitivityMin);
    }
    // Reached only through a break. id names the first missing view, rendered by getResourceName
    // in package:type/entry form, for example ending in id/layout_aisle when the first check
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches the exception here, so it reaches whoever called inflate or bind with the
    // missing id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
