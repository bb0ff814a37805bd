/*
 * Binds the air-mini network info screen. It holds an image and a row layout, the scrolling
 * content area, the included toolbar and seven text views under a LinearLayout root. Inflating
 * builds the layout and passes its root to bind, which checks eleven ids in a fixed order and
 * wraps the toolbar in its own binding as soon as it is found. Every field is final and set once
 * by the constructor, so a binding never changes which views it points at.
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

public final class ActivityAirMiniNetInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGatewayNet;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutGatewayNet;

  /**
   * Holds the toolbar's nested binding; bind creates it from the view found under the title id.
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

  /**
   * Assigns the twelve references as given, without null checks; bind is the path that guarantees
   * they exist.
   */
  public ActivityAirMiniNetInfoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_air_mini_net_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniNetInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in declaration order; with tv_ip and tv_subnet_mask both missing, the block
    // breaks at tv_ip, so only that name is reported and the later gap stays hidden until the
    // first one is resolved.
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
      // Any exception from the toolbar's bind escapes here directly, before the seven text views
      // are even searched.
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout, even when all eleven lookups succeeded.
      return new ActivityAirMiniNetInfoBinding((LinearLayout) rootView, imageGatewayNet,
          layoutContent, layoutGatewayNet, binding_title, tvGateway, tvGatewayNet, tvIp, tvNetwork,
          tvRetest, tvRssi, tvSubnetMask);
    }
    // getResourceName gives the full package:type/entry name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
