/*
 * Wraps the adapter_message_select_family layout, a LinearLayout root holding a tick image and a
 * family name text view. The inflate methods load that layout and pass it to bind, which finds
 * both children and builds the object, or throws naming whichever was missing first.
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

public final class AdapterMessageSelectFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvFamilyName;

  public AdapterMessageSelectFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageSelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageSelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_select_family, parent, false);
    // addView runs before bind, so if bind throws the inflated row stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageSelectFamilyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      // Checked only after image_tick was found; if both are missing the error names image_tick.
      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Only this path returns; every null lookup leads to the throw below.
      return new AdapterMessageSelectFamilyBinding((LinearLayout) rootView, imageTick,
          tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
