/*
 * Gives typed access to the CardView root and eight children of the view_electric_open_close
 * layout, three images and five text views. Either inflate overload builds the layout and hands
 * its root to bind, where the children are found by id one after another. An instance exists only
 * when every id resolves; otherwise the first unresolved id is reported in a NullPointerException.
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

public final class ViewElectricOpenCloseBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  @NonNull
  public final TextView tvOpen;

  /**
   * Assigns the given views without checks; only bind verifies that they are non-null.
   */
  public ViewElectricOpenCloseBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull TextView tvClose,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvClose = tvClose;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectricOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricOpenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root rather than parent;
    // attaching happens in the next step and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_electric_open_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricOpenCloseBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block; id then still holds that view's id
    // for the message below.
    missingId: {
      id = R.id.image_collection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_electric_status;
      ImageView imageElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStatus == null) {
        break missingId;
      }

      // tv_close is looked up before tv_electric_name, and this order decides which id is reported
      // when several views are missing; with both absent, the message names tv_close.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The CardView cast runs last, so a layout whose children all resolve but whose root is
      // another type fails here with ClassCastException.
      return new ViewElectricOpenCloseBinding((CardView) rootView, imageCollection,
          imageElectricIcon, imageElectricStatus, tvClose,
          tvElectricName, tvElectricStatus, tvElectricUse,
          tvOpen);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
