/*
 * Binds the room popup, whose root is a CardView with a room-manage row and a room list below it.
 * inflate builds the tree from R.layout.popup_window_room and passes its root to bind. bind
 * requires both children and throws naming the first one that is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowRoomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layoutRoomManage;

  /**
   * Nothing in this holder sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerViewRoomList;

  public PopupWindowRoomBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutRoomManage, @NonNull RecyclerView recyclerViewRoomList) {
    this.rootView = rootView;
    this.layoutRoomManage = layoutRoomManage;
    this.recyclerViewRoomList = recyclerViewRoomList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_room_manage;
      RelativeLayout layoutRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomManage == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_list;
      RecyclerView recyclerViewRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomList == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is only cast, so the tree passed in must have a
      // CardView at its top or a ClassCastException follows.
      return new PopupWindowRoomBinding((CardView) rootView, layoutRoomManage, recyclerViewRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
