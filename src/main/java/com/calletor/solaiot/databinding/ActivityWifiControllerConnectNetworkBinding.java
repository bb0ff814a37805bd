/*
 * Binds the connect-network layout to typed fields: a DiffuseView, three ImageViews, two plain
 * Views, a TextView and the toolbar include. Both inflate overloads route through bind. bind
 * resolves eight children by id in the same order as the fields and builds the instance only when
 * all are found. Otherwise it throws with the name of the first missing id.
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
import com.calletor.solaiot.widget.DiffuseView;

public final class ActivityWifiControllerConnectNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView imageCloud;

  @NonNull
  public final ImageView imageFindDevice;

  @NonNull
  public final ImageView imageInitDevice;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewCloud;

  @NonNull
  public final View viewFindDevice;

  public ActivityWifiControllerConnectNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull ImageView imageCloud,
      @NonNull ImageView imageFindDevice, @NonNull ImageView imageInitDevice,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCountdown,
      @NonNull View viewCloud, @NonNull View viewFindDevice) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.imageCloud = imageCloud;
    this.imageFindDevice = imageFindDevice;
    this.imageInitDevice = imageInitDevice;
    this.title = title;
    this.tvCountdown = tvCountdown;
    this.viewCloud = viewCloud;
    this.viewFindDevice = viewFindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // attachment, if asked for, happens just after.
    View root = inflater.inflate(R.layout.activity_wifi_controller_connect_network, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerConnectNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.diffuse_view;
      // Each lookup searches the children of rootView, so an id on the root itself is not found
      // and counts as missing.
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_cloud;
      ImageView imageCloud = ViewBindings.findChildViewById(rootView, id);
      if (imageCloud == null) {
        break missingId;
      }

      id = R.id.image_find_device;
      ImageView imageFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageFindDevice == null) {
        break missingId;
      }

      id = R.id.image_init_device;
      ImageView imageInitDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageInitDevice == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is handed to the toolbar include's binding, and that binding is stored in
      // its place.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.view_cloud;
      View viewCloud = ViewBindings.findChildViewById(rootView, id);
      if (viewCloud == null) {
        break missingId;
      }

      id = R.id.view_find_device;
      View viewFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewFindDevice == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all eight lookups pass; a root of another type
      // throws ClassCastException here.
      return new ActivityWifiControllerConnectNetworkBinding((LinearLayout) rootView, diffuseView,
          imageCloud, imageFindDevice, imageInitDevice, binding_title, tvCountdown, viewCloud,
          viewFindDevice);
    }
    // For example, if diffuse_view and the three image views exist but title does not, id is
    // R.id.title. tv_countdown and later ids are never looked up, and the resource name of title
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
