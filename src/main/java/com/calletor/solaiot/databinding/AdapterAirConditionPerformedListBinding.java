/*
 * Holds typed references to the views of the adapter_air_condition_performed_list layout: a
 * CardView root with two ImageViews and three TextViews. Callers get an instance in one of two
 * ways. The inflate overloads build the layout and pass its root to bind, or callers call bind
 * directly on a root that is already inflated. Either way bind looks up every child once, in a
 * fixed order, and then returns a fully populated binding or throws.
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

public final class AdapterAirConditionPerformedListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricRoom;

  @NonNull
  public final TextView tvElectricStatus;

  public AdapterAirConditionPerformedListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageElectricIcon,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricRoom,
      @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricName = tvElectricName;
    this.tvElectricRoom = tvElectricRoom;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAirConditionPerformedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so this
    // overload suits views that are sized or added elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirConditionPerformedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // always false here, so the call returns the layout's own root rather than the parent, and
    // bind gets the root it expects.
    View root = inflater.inflate(R.layout.adapter_air_condition_performed_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirConditionPerformedListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id at the first view that
    // was not found, and no later view is searched.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_room;
      TextView tvElectricRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricRoom == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new AdapterAirConditionPerformedListBinding((CardView) rootView, imageDelete,
          imageElectricIcon, tvElectricName, tvElectricRoom, tvElectricStatus);
    }
    // This is reached only through a break. The recorded id is turned into its resource name so
    // that the message names the required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
