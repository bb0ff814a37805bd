/*
 * Binds the gateway network setup layout: a confirm button, edit fields for the gateway name and
 * the Wi-Fi password, a Wi-Fi name row with its arrow and text, and the toolbar. inflate produces
 * the view tree from the layout resource and passes its root to bind. bind resolves the seven
 * children by id in the order the fields are declared and builds the binding only once all of them
 * are found. The first missing view stops the search and is reported by resource name through a
 * NullPointerException.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockGatewayNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as EditText, so callers read the entered gateway name through getText on this field.
   */
  @NonNull
  public final EditText editGatewayName;

  /**
   * Also an EditText; the entered password is read from it the same way.
   */
  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final RelativeLayout layoutWifiName;

  /**
   * Holds the nested toolbar binding made from the view found under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Assigns each argument to its field unchecked; bind is the path that verifies each view exists
   * before calling this.
   */
  public ActivityTtlockGatewayNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editGatewayName,
      @NonNull EditText editWifiPassword, @NonNull ImageView imageArrow,
      @NonNull RelativeLayout layoutWifiName, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editGatewayName = editGatewayName;
    this.editWifiPassword = editWifiPassword;
    this.imageArrow = imageArrow;
    this.layoutWifiName = layoutWifiName;
    this.title = title;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockGatewayNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockGatewayNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a non-null parent only supplies layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ttlock_gateway_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockGatewayNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last looked-up id is then reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_gateway_name;
      EditText editGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (editGatewayName == null) {
        break missingId;
      }

      id = R.id.edit_wifi_password;
      EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (editWifiPassword == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      RelativeLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is wrapped before tv_wifi_name is looked up, so a failure in
      // IncludeToolbarLayoutBinding.bind ends bind before that last lookup.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActivityTtlockGatewayNetworkBinding((LinearLayout) rootView, btnConfirm,
          editGatewayName, editWifiPassword, imageArrow, layoutWifiName, binding_title, tvWifiName);
    }
    // Example: with edit_wifi_password absent, control leaves the block while id equals
    // R.id.edit_wifi_password. The message names that resource, and the lookups for image_arrow
    // onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
