/*
 * Wraps one inflated adapter_select_compound_switch_electric_sub row, whose root is a FrameLayout,
 * and gives typed access to its two image views, two linear layouts and name text. Both inflate
 * overloads end in bind, and callers may also pass an existing root straight to bind. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. An instance is built only when all five children are found. The fields
 * are final and set once in the constructor, so a binding stays tied to the views under one root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSelectCompoundSwitchElectricSubBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, the same object that was passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageElectricSubClose;

  @NonNull
  public final ImageView imageElectricSubOpen;

  @NonNull
  public final LinearLayout layoutElectricSubClose;

  @NonNull
  public final LinearLayout layoutElectricSubOpen;

  @NonNull
  public final TextView tvElectricSubName;

  public AdapterSelectCompoundSwitchElectricSubBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageElectricSubClose, @NonNull ImageView imageElectricSubOpen,
      @NonNull LinearLayout layoutElectricSubClose, @NonNull LinearLayout layoutElectricSubOpen,
      @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageElectricSubClose = imageElectricSubClose;
    this.imageElectricSubOpen = imageElectricSubOpen;
    this.layoutElectricSubClose = layoutElectricSubClose;
    this.layoutElectricSubOpen = layoutElectricSubOpen;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has no container to build layout params from, so the root's
   * params depend on whoever adds it later.
   */
  @NonNull
  public static AdapterSelectCompoundSwitchElectricSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectCompoundSwitchElectricSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false so it only shapes layout params; the view joins
    // the parent only through the addView call below.
    View root = inflater.inflate(R.layout.adapter_select_compound_switch_electric_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectCompoundSwitchElectricSubBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Every lookup that returns null breaks to the throw after this block, and the block ends in a
    // return, so the throw is reached only on a missing child.
    missingId: {
      id = R.id.image_electric_sub_close;
      ImageView imageElectricSubClose = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricSubClose == null) {
        break missingId;
      }

      id = R.id.image_electric_sub_open;
      ImageView imageElectricSubOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricSubOpen == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_close;
      LinearLayout layoutElectricSubClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubClose == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_open;
      LinearLayout layoutElectricSubOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubOpen == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a FrameLayout, even after all
      // five lookups have succeeded.
      return new AdapterSelectCompoundSwitchElectricSubBinding((FrameLayout) rootView,
          imageElectricSubClose, imageElectricSubOpen, layoutElectricSubClose, layoutElectricSubOpen,
          tvElectricSubName);
    }
    // Example: if image_electric_sub_open is absent, id still holds R.id.image_electric_sub_open,
    // so the message names that view and not a later one in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
