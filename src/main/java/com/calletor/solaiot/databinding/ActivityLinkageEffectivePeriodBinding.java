/*
 * Binds R.layout.activity_linkage_effective_period to typed fields: two TimeWheelLayout pickers,
 * two image views, two ConstraintLayout rows and the plain toolbar include. inflate builds the
 * tree and passes its root to bind, which resolves the seven required children by id and throws a
 * NullPointerException naming the first one not found. Once built, the references are fixed in
 * final fields, and getRoot returns the LinearLayout root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public final class ActivityLinkageEffectivePeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * endTime is looked up first in bind, before startTime, so when both are absent the error names
   * end_time.
   */
  @NonNull
  public final TimeWheelLayout endTime;

  @NonNull
  public final ImageView imageAllDay;

  @NonNull
  public final ImageView imageTimeSlot;

  @NonNull
  public final ConstraintLayout layoutAllDay;

  @NonNull
  public final ConstraintLayout layoutTimeSlot;

  @NonNull
  public final TimeWheelLayout startTime;

  /**
   * Bound through IncludeToolbarLayoutBinding, unlike ActivityLightStripBinding, whose title uses
   * IncludeToolbarMoreLayoutBinding.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the references unchecked; only bind ensures each one was found.
   */
  public ActivityLinkageEffectivePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TimeWheelLayout endTime, @NonNull ImageView imageAllDay,
      @NonNull ImageView imageTimeSlot, @NonNull ConstraintLayout layoutAllDay,
      @NonNull ConstraintLayout layoutTimeSlot, @NonNull TimeWheelLayout startTime,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.imageAllDay = imageAllDay;
    this.imageTimeSlot = imageTimeSlot;
    this.layoutAllDay = layoutAllDay;
    this.layoutTimeSlot = layoutTimeSlot;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkageEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout params, then adds the root by hand so
   * bind receives the inflated root itself; attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityLinkageEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_linkage_effective_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All seven lookups must succeed before the LinearLayout cast is tried, so a wrong root type
   * shows up as ClassCastException only once every id is present.
   */
  @NonNull
  public static ActivityLinkageEffectivePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.end_time;
      TimeWheelLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.image_all_day;
      ImageView imageAllDay = ViewBindings.findChildViewById(rootView, id);
      if (imageAllDay == null) {
        break missingId;
      }

      id = R.id.image_time_slot;
      ImageView imageTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeSlot == null) {
        break missingId;
      }

      id = R.id.layout_all_day;
      ConstraintLayout layoutAllDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllDay == null) {
        break missingId;
      }

      id = R.id.layout_time_slot;
      ConstraintLayout layoutTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSlot == null) {
        break missingId;
      }

      id = R.id.start_time;
      TimeWheelLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that call rather than from the missing-id
      // message below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityLinkageEffectivePeriodBinding((LinearLayout) rootView, endTime, imageAllDay,
          imageTimeSlot, layoutAllDay, layoutTimeSlot, startTime, binding_title);
    }
    // If start_time is the only absent view, id still holds R.id.start_time here and the message
    // ends in :id/start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
