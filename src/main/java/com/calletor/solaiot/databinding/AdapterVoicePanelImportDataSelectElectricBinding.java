/*
 * Binds the row layout adapter_voice_panel_import_data_select_electric, a CardView holding an icon
 * and two text views, to a holder with one final field per view. Callers either inflate through
 * the overloads, which end in bind, or call bind on a view they already inflated; bind resolves
 * the children by id and fails fast with the name of the first one it cannot find.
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

public final class AdapterVoicePanelImportDataSelectElectricBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  public AdapterVoicePanelImportDataSelectElectricBinding(@NonNull CardView rootView,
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
  public static AdapterVoicePanelImportDataSelectElectricBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the row is neither attached nor given a container's layout params, so any
    // container params are left for the caller to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelImportDataSelectElectricBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voice_panel_import_data_select_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelImportDataSelectElectricBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go icon, then name, then use, and stop at the first gap: if both name and use are
      // absent, id still holds tv_electric_name when the block is left, so only that one is
      // reported.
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

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new AdapterVoicePanelImportDataSelectElectricBinding((CardView) rootView,
          imageElectricIcon, tvElectricName, tvElectricUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
