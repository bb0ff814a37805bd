/*
 * Binds the view_electric_dual_tone_light_pro_group layout: a CardView root with three ImageViews
 * (collection, icon, status) and five TextViews, among them the open and close texts. Its children
 * are those of the common card plus tv_open and tv_close. inflate creates the layout and passes
 * its root to bind. bind checks the eight ids in order and builds the binding only when each is
 * present; otherwise it throws with the name of the first missing id.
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

public final class ViewElectricDualToneLightProGroupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  @NonNull
  public final TextView tvOpen;

  /**
   * Assigns the fields without validation; instances from bind have all eight views confirmed
   * present.
   */
  public ViewElectricDualToneLightProGroupBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull TextView tvClose,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvClose = tvClose;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectricDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricDualToneLightProGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind; a supplied parent
    // still provides matching layout params.
    View root = inflater.inflate(R.layout.view_electric_dual_tone_light_pro_group, parent, false);
    // addView is called on parent directly, so parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricDualToneLightProGroupBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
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

      // tv_close is checked before tv_open, so if both are missing the message names tv_close.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, though the CardView cast can still fail if
      // the root is of another type.
      return new ViewElectricDualToneLightProGroupBinding((CardView) rootView, imageCollection,
          imageElectricIcon, imageElectricStatus, tvClose, tvElectricName, tvElectricStatus,
          tvElectricUse, tvOpen);
    }
    // getResourceName gives the full package:id/entry name, so a missing tv_open ends the message
    // with id/tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
