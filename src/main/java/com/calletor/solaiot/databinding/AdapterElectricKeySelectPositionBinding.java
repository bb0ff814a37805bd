/*
 * Provides typed access to the card layout adapter_electric_key_select_position and two views
 * inside it: a check image and a room name text. inflate creates the tree and forwards the root to
 * bind, and bind alone also serves an existing tree. Both ids must resolve before the object is
 * built, so neither field is null; otherwise bind throws with the missing id.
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

public final class AdapterElectricKeySelectPositionBinding implements ViewBinding {
  /**
   * Card root; bind searches beneath it for the check image and the name text.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView tvRoomName;

  public AdapterElectricKeySelectPositionBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCheck, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricKeySelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricKeySelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card for bind; a given parent only
    // supplies layout params, and addView attaches the card when requested.
    View root = inflater.inflate(R.layout.adapter_electric_key_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricKeySelectPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If both views are absent, image_check is the one reported because it is checked first.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Both views exist; the CardView cast throws ClassCastException if the layout's root element
      // is another type.
      return new AdapterElectricKeySelectPositionBinding((CardView) rootView, imageCheck,
          tvRoomName);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
