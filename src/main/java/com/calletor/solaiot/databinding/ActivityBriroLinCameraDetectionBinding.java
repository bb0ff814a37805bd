/*
 * Gives typed references to the camera detection settings screen: a switch, a content container, a
 * sensitivity container with high, mid and low rows, each paired with an image, and the included
 * toolbar. The inflate overloads build the tree from R.layout.activity_tan_ge_camera_detection and
 * pass its root to bind. bind finds each child by ID in alphabetical order and passes them to the
 * constructor, throwing at the first one missing. Fields are final, so each instance is tied to
 * the one tree it was bound from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraDetectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * imageHigh, imageLow and imageMid are ImageViews under the IDs image_high, image_low and
   * image_mid; they are separate from the RelativeLayouts layoutHigh, layoutLow and layoutMid,
   * which have their own IDs.
   */
  @NonNull
  public final ImageView imageHigh;

  @NonNull
  public final ImageView imageLow;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDetectionSensitivity;

  /**
   * All three rows are bound as RelativeLayout, so changing a row's element type in the layout
   * also requires changing these field types.
   */
  @NonNull
  public final RelativeLayout layoutHigh;

  @NonNull
  public final RelativeLayout layoutLow;

  @NonNull
  public final RelativeLayout layoutMid;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Assigns all eleven references as given and performs no lookups or checks.
   */
  public ActivityBriroLinCameraDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHigh, @NonNull ImageView imageLow, @NonNull ImageView imageMid,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDetectionSensitivity,
      @NonNull RelativeLayout layoutHigh, @NonNull RelativeLayout layoutLow,
      @NonNull RelativeLayout layoutMid, @NonNull SwitchCompat switchCompat,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageHigh = imageHigh;
    this.imageLow = imageLow;
    this.imageMid = imageMid;
    this.layoutContent = layoutContent;
    this.layoutDetectionSensitivity = layoutDetectionSensitivity;
    this.layoutHigh = layoutHigh;
    this.layoutLow = layoutLow;
    this.layoutMid = layoutMid;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraDetectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of inside inflate, so inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_detection, parent, false);
    // This branch needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraDetectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical ID order, so if both image_mid and layout_low are missing, only
      // image_mid is reported.
      id = R.id.image_high;
      ImageView imageHigh = ViewBindings.findChildViewById(rootView, id);
      if (imageHigh == null) {
        break missingId;
      }

      id = R.id.image_low;
      ImageView imageLow = ViewBindings.findChildViewById(rootView, id);
      if (imageLow == null) {
        break missingId;
      }

      id = R.id.image_mid;
      ImageView imageMid = ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_detection_sensitivity;
      LinearLayout layoutDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.layout_high;
      RelativeLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_low;
      RelativeLayout layoutLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLow == null) {
        break missingId;
      }

      id = R.id.layout_mid;
      RelativeLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMid == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // Only the toolbar is turned into a nested binding; every other view is stored as found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when all ten lookups succeeded; the root is cast to LinearLayout, so any
      // other root type throws a ClassCastException.
      return new ActivityBriroLinCameraDetectionBinding((LinearLayout) rootView, imageHigh, imageLow,
          imageMid, layoutContent, layoutDetectionSensitivity, layoutHigh, layoutLow, layoutMid,
          switchCompat, binding_title);
    }
    // getResourceName converts the numeric ID to a readable full name, for example one ending in
    // id/layout_high.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps callers from ever holding a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
