/*
 * Binds the activity_gateway_net_info layout into one object with a final field per view. The
 * LinearLayout root holds an ImageView, a NestedScrollView, three LinearLayout groups, ten
 * TextViews and an included toolbar. inflate inflates the tree detached, attaches it by hand only
 * when asked, and passes the root to bind. bind looks up sixteen ids in a fixed order and converts
 * the toolbar view into an IncludeToolbarLayoutBinding as soon as it is found. It returns an
 * instance only when all sixteen resolve; otherwise it throws NullPointerException with the
 * resource name of the first missing id.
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
 * 网络信息界面
 */
public final class ActivityGatewayNetInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGatewayNet;

  /**
   * Typed as NestedScrollView, so the view with id layout_content must be that class or a
   * subclass; the lookup result is cast to it, and any other type throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutGatewayNet;

  @NonNull
  public final LinearLayout layoutIpConfiguration;

  @NonNull
  public final LinearLayout layoutMac;

  /**
   * Fields, constructor parameters and bind's lookups all follow alphabetical id order, placing
   * title between layoutMac and tvDns.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvGatewayNet;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvIpType;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvRetest;

  @NonNull
  public final TextView tvSubnetMask;

  @NonNull
  public final TextView tvUploadMac;

  /**
   * Takes seventeen views by position, ten of them TextViews; swapping two of those would still
   * compile, so keep the order aligned with the call in bind.
   */
  public ActivityGatewayNetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGatewayNet, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutGatewayNet, @NonNull LinearLayout layoutIpConfiguration,
      @NonNull LinearLayout layoutMac, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDns, @NonNull TextView tvGateway, @NonNull TextView tvGatewayNet,
      @NonNull TextView tvIpAddress, @NonNull TextView tvIpType, @NonNull TextView tvMac,
      @NonNull TextView tvNetworkType, @NonNull TextView tvRetest, @NonNull TextView tvSubnetMask,
      @NonNull TextView tvUploadMac) {
    this.rootView = rootView;
    this.imageGatewayNet = imageGatewayNet;
    this.layoutContent = layoutContent;
    this.layoutGatewayNet = layoutGatewayNet;
    this.layoutIpConfiguration = layoutIpConfiguration;
    this.layoutMac = layoutMac;
    this.title = title;
    this.tvDns = tvDns;
    this.tvGateway = tvGateway;
    this.tvGatewayNet = tvGatewayNet;
    this.tvIpAddress = tvIpAddress;
    this.tvIpType = tvIpType;
    this.tvMac = tvMac;
    this.tvNetworkType = tvNetworkType;
    this.tvRetest = tvRetest;
    this.tvSubnetMask = tvSubnetMask;
    this.tvUploadMac = tvUploadMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and the root takes no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gateway_net_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayNetInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block's label is reused as the name of the local String after it; labels and variables
    // live in separate namespaces, so the clash is legal.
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

      id = R.id.layout_ip_configuration;
      LinearLayout layoutIpConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpConfiguration == null) {
        break missingId;
      }

      id = R.id.layout_mac;
      LinearLayout layoutMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutMac == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built here, before the ten TextView lookups, so it is created even
      // when one of them later fails and bind throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_dns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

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

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_ip_type;
      TextView tvIpType = ViewBindings.findChildViewById(rootView, id);
      if (tvIpType == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      // bind sets no listeners on tvRetest or any other view; it only stores references.
      id = R.id.tv_retest;
      TextView tvRetest = ViewBindings.findChildViewById(rootView, id);
      if (tvRetest == null) {
        break missingId;
      }

      id = R.id.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      id = R.id.tv_upload_mac;
      TextView tvUploadMac = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMac == null) {
        break missingId;
      }

      // Fields are filled only here, after all sixteen lookups succeeded, so an instance returned
      // by bind never holds a null view.
      return new ActivityGatewayNetInfoBinding((LinearLayout) rootView, imageGatewayNet,
          layoutContent, layoutGatewayNet, layoutIpConfiguration, layoutMac, binding_title, tvDns,
          tvGateway, tvGatewayNet, tvIpAddress, tvIpType, tvMac, tvNetworkType, tvRetest,
          tvSubnetMask, tvUploadMac);
    }
    // Only reached after a break. For a missing tv_mac, the message ends in
    // com.calletor.solaiot:id/tv_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
