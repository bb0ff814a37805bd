/*
 * Turns the adapter_floor_popup_window layout into a holder of its LinearLayout root, the
 * image_tick ImageView and the tv_floor_name TextView. Inflation and binding are split so bind can
 * also wrap a view tree that already exists; both paths apply the same lookups and the same
 * failure message.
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

public final class AdapterFloorPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvFloorName;

  public AdapterFloorPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloorPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloorPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_floor_popup_window, parent, false);
    // parent must be non-null here; the root was inflated unattached, so it is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloorPopupWindowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups go image_tick then tv_floor_name, and only the first missing one is reported.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      // Every required child was found; a root that is not a LinearLayout would fail this cast.
      return new AdapterFloorPopupWindowBinding((LinearLayout) rootView, imageTick, tvFloorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
