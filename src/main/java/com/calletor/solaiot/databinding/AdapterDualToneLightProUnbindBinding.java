/*
 * Holds typed references to the card layout adapter_dual_tone_light_pro_unbind and eight of the
 * views inside it: the image_add, icon, status and power images, and four text fields. inflate
 * creates the tree and hands its root to bind, which can also be called on its own for a tree that
 * already exists. bind resolves the ids one after another and builds the object only when every
 * view exists, so callers never see a null field. When a view is absent, it throws with that
 * view's resource name.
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

public final class AdapterDualToneLightProUnbindBinding implements ViewBinding {
  /**
   * Top-level card; bind searches beneath it for each of the other fields.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageAdd;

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
   * Accepts the views as given; it performs no lookup or null check, which bind handles before
   * calling it.
   */
  public AdapterDualToneLightProUnbindBinding(@NonNull CardView rootView,
      @NonNull ImageView imageAdd, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull ImageView imagePower,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricPosition,
      @NonNull TextView tvElectricStatus, @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.imagePower = imagePower;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
  }

  /**
   * Lets code that holds only a ViewBinding reach the card, for example to add it to a list row.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDualToneLightProUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDualToneLightProUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create suitable layout params; attachToRoot is false
    // so that inflate returns the card rather than the parent, and addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.adapter_dual_tone_light_pro_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDualToneLightProUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // image_add is checked first, so if it and any later view are both missing, the exception
      // reports image_add.
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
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

      // Runs only after all eight lookups returned views; the CardView cast requires the layout's
      // outermost element to be a card, and otherwise throws ClassCastException.
      return new AdapterDualToneLightProUnbindBinding((CardView) rootView, imageAdd,
          imageElectricIcon, imageElectricStatus, imagePower, tvElectricName, tvElectricPosition,
          tvElectricStatus, tvElectricUse);
    }
    // Converts the id of the first missing view into its resource name so the exception identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
