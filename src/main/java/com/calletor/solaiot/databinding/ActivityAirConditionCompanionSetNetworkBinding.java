/*
 * Provides typed access to the views of the activity_air_condition_companion_set_network layout:
 * an AppCompatButton, two EditText fields, an ImageView and the toolbar binding. inflate produces
 * the view tree and forwards its root to bind. bind looks up five ids in order and constructs the
 * binding only when all of them exist. A missing view raises a NullPointerException naming its
 * resource.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * ViewBinding 生成类。
 */
public final class ActivityAirConditionCompanionSetNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editWifiName;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageWifiSwitch;

  /**
   * Nested toolbar binding, created by IncludeToolbarLayoutBinding.bind from the included title
   * view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionCompanionSetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editWifiName,
      @NonNull EditText editWifiPassword, @NonNull ImageView imageWifiSwitch,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editWifiName = editWifiName;
    this.editWifiPassword = editWifiPassword;
    this.imageWifiSwitch = imageWifiSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionSetNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionSetNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself, which bind needs; a given
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_set_network, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionSetNetworkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block.
    int id;
    // Lookups stop at the first null, which breaks here with id naming the missing view; later ids
    // are not checked.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_wifi_name;
      EditText editWifiName = ViewBindings.findChildViewById(rootView, id);
      if (editWifiName == null) {
        break missingId;
      }

      id = R.id.edit_wifi_password;
      EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (editWifiPassword == null) {
        break missingId;
      }

      id = R.id.image_wifi_switch;
      ImageView imageWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageWifiSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // All five views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if it is another type.
      return new ActivityAirConditionCompanionSetNetworkBinding((LinearLayout) rootView, btnNext,
          editWifiName, editWifiPassword, imageWifiSwitch, binding_title);
    }
    // Example: if btn_next is absent, the very first lookup fails, so the message names
    // R.id.btn_next and none of the other four ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
