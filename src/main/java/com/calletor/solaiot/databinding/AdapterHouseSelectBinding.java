/*
 * Binds a house selection row to typed fields: a LinearLayout root holding a tick image and a
 * house name text view. bind looks the two children up once by id, and the inflate overloads only
 * inflate the layout and pass the result to bind.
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

public final class AdapterHouseSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvHouseName;

  public AdapterHouseSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTick,
      @NonNull TextView tvHouseName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvHouseName = tvHouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned row is detached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent; attaching happens only through
    // the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_house_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHouseSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      // Reached only after image_tick was found, so a break here leaves id as tv_house_name and
      // the message names it.
      if (tvHouseName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new AdapterHouseSelectBinding((LinearLayout) rootView, imageTick, tvHouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
