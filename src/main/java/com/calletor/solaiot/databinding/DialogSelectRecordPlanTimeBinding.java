/*
 * Binds the dialog_select_record_plan_time layout, whose root is a CardView, to typed fields: a
 * confirm button, start and end TimeWheelLayout pickers from the wheelpicker library, and hour and
 * minute text views for each end. inflate creates the tree, and bind checks that all seven
 * children exist before building the instance. If any child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public final class DialogSelectRecordPlanTimeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TimeWheelLayout endTime;

  @NonNull
  public final TimeWheelLayout startTime;

  @NonNull
  public final TextView tvEndTimeHour;

  @NonNull
  public final TextView tvEndTimeMinute;

  @NonNull
  public final TextView tvStartTimeHour;

  @NonNull
  public final TextView tvStartTimeMinute;

  /**
   * Stores the references as given without checking them; bind is the path that checks the views
   * against the layout.
   */
  public DialogSelectRecordPlanTimeBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TimeWheelLayout endTime,
      @NonNull TimeWheelLayout startTime, @NonNull TextView tvEndTimeHour,
      @NonNull TextView tvEndTimeMinute, @NonNull TextView tvStartTimeHour,
      @NonNull TextView tvStartTimeMinute) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.endTime = endTime;
    this.startTime = startTime;
    this.tvEndTimeHour = tvEndTimeHour;
    this.tvEndTimeMinute = tvEndTimeMinute;
    this.tvStartTimeHour = tvStartTimeHour;
    this.tvStartTimeMinute = tvStartTimeMinute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRecordPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created with no parent and is not attached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRecordPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is always
    // the CardView root and not the parent; attaching happens next, by hand.
    View root = inflater.inflate(R.layout.dialog_select_record_plan_time, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRecordPlanTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order. For example, if btn_confirm, end_time and start_time are found
    // but tv_end_time_hour is not, the break leaves id at R.id.tv_end_time_hour and the throw
    // reports that id.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The library widget is cast on assignment, so a view with this id that is not a
      // TimeWheelLayout raises ClassCastException rather than the missing-view error.
      TimeWheelLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TimeWheelLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour;
      TextView tvEndTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_end_time_minute;
      TextView tvEndTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hour;
      TextView tvStartTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_start_time_minute;
      TextView tvStartTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeMinute == null) {
        break missingId;
      }

      // Reached only when all seven children were found; rootView must itself be a CardView for
      // the cast to succeed.
      return new DialogSelectRecordPlanTimeBinding((CardView) rootView, btnConfirm, endTime,
          startTime, tvEndTimeHour, tvEndTimeMinute, tvStartTimeHour, tvStartTimeMinute);
    }
    // Converts the failed int id into its resource name so the exception names the view from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
