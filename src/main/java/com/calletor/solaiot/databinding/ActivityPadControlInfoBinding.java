/*
 * Binds the activity_pad_control_info layout: a LinearLayout root with a NestedScrollView, an
 * included toolbar and seven text views. inflate creates the tree and passes it to bind. bind
 * resolves each child by id in a fixed order and wraps the toolbar in its own binding. It returns
 * a holder only when every lookup succeeds; otherwise it throws with the name of the first id it
 * could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityPadControlInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvSubnetMask;

  public ActivityPadControlInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDeviceId, @NonNull TextView tvElectricName,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvGateway, @NonNull TextView tvIp,
      @NonNull TextView tvNetworkType, @NonNull TextView tvSubnetMask) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvDeviceId = tvDeviceId;
    this.tvElectricName = tvElectricName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvGateway = tvGateway;
    this.tvIp = tvIp;
    this.tvNetworkType = tvNetworkType;
    this.tvSubnetMask = tvSubnetMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadControlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadControlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned binding always wraps the inflated
    // root and never parent itself.
    View root = inflater.inflate(R.layout.activity_pad_control_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPadControlInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Every lookup in bind searches the tree under rootView. So the text views are found whether
      // or not they sit inside this scroll view.
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Seven text view checks with the same shape follow. Removing or renaming any of these ids
      // in the layout makes every bind of this screen throw, so the ids here and in the layout
      // must change together.
      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      // The argument order must match the constructor: root, scroll view, toolbar binding, then
      // the seven text views in the order they were looked up.
      return new ActivityPadControlInfoBinding((LinearLayout) rootView, layoutContent,
          binding_title, tvDeviceId, tvElectricName, tvFirmwareVersion, tvGateway, tvIp,
          tvNetworkType, tvSubnetMask);
    }
    // For example, a layout lacking tv_gateway passes the checks for tv_device_id,
    // tv_electric_name and tv_firmware_version. It then leaves the block with id still set to
    // R.id.tv_gateway, and that is the name reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
