/*
 * Inflates or wraps the adapter_camera_image_list layout and exposes its FrameLayout root and two
 * ImageViews, image and image_check, as final fields. Both inflate overloads pass the built tree
 * to bind. bind looks up each child by ID in a fixed order, then either builds the binding or
 * throws, naming the first ID it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterCameraImageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCheck;

  public AdapterCameraImageListBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageCheck) {
    this.rootView = rootView;
    this.image = image;
    this.imageCheck = imageCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not applied to the inflated
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params during
    // inflation but attaches only on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_camera_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the error names that view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new AdapterCameraImageListBinding((FrameLayout) rootView, image, imageCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
