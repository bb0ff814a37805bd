/*
 * Gives typed access to the two required children of R.layout.activity_tan_ge_camera_alarm_image:
 * a ZoomImageView and the included toolbar, which is wrapped in its own
 * IncludeToolbarLayoutBinding. inflate creates the tree and passes its root to bind. bind checks
 * both ids, then builds the instance, or throws with the missing id's name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.ZoomImageView;

public final class ActivityBriroLinCameraAlarmImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityBriroLinCameraAlarmImageBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomImageView image, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraAlarmImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraAlarmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_alarm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraAlarmImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // image is checked before title, so if both are missing, the message names R.id.image.
    missingId: {
      id = R.id.image;
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's own fields are resolved inside IncludeToolbarLayoutBinding.bind, using the
      // include's root as its starting view.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityBriroLinCameraAlarmImageBinding((LinearLayout) rootView, image, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
