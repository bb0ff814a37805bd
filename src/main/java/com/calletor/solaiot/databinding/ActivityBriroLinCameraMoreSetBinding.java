/*
 * Binds the activity_tan_ge_camera_more_set layout to fields for its content container, a
 * SwitchCompat, two TextViews and the included toolbar. Both inflate overloads end in bind, which
 * looks the views up in a fixed order and stops at the first one that is absent. Callers read and
 * change the views through these final fields; getRoot gives the LinearLayout that the activity
 * uses as its content.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraMoreSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SwitchCompat switchCompatDeviceSwitch;

  /**
   * Wraps the include as an IncludeToolbarLayoutBinding, so toolbar views come from this object's
   * own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDeviceTime;

  @NonNull
  public final TextView tvDeviceTimeZone;

  public ActivityBriroLinCameraMoreSetBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutContent, @NonNull SwitchCompat switchCompatDeviceSwitch,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDeviceTime,
      @NonNull TextView tvDeviceTimeZone) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.switchCompatDeviceSwitch = switchCompatDeviceSwitch;
    this.title = title;
    this.tvDeviceTime = tvDeviceTime;
    this.tvDeviceTimeZone = tvDeviceTimeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBriroLinCameraMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when requested, so bind always
    // receives the detached or newly attached root view.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraMoreSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found; for example, a layout without tv_device_time fails there, and tv_device_time_zone is
    // never checked.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switch_compat_device_switch;
      SwitchCompat switchCompatDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Converted right after the null check, so the nested binding exists before the remaining
      // TextViews are searched.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_device_time;
      TextView tvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_device_time_zone;
      TextView tvDeviceTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimeZone == null) {
        break missingId;
      }

      // All five lookups have passed; rootView is cast to LinearLayout because the binding's root
      // type is fixed to that class.
      return new ActivityBriroLinCameraMoreSetBinding((LinearLayout) rootView, layoutContent,
          switchCompatDeviceSwitch, binding_title, tvDeviceTime, tvDeviceTimeZone);
    }
    // Converts the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
