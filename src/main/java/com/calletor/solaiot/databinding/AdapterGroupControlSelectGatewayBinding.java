/*
 * Binds one gateway choice row, a LinearLayout carrying floor, gateway name, gateway status and
 * room text views. The one-argument inflate forwards to the three-argument one, which inflates the
 * row detached, adds it to the parent if asked, and passes it to bind. bind finds the four
 * children and returns the holder, or throws naming the first one missing.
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

public final class AdapterGroupControlSelectGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewayStatus;

  @NonNull
  public final TextView tvRoomName;

  public AdapterGroupControlSelectGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFloorName, @NonNull TextView tvGatewayName,
      @NonNull TextView tvGatewayStatus, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.tvFloorName = tvFloorName;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewayStatus = tvGatewayStatus;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlSelectGatewayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlSelectGatewayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row's layout parameters come from it, even though the row is not
    // attached unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_group_control_select_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlSelectGatewayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go floor, gateway name, gateway status, room. A row lacking both status and room
    // fails on status, since the room search is never reached.
    missingId: {
      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_gateway_status;
      TextView tvGatewayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayStatus == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // All four children have been found by now; the cast requires the bound view to be a
      // LinearLayout.
      return new AdapterGroupControlSelectGatewayBinding((LinearLayout) rootView, tvFloorName,
          tvGatewayName, tvGatewayStatus, tvRoomName);
    }
    // Reached only through a break; the message joins the fixed prefix with the name that
    // getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
