/*
 * Gives typed access to the views of the activity_electric_off_line_help layout: a toolbar include
 * and two text views. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID in a fixed order. It returns an instance holding all of
 * them, or throws naming the first ID it could not find. bind casts the root to LinearLayout, so
 * the layout's top element must be that type.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricOffLineHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvRepairDevice;

  @NonNull
  public final TextView tvReplaceDevice;

  public ActivityElectricOffLineHelpBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvRepairDevice,
      @NonNull TextView tvReplaceDevice) {
    this.rootView = rootView;
    this.title = title;
    this.tvRepairDevice = tvRepairDevice;
    this.tvReplaceDevice = tvReplaceDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricOffLineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricOffLineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by hand below, so the returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_electric_off_line_help, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricOffLineHelpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_repair_device;
      TextView tvRepairDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairDevice == null) {
        break missingId;
      }

      id = R.id.tv_replace_device;
      TextView tvReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceDevice == null) {
        break missingId;
      }

      return new ActivityElectricOffLineHelpBinding((LinearLayout) rootView, binding_title,
          tvRepairDevice, tvReplaceDevice);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
