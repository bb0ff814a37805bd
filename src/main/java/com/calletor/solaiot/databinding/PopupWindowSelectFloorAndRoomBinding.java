/*
 * Binds the floor-and-room picker popup, whose root is a NestedScrollView with a confirm button
 * and two lists below it, one for floors and one for rooms. inflate builds the tree from
 * R.layout.popup_window_select_floor_and_room and passes the root to bind. bind returns a holder
 * only when all three children are found, and otherwise throws naming the first one absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowSelectFloorAndRoomBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Nothing in this holder sets an adapter or layout manager on either list.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectFloor;

  @NonNull
  public final RecyclerView recyclerViewSelectRoom;

  public PopupWindowSelectFloorAndRoomBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull RecyclerView recyclerViewSelectFloor,
      @NonNull RecyclerView recyclerViewSelectRoom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerViewSelectFloor = recyclerViewSelectFloor;
    this.recyclerViewSelectRoom = recyclerViewSelectRoom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectFloorAndRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectFloorAndRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false, so inflate returns the NestedScrollView rather than
    // the parent, and bind's cast on it succeeds.
    View root = inflater.inflate(R.layout.popup_window_select_floor_and_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectFloorAndRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_floor;
      RecyclerView recyclerViewSelectFloor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectFloor == null) {
        break missingId;
      }

      id = R.id.recycler_view_select_room;
      RecyclerView recyclerViewSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectRoom == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView. A different root
      // makes bind throw ClassCastException even when all three children exist.
      return new PopupWindowSelectFloorAndRoomBinding((NestedScrollView) rootView, btnConfirm,
          recyclerViewSelectFloor, recyclerViewSelectRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
