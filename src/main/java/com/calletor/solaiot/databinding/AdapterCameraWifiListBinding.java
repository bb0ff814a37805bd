/*
 * Inflates or wraps the adapter_camera_wifi_list layout, exposing a LinearLayout root, three
 * ImageViews (image_tick, image_wifi_lock, image_wifi_signal) and a TextView, tv_wifi_name.
 * Construction goes through bind, whether from a LayoutInflater via inflate or from an existing
 * view. bind resolves the four children one after another and stops at the first one missing. The
 * fields are final and non-null once bind returns.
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

public final class AdapterCameraWifiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final ImageView imageWifiLock;

  @NonNull
  public final ImageView imageWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  public AdapterCameraWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull ImageView imageWifiLock,
      @NonNull ImageView imageWifiSignal, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.imageWifiLock = imageWifiLock;
    this.imageWifiSignal = imageWifiSignal;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; addView below attaches the view when
    // requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_camera_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraWifiListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order image_tick, image_wifi_lock, image_wifi_signal, tv_wifi_name; if
    // image_wifi_lock and tv_wifi_name were both absent, id would hold image_wifi_lock when the
    // block breaks, and the message would name it.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.image_wifi_lock;
      ImageView imageWifiLock = ViewBindings.findChildViewById(rootView, id);
      if (imageWifiLock == null) {
        break missingId;
      }

      id = R.id.image_wifi_signal;
      ImageView imageWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after all four lookups
      // have succeeded.
      return new AdapterCameraWifiListBinding((LinearLayout) rootView, imageTick, imageWifiLock,
          imageWifiSignal, tvWifiName);
    }
    // Reached only through a break; the resource name of the failed ID is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
