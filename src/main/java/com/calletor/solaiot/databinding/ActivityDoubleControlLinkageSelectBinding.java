/*
 * Connects the layout for choosing a device for double-control linkage to typed fields. inflate
 * builds the tree from R.layout.activity_double_control_linkage_select and passes it to bind. bind
 * requires room-selection containers, floor and room name texts, a device list inside a
 * SmartRefreshLayout and a toolbar include, then holds them with the root. The include is wrapped
 * by IncludeToolbarLayoutBinding.bind partway through the checks, so a missing view inside it is
 * reported before the floor and room texts are looked up. Any missing ID ends in
 * NullPointerException naming it.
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

public final class ActivityDoubleControlLinkageSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoomName;

  /**
   * This is a CardView, while layoutSelectRoomTop and layoutRoomName are a RelativeLayout and a
   * LinearLayout; each is found by its own ID.
   */
  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This is a nested binding for the included toolbar; use its fields for the toolbar's own
   * widgets.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * The constructor does no checking of its own; bind verifies each view before it calls this.
   */
  public ActivityDoubleControlLinkageSelectBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDoubleControlLinkageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleControlLinkageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so only the addView below attaches the root. That call
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_double_control_linkage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleControlLinkageSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the ID of the first absent view. For
    // example, if only tv_room_name is missing, all earlier lookups and the nested toolbar bind
    // have already succeeded and the message names tv_room_name.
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
      // The include's own bind can throw here for a view missing inside the toolbar. In that case
      // tv_floor_name and tv_room_name are never checked.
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

      // The cast to LinearLayout is reached only after all eight children are found.
      return new ActivityDoubleControlLinkageSelectBinding((LinearLayout) rootView, layoutRoomName,
          layoutSelectRoom, layoutSelectRoomTop, recyclerViewElectricList, refresh, binding_title,
          tvFloorName, tvRoomName);
    }
    // The int left in id becomes a package:id/name string, so the exception message shows which
    // layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
