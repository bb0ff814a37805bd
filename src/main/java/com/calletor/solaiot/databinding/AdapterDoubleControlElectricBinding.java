/*
 * Binds the adapter_double_control_electric layout: a CardView root with an electric icon, an
 * image_tick image and a name text. The inflate overloads create the view and hand it to bind,
 * which finds each child once, in order. It returns a binding with final fields, or throws an
 * exception naming the first id absent.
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

public final class AdapterDoubleControlElectricBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvElectricName;

  public AdapterDoubleControlElectricBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageTick,
      @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageTick = imageTick;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoubleControlElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoubleControlElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below keeps parent's layout params while
    // adding the view only on request; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.adapter_double_control_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoubleControlElectricBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      // Reached only after image_electric_icon was found; if image_tick is then missing, id holds
      // R.id.image_tick and that name is reported.
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; another root type throws ClassCastException.
      return new AdapterDoubleControlElectricBinding((CardView) rootView, imageElectricIcon,
          imageTick, tvElectricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
