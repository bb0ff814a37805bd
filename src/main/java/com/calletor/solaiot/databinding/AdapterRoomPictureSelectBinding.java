/*
 * Holds a picture-select card's CardView root, two ImageViews, a room-name TextView and a plain
 * View, all resolved once by id. inflate builds the tree and then calls bind. bind checks the four
 * children in order and constructs the object only when all of them exist, so callers can use
 * every field without null checks.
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

public final class AdapterRoomPictureSelectBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView imageRoomPicture;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewOcclusion;

  public AdapterRoomPictureSelectBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull ImageView imageRoomPicture, @NonNull TextView tvRoomName,
      @NonNull View viewOcclusion) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageRoomPicture = imageRoomPicture;
    this.tvRoomName = tvRoomName;
    this.viewOcclusion = viewOcclusion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_room_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is checkbox, image_room_picture, tv_room_name, view_occlusion. If both the
    // picture and the occlusion view were absent, only image_room_picture would be reported,
    // because the break happens at the first failure.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_room_picture;
      ImageView imageRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomPicture == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.view_occlusion;
      // Found as a generic View, so a widget of any type with this id satisfies the lookup.
      View viewOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (viewOcclusion == null) {
        break missingId;
      }

      return new AdapterRoomPictureSelectBinding((CardView) rootView, checkbox, imageRoomPicture,
          tvRoomName, viewOcclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name instead of the raw int, so the missing view
    // can be identified from a log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
