/*
 * Provides typed fields for the adapter_camera_add_electric_list layout: a CardView with two
 * ImageViews and two TextViews. An instance comes from inflate, which creates the layout and hands
 * its root to bind, or from bind on an existing root. Bind checks each child in sequence and
 * throws at the first that cannot be found, so a returned binding always has every field set.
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

public final class AdapterCameraAddElectricListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageChoice;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  public AdapterCameraAddElectricListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageChoice, @NonNull ImageView imageElectricIcon,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageChoice = imageChoice;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricName = tvElectricName;
    this.tvElectricUse = tvElectricUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraAddElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraAddElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the CardView root itself, so bind casts the
    // right view even when a parent is given.
    View root = inflater.inflate(R.layout.adapter_camera_add_electric_list, parent, false);
    // A true attachToParent with a null parent leads to a NullPointerException on addView. The
    // flag is only meaningful together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraAddElectricListBinding bind(@NonNull View rootView) {
    int id;
    // The order is choice image, icon, name, then use text. Each id is assigned before its lookup,
    // so leaving the block keeps the id of the first view not found.
    missingId: {
      id = R.id.image_choice;
      ImageView imageChoice = ViewBindings.findChildViewById(rootView, id);
      if (imageChoice == null) {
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

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      // The construction is only reached once all four lookups return non-null views. The CardView
      // cast throws ClassCastException if the layout root is another type.
      return new AdapterCameraAddElectricListBinding((CardView) rootView, imageChoice,
          imageElectricIcon, tvElectricName, tvElectricUse);
    }
    // The name comes from the layout resources of rootView, and the thrown message carries that id
    // name for the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
