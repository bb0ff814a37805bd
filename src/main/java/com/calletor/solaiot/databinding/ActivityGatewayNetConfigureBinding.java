/*
 * Binds the activity_gateway_net_configure layout, whose LinearLayout root holds four EditText
 * fields, two ImageViews, two RelativeLayouts, another LinearLayout and an included toolbar.
 * inflate creates the view tree without attaching it, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the ten ids one after another and turns the toolbar view into an
 * IncludeToolbarLayoutBinding. It then builds an instance whose final fields point straight at the
 * views. A lookup that finds nothing stops the sequence and throws.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 网络配置界面
 */
public final class ActivityGatewayNetConfigureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDns;

  @NonNull
  public final EditText editGateway;

  @NonNull
  public final EditText editIpAddress;

  @NonNull
  public final EditText editSubnetMask;

  /**
   * imageAutomatic, imageManual, layoutAutomatic and layoutManual are four separate required
   * lookups, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageAutomatic;

  @NonNull
  public final ImageView imageManual;

  @NonNull
  public final RelativeLayout layoutAutomatic;

  @NonNull
  public final RelativeLayout layoutManual;

  @NonNull
  public final LinearLayout layoutNetworkInformation;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Parameter order matches the field order and the argument order in bind; swapping two views of
   * the same type here would compile but bind the wrong widgets.
   */
  public ActivityGatewayNetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDns, @NonNull EditText editGateway, @NonNull EditText editIpAddress,
      @NonNull EditText editSubnetMask, @NonNull ImageView imageAutomatic,
      @NonNull ImageView imageManual, @NonNull RelativeLayout layoutAutomatic,
      @NonNull RelativeLayout layoutManual, @NonNull LinearLayout layoutNetworkInformation,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editDns = editDns;
    this.editGateway = editGateway;
    this.editIpAddress = editIpAddress;
    this.editSubnetMask = editSubnetMask;
    this.imageAutomatic = imageAutomatic;
    this.imageManual = imageManual;
    this.layoutAutomatic = layoutAutomatic;
    this.layoutManual = layoutManual;
    this.layoutNetworkInformation = layoutNetworkInformation;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayNetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayNetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens through addView below, so bind
    // receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_gateway_net_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayNetConfigureBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findChildViewById, which returns null when no view with
    // that id is found under rootView; the break then carries that id to the message built after
    // the block.
    missingId: {
      id = R.id.edit_dns;
      EditText editDns = ViewBindings.findChildViewById(rootView, id);
      if (editDns == null) {
        break missingId;
      }

      id = R.id.edit_gateway;
      EditText editGateway = ViewBindings.findChildViewById(rootView, id);
      if (editGateway == null) {
        break missingId;
      }

      id = R.id.edit_ip_address;
      EditText editIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (editIpAddress == null) {
        break missingId;
      }

      id = R.id.edit_subnet_mask;
      EditText editSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (editSubnetMask == null) {
        break missingId;
      }

      id = R.id.image_automatic;
      ImageView imageAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (imageAutomatic == null) {
        break missingId;
      }

      id = R.id.image_manual;
      ImageView imageManual = ViewBindings.findChildViewById(rootView, id);
      if (imageManual == null) {
        break missingId;
      }

      id = R.id.layout_automatic;
      RelativeLayout layoutAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_manual;
      RelativeLayout layoutManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
        break missingId;
      }

      id = R.id.layout_network_information;
      LinearLayout layoutNetworkInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkInformation == null) {
        break missingId;
      }

      // Resolved last here, so a missing title is reported only when all nine earlier views were
      // found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a LinearLayout.
      return new ActivityGatewayNetConfigureBinding((LinearLayout) rootView, editDns, editGateway,
          editIpAddress, editSubnetMask, imageAutomatic, imageManual, layoutAutomatic, layoutManual,
          layoutNetworkInformation, binding_title);
    }
    // Only reached after a break. For a missing edit_dns, the message ends in
    // com.calletor.solaiot:id/edit_dns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
