/*
 * Binds an adapter_voice_panel_select_room row, a CardView with a tick image and a room-name text
 * view, to a holder exposing both as final fields. The inflate overloads produce the tree and bind
 * resolves the two children by id, throwing with the name of the first one it cannot find.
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

public final class AdapterVoicePanelSelectRoomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvRoomName;

  public AdapterVoicePanelSelectRoomBinding(@NonNull CardView rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePanelSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voice_panel_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelSelectRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The tick is checked first, so when both children are absent the message names image_tick
      // and tv_room_name is never looked up.
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new AdapterVoicePanelSelectRoomBinding((CardView) rootView, imageTick, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
