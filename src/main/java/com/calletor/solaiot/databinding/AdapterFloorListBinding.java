/*
 * Binds the adapter_floor_list layout, whose CardView root holds the tv_floor_name and
 * tv_room_number TextViews, into one holder. inflate creates the tree and passes its root to bind,
 * which fails fast with a NullPointerException naming the first absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterFloorListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvRoomNumber;

  public AdapterFloorListBinding(@NonNull CardView rootView, @NonNull TextView tvFloorName,
      @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.tvFloorName = tvFloorName;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView stored at construction, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static AdapterFloorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_floor_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // false, the view is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloorListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id already
    // set to the view it was looking for.
    missingId: {
      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      // Only a CardView root passes this cast.
      return new AdapterFloorListBinding((CardView) rootView, tvFloorName, tvRoomNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
