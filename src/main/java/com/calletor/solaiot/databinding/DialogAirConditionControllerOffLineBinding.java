/*
 * Holds the views of the dialog_air_condition_controller_off_line layout: a CardView root with one
 * device image and the tv_device_offline_tip, tv_i_know and tv_repair text views. inflate builds
 * the tree and calls bind. bind resolves the four children by id in order and then either
 * constructs the binding or throws, naming the first id that was not found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogAirConditionControllerOffLineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView tvDeviceOfflineTip;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvRepair;

  public DialogAirConditionControllerOffLineBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDevice, @NonNull TextView tvDeviceOfflineTip,
      @NonNull TextView tvIKnow, @NonNull TextView tvRepair) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.tvDeviceOfflineTip = tvDeviceOfflineTip;
    this.tvIKnow = tvIKnow;
    this.tvRepair = tvRepair;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirConditionControllerOffLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirConditionControllerOffLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the CardView root itself; parent
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_air_condition_controller_off_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirConditionControllerOffLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Checks run image_device, tv_device_offline_tip, tv_i_know, tv_repair; if tv_i_know and
    // tv_repair are both absent, the break happens at tv_i_know and tv_repair is never looked up.
    missingId: {
      id = R.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_offline_tip;
      TextView tvDeviceOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      // The root view must be a CardView for this cast to succeed; another root type throws
      // ClassCastException.
      return new DialogAirConditionControllerOffLineBinding((CardView) rootView, imageDevice,
          tvDeviceOfflineTip, tvIKnow, tvRepair);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
