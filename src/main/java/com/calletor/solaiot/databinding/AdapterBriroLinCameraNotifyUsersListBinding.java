/*
 * Binds a user-list row layout to typed references for a tick image and a user-name text view.
 * inflate creates the row and passes its root to bind, which checks that both children exist and
 * wraps them in an instance. If either child is missing, bind throws instead. The binding keeps no
 * other state, so each row view needs its own instance.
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

public final class AdapterBriroLinCameraNotifyUsersListBinding implements ViewBinding {
  /**
   * Row root, exposed through getRoot for adding to a list or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvUserName;

  public AdapterBriroLinCameraNotifyUsersListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBriroLinCameraNotifyUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBriroLinCameraNotifyUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params here. Attaching
    // happens in the next step, when requested.
    View root = inflater.inflate(R.layout.adapter_tan_ge_camera_notify_users_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBriroLinCameraNotifyUsersListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, so when both children are absent only image_tick is reported. If
    // image_tick is present and tv_user_name is missing, id ends as R.id.tv_user_name and the
    // exception names it.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterBriroLinCameraNotifyUsersListBinding((LinearLayout) rootView, imageTick,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
