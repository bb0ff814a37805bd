/*
 * Gives typed access to the row layout adapter_electric_connect_device, whose root is a
 * LinearLayout, and four views inside it: an arrow image and three text fields. inflate produces
 * the tree and passes the root to bind, and bind alone serves a tree inflated elsewhere. bind
 * checks the ids in sequence, constructs the object only if all four are present, and otherwise
 * throws with the name of the first one missing.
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

public final class AdapterElectricConnectDeviceBinding implements ViewBinding {
  /**
   * Row root; all other fields were found beneath it by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final TextView tvConnectDeviceElectricName;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvElectricSubName;

  /**
   * Copies the four references unchecked; bind guarantees that none is null before it calls this.
   */
  public AdapterElectricConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull TextView tvConnectDeviceElectricName,
      @NonNull TextView tvDeleted, @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.tvConnectDeviceElectricName = tvConnectDeviceElectricName;
    this.tvDeleted = tvDeleted;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself even when a parent is
    // supplied; the parent only provides layout params, and addView attaches the row when
    // requested.
    View root = inflater.inflate(R.layout.adapter_electric_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricConnectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with tv_deleted and tv_electric_sub_name both
      // missing, the message names tv_deleted.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_connect_device_electric_name;
      TextView tvConnectDeviceElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDeviceElectricName == null) {
        break missingId;
      }

      id = R.id.tv_deleted;
      TextView tvDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleted == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another outermost type fails here with
      // ClassCastException.
      return new AdapterElectricConnectDeviceBinding((LinearLayout) rootView, imageArrowRight,
          tvConnectDeviceElectricName, tvDeleted, tvElectricSubName);
    }
    // id still holds the missing view's value; getResourceName turns it into a qualified name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
