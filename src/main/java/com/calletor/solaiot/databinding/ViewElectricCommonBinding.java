/*
 * Binds the view_electric_common layout, a CardView holding three ImageViews (collection, icon,
 * status) and three TextViews (name, status, use). Its children match those of
 * ViewElectricCameraBinding without image_camera_defence, and it follows the same flow. inflate
 * creates the view tree, bind finds each child in order, and the constructor runs only when all
 * six are present.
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

public final class ViewElectricCommonBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind requires the inflated root to be a CardView.
   */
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

  public ViewElectricCommonBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricStatus, @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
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
  public static ViewElectricCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind gets the card root; passing parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_electric_common, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricCommonBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // This is the first check: if image_collection is missing, nothing else is looked up and the
      // error names it.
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

      // Reached only once all six children have been resolved.
      return new ViewElectricCommonBinding((CardView) rootView, imageCollection, imageElectricIcon,
          imageElectricStatus, tvElectricName, tvElectricStatus, tvElectricUse);
    }
    // The numeric id becomes a readable name such as package:id/tv_electric_status for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
