/*
 * Wraps the adapter_gateway_electric_list layout in a holder of its LinearLayout root, two
 * ImageViews and two TextViews. inflate creates the tree, optionally attaches it, and then calls
 * bind, which looks up four ids in a fixed order. The holder is built only when all four are
 * found; otherwise bind throws a NullPointerException carrying the resource name of the first
 * absent id.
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

public final class AdapterGatewayElectricListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  /**
   * Stores the root and the four children without checks; bind is the path that guarantees they
   * come from one layout.
   */
  public AdapterGatewayElectricListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageElectricStatus,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGatewayElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGatewayElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind requires; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_gateway_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGatewayElectricListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Order is icon image, status image, name text, status text. For example, with
    // image_electric_status and tv_electric_name both absent, the second break fires and the
    // message names image_electric_status.
    missingId: {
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

      return new AdapterGatewayElectricListBinding((LinearLayout) rootView, imageElectricIcon,
          imageElectricStatus, tvElectricName, tvElectricStatus);
    }
    // Runs only after a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
