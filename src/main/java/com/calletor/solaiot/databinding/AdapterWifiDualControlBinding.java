/*
 * Binds the adapter_wifi_dual_control layout to typed view fields. Either inflate overload builds
 * the tree from that layout and passes it to bind. bind finds each child by id and throws if one
 * is absent, so a returned binding has every field set.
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

public final class AdapterWifiDualControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final TextView tvDualElectricSubName;

  @NonNull
  public final TextView tvElectricSubName;

  public AdapterWifiDualControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull TextView tvDualElectricSubName,
      @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.tvDualElectricSubName = tvDualElectricSubName;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiDualControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiDualControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root is returned for bind, not the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_wifi_dual_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiDualControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the child that was not found. For
      // example, a missing tv_dual_electric_sub_name is the one reported.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_dual_electric_sub_name;
      TextView tvDualElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvDualElectricSubName == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterWifiDualControlBinding((LinearLayout) rootView, imageArrowRight,
          tvDualElectricSubName, tvElectricSubName);
    }
    // Reached only by a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
