/*
 * Binds the views of the activity_human_sensor_select_cmd_4 layout to typed final fields: six
 * ImageViews, six RelativeLayouts and the included toolbar wrapped in its own binding. Both
 * inflate overloads inflate the layout and hand the root to bind. bind searches for the thirteen
 * required children in a fixed order and builds the binding only if all are present; otherwise it
 * throws, naming the first absent id. The root is expected to be a LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityHumanSensorSelectCmd4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeave;

  @NonNull
  public final ImageView imageMicroMotion;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imageNothing;

  @NonNull
  public final ImageView imageStatic;

  @NonNull
  public final RelativeLayout layoutLeave;

  @NonNull
  public final RelativeLayout layoutMicroMotion;

  @NonNull
  public final RelativeLayout layoutMove;

  @NonNull
  public final RelativeLayout layoutNear;

  @NonNull
  public final RelativeLayout layoutNothing;

  @NonNull
  public final RelativeLayout layoutStatic;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the root and thirteen child references exactly as given; no lookups or null checks
   * happen here, only in bind.
   */
  public ActivityHumanSensorSelectCmd4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeave, @NonNull ImageView imageMicroMotion,
      @NonNull ImageView imageMove, @NonNull ImageView imageNear, @NonNull ImageView imageNothing,
      @NonNull ImageView imageStatic, @NonNull RelativeLayout layoutLeave,
      @NonNull RelativeLayout layoutMicroMotion, @NonNull RelativeLayout layoutMove,
      @NonNull RelativeLayout layoutNear, @NonNull RelativeLayout layoutNothing,
      @NonNull RelativeLayout layoutStatic, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageLeave = imageLeave;
    this.imageMicroMotion = imageMicroMotion;
    this.imageMove = imageMove;
    this.imageNear = imageNear;
    this.imageNothing = imageNothing;
    this.imageStatic = imageStatic;
    this.layoutLeave = layoutLeave;
    this.layoutMicroMotion = layoutMicroMotion;
    this.layoutMove = layoutMove;
    this.layoutNear = layoutNear;
    this.layoutNothing = layoutNothing;
    this.layoutStatic = layoutStatic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return parent, not the layout root that bind and the LinearLayout cast need.
    View root = inflater.inflate(R.layout.activity_human_sensor_select_cmd_4, parent, false);
    if (attachToParent) {
      // Adds the view explicitly when requested; parent must then be non-null, or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd4Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor call and jumps to the code after this
    // block, which builds the error.
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed.
      // Since ImageViews are checked before RelativeLayouts, if both image_near and layout_near
      // are absent, image_near is reported.
      id = R.id.image_leave;
      ImageView imageLeave = ViewBindings.findChildViewById(rootView, id);
      if (imageLeave == null) {
        break missingId;
      }

      id = R.id.image_micro_motion;
      ImageView imageMicroMotion = ViewBindings.findChildViewById(rootView, id);
      if (imageMicroMotion == null) {
        break missingId;
      }

      id = R.id.image_move;
      ImageView imageMove = ViewBindings.findChildViewById(rootView, id);
      if (imageMove == null) {
        break missingId;
      }

      id = R.id.image_near;
      ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
      if (imageNear == null) {
        break missingId;
      }

      id = R.id.image_nothing;
      ImageView imageNothing = ViewBindings.findChildViewById(rootView, id);
      if (imageNothing == null) {
        break missingId;
      }

      id = R.id.image_static;
      ImageView imageStatic = ViewBindings.findChildViewById(rootView, id);
      if (imageStatic == null) {
        break missingId;
      }

      id = R.id.layout_leave;
      // findChildViewById yields null when no descendant of rootView has this id, which is the
      // only case that triggers the break.
      RelativeLayout layoutLeave = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeave == null) {
        break missingId;
      }

      id = R.id.layout_micro_motion;
      RelativeLayout layoutMicroMotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicroMotion == null) {
        break missingId;
      }

      id = R.id.layout_move;
      RelativeLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_near;
      RelativeLayout layoutNear = ViewBindings.findChildViewById(rootView, id);
      if (layoutNear == null) {
        break missingId;
      }

      id = R.id.layout_nothing;
      RelativeLayout layoutNothing = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothing == null) {
        break missingId;
      }

      id = R.id.layout_static;
      RelativeLayout layoutStatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatic == null) {
        break missingId;
      }

      // The toolbar is checked last, so its absence is reported only when all twelve image and
      // layout views were found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and passed to IncludeToolbarLayoutBinding.bind,
      // which resolves the toolbar's own children.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityHumanSensorSelectCmd4Binding((LinearLayout) rootView, imageLeave,
          imageMicroMotion, imageMove, imageNear, imageNothing, imageStatic, layoutLeave,
          layoutMicroMotion, layoutMove, layoutNear, layoutNothing, layoutStatic, binding_title);
    }
    // getResourceName converts the numeric id to its resource name, and the resulting
    // NullPointerException reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
