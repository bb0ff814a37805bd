/*
 * Binds the view_electric_camera layout: a CardView root with four ImageViews (camera defence,
 * collection, icon, status) and three TextViews (name, status, use). The inflate overloads create
 * the layout and pass its root to bind. bind resolves the seven children in a fixed order and
 * constructs the binding only after all of them are found. The fields are final and set once, so a
 * binding keeps pointing at the same views.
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

public final class ViewElectricCameraBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCameraDefence;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  /**
   * Takes each view as given and checks nothing; bind is where presence is enforced.
   */
  public ViewElectricCameraBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCameraDefence, @NonNull ImageView imageCollection,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageElectricStatus,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageCameraDefence = imageCameraDefence;
    this.imageCollection = imageCollection;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectricCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the new card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the card itself. Attaching through the
    // inflater would return parent, and bind would then look in the wrong place.
    View root = inflater.inflate(R.layout.view_electric_camera, parent, false);
    // parent has to be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricCameraBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // image_camera_defence is checked first, so if it and any later child are both missing, the
      // message names image_camera_defence.
      id = R.id.image_camera_defence;
      ImageView imageCameraDefence = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraDefence == null) {
        break missingId;
      }

      id = R.id.image_collection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_electric_status;
      ImageView imageElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      // Every local here is non-null, and the CardView cast is the last step that can fail.
      return new ViewElectricCameraBinding((CardView) rootView, imageCameraDefence, imageCollection,
          imageElectricIcon, imageElectricStatus, tvElectricName, tvElectricStatus, tvElectricUse);
    }
    // For example, if only tv_electric_use is missing, the six earlier lookups pass and the
    // message ends with its package:id/tv_electric_use name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
