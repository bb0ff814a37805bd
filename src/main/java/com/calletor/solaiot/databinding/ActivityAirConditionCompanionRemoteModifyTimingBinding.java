/*
 * Wraps the modify-timing screen with the same views as the add-timing binding in this document:
 * two RelativeLayout rows, two ImageViews, two TextViews, a TimeWheelLayout picker and an included
 * toolbar, all looked up by the same IDs. It inflates its own layout resource, so the two bindings
 * share field names but not a type. inflate forwards the inflated root to bind, which either
 * returns an instance with every field set or throws naming the first missing view.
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach the screen's root through
 * getRoot.
 */
public final class ActivityAirConditionCompanionRemoteModifyTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRepeat;

  @NonNull
  public final ImageView imageTiming;

  @NonNull
  public final RelativeLayout layoutRepeat;

  /**
   * Holding the picker as a TimeWheelLayout means the layout_time element must be that widget
   * type; any other type makes the typed lookup in bind fail with ClassCastException.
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

  public ActivityAirConditionCompanionRemoteModifyTimingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirConditionCompanionRemoteModifyTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteModifyTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the returned view is this
    // screen's root. parent must be non-null when attachToParent is true, because addView below is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote_modify_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteModifyTimingBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. For
    // example, if every view is present except tv_timing, the last lookup fails and the message
    // names tv_timing.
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
      // The included toolbar's root is wrapped by its own binding, so the toolbar's views are
      // reached through title.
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

      // All eight lookups have passed at this point; the cast then requires the layout's root
      // element to be a LinearLayout.
      return new ActivityAirConditionCompanionRemoteModifyTimingBinding((LinearLayout) rootView,
          imageRepeat, imageTiming, layoutRepeat, layoutTime, layoutTiming, title, tvRepeat,
          tvTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
