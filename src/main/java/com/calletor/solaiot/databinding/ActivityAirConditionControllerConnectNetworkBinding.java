/*
 * Binds the screen shown while an air-condition controller joins the network, with its
 * DiffuseView, status images, countdown text and two plain marker views. The inflate overloads
 * lead to bind, and bind leads to the constructor. bind checks each required id in turn and fails
 * on the first one it cannot find. The included toolbar is bound through its own binding class, so
 * its views sit one level down under title.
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

// Generated resource binding.
@SuppressWarnings("all")
public final class ActivityAirConditionControllerConnectNetworkBinding implements ViewBinding {
  /**
   * getRoot returns this root, which is the view the caller displays.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView imageCloud;

  @NonNull
  public final ImageView imageConnectDevice;

  @NonNull
  public final ImageView imageInitDevice;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Typed only as View, as is viewInitDevice, so only generic View methods apply unless the caller
   * casts.
   */
  @NonNull
  public final View viewConnectDevice;

  @NonNull
  public final View viewInitDevice;

  /**
   * Assigns the ten references as given; use bind to get an instance whose views were all found.
   */
  public ActivityAirConditionControllerConnectNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull ImageView imageCloud,
      @NonNull ImageView imageConnectDevice, @NonNull ImageView imageInitDevice,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAddType,
      @NonNull TextView tvCountdown, @NonNull View viewConnectDevice, @NonNull View viewInitDevice) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.imageCloud = imageCloud;
    this.imageConnectDevice = imageConnectDevice;
    this.imageInitDevice = imageInitDevice;
    this.title = title;
    this.tvAddType = tvAddType;
    this.tvCountdown = tvCountdown;
    this.viewConnectDevice = viewConnectDevice;
    this.viewInitDevice = viewInitDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the code below decides attaching; parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_connect_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerConnectNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Holds the nine required lookups; breaking out leaves id at the view that could not be found.
    missingId: {
      id = R.id.diffuse_view;
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_cloud;
      ImageView imageCloud = ViewBindings.findChildViewById(rootView, id);
      if (imageCloud == null) {
        break missingId;
      }

      id = R.id.image_connect_device;
      ImageView imageConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageConnectDevice == null) {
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
      // The toolbar's binding validates its own children, so a fault inside the toolbar surfaces
      // from that class before tv_add_type is checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.view_connect_device;
      View viewConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectDevice == null) {
        break missingId;
      }

      id = R.id.view_init_device;
      View viewInitDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewInitDevice == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityAirConditionControllerConnectNetworkBinding((LinearLayout) rootView,
          diffuseView, imageCloud, imageConnectDevice, imageInitDevice, binding_title, tvAddType,
          tvCountdown, viewConnectDevice, viewInitDevice);
    }
    // For example, if image_cloud alone is missing, diffuse_view passes, the image_cloud check
    // breaks out, and the message names image_cloud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
