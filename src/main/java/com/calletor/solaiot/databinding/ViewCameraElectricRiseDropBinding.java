/*
 * Gives typed access to the view_camera_electric_rise_drop layout: a CardView root with one
 * ImageView, six TextViews including the rise and drop texts, and a plain View. inflate creates
 * the layout and hands its root to bind. bind finds each child in turn and only then constructs
 * the binding, so every field of a returned instance refers to a view in that layout. Any absent
 * id ends in an exception rather than a null field.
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

public final class ViewCameraElectricRiseDropBinding implements ViewBinding {
  /**
   * getRoot returns this same view. bind supplies it by casting the inflated root, which requires
   * the layout's top element to be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  @NonNull
  public final TextView tvRise;

  @NonNull
  public final View viewLine;

  public ViewCameraElectricRiseDropBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvDrop,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricPosition,
      @NonNull TextView tvElectricStatus, @NonNull TextView tvElectricUse,
      @NonNull TextView tvRise, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvDrop = tvDrop;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvRise = tvRise;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraElectricRiseDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached, so placing the returned root is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraElectricRiseDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself, which is the
    // view bind must search. The optional attach happens afterwards, by hand.
    View root = inflater.inflate(R.layout.view_camera_electric_rise_drop, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraElectricRiseDropBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      // If image_electric_icon was found but tv_drop is not, control leaves the block with id
      // still equal to R.id.tv_drop, and the later lookups are skipped.
      id = R.id.tv_drop;
      TextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_position;
      TextView tvElectricPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPosition == null) {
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

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ViewCameraElectricRiseDropBinding((CardView) rootView, imageElectricIcon, tvDrop,
          tvElectricName, tvElectricPosition, tvElectricStatus, tvElectricUse, tvRise, viewLine);
    }
    // Builds the message from the resource name: a missing tv_rise, for example, gives the fixed
    // prefix followed by its package:id/tv_rise name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
