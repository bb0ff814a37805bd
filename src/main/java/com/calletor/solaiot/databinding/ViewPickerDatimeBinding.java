/*
 * Gives typed access to the view_picker_datime layout, a LinearLayout root with a
 * MyDateWheelLayout and a MyTimeWheelLayout child. Both inflate overloads lead to bind, which
 * resolves the date wheel and then the time wheel by id and builds the instance only when both are
 * found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.datepicker.MyDateWheelLayout;
import com.calletor.solaiot.widget.datepicker.MyTimeWheelLayout;

public final class ViewPickerDatimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyDateWheelLayout wheelPickerDateWheel;

  @NonNull
  public final MyTimeWheelLayout wheelPickerTimeWheel;

  public ViewPickerDatimeBinding(@NonNull LinearLayout rootView,
      @NonNull MyDateWheelLayout wheelPickerDateWheel,
      @NonNull MyTimeWheelLayout wheelPickerTimeWheel) {
    this.rootView = rootView;
    this.wheelPickerDateWheel = wheelPickerDateWheel;
    this.wheelPickerTimeWheel = wheelPickerTimeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerDatimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickerDatimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so bind gets the layout root; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_picker_datime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickerDatimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel_picker_date_wheel;
      // The lookup result is typed by this assignment, so a view under this id of an unrelated
      // class fails with ClassCastException here instead of yielding null.
      MyDateWheelLayout wheelPickerDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_wheel;
      MyTimeWheelLayout wheelPickerTimeWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerTimeWheel == null) {
        break missingId;
      }

      return new ViewPickerDatimeBinding((LinearLayout) rootView, wheelPickerDateWheel,
          wheelPickerTimeWheel);
    }
    // id still holds whichever wheel was not found, so the message names the date wheel if both
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
