/*
 * Binds the activity_camera_alarm_enlarge_image layout to its two required children: a
 * ZoomImageView under R.id.image, and the title, which is wrapped as a nested
 * IncludeToolbarLayoutBinding. inflate creates the tree, and bind resolves both ids in order
 * before the constructor stores them in final fields.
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

public final class ActivityCameraAlarmEnlargeImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityCameraAlarmEnlargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomImageView image,
      @NonNull IncludeToolbarLayoutBinding title) {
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
  public static ActivityCameraAlarmEnlargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAlarmEnlargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the adding of root to the branch below, and a parent, if given, only
    // shapes the root's layout params. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_camera_alarm_enlarge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAlarmEnlargeImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      // The generic lookup is cast to ZoomImageView, the app's own widget class. A plain ImageView
      // under this id throws ClassCastException.
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Requires a LinearLayout root, or else throws ClassCastException. image is checked before
      // title, so if both are absent the message names image.
      return new ActivityCameraAlarmEnlargeImageBinding((LinearLayout) rootView,
          image, binding_title);
    }
    // id names the lookup that returned null, e.g. com.calletor.solaiot:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
