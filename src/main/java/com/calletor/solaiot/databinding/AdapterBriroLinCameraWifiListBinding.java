/*
 * Binds a Wi-Fi list row layout to typed references for three images (tick, lock, signal) and a
 * network-name text view. inflate creates the row from its layout and sends the root to bind. bind
 * resolves the four children in a fixed order and throws on the first that is absent. On success
 * it returns an instance holding the root and the four views. The instance holds no other state.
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

public final class AdapterBriroLinCameraWifiListBinding implements ViewBinding {
  /**
   * Row root, exposed via getRoot.
   */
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

  public AdapterBriroLinCameraWifiListBinding(@NonNull LinearLayout rootView,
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
  public static AdapterBriroLinCameraWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBriroLinCameraWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment separate, so bind receives the row root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_tan_ge_camera_wifi_list, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBriroLinCameraWifiListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Order of lookups: tick, lock, signal, name. The reported id is the first absent one in that
    // order. For example, if image_tick and image_wifi_lock are found but image_wifi_signal is
    // not, the loop exits with id set to R.id.image_wifi_signal, and tv_wifi_name is never
    // checked.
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

      // ClassCastException results here if the root is not a LinearLayout.
      return new AdapterBriroLinCameraWifiListBinding((LinearLayout) rootView, imageTick, imageWifiLock,
          imageWifiSignal, tvWifiName);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
