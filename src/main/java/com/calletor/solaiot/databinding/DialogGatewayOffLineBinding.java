/*
 * Binds the dialog_gateway_off_line layout, whose CardView root holds a device image and three
 * texts: an offline tip, a more-help entry and a reconnect entry. inflate builds the tree and
 * delegates to bind. bind resolves the four children in a fixed order and returns them with the
 * root. Binding fails on the first child that cannot be found, so a returned binding always has
 * all four references set.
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

public final class DialogGatewayOffLineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView tvDeviceOfflineTip;

  @NonNull
  public final TextView tvMoreHelp;

  @NonNull
  public final TextView tvReconnect;

  public DialogGatewayOffLineBinding(@NonNull CardView rootView, @NonNull ImageView imageDevice,
      @NonNull TextView tvDeviceOfflineTip, @NonNull TextView tvMoreHelp,
      @NonNull TextView tvReconnect) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.tvDeviceOfflineTip = tvDeviceOfflineTip;
    this.tvMoreHelp = tvMoreHelp;
    this.tvReconnect = tvReconnect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatewayOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatewayOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach itself is the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gateway_off_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatewayOffLineBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: image_device, tv_device_offline_tip, tv_more_help,
    // tv_reconnect. If tv_more_help and tv_reconnect are both missing, id still holds tv_more_help
    // at the break, so that name is reported.
    missingId: {
      id = R.id.image_device;
      // The found view is assigned to an ImageView local. A view with this id of another type
      // throws ClassCastException at this assignment, not a missing-view error.
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_offline_tip;
      TextView tvDeviceOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_more_help;
      TextView tvMoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHelp == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      // The root must be a CardView; getRoot returns it with that type.
      return new DialogGatewayOffLineBinding((CardView) rootView, imageDevice, tvDeviceOfflineTip,
          tvMoreHelp, tvReconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
