/*
 * Holds typed references to the views of the Wi-Fi switch network-info screen so callers reach
 * them without repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind finds each required child by id, wraps the
 * toolbar include in its own binding, and passes everything to the constructor. The instance keeps
 * no other state, and getRoot returns the top-level LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * WIFI模块开关网络信息界面
 */
public final class ActivityWifiSwitchNetInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * children are reached through this nested binding.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvGatewayNet;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvRetest;

  @NonNull
  public final TextView tvRssi;

  @NonNull
  public final TextView tvSubnetMask;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutGatewayNet;

  @NonNull
  public final ImageView imageGatewayNet;

  /**
   * Stores each view as passed. The parameter order differs from the order of the field
   * declarations, so callers must follow the parameter list.
   */
  public ActivityWifiSwitchNetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGatewayNet, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutGatewayNet, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvGateway, @NonNull TextView tvGatewayNet, @NonNull TextView tvIp,
      @NonNull TextView tvNetwork, @NonNull TextView tvRetest, @NonNull TextView tvRssi,
      @NonNull TextView tvSubnetMask) {
    this.rootView = rootView;
    this.imageGatewayNet = imageGatewayNet;
    this.layoutContent = layoutContent;
    this.layoutGatewayNet = layoutGatewayNet;
    this.title = title;
    this.tvGateway = tvGateway;
    this.tvGatewayNet = tvGatewayNet;
    this.tvIp = tvIp;
    this.tvNetwork = tvNetwork;
    this.tvRetest = tvRetest;
    this.tvRssi = tvRssi;
    this.tvSubnetMask = tvSubnetMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSwitchNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSwitchNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still uses parent to build layout
    // parameters but returns the layout root instead of parent. The root is then added by hand,
    // which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_switch_net_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSwitchNetInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of the block. For
    // example, if tv_ip is absent, the six lookups before it succeed, the break fires at tv_ip,
    // and the later views are never looked up.
    missingId: {
      id = R.id.image_gateway_net;
      ImageView imageGatewayNet = ViewBindings.findChildViewById(rootView, id);
      if (imageGatewayNet == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_gateway_net;
      LinearLayout layoutGatewayNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutGatewayNet == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Turns the view found for the include into the toolbar binding that the title field keeps.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_gateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_gateway_net;
      TextView tvGatewayNet = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayNet == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_retest;
      TextView tvRetest = ViewBindings.findChildViewById(rootView, id);
      if (tvRetest == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      id = R.id.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityWifiSwitchNetInfoBinding((LinearLayout) rootView, imageGatewayNet,
          layoutContent, layoutGatewayNet, binding_title, tvGateway, tvGatewayNet, tvIp,
          tvNetwork, tvRetest, tvRssi, tvSubnetMask);
    }
    // This line is reached only through a break, so id still holds the resource id of the view
    // that was not found. getResourceName turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
