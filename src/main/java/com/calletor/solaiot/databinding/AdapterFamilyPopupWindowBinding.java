/*
 * Binds the adapter_family_popup_window layout to a holder of its LinearLayout root, the
 * image_tick ImageView and the tv_family_name TextView. Inflation always goes through bind, which
 * looks up image_tick and then tv_family_name and throws on the first one missing.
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

public final class AdapterFamilyPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvFamilyName;

  public AdapterFamilyPopupWindowBinding(@NonNull LinearLayout rootView,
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
  public static AdapterFamilyPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFamilyPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the root is added
    // to the parent by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_family_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFamilyPopupWindowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If image_tick is present but tv_family_name is not, id ends as R.id.tv_family_name and the
    // exception names that entry.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // bind only accepts a LinearLayout root; the cast throws ClassCastException for anything
      // else.
      return new AdapterFamilyPopupWindowBinding((LinearLayout) rootView, imageTick, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
