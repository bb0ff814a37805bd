/*
 * Keeps typed references to the views of the activity_enlarge_qr_code layout: two ImageViews under
 * a ConstraintLayout root. The inflate overloads create the tree, and bind looks up both images by
 * id. It returns the binding only if both are found, and otherwise throws a NullPointerException
 * naming the id that was missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityEnlargeQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageQrCode;

  public ActivityEnlargeQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageQrCode) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageQrCode = imageQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnlargeQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnlargeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; the attach below is explicit.
    View root = inflater.inflate(R.layout.activity_enlarge_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnlargeQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // With two lookups, the message names image_close if it is missing, whether or not
    // image_qr_code exists. It names image_qr_code only if image_close was found.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      // This layout's root is cast to ConstraintLayout, not LinearLayout, so inflating a layout
      // whose root is another class fails here with ClassCastException.
      return new ActivityEnlargeQrCodeBinding((ConstraintLayout) rootView, imageClose, imageQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
