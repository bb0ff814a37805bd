/*
 * Binds the adapter_door_device layout: a ConstraintLayout root with a status image, a
 * tv_click_to_open_the_door text and a device name text. Inflation goes through bind, which
 * fetches the three children in order. It returns a binding holding them as final fields, or
 * throws an exception naming the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterDoorDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView tvClickToOpenTheDoor;

  @NonNull
  public final TextView tvDeviceName;

  public AdapterDoorDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStatus, @NonNull TextView tvClickToOpenTheDoor,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.tvClickToOpenTheDoor = tvClickToOpenTheDoor;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params while
    // attaching only when asked; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_door_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoorDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // Reached only when image_status was found; each later lookup likewise depends on every
      // earlier one succeeding.
      id = R.id.tv_click_to_open_the_door;
      TextView tvClickToOpenTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToOpenTheDoor == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterDoorDeviceBinding((ConstraintLayout) rootView, imageStatus,
          tvClickToOpenTheDoor, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
