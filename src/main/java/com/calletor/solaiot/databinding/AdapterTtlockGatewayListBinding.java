/*
 * Gives typed access to the views of the adapter_ttlock_gateway_list row, which uses the same
 * child ids as the Bluetooth list row: a LinearLayout root, image_add, image_electric and
 * tv_electric_name. Both inflate overloads build the tree and pass it to bind, which checks each
 * child before constructing the binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterTtlockGatewayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageElectric;

  @NonNull
  public final TextView tvElectricName;

  /**
   * bind calls this only after all three children were found.
   */
  public AdapterTtlockGatewayListBinding(@NonNull LinearLayout root, @NonNull ImageView imageAdd,
      @NonNull ImageView imageElectric, @NonNull TextView tvElectricName) {
    this.root = root;
    this.imageAdd = imageAdd;
    this.imageElectric = imageElectric;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a given parent set layout params without adding the row. addView
    // then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockGatewayListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported even if several
      // are missing.
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_electric;
      ImageView imageElectric = ViewBindings.findChildViewById(rootView, id);
      if (imageElectric == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterTtlockGatewayListBinding((LinearLayout) rootView, imageAdd, imageElectric,
          tvElectricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
