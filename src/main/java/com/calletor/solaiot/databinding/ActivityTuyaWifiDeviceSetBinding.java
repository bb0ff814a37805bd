/*
 * Binds the activity_tuya_wifi_device_set layout so callers get typed references to its rows, its
 * card and the included toolbar. inflate builds the tree and passes it to bind, which looks up
 * each view in a fixed order and hands them to the constructor. The first lookup that fails ends
 * binding with a NullPointerException that names that view's id. The root is cast to LinearLayout,
 * so the layout must have one as its top element.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTuyaWifiDeviceSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  /**
   * Declared as a CardView, so the view with this id must be a CardView or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutElectricName;

  /**
   * Nested binding for the included toolbar, not a View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  /**
   * Assigns the views as given; unlike bind it checks nothing.
   */
  public ActivityTuyaWifiDeviceSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutElectricName,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutElectricName = layoutElectricName;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while the
    // inflater still returns the root that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_device_set, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiDeviceSetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block used as an early exit: any missing view breaks out and skips to the exception
    // after it.
    missingId: {
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      LinearLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is found as a plain View and bound by IncludeToolbarLayoutBinding.bind, which
      // resolves its inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise, even after all lookups succeed.
      return new ActivityTuyaWifiDeviceSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutElectricName, binding_title, tvElectricName);
    }
    // Turns the failed id into its resource name, e.g. a missing tv_electric_name gives a message
    // ending in id/tv_electric_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
