/*
 * Inflates the activity_ttlock_normally_open layout and exposes its save button, add image,
 * content and time containers, switch, date and time labels and the included toolbar as final
 * fields. Either inflate overload ends in bind, which checks the views one by one under the root
 * and builds the binding only when all of them exist; otherwise it throws with the missing view's
 * resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockNormallyOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNormallyOpenTimePeriod;

  @NonNull
  public final ConstraintLayout layoutTimeSlot;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references as given without checks; bind is the caller that ensures each one is
   * non-null and comes from the same root.
   */
  public ActivityTtlockNormallyOpenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView imageAdd,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutNormallyOpenTimePeriod,
      @NonNull ConstraintLayout layoutTimeSlot, @NonNull SwitchCompat switchCompat,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageAdd = imageAdd;
    this.layoutContent = layoutContent;
    this.layoutNormallyOpenTimePeriod = layoutNormallyOpenTimePeriod;
    this.layoutTimeSlot = layoutTimeSlot;
    this.switchCompat = switchCompat;
    this.title = title;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockNormallyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockNormallyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
    // which bind then searches; with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_ttlock_normally_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockNormallyOpenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup, so on break it holds the ID of the first null result
    // and later lookups never run.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_normally_open_time_period;
      LinearLayout layoutNormallyOpenTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormallyOpenTimePeriod == null) {
        break missingId;
      }

      id = R.id.layout_time_slot;
      // The generic return is cast at this assignment, so a view with this ID of another type
      // throws ClassCastException here, before the null check.
      ConstraintLayout layoutTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSlot == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested toolbar binding is created mid-sequence, so it is built even if tv_date or
      // tv_time turns out to be missing afterwards.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast to LinearLayout is the last check, and it applies to
      // the root.
      return new ActivityTtlockNormallyOpenBinding((LinearLayout) rootView, btnSave, imageAdd,
          layoutContent, layoutNormallyOpenTimePeriod, layoutTimeSlot, switchCompat, binding_title,
          tvDate, tvTime);
    }
    // Produces a message such as one ending in id/tv_time when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
