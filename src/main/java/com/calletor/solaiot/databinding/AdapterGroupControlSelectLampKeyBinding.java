/*
 * Binds one list row layout to typed fields: a LinearLayout root holding a tick image and a name
 * text view. Both inflate overloads end in bind, which resolves each child by id once. The final
 * fields then keep those views for the life of the binding.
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

public final class AdapterGroupControlSelectLampKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvElectricSubName;

  public AdapterGroupControlSelectLampKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.layoutContent = layoutContent;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlSelectLampKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the row
   * by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AdapterGroupControlSelectLampKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_control_select_lamp_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlSelectLampKeyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      // Taken from the root cast rather than a child lookup, so layoutContent and rootView hold
      // the same LinearLayout and need no missing-id check.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      return new AdapterGroupControlSelectLampKeyBinding((LinearLayout) rootView, imageTick,
          layoutContent, tvElectricSubName);
    }
    // Reached only through a break, with id still holding the first id not found; for example,
    // with image_tick present but tv_electric_sub_name absent, the message names
    // tv_electric_sub_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
