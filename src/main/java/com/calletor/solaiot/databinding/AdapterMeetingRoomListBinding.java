/*
 * Holds typed references for a meeting-room list item whose root is a ConstraintLayout: two image
 * views and four text views for address, capacity, cost and name. The inflate overloads build the
 * item from its layout and pass it to bind. bind resolves all six children by id in a fixed order
 * before it constructs the holder. getRoot returns the ConstraintLayout type, so callers need no
 * cast to use the item's root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterMeetingRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageMeetingRoom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvMeetingRoomName;

  /**
   * The constructor stores the views as given and checks none of them; bind is the path that tests
   * each one for null first.
   */
  public AdapterMeetingRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheck, @NonNull ImageView imageMeetingRoom,
      @NonNull TextView tvAddress, @NonNull TextView tvCapacity, @NonNull TextView tvCost,
      @NonNull TextView tvMeetingRoomName) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageMeetingRoom = imageMeetingRoom;
    this.tvAddress = tvAddress;
    this.tvCapacity = tvCapacity;
    this.tvCost = tvCost;
    this.tvMeetingRoomName = tvMeetingRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView, so a true
    // attachToParent with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_meeting_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeetingRoomListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so when a break fires, id names the view that was
    // absent. For example, if tv_capacity is missing after image_check, image_meeting_room and
    // tv_address were found, the message names tv_capacity and the later views are never searched.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_meeting_room;
      ImageView imageMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (imageMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_meeting_room_name;
      TextView tvMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoomName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all six lookups pass.
      return new AdapterMeetingRoomListBinding((ConstraintLayout) rootView, imageCheck,
          imageMeetingRoom, tvAddress, tvCapacity, tvCost, tvMeetingRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
