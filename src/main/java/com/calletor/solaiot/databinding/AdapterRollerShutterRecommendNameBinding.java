/*
 * Binds a layout whose root is a RelativeLayout holding one TextView, and exposes that root under
 * two fields. bind casts the root into both rootView and layoutElectricName, so those are the same
 * object, and searches beneath it only for the name text. inflate creates the tree and delegates
 * to bind.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterRollerShutterRecommendNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutElectricName;

  @NonNull
  public final TextView tvElectricName;

  public AdapterRollerShutterRecommendNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutElectricName, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.layoutElectricName = layoutElectricName;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRollerShutterRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRollerShutterRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout parameters here. Attachment waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_roller_shutter_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRollerShutterRecommendNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before any lookup and never checked for null, because it is the root itself. A root of
      // another type fails this cast with ClassCastException before the text lookup runs.
      RelativeLayout layoutElectricName = (RelativeLayout) rootView;
      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      return new AdapterRollerShutterRecommendNameBinding((RelativeLayout) rootView,
          layoutElectricName, tvElectricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
