/*
 * Inflates the activity_ttlock_network_info layout and exposes its views as typed final fields,
 * with the included toolbar wrapped in its own IncludeToolbarLayoutBinding. Both inflate overloads
 * lead to bind, which looks up each view by ID under the root and calls the constructor only after
 * every lookup has succeeded. A caller shows getRoot and then reads the fields, which keep
 * pointing at the views found at bind time because nothing is looked up again.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockNetworkInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts the passed view to LinearLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfiguredNetwork;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHaveNetwork;

  @NonNull
  public final LinearLayout layoutNoNetwork;

  @NonNull
  public final LinearLayout layoutSleepMode;

  @NonNull
  public final LinearLayout layoutWifiName;

  /**
   * Holds the nested binding built from the view with ID title, not a plain view reference.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSignalValue;

  @NonNull
  public final TextView tvSleepMode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Stores the references as given and checks nothing; bind supplies views found under one root,
   * which keeps the fields consistent with getRoot.
   */
  public ActivityTtlockNetworkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfiguredNetwork, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutHaveNetwork, @NonNull LinearLayout layoutNoNetwork,
      @NonNull LinearLayout layoutSleepMode, @NonNull LinearLayout layoutWifiName,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvMac,
      @NonNull TextView tvSignalValue, @NonNull TextView tvSleepMode, @NonNull TextView tvStatus,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnConfiguredNetwork = btnConfiguredNetwork;
    this.layoutContent = layoutContent;
    this.layoutHaveNetwork = layoutHaveNetwork;
    this.layoutNoNetwork = layoutNoNetwork;
    this.layoutSleepMode = layoutSleepMode;
    this.layoutWifiName = layoutWifiName;
    this.title = title;
    this.tvMac = tvMac;
    this.tvSignalValue = tvSignalValue;
    this.tvSleepMode = tvSleepMode;
    this.tvStatus = tvStatus;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root rather than parent,
    // which is what bind searches; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ttlock_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockNetworkInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a null result breaks out of the
    // labelled block, id still names the missing view.
    missingId: {
      // Lookups run in alphabetical order of ID, and only the first missing one is reported; e.g.
      // if both tv_mac and tv_status are absent, the message names tv_mac.
      id = R.id.btn_configured_network;
      AppCompatButton btnConfiguredNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnConfiguredNetwork == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_have_network;
      LinearLayout layoutHaveNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveNetwork == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      LinearLayout layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }

      id = R.id.layout_sleep_mode;
      LinearLayout layoutSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepMode == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      LinearLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because IncludeToolbarLayoutBinding.bind wraps it next; any
      // exception from that call propagates out of this method unchanged.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_signal_value;
      TextView tvSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_mode;
      TextView tvSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityTtlockNetworkInfoBinding((LinearLayout) rootView, btnConfiguredNetwork,
          layoutContent, layoutHaveNetwork, layoutNoNetwork, layoutSleepMode, layoutWifiName,
          binding_title, tvMac, tvSignalValue, tvSleepMode, tvStatus, tvWifiName);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in something
    // like id/tv_mac rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
