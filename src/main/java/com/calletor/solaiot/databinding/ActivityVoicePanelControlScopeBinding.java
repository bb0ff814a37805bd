/*
 * Gives typed access to nine views of layout activity_voice_panel_control_scope, among them two
 * CardViews, a RecyclerView, a tick ImageView, a TextView and an included toolbar. Both inflate
 * overloads end in bind, and bind also accepts a root inflated some other way. bind checks the ids
 * one after another against that root. It builds the binding only after all nine are found, and
 * otherwise throws a NullPointerException naming the first id with no view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityVoicePanelControlScopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAllRoomTick;

  @NonNull
  public final CardView layoutAllRoom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFilterRooms;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelSelectRoom;

  /**
   * Holds the binding of the included toolbar layout rather than its root View, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  /**
   * The constructor stores the given views as they are and checks none of them, so a caller other
   * than bind must pass views from one matching tree.
   */
  public ActivityVoicePanelControlScopeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAllRoomTick, @NonNull CardView layoutAllRoom,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFilterRooms,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewVoicePanelSelectRoom,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.imageAllRoomTick = imageAllRoomTick;
    this.layoutAllRoom = layoutAllRoom;
    this.layoutContent = layoutContent;
    this.layoutFilterRooms = layoutFilterRooms;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewVoicePanelSelectRoom = recyclerViewVoicePanelSelectRoom;
    this.title = title;
    this.tvPositionInfo = tvPositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelControlScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelControlScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that its LayoutParams type resolves the root's
    // layout_ attributes; attaching happens by hand just below, so the root reaches bind the same
    // way in both cases.
    View root = inflater.inflate(R.layout.activity_voice_panel_control_scope, parent, false);
    if (attachToParent) {
      // With attachToParent true, addView places the root after the parent's existing children
      // before any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelControlScopeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // The lookups run in this fixed order and stop at the first miss. If both layout_all_room and
    // tv_position_info are missing, the error names layout_all_room, because it is checked
    // earlier.
    missingId: {
      id = R.id.image_all_room_tick;
      ImageView imageAllRoomTick = ViewBindings.findChildViewById(rootView, id);
      if (imageAllRoomTick == null) {
        break missingId;
      }

      id = R.id.layout_all_room;
      CardView layoutAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllRoom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_filter_rooms;
      LinearLayout layoutFilterRooms = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterRooms == null) {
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

      id = R.id.recycler_view_voice_panel_select_room;
      RecyclerView recyclerViewVoicePanelSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelSelectRoom == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding here, before
      // tv_position_info is checked, so a missing text view throws and discards this toolbar
      // binding too.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of any other type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityVoicePanelControlScopeBinding((LinearLayout) rootView, imageAllRoomTick,
          layoutAllRoom, layoutContent, layoutFilterRooms, layoutSelectRoom, layoutSelectRoomTop,
          recyclerViewVoicePanelSelectRoom, binding_title, tvPositionInfo);
    }
    // Control lands here only by a break, and getResourceName renders the id held in id as a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
