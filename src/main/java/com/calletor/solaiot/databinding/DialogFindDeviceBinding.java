/*
 * Collects the views of the dialog_find_device layout into one holder: five AppCompatButtons,
 * three ImageViews, two nested LinearLayouts and three TextViews under a LinearLayout root.
 * Inflation through either inflate method and binding of an existing view both end in bind. bind
 * looks up all thirteen children by ID in a fixed order and builds the holder only when every one
 * is found. Fields whose names carry 1 and 2 form two sets of icon, name and connect button. The
 * code sets no text, images or listeners; that is left to whoever holds the binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogFindDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIgnore;

  @NonNull
  public final AppCompatButton btnSelectElectric1Connect;

  @NonNull
  public final AppCompatButton btnSelectElectric2Connect;

  @NonNull
  public final AppCompatButton btnSelectElectricIgnore;

  @NonNull
  public final AppCompatButton btnStartConnecting;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageSelectElectric1Icon;

  @NonNull
  public final ImageView imageSelectElectric2Icon;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout layoutSelectElectric;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSelectElectric1Name;

  @NonNull
  public final TextView tvSelectElectric2Name;

  /**
   * Takes fourteen views in the same order as the field list and assigns them without checks; a
   * caller using it directly must supply non-null views, as the annotations require.
   */
  public DialogFindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIgnore, @NonNull AppCompatButton btnSelectElectric1Connect,
      @NonNull AppCompatButton btnSelectElectric2Connect,
      @NonNull AppCompatButton btnSelectElectricIgnore,
      @NonNull AppCompatButton btnStartConnecting, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageSelectElectric1Icon, @NonNull ImageView imageSelectElectric2Icon,
      @NonNull LinearLayout layoutBase, @NonNull LinearLayout layoutSelectElectric,
      @NonNull TextView tvElectricName, @NonNull TextView tvSelectElectric1Name,
      @NonNull TextView tvSelectElectric2Name) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnSelectElectric1Connect = btnSelectElectric1Connect;
    this.btnSelectElectric2Connect = btnSelectElectric2Connect;
    this.btnSelectElectricIgnore = btnSelectElectricIgnore;
    this.btnStartConnecting = btnStartConnecting;
    this.imageElectricIcon = imageElectricIcon;
    this.imageSelectElectric1Icon = imageSelectElectric1Icon;
    this.imageSelectElectric2Icon = imageSelectElectric2Icon;
    this.layoutBase = layoutBase;
    this.layoutSelectElectric = layoutSelectElectric;
    this.tvElectricName = tvElectricName;
    this.tvSelectElectric1Name = tvSelectElectric1Name;
    this.tvSelectElectric2Name = tvSelectElectric2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflating with false and then calling addView yields an
    // attached tree, but parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_find_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID it is about to test before the lookup, so after any break id holds
    // exactly the missing one. For example, if btn_start_connecting is absent, the four buttons
    // before it are found, the fifth test breaks, the message names btn_start_connecting, and the
    // eight later views are never searched.
    missingId: {
      id = R.id.btn_ignore;
      AppCompatButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_select_electric_1_connect;
      AppCompatButton btnSelectElectric1Connect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectElectric1Connect == null) {
        break missingId;
      }

      id = R.id.btn_select_electric_2_connect;
      AppCompatButton btnSelectElectric2Connect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectElectric2Connect == null) {
        break missingId;
      }

      id = R.id.btn_select_electric_ignore;
      AppCompatButton btnSelectElectricIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectElectricIgnore == null) {
        break missingId;
      }

      id = R.id.btn_start_connecting;
      AppCompatButton btnStartConnecting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConnecting == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_select_electric_1_icon;
      ImageView imageSelectElectric1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectElectric1Icon == null) {
        break missingId;
      }

      id = R.id.image_select_electric_2_icon;
      ImageView imageSelectElectric2Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectElectric2Icon == null) {
        break missingId;
      }

      // The two nested LinearLayouts are looked up like any other view; the search goes below the
      // root's direct children, so views inside these containers are found as well.
      id = R.id.layout_base;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layout_select_electric;
      LinearLayout layoutSelectElectric = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectElectric == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_select_electric_1_name;
      TextView tvSelectElectric1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectElectric1Name == null) {
        break missingId;
      }

      id = R.id.tv_select_electric_2_name;
      TextView tvSelectElectric2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectElectric2Name == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes bind received the layout's root; a view of another type
      // throws ClassCastException here, after all thirteen lookups have succeeded.
      return new DialogFindDeviceBinding((LinearLayout) rootView, btnIgnore,
          btnSelectElectric1Connect, btnSelectElectric2Connect, btnSelectElectricIgnore,
          btnStartConnecting, imageElectricIcon, imageSelectElectric1Icon, imageSelectElectric2Icon,
          layoutBase, layoutSelectElectric, tvElectricName, tvSelectElectric1Name,
          tvSelectElectric2Name);
    }
    // Reached only through a break, when id names a view that was not found; the resource name
    // replaces the bare integer in the message so the layout entry can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
