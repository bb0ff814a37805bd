/*
 * Wraps the gateway details screen layout in typed, final references: three arrow images, three
 * RelativeLayout rows, a SmartRefreshLayout, the toolbar and seven text views. inflate turns the
 * layout resource into a view tree and calls bind. bind looks up all fifteen children in a fixed
 * order: arrows, rows, refresh, title, then text views. It constructs the binding only if every
 * one is present. The first absent view ends the search with a NullPointerException naming it, so
 * bind never returns a partly filled binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTtlockGatewayBinding implements ViewBinding {
  /**
   * The same object bind received, held as a LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowName;

  @NonNull
  public final ImageView imageArrowNearbyLocks;

  @NonNull
  public final ImageView imageArrowTransferGateway;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutNearbyLocks;

  @NonNull
  public final RelativeLayout layoutTransferGateway;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A nested binding produced by IncludeToolbarLayoutBinding.bind from the view with id title, so
   * toolbar children are reached through it rather than through this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvBelongingParty;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNearbyLocks;

  @NonNull
  public final TextView tvNetworkMac;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Copies all sixteen arguments into fields with no checks. Only objects made by bind are known
   * to hold views that were found in the tree.
   */
  public ActivityTtlockGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowName, @NonNull ImageView imageArrowNearbyLocks,
      @NonNull ImageView imageArrowTransferGateway, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutNearbyLocks, @NonNull RelativeLayout layoutTransferGateway,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvBelongingParty, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvNearbyLocks, @NonNull TextView tvNetworkMac, @NonNull TextView tvState,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.imageArrowName = imageArrowName;
    this.imageArrowNearbyLocks = imageArrowNearbyLocks;
    this.imageArrowTransferGateway = imageArrowTransferGateway;
    this.layoutName = layoutName;
    this.layoutNearbyLocks = layoutNearbyLocks;
    this.layoutTransferGateway = layoutTransferGateway;
    this.refresh = refresh;
    this.title = title;
    this.tvBelongingParty = tvBelongingParty;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNearbyLocks = tvNearbyLocks;
    this.tvNetworkMac = tvNetworkMac;
    this.tvState = tvState;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root has no parent layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent is used only for layout params, and addView
    // below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockGatewayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last looked-up id is then reported.
    int id;
    missingId: {
      id = R.id.image_arrow_name;
      ImageView imageArrowName = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowName == null) {
        break missingId;
      }

      id = R.id.image_arrow_nearby_locks;
      ImageView imageArrowNearbyLocks = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowNearbyLocks == null) {
        break missingId;
      }

      id = R.id.image_arrow_transfer_gateway;
      ImageView imageArrowTransferGateway = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowTransferGateway == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_nearby_locks;
      RelativeLayout layoutNearbyLocks = ViewBindings.findChildViewById(rootView, id);
      if (layoutNearbyLocks == null) {
        break missingId;
      }

      id = R.id.layout_transfer_gateway;
      RelativeLayout layoutTransferGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferGateway == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is looked up as a plain View and wrapped before the text-view lookups continue. Only
      // the null check above guards it here, and any failure inside
      // IncludeToolbarLayoutBinding.bind stops bind before tv_belonging_party is searched.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_belonging_party;
      TextView tvBelongingParty = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongingParty == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nearby_locks;
      TextView tvNearbyLocks = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyLocks == null) {
        break missingId;
      }

      id = R.id.tv_network_mac;
      TextView tvNetworkMac = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkMac == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a tree rooted in
      // any other view type, even after all fifteen lookups succeed.
      return new ActivityTtlockGatewayBinding((LinearLayout) rootView, imageArrowName,
          imageArrowNearbyLocks, imageArrowTransferGateway, layoutName, layoutNearbyLocks,
          layoutTransferGateway, refresh, binding_title, tvBelongingParty, tvDelete, tvName,
          tvNearbyLocks, tvNetworkMac, tvState, tvWifiName);
    }
    // Example: if every view up to tv_network_mac is found but tv_state is missing, id holds
    // R.id.tv_state and tv_wifi_name is never looked up. The message therefore reports tv_state,
    // even when tv_wifi_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
