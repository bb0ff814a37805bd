/*
 * Holds one selectable command card with an electric icon, a name text and a use text. Every
 * creation path ends in bind, which resolves the three children in a fixed order and hands them to
 * the constructor. If a child is missing, bind stops at the first one and throws with its resource
 * name. The fields never change after construction.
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

public final class AdapterGroupControlSelectCommandBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  public AdapterGroupControlSelectCommandBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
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
  public static AdapterGroupControlSelectCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlSelectCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the card. Attaching is done
    // afterwards, only when attachToParent is true, and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.adapter_group_control_select_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlSelectCommandBinding bind(@NonNull View rootView) {
    int id;
    // Since id is reassigned before each search, a missing tv_electric_use after two successful
    // lookups leaves id equal to R.id.tv_electric_use at the break.
    missingId: {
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

      return new AdapterGroupControlSelectCommandBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricUse);
    }
    // getResourceName itself throws Resources.NotFoundException if the view's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
