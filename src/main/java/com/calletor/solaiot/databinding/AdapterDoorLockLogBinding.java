/*
 * Binds the adapter_door_lock_log layout: a LinearLayout root holding an image plus tv_data and
 * tv_open_door_lock_type texts. Both inflate overloads lead to bind, which resolves the three
 * children once, in order, and wraps them in final fields so a list row can reuse them. A missing
 * child ends in an exception naming its id.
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

public final class AdapterDoorLockLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvOpenDoorLockType;

  public AdapterDoorLockLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvData, @NonNull TextView tvOpenDoorLockType) {
    this.rootView = rootView;
    this.image = image;
    this.tvData = tvData;
    this.tvOpenDoorLockType = tvOpenDoorLockType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoorLockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoorLockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off: the inflater uses parent only for layout params, and addView adds
    // the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_door_lock_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoorLockLogBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Last of three checks; if image and tv_data exist but this view does not, id equals
      // R.id.tv_open_door_lock_type when the block is left.
      id = R.id.tv_open_door_lock_type;
      TextView tvOpenDoorLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoorLockType == null) {
        break missingId;
      }

      return new AdapterDoorLockLogBinding((LinearLayout) rootView, image, tvData,
          tvOpenDoorLockType);
    }
    // Runs only after a break, since a full match returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
