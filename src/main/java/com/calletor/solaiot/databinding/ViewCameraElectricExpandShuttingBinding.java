/*
 * Binds a card variant of the electric entry that adds expand and shutting texts to the icon,
 * name, position, status, use and separator views of the common card. Callers get a binding either
 * from inflate, which builds view_camera_electric_expand_shutting, or from bind on an existing
 * root. In both cases bind resolves all eight children before constructing anything. Lookups run
 * in field order and share one id variable, so the first missing child ends the search and its
 * resource name goes into the error. The root has to be a CardView.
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

public final class ViewCameraElectricExpandShuttingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  /**
   * tvExpand and tvShutting are the two text views this variant adds on top of the shared electric
   * entry views.
   */
  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvShutting;

  @NonNull
  public final View viewLine;

  public ViewCameraElectricExpandShuttingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricPosition, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull TextView tvExpand, @NonNull TextView tvShutting,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvExpand = tvExpand;
    this.tvShutting = tvShutting;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraElectricExpandShuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraElectricExpandShuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it to create layout params, and attachment happens
    // only through the explicit addView.
    View root = inflater.inflate(R.layout.view_camera_electric_expand_shutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraElectricExpandShuttingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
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

      // Lookups for the views only this variant has come after the five shared image and text
      // views and before view_line.
      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_shutting;
      TextView tvShutting = ViewBindings.findChildViewById(rootView, id);
      if (tvShutting == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewCameraElectricExpandShuttingBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricPosition, tvElectricStatus, tvElectricUse, tvExpand, tvShutting,
          viewLine);
    }
    // With seven children present and view_line missing, id is R.id.view_line; getResourceName
    // turns it into the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
