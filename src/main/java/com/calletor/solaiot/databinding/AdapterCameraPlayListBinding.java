/*
 * Inflates or wraps the adapter_camera_play_list layout, exposing its LinearLayout root and the
 * single TextView tv_camera_record_name. inflate builds the tree and calls bind, which either
 * returns the binding or throws NullPointerException naming the missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterCameraPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCameraRecordName;

  public AdapterCameraPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCameraRecordName) {
    this.rootView = rootView;
    this.tvCameraRecordName = tvCameraRecordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_camera_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraPlayListBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so when the block breaks, id can only hold
    // tv_camera_record_name.
    missingId: {
      id = R.id.tv_camera_record_name;
      TextView tvCameraRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraRecordName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here rather than the
      // missing-view exception.
      return new AdapterCameraPlayListBinding((LinearLayout) rootView, tvCameraRecordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
