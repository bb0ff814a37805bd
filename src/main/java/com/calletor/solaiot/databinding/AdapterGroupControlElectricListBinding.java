/*
 * Binds one row of a group's electric list to typed final fields: a card with a delete image, an
 * icon, and action, name and status texts. Both inflate overloads go to the three-argument form,
 * which inflates the card and hands it to bind. bind resolves all five children in one pass and
 * throws if any is missing, so it never returns a partially filled holder.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterGroupControlElectricListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricAction;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  public AdapterGroupControlElectricListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageElectricIcon,
      @NonNull TextView tvElectricAction, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricAction = tvElectricAction;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlElectricListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlElectricListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_control_electric_list, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root pointing at the
    // card. With attachToParent true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlElectricListBinding bind(@NonNull View rootView) {
    int id;
    // image_delete is checked first and tv_electric_status last. A layout missing only
    // tv_electric_action passes the first two checks and breaks on the third, which leaves id at
    // tv_electric_action.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_action;
      TextView tvElectricAction = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricAction == null) {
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

      return new AdapterGroupControlElectricListBinding((CardView) rootView, imageDelete,
          imageElectricIcon, tvElectricAction, tvElectricName, tvElectricStatus);
    }
    // This line is reached only through a break, so id always holds the ID of the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
