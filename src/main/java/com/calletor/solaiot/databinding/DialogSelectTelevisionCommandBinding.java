/*
 * Binds the television command dialog, built from R.layout.dialog_select_television_command, to
 * five required views plus its LinearLayout root. inflate builds and optionally attaches the tree,
 * then bind looks each view up by ID and calls the constructor. A missing view stops binding with
 * a NullPointerException instead of returning a partial object.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectTelevisionCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePowerSupply;

  @NonNull
  public final LinearLayout layoutPowerSupply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  public DialogSelectTelevisionCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePowerSupply, @NonNull LinearLayout layoutPowerSupply,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imagePowerSupply = imagePowerSupply;
    this.layoutPowerSupply = layoutPowerSupply;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTelevisionCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTelevisionCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind requires. addView below
    // attaches it only on request, and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.dialog_select_television_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTelevisionCommandBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which ID is reported. With both image_power_supply and tv_save
    // missing, the break happens at the first lookup and the message names image_power_supply.
    missingId: {
      id = R.id.image_power_supply;
      ImageView imagePowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (imagePowerSupply == null) {
        break missingId;
      }

      id = R.id.layout_power_supply;
      LinearLayout layoutPowerSupply = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerSupply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogSelectTelevisionCommandBinding((LinearLayout) rootView, imagePowerSupply,
          layoutPowerSupply, tvCancel, tvElectricName, tvSave);
    }
    // Only a break reaches this line, with id still set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
