/*
 * Gives typed access to the card layout adapter_dual_tone_light_pro_bind and eight of the views
 * inside it: four ImageViews and four TextViews. Either inflate overload builds the view tree and
 * passes its root to bind, and bind can also be called on a tree built elsewhere. bind looks up
 * each id in a fixed order and constructs the object only after all eight are found, so no field
 * of a returned instance is null. If any view is absent, bind throws instead.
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

public final class AdapterDualToneLightProBindBinding implements ViewBinding {
  /**
   * The card the layout was inflated as; every other field is a view found beneath it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDelete;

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
   * Stores the references without checking them, so direct callers must pass views from one tree;
   * bind is the path that has confirmed each one was found.
   */
  public AdapterDualToneLightProBindBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull ImageView imagePower,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricPosition,
      @NonNull TextView tvElectricStatus, @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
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
  public static AdapterDualToneLightProBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDualToneLightProBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still shapes the root's
    // layout params, and because inflate would otherwise return the parent, bind below still
    // receives the card itself.
    View root = inflater.inflate(R.layout.adapter_dual_tone_light_pro_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDualToneLightProBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names only the
      // first, for example image_delete ahead of tv_electric_use.
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new AdapterDualToneLightProBindBinding((CardView) rootView, imageDelete,
          imageElectricIcon, imageElectricStatus, imagePower, tvElectricName, tvElectricPosition,
          tvElectricStatus, tvElectricUse);
    }
    // id still holds the value from the failed lookup, which getResourceName expands into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
