/*
 * Wraps the adapter_voice_control_electric_list layout, whose LinearLayout root holds two
 * ImageViews and two TextViews, in an object with one final field per view. inflate loads the
 * layout and bind resolves the four children by id in a fixed order. Only when all four are found
 * does bind call the constructor; otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class AdapterVoiceControlElectricListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  /**
   * Takes the views as given without any null check; only bind verifies that they exist.
   */
  public AdapterVoiceControlElectricListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageElectricStatus,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceControlElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML, and the binding is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceControlElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when attachToParent is true, so the root is added once, by the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_voice_control_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceControlElectricListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.image_electric_icon;
      // findChildViewById looks only among the root's descendants, so the root itself cannot
      // satisfy an id.
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_electric_status;
      ImageView imageElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      return new AdapterVoiceControlElectricListBinding((LinearLayout) rootView, imageElectricIcon,
          imageElectricStatus, tvElectricName, tvElectricStatus);
    }
    // Reached only by a break, so id holds the child that was not found; e.g. a missing
    // tv_electric_name is reported even if tv_electric_status is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
