/*
 * Binds an adapter_select_smart_breaker_command row, rooted at a LinearLayout, to its select image
 * and sub name text. layoutElectricSub is not looked up by id; it is the root itself, so it and
 * rootView refer to the same LinearLayout. bind checks image_select and then tv_electric_sub_name,
 * throwing with the first id it cannot find. Both inflate overloads route through bind.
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

public final class AdapterSelectSmartBreakerCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout layoutElectricSub;

  @NonNull
  public final TextView tvElectricSubName;

  public AdapterSelectSmartBreakerCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelect, @NonNull LinearLayout layoutElectricSub,
      @NonNull TextView tvElectricSubName) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.layoutElectricSub = layoutElectricSub;
    this.tvElectricSubName = tvElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectSmartBreakerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectSmartBreakerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_smart_breaker_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectSmartBreakerCommandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A missing image_select breaks out before the root cast below, so a non-LinearLayout root
    // with no select image is reported as a missing view rather than as a cast failure.
    missingId: {
      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      // This field is the root itself, so id keeps R.id.image_select here and no missing-view
      // check applies to it. A root that is not a LinearLayout throws ClassCastException at this
      // point, before the text lookup.
      LinearLayout layoutElectricSub = (LinearLayout) rootView;

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // rootView and layoutElectricSub are passed as the same object, so changes made through
      // either field affect the same view.
      return new AdapterSelectSmartBreakerCommandBinding((LinearLayout) rootView, imageSelect,
          layoutElectricSub, tvElectricSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
