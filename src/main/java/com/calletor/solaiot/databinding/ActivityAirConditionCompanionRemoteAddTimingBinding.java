/*
 * Wraps the add-timing screen: two RelativeLayout rows, two ImageViews, two TextViews, a
 * TimeWheelLayout picker and an included toolbar. inflate creates the layout and forwards its root
 * to bind, which resolves all eight children in order. bind then returns a populated instance or
 * throws with the resource name of the first ID it could not find. The field set and lookup order
 * match the modify-timing binding in this document, but each binding inflates its own layout
 * resource, so the two share field names but not a type.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public final class ActivityAirConditionCompanionRemoteAddTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRepeat;

  @NonNull
  public final ImageView imageTiming;

  @NonNull
  public final RelativeLayout layoutRepeat;

  /**
   * layoutTime is a wheel-picker widget from a third-party library, not a platform view. The
   * layout_time element must be of that type, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TimeWheelLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTiming;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTiming;

  public ActivityAirConditionCompanionRemoteAddTimingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRepeat, @NonNull ImageView imageTiming,
      @NonNull RelativeLayout layoutRepeat, @NonNull TimeWheelLayout layoutTime,
      @NonNull RelativeLayout layoutTiming, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvRepeat, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.imageRepeat = imageRepeat;
    this.imageTiming = imageTiming;
    this.layoutRepeat = layoutRepeat;
    this.layoutTime = layoutTime;
    this.layoutTiming = layoutTiming;
    this.title = title;
    this.tvRepeat = tvRepeat;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteAddTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteAddTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters, and attaching is left to the
    // addView call below. This way the returned root is this screen's LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote_add_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteAddTimingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // IDs are checked in the order image_repeat, image_timing, layout_repeat, layout_time,
    // layout_timing, title, tv_repeat, tv_timing. The break leaves id at the first one not found;
    // for example, a layout that lacks both tv_repeat and tv_timing is reported as missing
    // tv_repeat.
    missingId: {
      id = R.id.image_repeat;
      ImageView imageRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageRepeat == null) {
        break missingId;
      }

      id = R.id.image_timing;
      ImageView imageTiming = ViewBindings.findChildViewById(rootView, id);
      if (imageTiming == null) {
        break missingId;
      }

      id = R.id.layout_repeat;
      RelativeLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.layout_time;
      TimeWheelLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      RelativeLayout layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included toolbar is bound only after its root view has been found, so a missing title
      // include is reported before its inner binding is attempted.
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityAirConditionCompanionRemoteAddTimingBinding((LinearLayout) rootView,
          imageRepeat, imageTiming, layoutRepeat, layoutTime, layoutTiming, title, tvRepeat,
          tvTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
