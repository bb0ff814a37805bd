/*
 * Wraps the controller network-info layout: a gateway image, a scroll container, a gateway layout,
 * seven TextViews for gateway, gateway net, IP, network, retest, RSSI and subnet mask, and the
 * toolbar binding. Both inflate overloads pass the inflated root to bind. Bind runs all eleven
 * lookups in a fixed order and either constructs the binding or throws a NullPointerException with
 * the first missing view's resource name.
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

public final class ActivityAirConditionControllerNetInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGatewayNet;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutGatewayNet;

  /**
   * The toolbar is kept as a binding built from the view with id title, so its inner views are
   * reached through this field.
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
   * Assigns each view as passed; only bind verifies presence, so direct callers must pass views
   * that exist.
   */
  public ActivityAirConditionControllerNetInfoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirConditionControllerNetInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerNetInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_net_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerNetInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the constructor call with id left at the failing view; for
    // example, if tv_ip is absent, the six earlier lookups, including the toolbar bind, have
    // already run and id equals R.id.tv_ip.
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
      // Failures in the include's own binding surface here, before any of the seven TextViews is
      // looked up.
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

      // Runs only when all eleven views were found; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ActivityAirConditionControllerNetInfoBinding((LinearLayout) rootView,
          imageGatewayNet, layoutContent, layoutGatewayNet, binding_title, tvGateway,
          tvGatewayNet, tvIp, tvNetwork, tvRetest, tvRssi, tvSubnetMask);
    }
    // Turns the numeric id into its full resource name, so the exception message says which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
