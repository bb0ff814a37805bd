/*
 * Gives typed access to the views of the adapter_ttlock_bluetooth_list row: a LinearLayout root,
 * two ImageViews and a TextView. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by id in a fixed order and builds the binding. A row inflated elsewhere can go
 * straight to bind.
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

public final class AdapterTtlockBluetoothListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageElectric;

  @NonNull
  public final TextView tvElectricName;

  /**
   * Holds views that were already found; bind calls this only after all three lookups succeed.
   */
  public AdapterTtlockBluetoothListBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageAdd, @NonNull ImageView imageElectric,
      @NonNull TextView tvElectricName) {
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
  public static AdapterTtlockBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so a given parent still supplies layout params. The row is added by
    // hand only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockBluetoothListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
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

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new AdapterTtlockBluetoothListBinding((LinearLayout) rootView, imageAdd, imageElectric,
          tvElectricName);
    }
    // Reached only through a break. If image_add is found but image_electric is not, id still
    // holds R.id.image_electric, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
