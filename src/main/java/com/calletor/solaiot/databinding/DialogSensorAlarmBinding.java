/*
 * Provides typed access to the views of an alarm dialog layout: a button, a close image and five
 * text views under a LinearLayout root. The path runs from either inflate overload to bind, which
 * looks up all seven children by id in a fixed order and passes them to the constructor. If any
 * lookup fails, bind throws instead of returning a partly filled binding. The caller then reads
 * the public fields to fill in texts and attach listeners, and gives getRoot to the dialog as its
 * content view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSensorAlarmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSee;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvEventTypeName;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvOccurrenceTime;

  public DialogSensorAlarmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSee,
      @NonNull ImageView imageClose, @NonNull TextView tvDeviceName, @NonNull TextView tvEventType,
      @NonNull TextView tvEventTypeName, @NonNull TextView tvFamilyName,
      @NonNull TextView tvOccurrenceTime) {
    this.rootView = rootView;
    this.btnSee = btnSee;
    this.imageClose = imageClose;
    this.tvDeviceName = tvDeviceName;
    this.tvEventType = tvEventType;
    this.tvEventTypeName = tvEventTypeName;
    this.tvFamilyName = tvFamilyName;
    this.tvOccurrenceTime = tvOccurrenceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere; the caller places it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensorAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sensor_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensorAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The seven lookups run in field order. If tv_device_name and tv_occurrence_time are both
    // missing, id still holds tv_device_name when the block is left, so only that one is reported.
    missingId: {
      id = R.id.btn_see;
      // findChildViewById searches below rootView, not rootView itself, so a root that is not a
      // ViewGroup fails at this first lookup and btn_see is the id reported.
      AppCompatButton btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_event_type_name;
      TextView tvEventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeName == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_occurrence_time;
      TextView tvOccurrenceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrenceTime == null) {
        break missingId;
      }

      return new DialogSensorAlarmBinding((LinearLayout) rootView, btnSee, imageClose, tvDeviceName,
          tvEventType, tvEventTypeName, tvFamilyName, tvOccurrenceTime);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads, for example, "Missing required view with ID: package:id/btn_see".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
