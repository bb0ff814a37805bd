/*
 * Binds an adapter_select_electric_sub row, rooted at a LinearLayout, to its tick image and sub
 * name text. Inflating by either overload leads into bind, which resolves the tick image before
 * the text. bind throws a NullPointerException naming the first id it cannot find, so no partly
 * filled binding is ever returned.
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

public final class AdapterSelectElectricSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvElectricSubName;

  public AdapterSelectElectricSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectElectricSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectElectricSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only for layout params; with true it is added
    // afterwards by addView, not by the inflater.
    View root = inflater.inflate(R.layout.adapter_select_electric_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectElectricSubBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Example: a row missing only tv_electric_sub_name passes the image_tick check, then breaks
    // with id set to R.id.tv_electric_sub_name, which the throw turns into that view's resource
    // name.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterSelectElectricSubBinding((LinearLayout) rootView, imageTick,
          tvElectricSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
