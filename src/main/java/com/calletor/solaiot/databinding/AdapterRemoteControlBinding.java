/*
 * Holds references to a remote-control row's root LinearLayout, an ImageView and a TextView,
 * resolved once so later code reads fields. inflate produces the views and passes the root to
 * bind. bind resolves each child by id in a fixed order and throws on the first absent one; it
 * also works alone on an existing view.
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

public final class AdapterRemoteControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRemoteControl;

  @NonNull
  public final TextView tvRemoteControlName;

  public AdapterRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRemoteControl, @NonNull TextView tvRemoteControlName) {
    this.rootView = rootView;
    this.imageRemoteControl = imageRemoteControl;
    this.tvRemoteControlName = tvRemoteControlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the name. Only the first missing id reaches the
    // exception, because id is overwritten before each search and the break skips the rest.
    missingId: {
      id = R.id.image_remote_control;
      ImageView imageRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (imageRemoteControl == null) {
        break missingId;
      }

      id = R.id.tv_remote_control_name;
      TextView tvRemoteControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteControlName == null) {
        break missingId;
      }

      return new AdapterRemoteControlBinding((LinearLayout) rootView, imageRemoteControl,
          tvRemoteControlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
