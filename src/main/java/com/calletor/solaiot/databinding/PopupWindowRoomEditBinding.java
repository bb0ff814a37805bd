/*
 * Binds the room-edit popup: a CardView root with three required RelativeLayout rows, for adding a
 * room, editing a room and picking a room template. Both inflate paths end in bind. bind checks
 * the rows in that order and either returns a holder with all three or throws.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowRoomEditBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layoutAddRoom;

  @NonNull
  public final RelativeLayout layoutEditRoom;

  @NonNull
  public final RelativeLayout layoutRoomTemplate;

  public PopupWindowRoomEditBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutAddRoom, @NonNull RelativeLayout layoutEditRoom,
      @NonNull RelativeLayout layoutRoomTemplate) {
    this.rootView = rootView;
    this.layoutAddRoom = layoutAddRoom;
    this.layoutEditRoom = layoutEditRoom;
    this.layoutRoomTemplate = layoutRoomTemplate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the CardView root, which bind needs for its
    // cast. When attachToParent is true, addView is called on parent, so a parent must be given.
    View root = inflater.inflate(R.layout.popup_window_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowRoomEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A labeled block stands in for nested ifs. Each failed lookup jumps past the return to the
    // throw below with id still set, so one exception path serves all three rows.
    missingId: {
      id = R.id.layout_add_room;
      RelativeLayout layoutAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRoom == null) {
        break missingId;
      }

      id = R.id.layout_edit_room;
      RelativeLayout layoutEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRoom == null) {
        break missingId;
      }

      id = R.id.layout_room_template;
      RelativeLayout layoutRoomTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomTemplate == null) {
        break missingId;
      }

      return new PopupWindowRoomEditBinding((CardView) rootView, layoutAddRoom, layoutEditRoom,
          layoutRoomTemplate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
