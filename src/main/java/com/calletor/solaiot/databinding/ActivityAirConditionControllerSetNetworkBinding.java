/*
 * Gives typed, non-null access to the five views of the
 * R.layout.activity_air_condition_controller_set_network layout: an AppCompatButton, a TextView,
 * an EditText, an ImageView and an included toolbar under a LinearLayout root. Both inflate
 * methods funnel into bind, which checks each id in turn and builds the instance only once all
 * five are found. The fields are final and set once by the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionControllerSetNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Held as a TextView, not an EditText. Any TextView or subclass found under this id fits the
   * assignment in bind.
   */
  @NonNull
  public final TextView editWifiName;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageWifiSwitch;

  /**
   * A binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionControllerSetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView editWifiName,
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
  public static ActivityAirConditionControllerSetNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSetNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the returned view is the layout root
    // and not the parent. With attachToParent true and parent null, the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSetNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If btn_next is present but
      // edit_wifi_name is absent, id stays R.id.edit_wifi_name and the message names
      // id/edit_wifi_name, even if later views are missing too.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_wifi_name;
      TextView editWifiName = ViewBindings.findChildViewById(rootView, id);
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
      // The toolbar root found above becomes its own binding before the instance is built.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only after all five lookups succeed, so no argument is null.
      return new ActivityAirConditionControllerSetNetworkBinding((LinearLayout) rootView, btnNext,
          editWifiName, editWifiPassword, imageWifiSwitch, binding_title);
    }
    // id still holds the id that triggered the break, and getResourceName turns it into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
