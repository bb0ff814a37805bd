/*
 * Binds the activity_date_picker layout to typed references for its ten required child views,
 * including two DateWheelLayout wheels and a nested toolbar binding. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind looks up each
 * child by id in a fixed order, then either constructs the binding or throws on the first id it
 * cannot find. Callers may also call bind directly on a tree that is already inflated and whose
 * root is a LinearLayout. Every field is final and set once by the constructor, so a binding does
 * not change after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class ActivityDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout endDatePicker;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final DateWheelLayout startDatePicker;

  /**
   * Holds the binding of the included toolbar layout, not the raw included view; the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  public ActivityDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout endDatePicker, @NonNull ImageView imageDelete,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutStartDate,
      @NonNull DateWheelLayout startDatePicker, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.endDatePicker = endDatePicker;
    this.imageDelete = imageDelete;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.startDatePicker = startDatePicker;
    this.title = title;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach, so root is the
    // layout's own LinearLayout rather than parent. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; a binding is
    // returned only by reaching the end of the block.
    missingId: {
      id = R.id.end_date_picker;
      DateWheelLayout endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.start_date_picker;
      DateWheelLayout startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding before the remaining
      // lookups run.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all ten children were found.
      return new ActivityDatePickerBinding((LinearLayout) rootView, endDatePicker, imageDelete,
          layoutEndDate, layoutStartDate, startDatePicker, binding_title, tvEndDate, tvStartDate,
          viewEnd, viewStart);
    }
    // Turns the numeric id into its resource name for the message. For example, a tree without
    // end_date_picker fails on the first lookup with a name ending in id/end_date_picker, and the
    // later views are not checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
