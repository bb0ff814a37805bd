/*
 * Binds the activity_tu_ya_connect_network layout so callers get typed references to its views.
 * inflate builds the view tree and bind looks up each child in turn, wrapping the included toolbar
 * in its own binding, before passing every reference to the constructor. The first missing id ends
 * binding with a NullPointerException that carries the view's resource name. The root is cast to
 * LinearLayout, so the layout's top element must be one.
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

public final class ActivityTuYaConnectNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom widget type; bind only checks that a view with this id exists and does not configure
   * it.
   */
  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView imageCloud;

  @NonNull
  public final ImageView imageFindDevice;

  @NonNull
  public final ImageView imageInitDevice;

  /**
   * A nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Typed as a plain View, so any view with this id passes the lookup and callers get only the
   * base View API.
   */
  @NonNull
  public final View viewCloud;

  @NonNull
  public final View viewFindDevice;

  /**
   * Assigns the given views without checking them; bind is the path that guarantees they are
   * non-null.
   */
  public ActivityTuYaConnectNetworkBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTuYaConnectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuYaConnectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching is left false so
    // the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_tu_ya_connect_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuYaConnectNetworkBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the view whose lookup failed.
    int id;
    // Any failed lookup breaks out of this labeled block and lands on the exception below instead
    // of the return.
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
      // Fetched as a plain View and handed to IncludeToolbarLayoutBinding.bind, which resolves the
      // toolbar's inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityTuYaConnectNetworkBinding((LinearLayout) rootView, diffuseView, imageCloud,
          imageFindDevice, imageInitDevice, binding_title, tvCountdown, viewCloud, viewFindDevice);
    }
    // Converts the id held in id into its resource name for the message, e.g. a missing
    // tv_countdown is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
