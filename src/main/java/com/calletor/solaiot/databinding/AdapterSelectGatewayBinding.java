/*
 * Binds an adapter_select_gateway card, rooted at a CardView, to its check image, icon and status
 * images, and name and status texts. Inflation through either overload feeds into bind, which
 * looks up the five children in a fixed order and stops at the first one missing. The exception it
 * then throws names that id, so the constructor only ever receives five found views. The final
 * fields make each binding belong to a single inflated card.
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

public final class AdapterSelectGatewayBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  public AdapterSelectGatewayBinding(@NonNull CardView rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageElectricStatus,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached to it solely through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectGatewayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order is check, icon, status image, name, status text, and the first absent view
    // is the one reported.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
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

      // Reaching this lookup means the first four children were all found, so a failure here is
      // reported as tv_electric_status.
      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast fails after all five lookups have
      // succeeded.
      return new AdapterSelectGatewayBinding((CardView) rootView, imageCheck, imageElectricIcon,
          imageElectricStatus, tvElectricName, tvElectricStatus);
    }
    // getResourceName turns the id into a full resource name, such as one ending in
    // id/tv_electric_name when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
