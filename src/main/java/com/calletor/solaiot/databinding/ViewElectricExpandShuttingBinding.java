/*
 * Keeps typed references to the CardView root and eight child views of the
 * view_electric_expand_shutting layout. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up every child id in a fixed order and builds the instance only if all are
 * found; the first missing id ends the search with a NullPointerException naming that id.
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

public final class ViewElectricExpandShuttingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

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

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvShutting;

  /**
   * Stores the references without checking them; bind is the path that ensures all are non-null
   * and come from one layout.
   */
  public ViewElectricExpandShuttingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus,
      @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull TextView tvExpand,
      @NonNull TextView tvShutting) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvExpand = tvExpand;
    this.tvShutting = tvShutting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectricExpandShuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricExpandShuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root rather than the
    // parent; parent still supplies fitting LayoutParams, and attaching is done below. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_electric_expand_shutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricExpandShuttingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block ends
    // in a return, so only a break reaches that path.
    missingId: {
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

      // The root is cast to CardView only after all eight lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ViewElectricExpandShuttingBinding((CardView) rootView, imageCollection,
          imageElectricIcon, imageElectricStatus,
          tvElectricName, tvElectricStatus,
          tvElectricUse, tvExpand, tvShutting);
    }
    // Example: if tv_expand is absent, the six lookups before it pass, id holds R.id.tv_expand,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
