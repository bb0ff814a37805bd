/*
 * Binds the views of the activity_group_control_select_command layout: a room-selection card and
 * its top bar, a refreshable list, a toolbar include and a position text. inflate creates the tree
 * and calls bind. bind looks up six children in a fixed order, binds the title include through
 * IncludeToolbarLayoutBinding, and passes the found views to the constructor. The first child that
 * is absent aborts the whole bind with an exception.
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

public final class ActivityGroupControlSelectCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both this card and layoutSelectRoomTop are looked up by their own IDs under the root, so a
   * view nested inside another bound view is still found directly.
   */
  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewGroupControlSelectCommand;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  public ActivityGroupControlSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewGroupControlSelectCommand,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewGroupControlSelectCommand = recyclerViewGroupControlSelectCommand;
    this.refresh = refresh;
    this.title = title;
    this.tvPositionInfo = tvPositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupControlSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupControlSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching
    // the root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_group_control_select_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after the root is
    // already in parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupControlSelectCommandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_select_room;
      // Each lookup result is cast to the declared type on assignment, so an ID that names a view
      // of another class fails here with a ClassCastException rather than at the null check.
      CardView layoutSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoom == null) {
        break missingId;
      }

      id = R.id.layout_select_room_top;
      RelativeLayout layoutSelectRoomTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoomTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_select_command;
      RecyclerView recyclerViewGroupControlSelectCommand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlSelectCommand == null) {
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
      // Binding the include happens before tv_position_info is checked, so a missing
      // tv_position_info wastes this nested binding and still throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, the type returned by
      // getRoot.
      return new ActivityGroupControlSelectCommandBinding((LinearLayout) rootView, layoutSelectRoom,
          layoutSelectRoomTop, recyclerViewGroupControlSelectCommand, refresh, binding_title,
          tvPositionInfo);
    }
    // id holds the last ID tried; for example, if layout_select_room is present but
    // layout_select_room_top is missing, the message names layout_select_room_top and the four
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
