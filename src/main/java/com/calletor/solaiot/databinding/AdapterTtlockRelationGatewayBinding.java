/*
 * Gives typed access to the views of the adapter_ttlock_relation_gateway layout: a LinearLayout
 * root holding one ImageView and two TextViews. Both inflate overloads load the layout and pass
 * its root to bind. bind looks each child up by id and builds the instance, so callers then read
 * the views from final fields instead of searching the tree again.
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

public final class AdapterTtlockRelationGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGateway;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewaySignalIntensity;

  /**
   * Stores the given views as they are without any null check; only bind verifies that the
   * children exist.
   */
  public AdapterTtlockRelationGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGateway, @NonNull TextView tvGatewayName,
      @NonNull TextView tvGatewaySignalIntensity) {
    this.rootView = rootView;
    this.imageGateway = imageGateway;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewaySignalIntensity = tvGatewaySignalIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTtlockRelationGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockRelationGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_relation_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockRelationGatewayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Children are checked in field order, so when several are missing only the first one,
      // image_gateway here, names the error.
      id = R.id.image_gateway;
      ImageView imageGateway = ViewBindings.findChildViewById(rootView, id);
      if (imageGateway == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_gateway_signal_intensity;
      TextView tvGatewaySignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySignalIntensity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AdapterTtlockRelationGatewayBinding((LinearLayout) rootView, imageGateway,
          tvGatewayName, tvGatewaySignalIntensity);
    }
    // getResourceName turns the id left by the failed lookup into package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
