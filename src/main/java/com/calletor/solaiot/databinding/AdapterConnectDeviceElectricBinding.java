/*
 * Inflates or wraps the adapter_connect_device_electric layout, whose CardView root holds two
 * ImageViews, image_electric_icon and image_tick, and a TextView, tv_electric_name. Both inflate
 * overloads hand their view to bind. bind resolves the three children in declaration order and
 * stops at the first one absent. That view's resource name is then used in a NullPointerException;
 * otherwise an immutable binding over the four views is returned.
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

public final class AdapterConnectDeviceElectricBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvElectricName;

  public AdapterConnectDeviceElectricBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageTick,
      @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageTick = imageTick;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConnectDeviceElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConnectDeviceElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_connect_device_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConnectDeviceElectricBinding bind(@NonNull View rootView) {
    int id;
    // If image_tick and tv_electric_name were both missing, the block breaks at image_tick and the
    // message reports only that ID.
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here instead of the missing-view
      // exception.
      return new AdapterConnectDeviceElectricBinding((CardView) rootView, imageElectricIcon,
          imageTick, tvElectricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
