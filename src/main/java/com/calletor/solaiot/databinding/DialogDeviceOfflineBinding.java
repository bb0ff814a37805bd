/*
 * Holds the views of the dialog_device_offline layout: a CardView root, an AppCompatButton, an
 * ImageView and a tip TextView. Inflation through either inflate overload ends in bind. bind
 * resolves the three children by id and only then constructs the binding, so all fields are final
 * and non-null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 设备离线对话框
 */
public final class DialogDeviceOfflineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView tvDeviceOfflineTip;

  public DialogDeviceOfflineBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnIKnow,
      @NonNull ImageView imageDevice, @NonNull TextView tvDeviceOfflineTip) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.imageDevice = imageDevice;
    this.tvDeviceOfflineTip = tvDeviceOfflineTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, image, tip. The first null breaks out with id still holding
    // that view's id, so a missing image_device is reported even when the tip view is also absent.
    missingId: {
      id = R.id.btn_i_know;
      AppCompatButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new DialogDeviceOfflineBinding((CardView) rootView, btnIKnow, imageDevice,
          tvDeviceOfflineTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
