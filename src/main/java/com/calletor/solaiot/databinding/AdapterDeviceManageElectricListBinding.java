/*
 * Binds the adapter_device_manage_electric_list layout: a CardView root holding an icon, four text
 * views for name, position, status and use, plus a view_line view. bind fetches the six children
 * in declaration order and builds the binding only when all are present. Otherwise the first
 * absent id goes into the exception message. Callers get typed, final references, so one inflate
 * per row replaces repeated findViewById calls.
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

public final class AdapterDeviceManageElectricListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  /**
   * Typed as plain View, so any widget class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  public AdapterDeviceManageElectricListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricPosition, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceManageElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManageElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent contributes layout params only; addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_device_manage_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManageElectricListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several children are missing only the earliest is
      // reported; with both tv_electric_status and view_line absent, the message names
      // tv_electric_status.
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_position;
      TextView tvElectricPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPosition == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is the last lookup, so a layout lacking only this view still passes the five
      // checks above before failing here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast requires a CardView root, and any
      // other root type throws ClassCastException here.
      return new AdapterDeviceManageElectricListBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricPosition, tvElectricStatus, tvElectricUse, viewLine);
    }
    // Yields a name such as "com.calletor.solaiot:id/view_line" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
