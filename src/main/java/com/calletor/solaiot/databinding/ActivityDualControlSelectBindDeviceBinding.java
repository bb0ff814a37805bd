/*
 * Holds typed references to the views of the activity_dual_control_select_bind_device layout: room
 * and floor text, the room selection containers, a RecyclerView inside a SmartRefreshLayout, and
 * the included toolbar's own binding. Both inflate overloads build the view tree from that layout
 * and pass it to bind. bind looks up each required child by id in a fixed order and calls the
 * constructor only when every one is found. Otherwise it throws with the name of the first id that
 * was absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDualControlSelectBindDeviceBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout. bind casts the view it receives to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoomName;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Binding of the included toolbar, built from the view found at R.id.title, so toolbar children
   * are reached through this object rather than the raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Only stores the references and checks none of them. bind is the path that ensures each field
   * is a view actually found in the tree.
   */
  public ActivityDualControlSelectBindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoomName, @NonNull CardView layoutSelectRoom,
      @NonNull RelativeLayout layoutSelectRoomTop, @NonNull RecyclerView recyclerViewElectricList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvFloorName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.layoutRoomName = layoutRoomName;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvFloorName = tvFloorName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualControlSelectBindDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualControlSelectBindDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: the parent, if given, only supplies layout params.
    // Attaching happens by hand below, so the same bind call runs in both cases.
    View root = inflater.inflate(R.layout.activity_dual_control_select_bind_device, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualControlSelectBindDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.layout_room_name;
      // The variable's declared type fixes what findChildViewById returns. A view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      LinearLayout layoutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomName == null) {
        break missingId;
      }

      id = R.id.layout_select_room;
      CardView layoutSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoom == null) {
        break missingId;
      }

      id = R.id.layout_select_room_top;
      RelativeLayout layoutSelectRoomTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoomTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_list;
      RecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View so the null check runs before the nested binding is built from it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. If layout_room_name is found but
      // layout_select_room is not, control breaks with id still set to R.id.layout_select_room,
      // and no later id is tried.
      return new ActivityDualControlSelectBindDeviceBinding((LinearLayout) rootView,
          layoutRoomName, layoutSelectRoom, layoutSelectRoomTop, recyclerViewElectricList, refresh,
          binding_title, tvFloorName, tvRoomName);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
