/*
 * Binds the card layout adapter_dual_tone_light_pro_group and keeps seven of the views inside it,
 * three ImageViews and four TextViews, in final fields. inflate builds the view tree and forwards
 * the root to bind, and bind also works on its own for a tree inflated elsewhere. Each required id
 * is resolved in turn, and the constructor runs only once every one is present, so a returned
 * instance has no null fields. Otherwise an exception names the first id that was missing.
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

public final class AdapterDualToneLightProGroupBinding implements ViewBinding {
  /**
   * Card root of the layout; getRoot returns it, and every lookup in bind searches below it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final ImageView imagePower;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  /**
   * Assigns each argument unchecked; only bind confirms that the views were actually found under
   * the root.
   */
  public AdapterDualToneLightProGroupBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageElectricStatus,
      @NonNull ImageView imagePower, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricPosition, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.imagePower = imagePower;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, which leaves the root detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce the root's layout params
    // while inflate still returns the root itself, which bind needs; attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.adapter_dual_tone_light_pro_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDualToneLightProGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This order decides which id the exception reports when several are missing: if
      // image_electric_icon and tv_electric_use are both absent, the message names
      // image_electric_icon.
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

      id = R.id.image_power;
      ImageView imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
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

      // All seven views were found; the root is cast to CardView, so a layout whose top element is
      // another type fails here with ClassCastException.
      return new AdapterDualToneLightProGroupBinding((CardView) rootView, imageElectricIcon,
          imageElectricStatus, imagePower, tvElectricName, tvElectricPosition, tvElectricStatus,
          tvElectricUse);
    }
    // id keeps the value assigned just before the lookup that returned null, and getResourceName
    // expands it to the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
