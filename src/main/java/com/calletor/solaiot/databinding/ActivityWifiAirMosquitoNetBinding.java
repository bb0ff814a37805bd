/*
 * Binds the activity_wifi_air_mosquito_net layout to the root LinearLayout and eleven required
 * children, one of them a toolbar wrapped in IncludeToolbarMoreLayoutBinding. Either inflate
 * overload leads into bind, which checks each id in field declaration order. Once all ids are
 * present, bind passes the views positionally to the constructor. The first absent id ends the
 * lookups and becomes the text of a NullPointerException. The resulting object holds no other
 * state, and its fields are never reassigned after construction.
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

public final class ActivityWifiAirMosquitoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePower;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCurrentTemp;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutTargetTemp;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvElectricSwitch;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTargetTemp;

  /**
   * Stores the arguments without checks. The parameter order must match the argument order in
   * bind, where TextView or LinearLayout parameters of the same type could be swapped without a
   * compile error.
   */
  public ActivityWifiAirMosquitoNetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePower, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutCurrentTemp, @NonNull LinearLayout layoutSwitch,
      @NonNull LinearLayout layoutTargetTemp, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvClose, @NonNull TextView tvCurrentTemp,
      @NonNull TextView tvElectricSwitch, @NonNull TextView tvOpen, @NonNull TextView tvTargetTemp) {
    this.rootView = rootView;
    this.imagePower = imagePower;
    this.layoutContent = layoutContent;
    this.layoutCurrentTemp = layoutCurrentTemp;
    this.layoutSwitch = layoutSwitch;
    this.layoutTargetTemp = layoutTargetTemp;
    this.title = title;
    this.tvClose = tvClose;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvElectricSwitch = tvElectricSwitch;
    this.tvOpen = tvOpen;
    this.tvTargetTemp = tvTargetTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same instance that bind received from the inflater, seen as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWifiAirMosquitoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAirMosquitoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself
    // rather than parent. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_wifi_air_mosquito_net, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAirMosquitoNetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_power;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than returning null.
      ImageView imagePower = ViewBindings.findChildViewById(rootView, id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_current_temp;
      LinearLayout layoutCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentTemp == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_target_temp;
      LinearLayout layoutTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetTemp == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens as soon as title is found, so anything thrown by the nested bind surfaces
      // before tv_close and the later ids are checked.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_electric_switch;
      TextView tvElectricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSwitch == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_target_temp;
      TextView tvTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast needs the layout's root element
      // to be a LinearLayout.
      return new ActivityWifiAirMosquitoNetBinding((LinearLayout) rootView, imagePower,
          layoutContent, layoutCurrentTemp, layoutSwitch, layoutTargetTemp, binding_title, tvClose,
          tvCurrentTemp, tvElectricSwitch, tvOpen, tvTargetTemp);
    }
    // This String local can share the label's name because Java keeps statement labels in a
    // separate namespace. getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
