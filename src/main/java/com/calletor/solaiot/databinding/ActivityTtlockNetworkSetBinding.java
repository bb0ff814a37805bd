/*
 * Inflates the activity_ttlock_network_set layout and binds its confirm button, two EditText
 * fields, an ImageView and the included toolbar into final fields. The inflate overloads defer to
 * bind, which resolves every view under the root before the constructor runs, so a binding built
 * through bind never holds a null field.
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

public final class ActivityTtlockNetworkSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText editWifiName;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageWifiSwitch;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockNetworkSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editWifiName,
      @NonNull EditText editWifiPassword, @NonNull ImageView imageWifiSwitch,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static ActivityTtlockNetworkSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockNetworkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_ttlock_network_set, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockNetworkSetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Order is btn_confirm, edit_wifi_name, edit_wifi_password, image_wifi_switch, title; the
      // first null in this order ends the block with id set to that view's ID.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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
      // Kept as a View and handed to IncludeToolbarLayoutBinding.bind, which builds the nested
      // binding from the included root.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Runs only after all five lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityTtlockNetworkSetBinding((LinearLayout) rootView, btnConfirm,
          editWifiName, editWifiPassword, imageWifiSwitch, binding_title);
    }
    // The resource name, not the numeric ID, goes into the message, e.g. one ending in
    // id/edit_wifi_password if that field is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
