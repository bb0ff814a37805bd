/*
 * Binds the adapter_camera_alarm_log layout, a LinearLayout root with an ImageView and two
 * TextViews, into final fields. The inflate overloads inflate the layout and pass its root to
 * bind. Bind looks up the image, then the id text, then the time text, and throws at the first one
 * that cannot be found.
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

public final class AdapterCameraAlarmLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCameraAlarm;

  @NonNull
  public final TextView tvCameraAlarmId;

  @NonNull
  public final TextView tvCameraAlarmTime;

  public AdapterCameraAlarmLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCameraAlarm, @NonNull TextView tvCameraAlarmId,
      @NonNull TextView tvCameraAlarmTime) {
    this.rootView = rootView;
    this.imageCameraAlarm = imageCameraAlarm;
    this.tvCameraAlarmId = tvCameraAlarmId;
    this.tvCameraAlarmTime = tvCameraAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the layout's root, not the parent. Attaching
    // happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_camera_alarm_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraAlarmLogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, the value left when a break jumps out names the
    // first view in this order that the layout lacks.
    missingId: {
      id = R.id.image_camera_alarm;
      ImageView imageCameraAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraAlarm == null) {
        break missingId;
      }

      id = R.id.tv_camera_alarm_id;
      TextView tvCameraAlarmId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlarmId == null) {
        break missingId;
      }

      id = R.id.tv_camera_alarm_time;
      TextView tvCameraAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlarmTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All three children are non-null by this
      // point, so every NonNull field holds a real view.
      return new AdapterCameraAlarmLogBinding((LinearLayout) rootView, imageCameraAlarm,
          tvCameraAlarmId, tvCameraAlarmTime);
    }
    // This is reached only after a break. The resource name of the saved id forms the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
