/*
 * Keeps a room-edit row's CardView root, four ImageViews and a room-name TextView as final fields.
 * inflate builds the tree and delegates to bind. bind resolves the five children by id in
 * declaration order, stops at the first one that is absent and throws with that id's resource
 * name. The object is created only after every lookup succeeds, so each field of a returned
 * instance is non-null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterRoomEditListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView imageMoveToFloor;

  @NonNull
  public final TextView tvRoomName;

  public AdapterRoomEditListBinding(@NonNull CardView rootView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageEdit, @NonNull ImageView imageMove,
      @NonNull ImageView imageMoveToFloor, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageMove = imageMove;
    this.imageMoveToFloor = imageMoveToFloor;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_room_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomEditListBinding bind(@NonNull View rootView) {
    int id;
    // If image_move_to_floor is absent, the three ImageViews already found are dropped. The
    // message names image_move_to_floor, not tv_room_name, because id was last set just before the
    // failed search.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_move;
      ImageView imageMove = ViewBindings.findChildViewById(rootView, id);
      if (imageMove == null) {
        break missingId;
      }

      id = R.id.image_move_to_floor;
      ImageView imageMoveToFloor = ViewBindings.findChildViewById(rootView, id);
      if (imageMoveToFloor == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here after all
      // the children were found.
      return new AdapterRoomEditListBinding((CardView) rootView, imageDelete, imageEdit, imageMove,
          imageMoveToFloor, tvRoomName);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
