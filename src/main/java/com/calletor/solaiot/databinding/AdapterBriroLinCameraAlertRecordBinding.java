/*
 * Binds a single-row alert-record layout to typed references for one image and two text views. The
 * inflate overloads create the row from its layout resource and hand the new root to bind. Callers
 * holding an existing view can call bind directly. bind looks the children up one by one, stops at
 * the first missing one and throws, and otherwise returns an instance. That instance only holds
 * the root and the three child references.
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

public final class AdapterBriroLinCameraAlertRecordBinding implements ViewBinding {
  /**
   * Root of the row, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTagName;

  public AdapterBriroLinCameraAlertRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView tvCreateTime, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.image = image;
    this.tvCreateTime = tvCreateTime;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBriroLinCameraAlertRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBriroLinCameraAlertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_tan_ge_camera_alert_record, parent, false);
    // With attachToParent set to true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBriroLinCameraAlertRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break from this block skips the return and falls through to the error lines below, with id
    // still holding the failing lookup. For example, if image is found but tv_create_time is not,
    // the message names the tv_create_time resource.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterBriroLinCameraAlertRecordBinding((LinearLayout) rootView, image, tvCreateTime,
          tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
