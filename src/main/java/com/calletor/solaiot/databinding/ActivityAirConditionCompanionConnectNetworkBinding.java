/*
 * Wraps the connect-network screen's layout and holds typed references to a DiffuseView, three
 * ImageViews (imageCloud, imageFindDevice and imageInitDevice), two plain Views, a countdown
 * TextView and an included toolbar. Callers either get an instance from inflate, which builds the
 * view tree from the layout resource and hands its root to bind, or call bind directly on a root
 * they already have. bind resolves every child by ID in a fixed order and then either returns an
 * instance with every field set or throws, so a binding that was built has no null fields.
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
 * Every field is final and is assigned once in the constructor, so the references point at the
 * views of one inflated tree for the life of the binding.
 */
public final class ActivityAirConditionCompanionConnectNetworkBinding implements ViewBinding {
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

  /**
   * title holds a nested binding for the included toolbar layout rather than a raw View, so the
   * toolbar's children are reached through title's own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final View viewCloud;

  @NonNull
  public final View viewFindDevice;

  /**
   * The constructor stores its arguments without any checks; bind is the path that makes sure each
   * view exists before it calls the constructor.
   */
  public ActivityAirConditionCompanionConnectNetworkBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirConditionCompanionConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionConnectNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters from it, but attachToRoot is
    // forced to false. Attaching is done by hand below, so the returned root is this layout's own
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_connect_network, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a non-null parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionConnectNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // while id still holds the ID that failed. For example, if diffuse_view is found but
    // image_cloud is not, id equals R.id.image_cloud at the break, and the message names that
    // resource.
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
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root is wrapped by its own binding type instead
      // of being stored as a plain View.
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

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

      // The cast requires the layout's root to be a LinearLayout; if the root is any other view
      // type, bind fails here with ClassCastException after all lookups have succeeded.
      return new ActivityAirConditionCompanionConnectNetworkBinding((LinearLayout) rootView,
          diffuseView, imageCloud, imageFindDevice, imageInitDevice, title, tvCountdown, viewCloud,
          viewFindDevice);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
