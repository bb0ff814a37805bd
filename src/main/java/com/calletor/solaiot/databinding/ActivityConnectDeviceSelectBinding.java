/*
 * Gives typed access to the views of R.layout.activity_connect_device_select. Both inflate
 * overloads end in bind. bind looks up eight child views by ID and wraps the toolbar include in
 * its own binding. It calls the constructor only after every lookup has returned non-null, so a
 * binding from bind never holds a missing view.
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

public final class ActivityConnectDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Stores the references as given, with no null checks; bind is the route that ensures each one
   * was actually found in the layout.
   */
  public ActivityConnectDeviceSelectBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutRoomName, @NonNull CardView layoutSelectRoom,
      @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewElectricList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvFloorName,
      @NonNull TextView tvRoomName) {
    this.root = root;
    this.layoutRoomName = layoutRoomName;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvFloorName = tvFloorName;
    this.tvRoomName = tvRoomName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which is sound for bind results
   * because bind casts the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConnectDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument overload never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build layout params for the root. Attaching
    // is left to the explicit addView so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_connect_device_select, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceSelectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Lookups run in a fixed order and stop at the first null. If tv_floor_name is absent, the
    // block breaks with id equal to R.id.tv_floor_name, and tv_room_name is never searched.
    missingId: {
      id = R.id.layout_room_name;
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built here, before tv_floor_name and tv_room_name are checked.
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

      // Reached only when all eight lookups succeeded; rootView itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityConnectDeviceSelectBinding((LinearLayout) rootView, layoutRoomName,
          layoutSelectRoom, layoutSelectRoomTop, recyclerViewElectricList, refresh, binding_title,
          tvFloorName, tvRoomName);
    }
    // This gives a readable name such as "com.calletor.solaiot:id/title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
