/*
 * Binds the views of the activity_air_mini_connect_network layout to typed final fields, so
 * callers read them without their own findViewById calls. Either inflate overload, or a direct
 * call with an existing root, ends in bind. bind looks up every required child by ID, wraps the
 * included toolbar view in its own binding and passes everything to the constructor. A missing
 * child stops bind with a NullPointerException that names the first absent ID, so a partly filled
 * binding is never returned.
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

/**
 * Holds one reference per child the binding exposes. All fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was bound to.
 */
public final class ActivityAirMiniConnectNetworkBinding implements ViewBinding {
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

  /**
   * Not a view but the binding of the included toolbar layout, built in bind from the view found
   * under R.id.title; the toolbar's own children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final View viewConnectDevice;

  @NonNull
  public final View viewInitDevice;

  /**
   * Stores its arguments without checks. bind is the path that ensures each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public ActivityAirMiniConnectNetworkBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniConnectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout parameters from any
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniConnectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent, if given,
    // only supplies layout parameters, and the inflater then returns the layout's own top view
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_air_mini_connect_network, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view. A true
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniConnectNetworkBinding bind(@NonNull View rootView) {
    // Each step writes the ID into id before its lookup, so after any break id still holds the ID
    // that failed.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below it; only
    // full success returns from inside the block.
    missingId: {
      id = R.id.diffuse_view;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no descendant has the ID.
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
      // Looked up as a plain View because only the wrapping toolbar binding is kept, not this
      // view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ActivityAirMiniConnectNetworkBinding((LinearLayout) rootView, diffuseView,
          imageCloud, imageConnectDevice, imageInitDevice, binding_title, tvAddType, tvCountdown,
          viewConnectDevice, viewInitDevice);
    }
    // Reached only through a break. Example: if image_cloud is absent, id is R.id.image_cloud,
    // getResourceName gives a name of the form package:id/image_cloud, and the message is the
    // fixed prefix followed by that name. The local String may share the label's name because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
