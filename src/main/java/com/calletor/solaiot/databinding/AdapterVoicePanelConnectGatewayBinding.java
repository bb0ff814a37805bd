/*
 * Gives typed access to the adapter_voice_panel_connect_gateway layout, a LinearLayout root
 * holding four TextViews. inflate loads the layout against an optional parent and passes the root
 * to bind, which finds each TextView by id in a fixed order. The holder is built only when all
 * four are found; otherwise bind throws NullPointerException with the first missing id's resource
 * name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterVoicePanelConnectGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewayPosition;

  @NonNull
  public final TextView tvGatewayStatus;

  @NonNull
  public final TextView tvUseStatus;

  /**
   * Assigns the four text views without checking them; bind is where their presence is verified.
   */
  public AdapterVoicePanelConnectGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGatewayName, @NonNull TextView tvGatewayPosition,
      @NonNull TextView tvGatewayStatus, @NonNull TextView tvUseStatus) {
    this.rootView = rootView;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewayPosition = tvGatewayPosition;
    this.tvGatewayStatus = tvGatewayStatus;
    this.tvUseStatus = tvUseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePanelConnectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from its XML and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelConnectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_voice_panel_connect_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelConnectGatewayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // tv_gateway_name is checked first; a failure here skips the other three lookups.
      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_gateway_position;
      TextView tvGatewayPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPosition == null) {
        break missingId;
      }

      id = R.id.tv_gateway_status;
      TextView tvGatewayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      TextView tvUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatus == null) {
        break missingId;
      }

      return new AdapterVoicePanelConnectGatewayBinding((LinearLayout) rootView, tvGatewayName,
          tvGatewayPosition, tvGatewayStatus, tvUseStatus);
    }
    // Converts the id of the failed lookup into its package:id/name string, e.g. tv_use_status
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
